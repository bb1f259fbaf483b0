/*
 * Shows a list of recommended moments for one goods type, topped by header sections for banners,
 * goods types and recommended stores. Setup reads the goods type id and name from the launch
 * extras, then fires three independent header requests plus the first list page; each header
 * result is pushed into the adapter as it arrives. All subscriptions go into one
 * CompositeSubscription that is released in onDestroy. The title bar fades in with scrolling.
 * Video playback is released when its row is recycled and when the screen stops, and the player is
 * offered the back press first.
 */
package com.telmetro.customer.ui.pageB;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.model.customer.BusinessManager;
import com.telmetro.model.customer.BusinessSource;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendMomentDto;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendStoreListDto;
import com.telmetro.model.customer.domain.StoreGoodsTypeDto;
import com.telmetro.model.customer.domain.banner.BannerListDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseLoadMoreActivity;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.ray.common.ui.utils.DensityUtil;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BusinessCirclePageBActivity extends BaseLoadMoreActivity<RecommendMomentDto> {
    private BusinessManager manager;
    private String goodsTypeId;
    private String goodsTypeName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    View viewTitleBg;

    //列表 Adapter
    private BusinessCirclePageBAdapter pageBIndexAdapter;
    private BaseLoadMoreHelper loadMoreHelper;
    /**
     * Holds every request started here so onDestroy can cancel them together, which keeps late
     * results from touching the adapter after the screen is gone.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        //获取到推荐过来的 商品类型Id
        goodsTypeId = extras.getString("GoodsTypeId", "");
        goodsTypeName = extras.getString("GoodsTypeName", "");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        transFitWindow();

        tvTitle.setText(goodsTypeName);//设置标题

        // The manager must exist before the loaders below run, since each of them and the list
        // helper's load override call it.
        manager = new BusinessManager(new BusinessSource());
        // The title background starts fully transparent and the scroll listener raises it. Calling
        // mutate keeps this alpha change from being shared with other users of the same drawable
        // state.
        this.viewTitleBg.getBackground().mutate().setAlpha(0);//0~255透明度值 

        //加载头部数据
        loadBannerList();//营销推广广告链接
        loadGoodsTypeList();//商品类别列表
        loadRecommendStoreList();//商家推荐 关联的商圈商家推荐

        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int offset, int limit) {
                // Every page, first or later, is requested for the same goodsTypeId, with the
                // offset and limit that the helper supplies.
                return manager.requestPageBRecommendMoment(goodsTypeId,offset,limit);
            }
        };

        loadMoreHelper.loadData();
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter getAdapter() {
        pageBIndexAdapter = new BusinessCirclePageBAdapter(mContext);
        pageBIndexAdapter.setOnItemHandlerListener(new BusinessCirclePageBAdapter.OnItemHandlerListener() {
            @Override
            public void onClickItemBrowes(int layoutPosition) {
                addBrowes(layoutPosition);
            }
        });

        //滑出屏幕自动释放视频播放控件
        listRV.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                // Release happens only when the recycled row holds the currently active player, so
                // scrolling past other video rows leaves playback alone.
                if (holder instanceof BusinessCirclePageBAdapter.PageBGoodsListViewHolder) {
                    BusinessCirclePageBAdapter.PageBGoodsListViewHolder viewHolder = (BusinessCirclePageBAdapter.PageBGoodsListViewHolder) holder;
                    if (viewHolder.niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                    }
                }
            }
        });

//滑动变化背景色
        listRV.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Running total of vertical scroll; scrolling back up subtracts, so it falls toward
            // zero.
            int totalDy = 0;
            int maxOffset = DensityUtil.dip2px(mContext, 180);

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                // The ratio is scrolled distance over 180dp, floored at 0. For example, with
                // maxOffset at 360px, a totalDy of 90 gives 0.25 and alpha 63, and anything past
                // 360 gives the full 255.
                float ratio = totalDy != 0 ? 1.0f * totalDy / maxOffset : 0;
                if (ratio <= 0) {
                    ratio = 0;
                }
                float alpha = ratio > 1 ? 255 : 255 * ratio;
                viewTitleBg.getBackground().mutate().setAlpha((int) alpha);//0~255透明度值

            }
        });

        return pageBIndexAdapter;
    }


    @Override
    protected void scrollLoadMore() {
        // Scrolling to the end and pulling to refresh both reach the helper's load override above,
        // with the same goods type id.
        loadMoreHelper.loadDataMore();
    }

    @Override
    protected void pullLoad() {
        loadMoreHelper.loadData();
    }

    ///////////////头部UI加载------------------
    /**
     * 商圈广告轮播
     */
    public void loadBannerList() {
        // Header sections need a goods type id. Without one, the request is not made and the
        // section gets no data.
        if (Strings.isBlank(goodsTypeId)) {
            return;
        }

        Subscription subscribe = manager.requestAbcBannerList(goodsTypeId)
                .compose(new UITransformer<List<BannerListDto>>())
                .subscribe(new SubscribeWrap<List<BannerListDto>>() {
                    @Override
                    public void onNext(List<BannerListDto> result) {
                        pageBIndexAdapter.setBannerListDto(result);
                    }
                });
        mSubs.add(subscribe);
    }

    /**
     * 商品类型列表
     */
    public void loadGoodsTypeList() {
        if (Strings.isBlank(goodsTypeId)) {
            return;
        }
        Subscription subscribe = manager.requestGoodsTypeList(goodsTypeId)
                .compose(new UITransformer<List<StoreGoodsTypeDto>>())
                .subscribe(new SubscribeWrap<List<StoreGoodsTypeDto>>() {
                    @Override
                    public void onNext(List<StoreGoodsTypeDto> result) {
                        pageBIndexAdapter.setStoreGoodsTypeDtos(result);
                    }
                });
        mSubs.add(subscribe);
    }

    /**
     * 商家推荐
     */
    public void loadRecommendStoreList() {
        if (Strings.isBlank(goodsTypeId)) {
            return;
        }

        Subscription subscribe = manager.requestBCrecommendstore(goodsTypeId)
                .compose(new UITransformer<List<RecommendStoreListDto>>())
                .subscribe(new SubscribeWrap<List<RecommendStoreListDto>>() {
                    @Override
                    public void onNext(List<RecommendStoreListDto> result) {
                        pageBIndexAdapter.setRecommendStores(result);
                    }
                });
        mSubs.add(subscribe);
    }


    @OnClick({R.id.iv_back})
    public void onClickBack(View v) {
        finish();
    }


    @Override
    protected void onStop() {
        super.onStop();

        // Any playing video is released when the screen stops, so playback does not continue in
        // the background.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * 点击添加浏览量
     */
    public void addBrowes(final int layoutPosition) {
        // The item index is the layout position minus two, treating two adapter rows as coming
        // before the first list item; layout position 5 reads item 3.
        final RecommendMomentDto dto = pageBIndexAdapter.getItem(layoutPosition-2);
        Subscription subscription = manager.requestAddBrowes(dto.getId())
                .compose(new UITransformer<String>())
                .subscribe(new SubscribeWrap<String>() {
                    @Override
                    public void onNext(String result) {
                        // Uses the item captured when the request was made and
                        // bumps its count locally instead of reloading.
                        int viewCount = dto.getViewCount();//浏览量
                        dto.setViewCount(++viewCount);
                        pageBIndexAdapter.notifyDataSetChanged();

                    }
                });

        mSubs.add(subscription);

    }


    @Override
    public void onBackPressed() {
        // The player manager gets the back press first, and the screen closes only when the
        // manager reports that it did not handle it.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here drops any pending header, list-page or view-count callbacks.
        if (mSubs != null) {
            mSubs.unsubscribe();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_business_circle_page_b;
    }
}
