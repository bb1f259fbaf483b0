/*
 * Drives the home screen: a paged feed of recommended moments, plus a banner list and recommended
 * stores, all fetched through one IndexManager and shown in one HomeIndexAdapter. Setup builds the
 * manager, registers for model events and shows the city if the host already has a location. It
 * then starts the banner, store and first-page requests, and later pages come from scroll and pull
 * refresh through BaseLoadMoreHelper. The title bar fades in with scroll distance, and video
 * players are released when their row is recycled or the fragment stops. The banner, store and
 * view-count subscriptions are kept in mSubs so onDestroy can cancel them together.
 */
package com.telmetro.customer.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.activity.ScanFocusStoreActivity;
import com.telmetro.customer.ui.activity.SearchActivity;
import com.telmetro.customer.ui.adapter.HomeIndexAdapter;
import com.telmetro.model.customer.IndexManager;
import com.telmetro.model.customer.IndexSource;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendMomentDto;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendStoreListDto;
import com.telmetro.model.customer.domain.banner.BannerListDto;
import com.telmetro.model.customer.event.HomeAddBroweEvent;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.ray.common.ui.utils.DensityUtil;
import com.tomtaw.model.base.event.ModelEventBus;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class HomeFragment extends BaseLoadMoreFragment<RecommendMomentDto> {

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rl_title)
    View viewTitleBg;

    private IndexManager manager;
    /**
     * Collects the banner, store and view-count request subscriptions so onDestroy cancels them in
     * one call. Once unsubscribed, an RxJava CompositeSubscription unsubscribes anything added
     * later straight away.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();
    private BaseLoadMoreHelper loadMoreHelper;
    /**
     * Assigned in getAdapter. loadBannerList, loadRecommendStoreList and addBrowes all write into
     * it, so their results rely on getAdapter having run first.
     */
    private HomeIndexAdapter homeIndexAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents(View rootView, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(rootView, savedInstanceState);
        // The manager must exist before the three request methods and the load helper below run,
        // because they all read it.
        manager = new IndexManager(new IndexSource());
        // Paired with the unregister in onDestroy. It lets onMessageEvent receive location updates
        // on the main thread.
        ModelEventBus.register(this);
        // mutate() lets the alpha change touch only this view's drawable and not others that share
        // its state. Starting at 0 matches a scroll offset of zero.
        viewTitleBg.getBackground().mutate().setAlpha(0);
        // The cast requires the host to be MainActivity. The location is null when there is no fix
        // yet, and later fixes arrive through onMessageEvent.
        BDLocation location = ((MainActivity) mActivity).getmLocation();
        if (location != null) {
            onBdLocation(location);
        }
        loadBannerList();
        loadRecommendStoreList();
        // The helper supplies pageNo and pageSize. loadData fetches the first page and
        // loadDataMore fetches the next one.
        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int pageNo, int pageSize) {
                return manager.requestRecommendMoment(pageNo, pageSize);
            }
        };
        loadMoreHelper.loadData();
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter<RecommendMomentDto> getAdapter() {
        homeIndexAdapter = new HomeIndexAdapter(mActivity);
        homeIndexAdapter.setOnItemHandlerListener(new HomeIndexAdapter.OnItemHandlerListener() {
            @Override
            public void onClickItemBrowes(int position) {
                addBrowes(position);
            }
        });
        // Releases the shared current player only when the recycled row owns it, so a video
        // playing in another row keeps running.
        listRV.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                if (holder instanceof HomeIndexAdapter.HomeIndexMomentViewHolder) {
                    HomeIndexAdapter.HomeIndexMomentViewHolder myHolder =
                            (HomeIndexAdapter.HomeIndexMomentViewHolder) holder;
                    if (myHolder.niceVideoPlayer == NiceVideoPlayerManager
                            .instance().getCurrentNiceVideoPlayer()) {
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                    }
                }
            }
        });
        listRV.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // dyy sums the signed vertical scroll since this listener was attached, and maxScroll
            // is the distance at which the bar becomes fully opaque.
            int dyy = 0;
            int maxScroll = DensityUtil.dip2px(mActivity, 180);

            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                dyy += dy;
                // Example: with maxScroll 540 and dyy 270, alpha is 0.5 and alphaInt is 127. With
                // dyy 600, alpha is clamped to 1 and gives 255. Scrolling back up lowers dyy, so
                // the bar fades out again.
                float alpha = (dyy != 0 ? (dyy * 1f) / maxScroll : 0);
                if (alpha <= 0) alpha = 0;
                if (alpha > 1) alpha = 1;
                int alphaInt = (int) (alpha * 255);
                viewTitleBg.getBackground().mutate().setAlpha(alphaInt);
            }
        });
        return homeIndexAdapter;
    }

    @Override
    protected void scrollLoadMore() {
        loadMoreHelper.loadDataMore();
    }

    @Override
    protected void pullLoad() {
        loadMoreHelper.loadData();
    }

    @OnClick(R.id.tv_serarch)
    public void onClickTitleSearch(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("SearchPosition", 1);
        readyGo(SearchActivity.class, bundle);
    }

    @OnClick(R.id.iv_right)
    public void onClickTitleScan(View view) {
        // The scanner opens only if both camera and storage permissions are granted. If either is
        // refused, a message is shown instead.
        AndPermission.with(this)
                .permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent = new Intent(mActivity, CaptureActivity.class);
                        ZxingConfig config = new ZxingConfig();
                        config.setPlayBeep(true);
                        config.setShake(true);
                        config.setDecodeBarCode(true);
                        config.setReactColor(R.color.colorAccent);
                        config.setFrameLineColor(R.color.colorAccent);
                        config.setScanLineColor(R.color.colorAccent);
                        config.setFullScreenScan(false);
                        intent.putExtra("zxingConfig", config);
                        // Request code 111 must match the check in onActivityResult, or the scan
                        // result is never handled.
                        startActivityForResult(intent, 111);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showMsg("您没有权限无法扫描");
                    }
                })
                .start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored. Blank scan text also returns early,
        // so ScanFocusStoreActivity only receives non-empty content.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                if (Strings.isBlank(content)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("ScanContent", content);
                readyGo(ScanFocusStoreActivity.class, bundle);
            }
        }
    }

    public void addBrowes(int position) {
        // The adapter position is shifted down by two before the lookup, so position 2 maps to
        // item 0. Callers must pass a position of at least 2.
        final RecommendMomentDto listDto = homeIndexAdapter.getItem(position - 2);
        Subscription subscription = manager.requestAddBrowes(listDto.getId())
                .compose(new UITransformer<>())
                .subscribe(new SubscribeWrap<String>() {

                    @Override
                    public void onNext(String s) {
                        // The view count goes up locally only after the server call succeeds.
                        // notifyDataSetChanged then redraws the whole list.
                        int count = listDto.getViewCount();
                        listDto.setViewCount(count + 1);
                        homeIndexAdapter.notifyDataSetChanged();
                    }
                });
        mSubs.add(subscription);
    }

    public void loadBannerList() {
        Subscription subscription = manager.requestBannerList()
                .compose(new UITransformer<>())
                .subscribe(new SubscribeWrap<List<BannerListDto>>() {

                    @Override
                    public void onNext(List<BannerListDto> bannerListDto) {
                        // Banners are handed to the adapter as one list; the paged moment data is
                        // not touched.
                        homeIndexAdapter.setBannerListDto(bannerListDto);
                    }
                });
        mSubs.add(subscription);
    }

    public void loadRecommendStoreList() {
        Subscription subscription = manager.requestRecommendStore()
                .compose(new UITransformer<>())
                .subscribe(new SubscribeWrap<List<RecommendStoreListDto>>() {

                    @Override
                    public void onNext(List<RecommendStoreListDto> recommendStoreListDtos) {
                        // Recommended stores are likewise set on the adapter separately from the
                        // paged feed.
                        homeIndexAdapter.setRecommendStores(recommendStoreListDtos);
                    }
                });
        mSubs.add(subscription);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops any playing video once the fragment is no longer visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ModelEventBus.unregister(this);
        if (mSubs != null) {
            // Cancels every pending request kept in mSubs, so no callback writes to the adapter
            // after destruction.
            mSubs.unsubscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BDLocation location) {
        onBdLocation(location);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddBrowesEvent(HomeAddBroweEvent event) {
    }

    /**
     * Returns early when the location or its address is null. A blank city shows a fixed
     * placeholder text instead.
     */
    void onBdLocation(BDLocation location) {
        if (location == null) return;
        Address address = location.getAddress();
        if (address == null) return;
        tvLocation.setText(Strings.isBlank(address.city) ? "定位" : address.city);
    }

}
