/*
 * Shows a goods-category page made of a banner and category-grid row, a recommended-stores row,
 * and then a two-column paged list of goods for the category id passed in the extras. On setup it
 * reads the extras and starts three header requests, each pushing its result into a PageCAdapter
 * setter. Paging of goods goes to a BaseLoadMoreHelper that fetches one page at a time. All header
 * subscriptions share one CompositeSubscription that is released in onDestroy. Scrolling the list
 * fades in the title bar background.
 */
package com.telmetro.customer.ui.pageC;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.model.customer.BusinessManager;
import com.telmetro.model.customer.BusinessSource;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendStoreListDto;
import com.telmetro.model.customer.domain.StoreGoodsTypeDto;
import com.telmetro.model.customer.domain.banner.BannerListDto;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseLoadMoreActivity;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.ray.common.ui.utils.DensityUtil;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 商家页面
 */

public class BusinessPageCActivity extends BaseLoadMoreActivity<StoreGoodsStaticDto> {

    /**
     * Title text, set once from the GoodsTypeName extra.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Title bar whose background alpha follows the scroll offset of the list.
     */
    @BindView(R.id.rl_title)
    View viewTitleBg;

    /**
     * Collects every header request so onDestroy can cancel them together, and no late result
     * reaches the adapter after the screen is gone.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();
    private BusinessManager manager;
    /**
     * Category id sent with every request. It is empty when the extra is absent, and in that case
     * the category-list and recommended-store loads return without requesting.
     */
    private String goodsTypeId;
    private String goodsTypeName;

    private PageCAdapter pageCAdapter;
    private BaseLoadMoreHelper loadMoreHelper;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_business_page_c_index;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        goodsTypeId = extras.getString("GoodsTypeId", "");
        goodsTypeName = extras.getString("GoodsTypeName", "");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        transFitWindow();

        manager = new BusinessManager(new BusinessSource());
        tvTitle.setText(goodsTypeName);

        // Starts the title bar fully transparent. mutate() gives this view its own drawable state,
        // so the alpha change does not spread to other views that share the same background
        // drawable.
        viewTitleBg.getBackground().mutate().setAlpha(0);

        // The three header loads run independently and each refreshes only its own adapter row, so
        // the order in which they finish does not matter.
        loadBannerList();
        loadGoodsTypeList();
        loadRecommendStoreList();

        // The helper asks for each page through load(), which forwards the category id with the
        // page index and size it is given.
        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int page_index, int page_size) {
                return manager.requestPageCIndexListData(goodsTypeId, page_index, page_size);
            }
        };
        // Fetches the first page of goods.
        loadMoreHelper.loadData();
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter<StoreGoodsStaticDto> getAdapter() {
        pageCAdapter = new PageCAdapter(mContext);
        // Two columns. Each goods cell takes one column, and the adapter's span lookup makes both
        // header rows span the full width.
        final GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        listRV.setLayoutManager(manager);
        listRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running vertical offset, summed from the deltas because onScrolled reports only the
            // change since its last call.
            private int totalDy = 0;
            private int maxAlphaDistance = DensityUtil.dip2px(mContext, 180);

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                // Maps the offset linearly onto alpha 0..255 over 180dp, clamped at both ends. If
                // 180dp is 540px, a totalDy of 270 gives rate 0.5 and alpha 127, 600 gives 255,
                // and a negative total gives 0.
                float rate = totalDy != 0 ? totalDy * 1.0f / maxAlphaDistance : 0.0f;
                rate = rate <= 0 ? 0 : rate;
                rate = rate > 1 ? 255 : 255 * rate;
                viewTitleBg.getBackground().mutate().setAlpha((int) rate);
            }
        });
        return pageCAdapter;
    }

    @Override
    protected void scrollLoadMore() {
        loadMoreHelper.loadDataMore();
    }

    @Override
    protected void pullLoad() {
        // Reloads with loadData, the same call that fetched the first page.
        loadMoreHelper.loadData();
    }

    /**
     * 获取顶部banner
     */
    public void loadBannerList() {
        // Unlike the two loads below, this one runs even when goodsTypeId is blank.
        Subscription s = manager.requestAbcBannerList(goodsTypeId)
                .compose(new UITransformer<>())
                .subscribe(new SubscribeWrap<List<BannerListDto>>() {
                    @Override
                    public void onNext(List<BannerListDto> bannerListDtos) {
                        pageCAdapter.setBannerListDto(bannerListDtos);
                    }
                });
        mSubs.add(s);
    }

    /**
     * 获取二级分组列表，用于组成商品分类标签
     */
    public void loadGoodsTypeList() {
        if (Strings.isBlank(goodsTypeId)) { return; }
        Subscription s = manager.requestGoodsTypeList(goodsTypeId)
                .compose(new UITransformer<>())
                .subscribe(new SubscribeWrap<List<StoreGoodsTypeDto>>() {

                    @Override
                    public void onNext(List<StoreGoodsTypeDto> storeGoodsTypeDtos) {
                        pageCAdapter.setStoreGoodsTypeDtos(storeGoodsTypeDtos);
                    }
                });
        mSubs.add(s);
    }

    /**
     * 获取推荐商家
     */
    public void loadRecommendStoreList() {
        if (Strings.isBlank(goodsTypeId)) { return; }
        Subscription s = manager.requestBCrecommendstore(goodsTypeId)
                .compose(new UITransformer<>())
                .subscribe(new SubscribeWrap<List<RecommendStoreListDto>>() {
                    @Override
                    public void onNext(List<RecommendStoreListDto> resps) {
                        pageCAdapter.setRecommendStores(resps);
                    }
                });
        mSubs.add(s);
    }

    @OnClick(R.id.iv_back)
    public void onClickBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels outstanding header requests before the base class tears down.
        mSubs.unsubscribe();
        super.onDestroy();
    }
}
