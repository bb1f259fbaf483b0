/*
 * Shows a store's dynamic posts as a paged list, some of whose rows hold a NiceVideoPlayer. The
 * store id comes in through newInstance and is read in initBundle. It is passed to every page
 * request that the BaseLoadMoreHelper makes through BusinessManager. Tapping a row's browse action
 * sends a request for that item's id. Video playback is tied to the list and the lifecycle: the
 * player tracked by NiceVideoPlayerManager is released when its row is recycled and whenever the
 * fragment stops.
 */
package com.telmetro.customer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.StoreHomeActivity;
import com.telmetro.customer.ui.adapter.StoreHomeDynamicAdapter;
import com.telmetro.model.customer.BusinessManager;
import com.telmetro.model.customer.BusinessSource;
import com.telmetro.model.customer.domain.BusinessCircle.StoreDynamicDto;
import com.telmetro.model.customer.domain.store.StoreInfoDto;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class StoreHomeDynamicListFragment extends BaseLoadMoreFragment<StoreDynamicDto> {

    private StoreHomeDynamicAdapter dynamicAdapter;
    private BaseLoadMoreHelper loadMoreHelper;
    private BusinessManager manager;
    private String storeId;
    private CompositeSubscription mSubs = new CompositeSubscription();

    public static StoreHomeDynamicListFragment newInstance(String storeId){
        StoreHomeDynamicListFragment homeDynamicListFragment = new StoreHomeDynamicListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("StoreId", storeId);
        homeDynamicListFragment.setArguments(bundle);
        return homeDynamicListFragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Falls back to "" when no "StoreId" was supplied, so the page requests never receive
        // null.
        storeId = bundle.getString("StoreId", "");
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(view, savedInstanceState);
        manager = new BusinessManager(new BusinessSource());
        // Each page request passes the helper's index and size along with the fixed "createDate"
        // argument.
        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int pageIndex, int pageSize) {
                return manager.requestStoreMomentList(storeId, "createDate", pageIndex, pageSize);
            }
        };
        loadMoreHelper.loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_loadmore_list;
    }

    /**
     * Store details are copied into the adapter only when the host is StoreHomeActivity; in any
     * other host the adapter gets none.
     */
    @Override
    protected BaseLoadMoreRecyclerAdapter<StoreDynamicDto> getAdapter() {
        // 商家详情的商家动态Adapter
        dynamicAdapter = new StoreHomeDynamicAdapter(mActivity);
        if (mActivity instanceof StoreHomeActivity){
            StoreInfoDto storeInfoDto = ((StoreHomeActivity) mActivity).getStoreInfoDto();
            dynamicAdapter.setStoreInfo(storeInfoDto);
        }
        dynamicAdapter.setOnItemHandlerListener(new StoreHomeDynamicAdapter.OnItemHandlerListener() {
            @Override
            public void onClickItemBrowes(int position) {
                addBrowes(position);
            }
        });
        // A recycled holder may still hold the player that is playing. Releasing it only when it
        // matches the manager's current player stops playback from carrying over into a reused row
        // and leaves other players alone.
        listRV.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                if (holder instanceof StoreHomeDynamicAdapter.ShopsDynamicViewHolder) {
                    NiceVideoPlayer niceVideoPlayer = ((StoreHomeDynamicAdapter.ShopsDynamicViewHolder) holder).niceVideoPlayer;
                    if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                    }
                }
            }
        });
        return dynamicAdapter;
    }

    public void addBrowes(int position) {
        // position must fall within the adapter's data list, or get throws
        // IndexOutOfBoundsException.
        StoreDynamicDto itemData = (StoreDynamicDto) ((List) adapter.getData()).get(position);
        // The response is not used, since SubscribeWrap is subscribed with no overrides; the
        // subscription joins mSubs so that onDestroy can end it.
        Subscription subscribe = manager.requestAddBrowes(itemData.getId()).compose(new UITransformer<>()).subscribe(new SubscribeWrap());
        mSubs.add(subscribe);
    }

    @Override
    protected void scrollLoadMore() {
        if (loadMoreHelper != null) {
            loadMoreHelper.loadDataMore();
        }
    }

    @Override
    protected void pullLoad() {
        if (loadMoreHelper != null){
            loadMoreHelper.loadData();
        }
    }

    /**
     * Releases whichever player the manager currently holds, so video stops as soon as the
     * fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSubs != null){
            mSubs.unsubscribe();
        }
    }
}
