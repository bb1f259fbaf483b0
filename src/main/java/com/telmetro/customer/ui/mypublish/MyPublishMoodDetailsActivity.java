/*
 * A detail screen for one published topic, passed in through the "TopicDetail" parcelable, that
 * lists the topic header with its comments and praises through MyPublishDetailAdapter.
 * initViewsAndEvents builds the adapter and the LifeAPIManager, then loads everything into
 * mUserComment. That object drives the like icon, the reply target and comment deletion, and it is
 * edited locally after like, unlike and delete requests before being pushed back to the adapter.
 * Every request runs through UITransformer, and its subscription is collected in mSubs and
 * released in onDestroy. The topic's owner also gets a "删除" title action that deletes the topic by
 * its type, closes the screen and broadcasts the deletion.
 */
package com.telmetro.customer.ui.mypublish;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.loginRegist.LoginActivity;
import com.telmetro.model.customer.LifeAPIManager;
import com.telmetro.model.customer.LifeAPISource;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.Zone.TopicDetailTempDto;
import com.telmetro.model.customer.domain.Zone.UserComment;
import com.telmetro.model.customer.domain.Zone.UserPraiselistDto;
import com.telmetro.model.customer.domain.lifeCircle.UserCommentlistDto;
import com.telmetro.model.customer.event.PublishInfoDeleteEvent;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.model.base.event.ModelEventBus;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 废话详情页
 */


public class MyPublishMoodDetailsActivity extends BaseActivity {

    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_dianZan)
    ImageView ivDianZan;
    @BindView(R.id.ll_writeComment)
    LinearLayout llWriteComment;
    /**
     * Holds every request subscription so that onDestroy can cancel them all together.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();
    private MyPublishDetailAdapter adapter;
    /**
     * Created in initViewsAndEvents, so every request method depends on that having run first.
     */
    private LifeAPIManager mannager;
    /**
     * Read from the extras and null-checked by each request method before its topic id is used.
     */
    private TopicDetailTempDto detailTempDto;

    /**
     * Uid of the user being replied to. An empty string means a top-level comment. It is set by
     * tapping another user's comment and cleared after a successful save.
     */
    private String toUid = "";
    /**
     * The latest comment and praise data from the server. Like, unlike and delete change it in
     * place and then hand it back to the adapter.
     */
    private UserComment mUserComment;
    /**
     * Whether the current user has liked the topic, which decides whether a tap on the icon likes
     * or unlikes. It is set true by initDianzanIcon and after a successful like, and set false
     * after a successful unlike.
     */
    private boolean hasDianzan = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_publish_derails;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        detailTempDto = (TopicDetailTempDto) extras.getParcelable("TopicDetail");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvDetail.setLayoutManager(linearLayoutManager);

        adapter = new MyPublishDetailAdapter(mContext);
        adapter.setOnReplyItemClickListener(new MyPublishDetailAdapter.OnReplyListener() {
            @Override
            public void onClickReplyItem(int position) {
                // Adapter position 0 is the header. Position n maps to comment n-1 of
                // mUserComment.
                if (position == 0) {
                    return;
                }
                UserCommentlistDto dto = mUserComment.getUserCommentlist().get(position - 1);
                String fromUid = dto.getFromUid();
                // Tapping your own comment does nothing. Any other comment becomes the reply
                // target, shown as "回复：name" in the input hint. When no user id is set, every
                // comment can be chosen.
                if (!Strings.isBlank(ServerCustomer.I.getId())
                        && ServerCustomer.I.getId().equals(fromUid)) {
                    return;
                }
                etComment.setHint("回复：" + dto.getFromUname());
                toUid = fromUid;
            }

            @Override
            public void onClickReplyDel(int position) {
                delComment(position);
            }
        });
        // The header data is given to the adapter before it is attached to the list.
        adapter.setDetailsHeadInfo(detailTempDto);
        rvDetail.setAdapter(adapter);

        mannager = new LifeAPIManager(new LifeAPISource());

        // The delete action appears only when the logged-in id equals the topic's consumerUserId.
        if ((!Strings.isBlank(ServerCustomer.I.getId()))
                && ServerCustomer.I.getId().equals(detailTempDto.getConsumerUserId())) {
            initTitleRightText("删除");
        }
        // Must come after mannager is created, because it calls the manager.
        getAllUserComment();
    }

    @Override
    public void onTitleRightClick(View v) {
        if (null == detailTempDto) {
            return;
        }
        Observable compose = null;
        // Topic types 1, 2 and 3 map to requestDelMoodById, requestDelIdle and requestDelLandf.
        // Any other type leaves compose null, and the tap does nothing.
        if (1 == detailTempDto.getTopicType()) {
            compose = mannager.requestDelMoodById(detailTempDto.getTopicId());

        } else if (2 == detailTempDto.getTopicType()) {

            compose = mannager.requestDelIdle(detailTempDto.getTopicId());
        } else if (3 == detailTempDto.getTopicType()) {

            compose = mannager.requestDelLandf(detailTempDto.getTopicId());
        }

        if (compose == null) {
            return;
        }
        Subscription delMoodSubscription = compose.compose(new UITransformer<>())
                .subscribe(new SubscribeWrap<String>() {

                    @Override
                    public void onError(Throwable t) {
                        showMsg(t.getMessage());
                    }

                    @Override
                    public void onNext(String result) {
                        showMsg("删除成功");
                        // After a 400 ms delay the screen closes and a PublishInfoDeleteEvent
                        // carrying the topic id is posted on ModelEventBus.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                finish();
                                ModelEventBus.post(new PublishInfoDeleteEvent(detailTempDto.getTopicId()));
                            }
                        }, 400);
                    }
                });
        mSubs.add(delMoodSubscription);
    }

    public void getAllUserComment() {
        if (detailTempDto == null) {
            return;
        }

        // Requests comments and praises by topic id and type. The loading indicator shows on start
        // and is hidden on completion, error or data. onNext replaces mUserComment and refreshes
        // the adapter and the like icon.
        Subscription getMoodDetailsSubscription = mannager.reqeustAllUserComment(detailTempDto.getTopicId(),
                detailTempDto.getTopicType())
                .compose(new UITransformer<>())
                .subscribe(new Subscriber<UserComment>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading(true);
                    }

                    @Override
                    public void onCompleted() {
                        showLoading(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                        showLoading(false);
                    }

                    @Override
                    public void onNext(UserComment userComment) {
                        showLoading(false);
                        mUserComment = userComment;
                        adapter.setUserComment(userComment);
                        initDianzanIcon();
                    }
                });
        mSubs.add(getMoodDetailsSubscription);
    }

    void initDianzanIcon() {
        // Looks for the current user's id in the praise list, treating blank praise ids as "".
        // With praisers [A, me, B], A sets the plain icon, then "me" sets the liked icon and stops
        // the scan. An empty or missing list leaves the icon as it was.
        if (mUserComment == null) {
            return;
        }

        List<UserPraiselistDto> userPraiselist = mUserComment.getUserPraiselist();
        if (CollectionVerify.isEffective(userPraiselist)) {
            for (UserPraiselistDto dto : userPraiselist) {
                if (dto == null) {
                    continue;
                }

                String praiseUserId = Strings.isBlank(dto.getPraiseUserId()) ? ""
                        : dto.getPraiseUserId();

                if (praiseUserId.equals(ServerCustomer.I.getId())) {
                    ivDianZan.setImageResource(R.drawable.icon_yi_zan);
                    hasDianzan = true;
                    break;
                } else {
                    ivDianZan.setImageResource(R.drawable.icon_dianzan);
                }

            }
        }

    }


    @OnClick(R.id.iv_dianZan)
    public void onClickDianzan(View v) {


        // Liking requires a login token. Without one the user is sent to LoginActivity.
        if (Strings.isBlank(ServerCustomer.I.getToken())) {
            readyGo(LoginActivity.class, null);
            return;
        }

        if (hasDianzan) {
            cancelDianzan();
        } else {
            dianzna();
        }


    }


    /**
     * On success, clears hasDianzan, shows the plain icon, removes the first praise entry with the
     * current user's id, lowers praiseCount by one (3 becomes 2) and refreshes the adapter.
     */
    void cancelDianzan() {
        if (detailTempDto == null) {
            return;
        }

        Subscription getMoodDetailsSubscription = mannager.requestCancelDianzan(detailTempDto.getTopicId())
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
                        hasDianzan = false;
                        ivDianZan.setImageResource(R.drawable.icon_dianzan);
                        if (mUserComment == null) {
                            return;
                        }
                        List<UserPraiselistDto> praiselistDtos = mUserComment.getUserPraiselist();
                        for (UserPraiselistDto dto : praiselistDtos) {
                            if (dto == null) {
                                continue;
                            }
                            String praiseUserId = Strings.isBlank(dto.getPraiseUserId()) ? ""
                                    : dto.getPraiseUserId();
                            if (praiseUserId.equals(ServerCustomer.I.getId())) {
                                praiselistDtos.remove(dto);
                                // Breaking right after the removal stops the for-each loop from
                                // stepping on after the list changed, which would throw
                                // ConcurrentModificationException.
                                break;
                            }
                        }
                        mUserComment.setPraiseCount(mUserComment.getPraiseCount() - 1);
                        adapter.setUserComment(mUserComment);
                    }
                });
        mSubs.add(getMoodDetailsSubscription);
    }


    /**
     * On success, sets hasDianzan, shows the liked icon, appends a praise entry built from the
     * current user's id and head URL, raises praiseCount by one and refreshes the adapter.
     */
    private void dianzna() {
        if (detailTempDto == null) {
            return;
        }

        Subscription getMoodDetailsSubscription = mannager.requestDianzan(detailTempDto.getTopicId())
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
                        hasDianzan = true;
                        ivDianZan.setImageResource(R.drawable.icon_yi_zan);
                        if (mUserComment == null) {
                            return;
                        }
                        List<UserPraiselistDto> praiselistDtos = mUserComment.getUserPraiselist();
                        UserPraiselistDto dto = new UserPraiselistDto();
                        dto.setPraiseUserId(ServerCustomer.I.getId());
                        dto.setUserHead(ServerCustomer.I.getHeadUrl());
                        // When the list is missing or empty, a new list is stored on mUserComment
                        // so the appended entry is kept on the object the adapter reads.
                        if (!CollectionVerify.isEffective(praiselistDtos)) {
                            praiselistDtos = new ArrayList<>();
                            mUserComment.setUserPraiselist(praiselistDtos);
                        }
                        mUserComment.setPraiseCount(mUserComment.getPraiseCount() + 1);
                        praiselistDtos.add(dto);
                        adapter.setUserComment(mUserComment);
                    }
                });
        mSubs.add(getMoodDetailsSubscription);
    }


    @OnClick(R.id.tv_save)
    public void onClickSave(View view) {

        // Like liking, commenting requires a login token. Without one the user is sent to
        // LoginActivity.
        if (Strings.isBlank(ServerCustomer.I.getToken())) {
            readyGo(LoginActivity.class, null);
            return;
        }

        if (detailTempDto == null) {
            return;
        }

        // Input is trimmed first, so text made only of whitespace is rejected with "内容不能为空".
        String comment = etComment.getText().toString().trim();
        if (Strings.isBlank(comment)) {
            showMsg("内容不能为空");
            return;
        }

        // Sends the topic id, the text, the current user's id and toUid, which is empty for a
        // top-level comment.
        Subscription saveCommentsubscription = mannager.requestSaveComment(detailTempDto.getTopicId(), comment
                , ServerCustomer.I.getId(), toUid)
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
                        // On success the reply state and input are reset, and the whole list is
                        // reloaded from the server instead of the new comment being inserted
                        // locally.
                        toUid = "";
                        etComment.setText("");
                        etComment.setHint("");
                        showMsg("提交成功");
                        getAllUserComment();
                    }
                });
        mSubs.add(saveCommentsubscription);
    }


    /**
     * position is an adapter position; the header at 0 is ignored and comment index is position -
     * 1. On success the same comment object is removed from the current list, if still present.
     */
    public void delComment(int position) {
        if (position == 0) {
            return;
        }
        // The comment is chosen from the list as it stands at tap time, before the request is
        // sent.
        UserCommentlistDto dto = mUserComment.getUserCommentlist().get(position - 1);

        Subscription saveCommentsubscription = mannager.requestDelComment(dto.getId())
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
                        showMsg("删除成功");
                        if (adapter == null || mUserComment == null) {
                            return;
                        }
                        List<UserCommentlistDto> list = mUserComment.getUserCommentlist();
                        if (CollectionVerify.isEffective(list)) {
                            list.remove(dto);
                        }
                        // The adapter is refreshed even when the list had nothing to remove.
                        adapter.setUserComment(mUserComment);
                    }
                });
        mSubs.add(saveCommentsubscription);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player held by NiceVideoPlayerManager whenever the screen stops being
        // visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The player manager gets the back press first. When it returns true, the press is
        // consumed and the screen stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending request so that no callback runs against this destroyed activity.
        mSubs.unsubscribe();
    }
}
