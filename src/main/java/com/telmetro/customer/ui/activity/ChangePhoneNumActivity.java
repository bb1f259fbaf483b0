/*
 * Reuses NickNameActivity's screen, retitled for entering a phone number, along with its
 * etNikeName field, manager and updateSub. Saving sends only the telephone field in a user-info
 * update and closes the screen on success.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.telmetro.model.customer.domain.UpdateUserInfoQuery;
import com.ray.common.lang.Strings;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import rx.Subscriber;

/**
 * 更换手机号
 */
public class ChangePhoneNumActivity extends NickNameActivity {
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        setTitle("手机号码");
        initTitleRightText("保存");
        // The phone input type brings up a dial-pad keyboard for the reused nickname field.
        etNikeName.setInputType(InputType.TYPE_CLASS_PHONE);
        etNikeName.setHint("请输入您的手机号码");
    }

    @Override
    public void onTitleRightClick(View v) {
        String phone = etNikeName.getText().toString().trim();
        // Blank input is ignored without any message; input that is not exactly 11 characters
        // long, such as a 10-digit entry, is rejected with a message.
        if (Strings.isBlank(phone)) return;
        if (phone.length() != 11) {
            showMsg("手机号不合法");
            return;
        }
        UpdateUserInfoQuery query = new UpdateUserInfoQuery();
        query.setUserTelephone(phone);

        // Cancels an earlier save still in flight, so only the latest request can finish the
        // screen.
        if (updateSub != null) updateSub.unsubscribe();
        updateSub = manager.requestUpdateUserInfo(query)
                .compose(new UITransformer<>())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(String t) {
                        showMsg("更新成功");
                        finish();
                    }
                });
    }
}
