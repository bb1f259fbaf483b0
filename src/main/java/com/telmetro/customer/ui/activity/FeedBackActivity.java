/*
 * Collects a free-text suggestion and submits it through LoginRegisterManager. A text watcher
 * greys the right-hand save text while the field is empty and updates a character counter; tapping
 * save sends the trimmed text unless it is blank. On success it shows a thank-you message, empties
 * the field and closes the screen 300 ms later. The submit subscription is cancelled in onDestroy.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.telmetro.customer.R;
import com.telmetro.model.customer.LoginRegisterManager;
import com.telmetro.model.customer.LoginRegisterSource;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import rx.Subscription;

public class FeedBackActivity extends BaseActivity{

    private static final String TAG = "FeedBackActivity";
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right_tv)
    TextView mTitleRightTv;
    @BindView(R.id.ed_sugestion)
    EditText mEdSugestion;
    @BindView(R.id.tv_input_count)
    TextView mTvInputCount;


    private LoginRegisterManager manager;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("意见反馈");
        initTitleRightText("保存");
        manager = new LoginRegisterManager(mContext, new LoginRegisterSource());
        // Starts greyed because the field begins empty and the watcher has not yet run.
        mTitleRightTv.setTextColor( mContext.getResources().getColor( R.color.color_dddee3));
    }

    /**
     * 编辑
     */
    @OnTextChanged(value = R.id.ed_sugestion, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChangedSearch(Editable editable) {
        // TextUtils.isEmpty treats only zero length as empty, so a field of spaces turns the save
        // text dark even though saving it is refused.
        if (TextUtils.isEmpty(editable)) {
            mTitleRightTv.setTextColor( mContext.getResources().getColor( R.color.color_dddee3));
        } else {
            mTitleRightTv.setTextColor( mContext.getResources().getColor( R.color.black_27));
        }
        // Shows the raw length against 50, for example 12 characters gives 12/50; spaces count
        // too.
        mTvInputCount.setText(editable.length()+"/50");
    }

    @Override
    public void onTitleRightClick(View view) {
        /**
         * 意见反馈
         */
        if (Strings.isBlank(mEdSugestion.getText().toString().trim())){
            return;
        }
        // Sends the trimmed text, so surrounding whitespace never reaches the server.
        sendFeedBackContent(mEdSugestion.getText().toString().trim());
    }

    private Subscription subscribe;
    /**
     * 意见反馈/建议
     */
    private void sendFeedBackContent(String afterChanged) {
        subscribe = manager.requestSaveUserSuggest(afterChanged)
                .compose(new UITransformer<String>())
                .subscribe(new SubscribeWrap<String>() {
                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }
                    @Override
                    public void onNext(String customerCenterDto) {
                        showMsg("反馈成功，感谢您的宝贵意见！");
                        // Clearing the field fires the watcher again, resetting the counter to
                        // 0/50 and greying the save text.
                        mEdSugestion.setText("");
                        // finish runs 300 ms after the success message is shown; new Handler()
                        // binds to the looper of the thread running onNext.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            finish();
                            }
                        }, 300);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
    }
}
