/*
 * Edits the user's nickname. The save action in the title bar is grey and disabled while the field
 * is blank and enabled otherwise. Saving sends a query that carries only the new name. On success
 * a message is shown and the screen closes; on error the error message is shown. Only one update
 * request is active at a time: a new save unsubscribes the previous one, and destroy unsubscribes
 * the last one.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.telmetro.customer.R;
import com.telmetro.model.customer.LoginRegisterManager;
import com.telmetro.model.customer.LoginRegisterSource;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.UpdateUserInfoQuery;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import rx.Subscriber;
import rx.Subscription;

public class NickNameActivity extends BaseActivity {

    @BindView(R.id.title_right_tv)
    TextView mTitleRightTv;
    @BindView(R.id.et_nikeName)
    EditText etNikeName;
    @BindView(R.id.tv_clean)
    TextView mTvClean;
    protected LoginRegisterManager manager;
   /**
    * Latest update request; kept so a repeat save or onDestroy can cancel it.
    */
   protected Subscription updateSub;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_nickname;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("昵称");
    initTitleRightText("保存");
    manager = new LoginRegisterManager(mContext, new LoginRegisterSource());
        // The current account name appears as a hint, not as editable text.
        etNikeName.setHint(ServerCustomer.I.getAccountName());
        // Starts in the grey colour used for the blank state.
        mTitleRightTv.setTextColor(mContext.getResources().getColor(R.color.color_dddee3));

    }


    /**
     * Runs after every edit and sets both look and clickability of the save action.
     */
    @OnTextChanged(value = R.id.et_nikeName, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChangedSearch(Editable s) {
        if (Strings.isBlank(s)) {
            mTitleRightTv.setTextColor(mContext.getResources().getColor(R.color.color_dddee3));
            mTitleRightTv.setClickable(false);
            mTitleRightTv.setEnabled(false);
        } else {
            mTitleRightTv.setTextColor(mContext.getResources().getColor(R.color.black_27));
            mTitleRightTv.setClickable(true);
            mTitleRightTv.setEnabled(true);
        }
    }


    @Override
    public void onTitleRightClick(View v) {
        String nikeName = etNikeName.getText().toString().trim();
        // Checked again here because the action's enabled state only changes when the text
        // changes.
        if (Strings.isBlank(nikeName)) {
            return;
        }

        // A new query each save holds only the nickname field.
        UpdateUserInfoQuery query = new UpdateUserInfoQuery();
        query.setUserName(nikeName);
        // Cancels an earlier save still in flight, so two quick taps do not both reach onNext and
        // finish.
        if(updateSub!=null){updateSub.unsubscribe();}
        updateSub = manager.requestUpdateUserInfo(query).compose(new UITransformer<String>()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable t) {
                showMsg(t.getMessage());
            }

            @Override
            public void onNext(String aBoolean) {
                showMsg("更新成功");
                // Closing returns to the previous screen.
                finish();
            }
        });
    }


    @OnClick(R.id.tv_clean)
    public void onClickClean() {
        // Clearing fires the text watcher, which greys out and disables save.
        etNikeName.setText("");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending update from showing messages or calling finish after destroy.
        if(updateSub!=null)updateSub.unsubscribe();
    }
}
