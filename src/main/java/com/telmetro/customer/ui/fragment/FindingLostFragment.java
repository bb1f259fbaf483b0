/*
 * Shows a paged list of lost-and-found posts of type 1, with liking, commenting and opening a
 * post. A like toggles on the post's isPraise text: a like or unlike request runs, and on success
 * the post object changes and its row is redrawn wherever it now sits. Tapping comment on a row
 * opens a bottom input bar and records that post in onSelectDto and onSelectPosition. The bar's
 * like and send buttons then act on that record. The fragment registers with ModelEventBus in
 * initViewsAndEvents so a delete event can drop a post, and onDestroyView unregisters it and
 * clears running requests.
 */
package com.telmetro.customer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.adapter.FindingLostItemAdapter;
import com.telmetro.customer.ui.lifeCircle.OnLifeIndexItemClick;
import com.telmetro.customer.ui.mypublish.MyPublishMoodDetailsActivity;
import com.telmetro.model.customer.LifeAPIManager;
import com.telmetro.model.customer.LifeAPISource;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.LandfListDto;
import com.telmetro.model.customer.domain.Zone.TopicDetailTempDto;
import com.telmetro.model.customer.domain.lifeCircle.UserCommentlistDto;
import com.telmetro.model.customer.event.PublishInfoDeleteEvent;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.model.base.event.ModelEventBus;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * <pre>
 *     desc   : 寻找失物
 * </pre>
 */
public class FindingLostFragment extends BaseLoadMoreFragment<LandfListDto> {

    public static FindingLostFragment newInstance() {
        FindingLostFragment fragment = new FindingLostFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @BindView(R.id.ll_writeComment)
    View llWriteComment;

    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.iv_etDianZan)
    ImageView ivEtDianZan;
    private LifeAPIManager manager;
    private CompositeSubscription mSubs = new CompositeSubscription();
    private BaseLoadMoreHelper loadMoreHelper;
    /**
     * Set only by showCommentLayout; null until a comment bar has been opened, and send does
     * nothing while it is null.
     */
    protected LandfListDto onSelectDto;
    /**
     * Position of the post when the bar was opened; the bar's like button acts on whatever item
     * sits there.
     */
    protected int onSelectPosition;

    @Override
    protected void initViewsAndEvents(View rootView, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(rootView, savedInstanceState);
        manager = new LifeAPIManager(new LifeAPISource());
        // Paired with the unregister in onDestroyView, so events reach the fragment only while its
        // views exist.
        ModelEventBus.register(this);
        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int page, int pageSize) {
                // landftype 1: 寻找（待认领的是 0）
                return manager.requestUserLandfList(page, pageSize, 1);
            }
        };
        loadMoreHelper.loadData();

    }

    @Override
    protected BaseLoadMoreRecyclerAdapter<LandfListDto> getAdapter() {
        FindingLostItemAdapter adapter = new FindingLostItemAdapter(mActivity);
        // Like and comment taps come back with the row position, and the handlers look the post up
        // again through the adapter.
        adapter.setOnLifeIndexItemClickListener(new OnLifeIndexItemClick() {
            @Override
            public void onClickDianzan(int position) {
                dianzan(position);
            }

            @Override
            public void onClickComment(int position) {
                showCommentLayout(position);
            }
        });
        adapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Copies the post into a TopicDetailTempDto for the detail screen; author fields
                // stay unset when the post has no consumer user, and the consumer user id falls
                // back to "".
                LandfListDto dto = FindingLostFragment.this.adapter.getItem(pos);
                Bundle bundle = new Bundle();
                TopicDetailTempDto tempDto = new TopicDetailTempDto();
                tempDto.setTopicId(dto.getId());
                if (dto.getConsumerUser()!=null){
                    tempDto.setTopicUserId(dto.getConsumerUser().getId());
                    tempDto.setUserHeadUrl(dto.getConsumerUser().getUserHead());
                    tempDto.setUserNickName(dto.getConsumerUser().getUserName());
                }
                tempDto.setTopicTime(dto.getUpdateDate());
                tempDto.setTopicContent(dto.getLandfcontent());
                tempDto.setFiles(dto.getImgs());
                tempDto.setTopicType(3);
                tempDto.setConsumerUserId(dto.getConsumerUser()==null?"":dto.getConsumerUser().getId());
                bundle.putParcelable("TopicDetail", tempDto);
                readyGo(MyPublishMoodDetailsActivity.class, bundle);
            }
        });
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lost_center_common_list;
    }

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

    void dianzan(int position) {
        // Any isPraise value other than "true" in any letter case, null included, counts as not
        // liked, so the tap sends a like.
        if (!"true".equalsIgnoreCase(adapter.getItem(position).getIsPraise())) {
            requestDianzna(position);
        } else {
            requestCancelDianzan(position);
        }
    }

    void requestDianzna(final int itemPosition) {
        // The post object is captured now and its position looked up again on success, because the
        // list may have lost items while the request ran.
        final LandfListDto dto = adapter.getItem(itemPosition);
        Subscription subscription = manager.requestDianzan(dto.getId()).compose(new UITransformer<>()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showMsg(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                dto.setIsPraise("true");
                dto.setPraiseCount(dto.getPraiseCount() + 1);
                // Reference comparison: the bar icon changes only when the liked post is the one
                // the comment bar was opened for.
                if (dto == onSelectDto) {
                    ivEtDianZan.setImageResource(R.drawable.icon_yi_zan);
                }
                // indexOf gives -1 when the post has left the list, for example after a delete
                // event removed it, and then nothing is redrawn.
                int pos = adapter.getData().indexOf(dto);
                if (pos >= 0) {
                    adapter.notifyItemChanged(pos);
                }
            }
        });
        mSubs.add(subscription);
    }


    void requestCancelDianzan(final int itemPosition) {
        final LandfListDto dto = adapter.getItem(itemPosition);
        Subscription s = manager.requestCancelDianzan(dto.getId()).compose(new UITransformer<>()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showMsg(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                dto.setIsPraise("false");
                // Mirrors the like path: the count drops by one, for example 4 becomes 3, and
                // isPraise becomes "false".
                dto.setPraiseCount(dto.getPraiseCount() - 1);
                if (dto == onSelectDto) {
                    ivEtDianZan.setImageResource(R.drawable.icon_dianzan);
                }
                int pos = adapter.getData().indexOf(dto);
                if (pos >= 0) {
                    adapter.notifyItemChanged(pos);
                }
            }
        });
        mSubs.add(s);
    }

    void showCommentLayout(int itemPosition) {
        onSelectDto = adapter.getItem(itemPosition);
        onSelectPosition = itemPosition;
        llWriteComment.setVisibility(View.VISIBLE);
        // The icon is set after the bar opens so it shows the post's current like state.
        showSoftInput(etComment);
        if (onSelectDto != null) {
            if ("true".equalsIgnoreCase(onSelectDto.getIsPraise())) {
                ivEtDianZan.setImageResource(R.drawable.icon_yi_zan);
            } else {
                ivEtDianZan.setImageResource(R.drawable.icon_dianzan);
            }
        }
    }

    @OnClick(R.id.iv_etDianZan)
    public void onClickEtDianzan(View v) {
        // Uses the stored position, not onSelectDto, so the like goes to the item that is now at
        // that position.
        dianzan(onSelectPosition);
    }

    @OnClick(R.id.tv_save)
    public void onClickSaveComment(View v) {
        if (onSelectDto == null) {
            return;
        }
        // Trimmed, so input made only of spaces counts as empty.
        final String comment = etComment.getText().toString().trim();
        if (Strings.isBlank(comment)) {
            showMsg("暂未输入评论内容");
            return;
        }

        hideSoftInput(etComment);
        // Captured so the result goes to this post even if another bar is opened before the
        // request returns.
        final LandfListDto item = onSelectDto;
        Subscription subscription = manager.requestSaveComment(item.getId(), comment, ServerCustomer.I.getId(), "")
                .compose(new UITransformer<>()).subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The new comment is added locally with the current user's name and id
                        // instead of reloading the post; a fresh list replaces the post's own list
                        // when CollectionVerify.isEffective rejects it.
                        item.setCommentCount(item.getCommentCount() + 1);
                        List<UserCommentlistDto> comments = item.getUserCommentlist();
                        if (!CollectionVerify.isEffective(comments)) {
                            comments = new ArrayList<>();
                        }
                        UserCommentlistDto dto = new UserCommentlistDto();
                        dto.setFromUname(ServerCustomer.I.getAccountName());
                        dto.setFromUid(ServerCustomer.I.getId());
                        dto.setContent(comment);
                        comments.add(dto);
                        item.setUserCommentlist(comments);
                        int pos = adapter.getData().indexOf(item);
                        if (pos >= 0) {
                            adapter.notifyItemChanged(pos);
                        }
                        // Input and bar are reset only on success, so a failed send keeps the
                        // typed text.
                        etComment.setText("");
                        llWriteComment.setVisibility(View.GONE);
                    }
                });
        mSubs.add(subscription);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublishInfoDeleteEvent event) {
        if (event != null) {
            String id = event.getTopicId();
            if (!Strings.isBlank(id)) {
                // Removes only the first post with the matching id, then redraws the whole list
                // even when no post matched.
                List<LandfListDto> list = adapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (id.equals(list.get(i).getId())) {
                        list.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSubs != null) {
            // clear, unlike unsubscribe, cancels running requests but leaves mSubs usable if the
            // view is created again.
            mSubs.clear();
        }
        ModelEventBus.unregister(this);
    }
}
