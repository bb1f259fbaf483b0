/*
 * Shows a business-circle screen as one list: header rows filled by a single request, followed by
 * a paged list of recommended moments loaded through a BaseLoadMoreHelper. initViewsAndEvents
 * creates the manager, starts the header request and then the first page; pullLoad and
 * scrollLoadMore map to the helper's loadData and loadDataMore. A click on a moment sends a
 * view-count request and raises the count locally when it succeeds. Every request subscription
 * goes into one CompositeSubscription that onDestroy cancels. Video playback is released on stop
 * and when the playing row is recycled, and it gets the back press first.
 */
package com.telmetro.customer.ui.pageA;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.telmetro.customer.R;
import com.telmetro.model.customer.BusinessManager;
import com.telmetro.model.customer.BusinessSource;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendMomentDto;
import com.telmetro.model.customer.domain.BusinessCircleIndexDto;
import com.ray.common.ui.activity.BaseLoadMoreActivity;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * 商圈首页：轮播、商品分类（进入 A~E 页）、推荐店铺，以及分页的推荐动态
 */
public class BusinessCircleActivity extends BaseLoadMoreActivity<RecommendMomentDto> {
    /**
     * Page size of the header request; only its banners, stores and goods types are used.
     */
    private static final int HEADER_PAGE_SIZE = 10;

    /**
     * Created in initViewsAndEvents before either load starts, and both the header request and the
     * paged request go through it.
     */
    private BusinessManager manager;
    /**
     * Set in getAdapter, and the header callback and addBrowes write into it, so they rely on the
     * base class having called getAdapter by then.
     */
    private BusinessCircleIndexAdapter indexAdapter;
    private BaseLoadMoreHelper loadMoreHelper;
    /**
     * Holds every request subscription so that onDestroy can cancel those still running when the
     * screen closes.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        setTitle("商圈");
        manager = new BusinessManager(new BusinessSource());

        // The header request runs independently of the first page, and neither waits for the
        // other.
        loadIndexHeader();
        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int pageNo, int pageSize) {
                // Pages come from a different call than the header, and only the moment list is
                // kept from each. A null list becomes an empty one, so the helper receives an
                // empty page rather than null.
                return manager.requestIndexApiData4Business(pageNo, pageSize)
                        .map(new Func1<BusinessCircleIndexDto, List<RecommendMomentDto>>() {
                            @Override
                            public List<RecommendMomentDto> call(BusinessCircleIndexDto dto) {
                                List<RecommendMomentDto> list = dto.getRecommendMomentList();
                                return list == null ? new ArrayList<RecommendMomentDto>() : list;
                            }
                        });
            }
        };
        loadMoreHelper.loadData();
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter getAdapter() {
        indexAdapter = new BusinessCircleIndexAdapter(mContext);
        indexAdapter.setOnItemHandlerListener(new BusinessCircleIndexAdapter.OnItemHandlerListener() {
            @Override
            public void onClickItemBrowes(int position) {
                // The position is the adapter position including the header rows, and addBrowes
                // maps it back to a moment index.
                addBrowes(position);
            }
        });
        // A recycled moment row may hold the one playing video; it is released with the row.
        listRV.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                // Only moment rows carry a player, so any other holder type is ignored.
                if (holder instanceof BusinessCircleIndexAdapter.BusinessCircleIndexMomentViewHolder) {
                    BusinessCircleIndexAdapter.BusinessCircleIndexMomentViewHolder viewHolder =
                            (BusinessCircleIndexAdapter.BusinessCircleIndexMomentViewHolder) holder;
                    if (viewHolder.niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                    }
                }
            }
        });
        return indexAdapter;
    }

    @Override
    protected void scrollLoadMore() {
        loadMoreHelper.loadDataMore();
    }

    @Override
    protected void pullLoad() {
        loadMoreHelper.loadData();
    }

    /**
     * 轮播、商品分类和推荐店铺
     */
    public void loadIndexHeader() {
        // Always asks for page 1 and is called only from initViewsAndEvents, so pullLoad refreshes
        // the moments but not the header.
        Subscription subscription = manager.requestBusinessCircleApiData(1, HEADER_PAGE_SIZE)
                .compose(new UITransformer<BusinessCircleIndexDto>())
                .subscribe(new SubscribeWrap<BusinessCircleIndexDto>() {
                    @Override
                    public void onNext(BusinessCircleIndexDto dto) {
                        indexAdapter.setBannerListDto(dto.getBannerList());
                        indexAdapter.setStoreGoodsTypeDtos(dto.getStoreGoodsTypeDtos());
                        indexAdapter.setRecommendStores(dto.getRecommendStoreList());
                    }
                });
        mSubs.add(subscription);
    }

    /**
     * 点击添加浏览量
     */
    public void addBrowes(int position) {
        // Moments start after the two header rows, so position 2 is moment 0.
        final RecommendMomentDto dto = indexAdapter.getItem(position - 2);
        // The count rises by one only after the request succeeds. For example, a view count of 7
        // becomes 8, and then the whole list is redrawn.
        Subscription subscription = manager.requestAddBrowes(dto.getId())
                .compose(new UITransformer<String>())
                .subscribe(new SubscribeWrap<String>() {
                    @Override
                    public void onNext(String result) {
                        dto.setViewCount(dto.getViewCount() + 1);
                        indexAdapter.notifyDataSetChanged();
                    }
                });
        mSubs.add(subscription);
    }

    @Override
    protected void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // A fullscreen video takes the back press first.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards only the field itself, which is assigned at construction.
        if (mSubs != null) {
            mSubs.unsubscribe();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_business_circle;
    }
}
