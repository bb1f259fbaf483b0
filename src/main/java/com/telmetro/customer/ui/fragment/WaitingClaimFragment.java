/*
 * Shows a paged list of lost-item posts fetched through LifeAPIManager and lets the user praise,
 * unpraise and comment on a row. initViewsAndEvents builds the manager and a BaseLoadMoreHelper
 * and loads the first page; pull and scroll gestures ask the helper for the first or next page.
 * Row taps open MyPublishMoodDetailsActivity. Praise and comment taps share one comment bar, whose
 * target row is kept in onSelectDto and onSelectPosition. Each request is added to mSubs, and
 * onDestroyView clears them and leaves the event bus, which delivers delete events that drop a
 * row.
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
import com.telmetro.customer.ui.adapter.LostThingsItemAdapter;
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
 *     desc   : 失物待认领
 * </pre>
 */
public class WaitingClaimFragment extends BaseLoadMoreFragment<LandfListDto> {
    /**
     * Attaches an empty Bundle so that getArguments never returns null for instances built here.
     */
    public static WaitingClaimFragment newInstance() {
        WaitingClaimFragment fragment = new WaitingClaimFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @BindView(R.id.ll_writeComment)
    View llWriteComment;

    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.iv_etDianZan)
    ImageView ivEtDianZan;
    /**
     * Null until initViewsAndEvents runs, so no request method may be called before the views are
     * set up.
     */
    private LifeAPIManager manager;
    /**
     * Holds every in-flight praise, cancel and comment request, so that onDestroyView can cancel
     * them all at once; clear() leaves the composite usable afterwards.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();
    private BaseLoadMoreHelper loadMoreHelper;
    /**
     * The row that the comment bar was last opened for, together with its position; only
     * showCommentLayout sets them, and until then they are null and 0.
     */
    protected LandfListDto onSelectDto;
    protected int onSelectPosition;

    @Override
    protected void initViewsAndEvents(View rootView, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(rootView, savedInstanceState);
        manager = new LifeAPIManager(new LifeAPISource());
        // Registration here is paired with the unregister call in onDestroyView, so delete events
        // arrive only while the view exists.
        ModelEventBus.register(this);
        // The anonymous helper supplies only the page request; the helper chooses the page and
        // page size, and it feeds the results to this fragment, which it receives as both
        // arguments.
        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int page, int pageSize) {
                return manager.requestUserLandfList(page, pageSize, 0);
            }
        };
        // Loads the first page as soon as the views and helper exist.
        loadMoreHelper.loadData();

    }

    @Override
    protected BaseLoadMoreRecyclerAdapter<LandfListDto> getAdapter() {
        LostThingsItemAdapter adapter = new LostThingsItemAdapter(mActivity);
        // Routes a row's praise and comment taps, by adapter position, to the same methods the
        // comment bar uses.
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
                LandfListDto dto = WaitingClaimFragment.this.adapter.getItem(pos);
                Bundle bundle = new Bundle();
                TopicDetailTempDto tempDto = new TopicDetailTempDto();
                tempDto.setTopicId(dto.getId());
                // When the post has no consumer user, the author fields stay unset and the
                // consumer id below becomes an empty string rather than null.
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
                // The detail screen receives the whole snapshot as one Parcelable under the key
                // "TopicDetail".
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
        // Ignores scroll and pull gestures that arrive before initViewsAndEvents has created the
        // helper.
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
        // Only an isPraise of "true", in any case, sends the cancel request. Null or any other
        // value sends the add request, matching the bar icon.
        if (!"true".equalsIgnoreCase(adapter.getItem(position).getIsPraise())) {
            requestDianzna(position);
        } else {
            requestCancelDianzan(position);
        }
    }

    /**
     * Captures the row's dto when the request is sent, so the success handler updates that object
     * even if the list changes meanwhile; for example, a praise count of 4 becomes 5 and isPraise
     * becomes "true".
     */
    void requestDianzna(final int itemPosition) {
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
                // Updates the dto captured when the request was sent, wherever it now sits.
                dto.setIsPraise("true");
                dto.setPraiseCount(dto.getPraiseCount() + 1);
                // The comment bar icon is updated only when this dto is the one open in the bar.
                if (dto == onSelectDto) {
                    ivEtDianZan.setImageResource(R.drawable.icon_yi_zan);
                }
                // indexOf returns -1 once the dto has left the list, for example after a delete
                // event, and then no row is redrawn.
                int pos = adapter.getData().indexOf(dto);
                if (pos >= 0) {
                    adapter.notifyItemChanged(pos);
                }
            }
        });
        mSubs.add(subscription);
    }


    /**
     * The mirror of requestDianzna: on success the captured dto gets isPraise "false" and its
     * count drops by one, so 5 becomes 4.
     */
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

    /**
     * Records the tapped row as the bar's target, shows the bar, opens the keyboard, and sets the
     * bar's praise icon from the row's current isPraise; if getItem gives null, the icon keeps its
     * previous image.
     */
    void showCommentLayout(int itemPosition) {
        onSelectDto = adapter.getItem(itemPosition);
        onSelectPosition = itemPosition;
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

    @OnClick(R.id.iv_etDianZan)
    public void onClickEtDianzan(View v) {
        // Re-reads whatever row sits at the stored position at tap time, and toggles it the same
        // way a row's own praise tap would.
        dianzan(onSelectPosition);
    }

    @OnClick(R.id.tv_save)
    public void onClickSaveComment(View v) {
        // Does nothing if the bar was never opened for a row.
        if (onSelectDto == null) {
            return;
        }
        final String comment = etComment.getText().toString().trim();
        // Blank or whitespace-only text shows a message and leaves the bar open without sending.
        if (Strings.isBlank(comment)) {
            showMsg("暂未输入评论内容");
            return;
        }

        // Only the keyboard closes now; the text and the bar stay in place until success, so after
        // an error the user can send again.
        hideSoftInput(etComment);
        // Keeps the target row fixed for this request, so that opening the bar on another row
        // before the reply does not redirect the new comment there.
        final LandfListDto item = onSelectDto;
        Subscription subscription = manager.requestSaveComment(onSelectDto.getId(), comment, ServerCustomer.I.getId(), "")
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
                        // Uses the row and the comment text as they were when the request was
                        // sent.
                        item.setCommentCount(item.getCommentCount() + 1);
                        List<UserCommentlistDto> comments = item.getUserCommentlist();
                        // When the existing list does not pass isEffective, a fresh list replaces
                        // it; either way the list is written back through setUserCommentlist
                        // below.
                        if (!CollectionVerify.isEffective(comments)) {
                            comments = new ArrayList<>();
                        }
                        UserCommentlistDto dto = new UserCommentlistDto();
                        // Builds the new comment locally from the signed-in user instead of
                        // reloading the page.
                        dto.setFromUname(ServerCustomer.I.getAccountName());
                        dto.setFromUid(ServerCustomer.I.getId());
                        dto.setContent(comment);
                        comments.add(dto);
                        item.setUserCommentlist(comments);
                        int pos = adapter.getData().indexOf(item);
                        if (pos >= 0) {
                            adapter.notifyItemChanged(pos);
                        }
                        // The bar is cleared and hidden only on success.
                        etComment.setText("");
                        llWriteComment.setVisibility(View.GONE);
                    }
                });
        mSubs.add(subscription);
    }

    /**
     * Runs on the main thread, so changing the adapter's list here is done on the UI thread. A
     * blank id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublishInfoDeleteEvent event) {
        if (event != null) {
            String id = event.getTopicId();
            if (!Strings.isBlank(id)) {
                List<LandfListDto> list = adapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (id.equals(list.get(i).getId())) {
                        // Stops after the first match; breaking out straight away avoids index
                        // shifts from removing while looping.
                        list.remove(i);
                        break;
                    }
                }
                // Refreshes the whole list even when no row matched.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests before the views are unbound, so that no callback can reach a
        // released view.
        if (mSubs != null) {
            mSubs.clear();
        }
        ModelEventBus.unregister(this);
    }
}
