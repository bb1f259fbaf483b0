/*
 * Shows a paged feed of moments under a banner header, and lets the user like, unlike and comment
 * on them without reloading the list. BaseLoadMoreHelper fetches pages through LifeAPIManager.
 * Clicks from LifeCircleIndexAdapter pick a moment and open the bottom comment bar, and
 * onSelectDto and onSelectPosition carry that choice to the save and like handlers. Each request
 * is composed with UITransformer and its Subscription is added to mSubs, which onDestroy
 * unsubscribes. Adapter positions are one more than data indexes because of the header, and the
 * click and update paths convert between the two.
 */
package com.telmetro.customer.ui.lifeCircle;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.PublishMoodActivity;
import com.telmetro.customer.ui.adapter.LifeCircleIndexAdapter;
import com.telmetro.customer.ui.loginRegist.LoginActivity;
import com.telmetro.model.customer.LifeAPIManager;
import com.telmetro.model.customer.LifeAPISource;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.banner.BannerListDto;
import com.telmetro.model.customer.domain.lifeCircle.LifeMomentListDto;
import com.telmetro.model.customer.domain.lifeCircle.UserCommentlistDto;
import com.telmetro.model.customer.event.PublishInfoDeleteEvent;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseLoadMoreActivity;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.utils.AndroidBug5497Workaround;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.ray.common.ui.utils.DensityUtil;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;
import com.umeng.analytics.MobclickAgent;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

// 心情-首页
public class LifeCircleActivity extends BaseLoadMoreActivity<LifeMomentListDto> {

    /**
     * Title bar container. Its background alpha starts at 0 and is then set by the scroll listener
     * installed in getAdapter.
     */
    @BindView(R.id.rl_title)
    View viewTitleBg;
    @BindView(R.id.iv_right)
    View iv_right;
    @BindView(R.id.ll_writeComment)
    View llWriteComment;// 底部添加评论的layout
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.iv_etDianZan)
    ImageView ivEtDianZan;
    /**
     * Null until initViewsAndEvents creates it; scrollLoadMore and pullLoad skip the call while it
     * is null.
     */
    private BaseLoadMoreHelper loadMoreHelper;
    private LifeAPIManager manager;
    /**
     * Holds every request subscription of this screen so onDestroy can cancel them all at once.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();
    private LifeCircleIndexAdapter lifeCircleIndexAdapter;
    /**
     * Set in onClickComment. Read by the save handler, by showCommentLayout and by the like
     * callbacks to decide whether the bar icon must change.
     */
    private LifeMomentListDto onSelectDto;// 选中某条动态
    /**
     * Adapter position of onSelectDto, so one more than its data index. It is -1 until
     * onClickComment first sets it, and it is passed to dianzan from the bar's like icon.
     */
    private int onSelectPosition = -1;

    @Override
    protected int getContentViewLayoutID() {

        return R.layout.activity_life_circle_index;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        transFitWindow();
        AndroidBug5497Workaround.assistActivity(this);
        initTitleRightImg(R.drawable.icon_camera);
        iv_right.setVisibility(View.VISIBLE);
        manager = new LifeAPIManager(new LifeAPISource());
        // mutate() gives this view its own Drawable state, so changing the alpha does not alter
        // other views that use the same background resource.
        viewTitleBg.getBackground().mutate().setAlpha(0);

        // The helper calls load with a page number and size. Here it always requests the index
        // data with true as the third argument.
        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int pageNum, int pageSize) {

                return manager.requestLifeIndexData(pageNum, pageSize, true);
            }
        };
        // The first page and the banners are requested one after the other without waiting for
        // each other. The banner result goes only to the adapter header.
        loadMoreHelper.loadData();
        // 请求banner
        requestLifeBannerData();
    }

    @OnClick(R.id.iv_back)
    public void onClickBack(View view) {
        finish();
    }

    /**
     * Likes or unlikes the moment the comment bar was opened for, using its adapter position.
     * Without a token the login screen opens instead.
     */
    @OnClick(R.id.iv_etDianZan)
    public void onClickEtDianzan(View view) {
        if (Strings.isBlank(ServerCustomer.I.getToken())) {
            readyGo(LoginActivity.class);
            return;
        }
        dianzan(onSelectPosition);
    }

    /**
     * Returns early when the user has no token (opening login), when no moment is selected, or
     * when the trimmed text is blank (showing a prompt).
     */
    @OnClick(R.id.tv_save)
    public void onClickSaveComment(View view) {
        if (Strings.isBlank(ServerCustomer.I.getToken())) {
            readyGo(LoginActivity.class);
            return;
        }
        if (onSelectDto == null) {
            return;
        }
        final String comment = etComment.getText().toString().trim();
        if (Strings.isBlank(comment)) {
            showMsg("暂未输入评论内容");
            return;
        }
        hideSoftInput(etComment);

        // The selection is copied into a final local, so the callback updates the moment the
        // comment was sent for even if onSelectDto changes before the response arrives.
        final LifeMomentListDto target = onSelectDto;
        Subscription subscription0 = manager.requestSaveComment(target.getId(), comment, ServerCustomer.I.getId(), "")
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
                        // The list is updated in place without a reload. The moment commented on
                        // is looked up in the current data, and notifyItemChanged takes the
                        // adapter position, which is its data index + 1 because of the header.
                        List<LifeMomentListDto> data = (List<LifeMomentListDto>) adapter.getData();
                        int index = data.indexOf(target);
                        target.setCommentCount(target.getCommentCount() + 1);
                        List<UserCommentlistDto> userCommentlist = target.getUserCommentlist();
                        // When CollectionVerify does not accept the existing list, a new list
                        // replaces it so the new entry can be appended. The list is then set back
                        // on the moment.
                        if (!CollectionVerify.isEffective(userCommentlist)) {
                            userCommentlist = new ArrayList<>();
                        }
                        UserCommentlistDto dto = new UserCommentlistDto();
                        dto.setContent(comment);
                        dto.setFromUid(ServerCustomer.I.getId());
                        dto.setFromUname(ServerCustomer.I.getAccountName());
                        userCommentlist.add(dto);
                        target.setUserCommentlist(userCommentlist);
                        // For example, a moment at data index 2 is redrawn at adapter position 3.
                        // A moment no longer in the list (indexOf gives -1) is not redrawn.
                        if (index >= 0) adapter.notifyItemChanged(index + 1);
                        // The input is cleared and the bar hidden only on success. On error the
                        // typed text stays in the field.
                        etComment.setText("");
                        llWriteComment.setVisibility(View.GONE);
                    }
                });
        mSubs.add(subscription0);

    }

    /**
     * The bound iv_right and the base class's title-right callback both open PublishMoodActivity.
     */
    @OnClick(R.id.iv_right)
    public void onClickRight(View view) {
        readyGo(PublishMoodActivity.class);
    }

    @Override
    public void onTitleRightClick(View view) {
        readyGo(PublishMoodActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    /**
     * Besides building the adapter, installs two listeners on listRV: one that releases video when
     * rows are recycled and one that fades the title.
     */
    @Override
    protected BaseLoadMoreRecyclerAdapter<LifeMomentListDto> getAdapter() {

        listRV.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {

                // Only moment rows hold a player. If the recycled row's player is the one
                // NiceVideoPlayerManager holds as current, it is released before the row is
                // reused.
                if (holder instanceof LifeCircleIndexAdapter.LifeIndexMomentViewHolder) {
                    LifeCircleIndexAdapter.LifeIndexMomentViewHolder momentViewHolder = (LifeCircleIndexAdapter.LifeIndexMomentViewHolder) holder;
                    NiceVideoPlayer niceVideoPlayer = momentViewHolder.niceVideoPlayer;
                    if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                    }
                }
            }
        });
        listRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // dyy sums every dy reported since the listener was added, so it tracks the list's
            // vertical scroll offset from these events alone.
            int dyy;
            final int threshold = DensityUtil.dip2px(mContext, 180);

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                dyy += dy;

                // 标题栏背景透明度随滚动距离变化
                float per = dyy != 0 ? dyy * 1f / threshold : 0;
                if (per <= 0) {
                    per = 0;
                }
                float alpha = per > 1 ? 255 : 255 * per;
                viewTitleBg.getBackground().mutate().setAlpha((int) alpha);
            }
        });

        lifeCircleIndexAdapter = new LifeCircleIndexAdapter(mContext);
        // Positions passed to these callbacks are adapter positions, header included.
        lifeCircleIndexAdapter.setOnLifeIndexItemClickListener(new OnLifeIndexItemClick() {
            @Override
            public void onClickDianzan(int position) {
                dianzan(position);
            }

            @Override
            public void onClickComment(int position) {
                onSelectDto = adapter.getItem(position - 1);
                onSelectPosition = position;// 列表含头部，数据下标为 position - 1
                showCommentLayout();
            }
        });
        return lifeCircleIndexAdapter;
    }

    /**
     * Shows the bar and opens the keyboard on the text field. The bar's like icon follows the
     * selected moment: isPraise "true" in any case shows the liked icon, and any other value shows
     * the plain one.
     */
    void showCommentLayout() {
        llWriteComment.setVisibility(View.VISIBLE);
        showSoftInput(etComment);

        if (onSelectDto != null) {
            if ("true".equalsIgnoreCase(onSelectDto.getIsPraise())) {
                ivEtDianZan.setImageResource(R.drawable.icon_yi_zan);
            } else {
                ivEtDianZan.setImageResource(R.drawable.icon_dianzan);
            }
        }
    }

    // 点赞与取消点赞
    void dianzan(final int itemPosition) {
        // Only isPraise "true", in any case, sends a cancel. Any other value, including null,
        // sends a like, matching the bar icon.
        final LifeMomentListDto item = adapter.getItem(itemPosition - 1);
        // item is read at itemPosition - 1 because itemPosition counts the header row. For
        // example, a tap at adapter position 1 acts on the first moment.
        if (!"true".equalsIgnoreCase(item.getIsPraise())) {
            Subscription subscription0 = manager.requestDianzan(item.getId())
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
                            // The item the request was sent for is marked liked with its count
                            // raised by 1.
                            item.setIsPraise("true");
                            item.setPraiseCount(item.getPraiseCount() + 1);
                            if (item == onSelectDto) ivEtDianZan.setImageResource(R.drawable.icon_yi_zan);
                            // The whole list is redrawn, not only the changed row.
                            adapter.notifyDataSetChanged();
                        }
                    });
            mSubs.add(subscription0);
        } else {
            Subscription subscription0 = manager.requestCancelDianzan(item.getId())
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
                            // Undoes a like: sets the flag to "false", lowers the count by 1 and
                            // resets the bar icon if this is the selected moment.
                            item.setIsPraise("false");
                            item.setPraiseCount(item.getPraiseCount() - 1);
                            if (item == onSelectDto) ivEtDianZan.setImageResource(R.drawable.icon_dianzan);
                            adapter.notifyDataSetChanged();
                        }
                    });
            mSubs.add(subscription0);
        }
    }

    /**
     * Loads the next page through the helper. pullLoad below reloads from the first page.
     */
    @Override
    protected void scrollLoadMore() {
        if (loadMoreHelper != null) {
            loadMoreHelper.loadDataMore();
        }
    }

    @Override
    protected void pullLoad() {
        if (loadMoreHelper != null) {
            loadMoreHelper.loadData();
        }
    }


    void requestLifeBannerData() {
        // Requests banners with argument 3. The result is placed in the adapter header if the
        // adapter exists, and errors are left to SubscribeWrap.
        Subscription subscription0 = manager.requestLifeBannerData(3)
                .compose(new UITransformer<>())
                .subscribe(new SubscribeWrap<List<BannerListDto>>() {
                    @Override
                    public void onNext(List<BannerListDto> bannerDtos) {
                        if (lifeCircleIndexAdapter != null) {
                            lifeCircleIndexAdapter.setBannerListDtoData(bannerDtos);
                        }
                    }
                });
        mSubs.add(subscription0);
    }


    /**
     * Removes a moment deleted elsewhere, matched by id, on the main thread. Null events and blank
     * ids are ignored, only the first match is removed, and the list is redrawn even when nothing
     * matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublishInfoDeleteEvent event) {
        if (event == null) return;
        String topicId = event.getTopicId();
        if (Strings.isBlank(topicId)) return;
        List<LifeMomentListDto> data = (List<LifeMomentListDto>) adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (topicId.equals(data.get(i).getId())) {
                data.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Any playing video is released whenever the screen stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When onBackPressd returns true the player has handled the key, and the activity stays
        // open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so their callbacks no longer run after destruction.
        if (mSubs != null) {
            mSubs.unsubscribe();
        }
    }

}
