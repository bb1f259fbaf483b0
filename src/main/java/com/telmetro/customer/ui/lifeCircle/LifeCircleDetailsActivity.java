/*
 * Shows one moment passed in through the extras and lets the user comment on it, like or unlike
 * it, and delete it when it is their own. The moment arrives as the parcelable
 * "LifeCircleDetailDto" and is changed in place whenever a request succeeds. Every request goes
 * through LifeAPIManager with UITransformer and is held in mSubs until onDestroy cancels it. Video
 * playback is released on stop and gets the first chance to handle the back key.
 */
package com.telmetro.customer.ui.lifeCircle;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.loginRegist.LoginActivity;
import com.telmetro.model.customer.LifeAPIManager;
import com.telmetro.model.customer.LifeAPISource;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.lifeCircle.LifeMomentListDto;
import com.telmetro.model.customer.domain.lifeCircle.UserCommentlistDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.model.base.response.base.trans.UITransformer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

// 动态的详情
public class LifeCircleDetailsActivity extends BaseActivity {
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.iv_dianZan)
    ImageView ivDianZan;
    private LifeAPIManager manager;
    /**
     * Null when the extras lack the key. Every click handler returns early in that case.
     */
    private LifeMomentListDto momentDto;
    private CompositeSubscription mSubs = new CompositeSubscription();

    @Override
    protected int getContentViewLayoutID() {

        return R.layout.activity_life_circle_details_info;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        momentDto = extras.getParcelable("LifeCircleDetailDto");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Only the API manager is created here; the views come from layout binding.
        manager = new LifeAPIManager(new LifeAPISource());

    }

    /**
     * Requires a token (otherwise login opens), a moment, and non-blank trimmed text (otherwise a
     * prompt is shown).
     */
    @OnClick(R.id.tv_save)
    public void onClickSave(View view) {
        if (Strings.isBlank(ServerCustomer.I.getToken())) {
            readyGo(LoginActivity.class);
            return;
        }
        if (momentDto == null) {
            return;
        }
        final String comment = etComment.getText().toString().trim();
        if (Strings.isBlank(comment)) {
            showMsg("暂未输入评论内容");
            return;
        }
        hideSoftInput(etComment);

        Subscription subscription0 = manager.requestSaveComment(momentDto.getId(), comment, ServerCustomer.I.getId(), "")
                .compose(new UITransformer<>())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // On success the comment count is raised by 1, and the new comment is
                        // appended to the moment's comment list locally.
                        momentDto.setCommentCount(momentDto.getCommentCount() + 1);
                        List<UserCommentlistDto> userCommentlist = momentDto.getUserCommentlist();
                        // When CollectionVerify does not accept the existing list, a new list
                        // replaces it before the new comment is appended.
                        if (!CollectionVerify.isEffective(userCommentlist)) {
                            userCommentlist = new ArrayList<>();
                        }
                        UserCommentlistDto dto = new UserCommentlistDto();
                        dto.setContent(comment);
                        dto.setFromUid(ServerCustomer.I.getId());
                        dto.setFromUname(ServerCustomer.I.getAccountName());
                        userCommentlist.add(dto);
                        momentDto.setUserCommentlist(userCommentlist);
                        // The field is cleared only after success, so on error the text stays.
                        etComment.setText("");
                    }
                });
        mSubs.add(subscription0);
    }

    @OnClick(R.id.iv_dianZan)
    public void onClickDianzan(View view) {
        if (momentDto == null) return;
        // isPraise "true" in any case chooses cancel. Null or any other value chooses like.
        if ("true".equalsIgnoreCase(momentDto.getIsPraise())) {
            cancelDianzan();
        } else {
            dianzan();
        }
    }

    // 点赞
    void dianzan() {
        Subscription subscription0 = manager.requestDianzan(momentDto.getId())
                .compose(new UITransformer<>())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The flag, count and icon change only after the server accepts the
                        // request.
                        momentDto.setIsPraise("true");
                        momentDto.setPraiseCount(momentDto.getPraiseCount() + 1);
                        ivDianZan.setImageResource(R.drawable.icon_yi_zan);
                    }
                });
        mSubs.add(subscription0);
    }

    void cancelDianzan() {
        Subscription subscription0 = manager.requestCancelDianzan(momentDto.getId())
                .compose(new UITransformer<>())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        momentDto.setIsPraise("false");
                        momentDto.setPraiseCount(momentDto.getPraiseCount() - 1);
                        ivDianZan.setImageResource(R.drawable.icon_dianzan);
                    }
                });
        mSubs.add(subscription0);
    }


    @Override
    public void onTitleRightClick(View view) {
        if (momentDto == null) return;
        // Deletion runs only when the current user's id is non-blank and equals getConsumerMoodId
        // of the moment. Otherwise the click does nothing.
        if (!Strings.isBlank(ServerCustomer.I.getId()) && ServerCustomer.I.getId().equals(momentDto.getConsumerMoodId())) {
            Subscription subscription0 = manager.requestDelMoodById(momentDto.getId())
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
                        public void onNext(String s) {
                            showMsg("删除成功");
                            // finish runs 500 ms after the success message is shown.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 500);
                        }
                    });
            mSubs.add(subscription0);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubs != null) {
            mSubs.unsubscribe();
        }
    }

    /**
     * Maps an item count to a column count. Counts 1 to 3 stay as they are, 4 gives 2 (two rows of
     * two), 5 or more gives 3, and 0 or negative values are returned unchanged.
     */
    int getColumnsNum(int originNum) {
        if (originNum <= 3) {
            return originNum;
        } else if (originNum == 4) {
            return 2;
        } else {
            return 3;
        }
    }
}
