/*
 * Shows one category's recommended moments as a paged list with pull-to-refresh and load-more on
 * scroll, and stops video playback once rows or the page leave view. newInstance stores the
 * category id in the arguments and initBundle reads it back. initViewsAndEvents creates the data
 * manager and a load helper whose load callback requests each page for that id, then starts the
 * first load. getAdapter builds the adapter, routes its view-count callback to addBrowes, and
 * releases the shared video player when its row is recycled. Pending increment requests are
 * cancelled on destroy.
 */
package com.telmetro.customer.ui.pageE;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telmetro.customer.R;
import com.telmetro.model.customer.BusinessManager;
import com.telmetro.model.customer.BusinessSource;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendMomentDto;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.Collection;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PageEDynamicListFragment extends BaseLoadMoreFragment<RecommendMomentDto> {

    private PageEDynamicListAdapter pageEDynamicAdapter;
    private BaseLoadMoreHelper loadListHelper;
    private BusinessManager mannager;
    private String goodsTypeId;
    /**
     * Collects each increment subscription so onDestroy can cancel any that are still pending.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();

    /**
     * The "GoodsTypeId" key must match the one read in initBundle.
     */
    public static PageEDynamicListFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("GoodsTypeId",id);
        PageEDynamicListFragment fragment = new PageEDynamicListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // A missing id becomes an empty string rather than null, so page requests still get a
        // non-null value.
        goodsTypeId = bundle.getString("GoodsTypeId","");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_loadmore_list;
    }

    @Override
    protected void initViewsAndEvents(View root, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(root, savedInstanceState);
        mannager = new BusinessManager(new BusinessSource());
        loadListHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int pageIndex, int pageSize) {
                // goodsTypeId is read each time a page is requested, while the page index and size
                // come from the helper for first loads and load-more alike.
                return mannager.requestPageEDynamicData(goodsTypeId,"1",pageIndex,pageSize);
            }
        };

        //加载首页数据
        loadListHelper.loadData();
    }


    @Override
    protected BaseLoadMoreRecyclerAdapter getAdapter() {
        // listRV is used below, so this must run after the base class has created the list view.
        pageEDynamicAdapter = new PageEDynamicListAdapter(mActivity);
        pageEDynamicAdapter.setOnItemHandlerListener(new PageEDynamicListAdapter.OnItemHandlerListener() {
            @Override
            public void onClickItemBrowes(int layoutPosition) {
                addBrowes(layoutPosition);
            }
        });
        // NiceVideoPlayerManager tracks a single current player. Releasing it only when the
        // recycled holder owns that player stops the video whose row left the screen without
        // touching others.
        listRV.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                if (holder instanceof PageEDynamicListAdapter.PageEDynamicListViewHolder) {
                    PageEDynamicListAdapter.PageEDynamicListViewHolder viewHolder = (PageEDynamicListAdapter.PageEDynamicListViewHolder) holder;
                    if (viewHolder.niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                    }
                }
            }
        });
        return pageEDynamicAdapter;
    }

    @Override
    protected void scrollLoadMore() {
        // The helper exists only after initViewsAndEvents; calls that come earlier do nothing.
        if(loadListHelper != null)
            loadListHelper.loadDataMore();
    }

    @Override
    protected void pullLoad() {
        // A pull restarts loading with loadData, the same call used for the first page.
        if(loadListHelper != null)
            loadListHelper.loadData();
    }

    /**
     * 浏览加1
     */
    public void addBrowes(final int layoutPosition){
        // The item is captured here, so the increment lands on this item even if the list changes
        // before the response arrives.
        final RecommendMomentDto momentDto = pageEDynamicAdapter.getItem(layoutPosition);
        // The count is not changed before the request; only a successful reply leads to onNext.
        Subscription sub = mannager.requestAddBrowes(momentDto.getId())
                .compose(new UITransformer<String>())
                .subscribe(new SubscribeWrap<String>() {
                    @Override
                    public void onNext(String str) {
                        // The increment is applied to the local record only, one per successful
                        // reply; for example, a count of 7 becomes 8.
                        int oldBrowes = momentDto.getViewCount();
                        momentDto.setViewCount(oldBrowes+1);
                        // The whole list is rebound so the row showing this record picks up the
                        // new count.
                        pageEDynamicAdapter.notifyDataSetChanged();
                    }
                });
        // Adding to the composite ties the request's lifetime to this fragment, which cancels it
        // in onDestroy.
        mSubs.add(sub);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the page releases the current player, so a video cannot keep playing while the
        // page is not shown.
        if (!isVisibleToUser) {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the fragment also releases the player, covering cases where the page stays the
        // visible one but the screen goes away.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSubs != null) {
            // Unsubscribing cancels pending requests, so no onNext touches the adapter after
            // destroy. In RxJava 1, anything added to the composite afterwards is unsubscribed at
            // once.
            mSubs.unsubscribe();
        }
    }

}
