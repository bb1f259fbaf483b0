/*
 * Shows the user's collected goods in a two-column paged grid and opens a goods detail screen on
 * tap. A long press marks one item, whose delete control then cancels that collection. Paging runs
 * through a BaseLoadMoreHelper whose load callback asks CollectManager for one page.
 * Pull-to-refresh reloads from the start and scrolling fetches the next page. Cancel requests are
 * held in mSubs, which is cleared when the view is destroyed so late replies no longer touch the
 * list.
 */
package com.telmetro.customer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.GoodsDetailsActivity;
import com.telmetro.customer.ui.adapter.CollectGoodsAdapter;
import com.telmetro.model.customer.CollectManager;
import com.telmetro.model.customer.CollectSource;
import com.telmetro.model.customer.domain.CollectGoodsDto;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.ui.adapter.OnRecyclerItemLongClickListener;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.util.Collection;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CollectGoodsFragment extends BaseLoadMoreFragment<CollectGoodsDto> {

    private CollectManager manager;
    private BaseLoadMoreHelper loadMoreHelper;
    private CollectGoodsAdapter collectGoodsAdapter;

    /**
     * clear() in onDestroyView unsubscribes pending cancel requests but leaves the container
     * usable if the view is created again.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();


    public static CollectGoodsFragment newInstance() {
        CollectGoodsFragment fragment = new CollectGoodsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_goods;
    }

    @Override
    protected void initViewsAndEvents(View contentView, @Nullable Bundle bundle) {
        super.initViewsAndEvents(contentView, bundle);
        // Created before the helper, because the helper's load callback calls this manager.
        manager = new CollectManager(new CollectSource());

        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int page, int pageSize) {
                return manager.requestCollectGoodsList(page, pageSize);
            }
        };
        // Requests the first page as soon as the views are set up.
        loadMoreHelper.loadData();
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter<CollectGoodsDto> getAdapter() {
        // This local manager is the grid layout manager and hides the CollectManager field of the
        // same name inside this method.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        listRV.setLayoutManager(manager);

        collectGoodsAdapter = new CollectGoodsAdapter(mActivity);
        collectGoodsAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // A tap while an item is marked for removal only clears the mark
                if (collectGoodsAdapter.getCancelSelectPostion() >= 0) {
                    // A negative value means no item is marked.
                    collectGoodsAdapter.setCancelSelectPostion(-1);
                    return;
                }

                // The goods id of the tapped row is passed to the detail screen under the
                // "GoodsId" key.
                CollectGoodsDto dto = adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("GoodsId", dto.getGoodsid());
                readyGo(GoodsDetailsActivity.class, bundle);
            }
        });
        collectGoodsAdapter.setOnItemLongClickListener(new OnRecyclerItemLongClickListener<RecyclerView.ViewHolder>() {
            @Override
            public boolean onItemLongClick(RecyclerView.ViewHolder vh, View itemView, int position) {
                // Marks the long-pressed item so the adapter can offer its delete control. The
                // next plain tap clears the mark again.
                collectGoodsAdapter.setCancelSelectPostion(position);
                return true;
            }
        });
        collectGoodsAdapter.setDelCollectClickListener(new CollectGoodsAdapter.DelCollectClickListener() {
            @Override
            public void onDelClick(int position) {
                onDelCollectGoods(position);
            }
        });

        return collectGoodsAdapter;
    }

    @Override
    protected void scrollLoadMore() {
        if (null != loadMoreHelper) {
            // The null check covers scroll events that arrive before initViewsAndEvents has built
            // the helper.
            loadMoreHelper.loadDataMore();
        }
    }

    @Override
    protected void pullLoad() {
        if (null != loadMoreHelper) {
            loadMoreHelper.loadData();
        }
    }

    @Override
    public void onDestroyView() {
        // Pending cancel requests are dropped before the base class tears down the view.
        mSubs.clear();
        super.onDestroyView();
    }

    /**
     * The item is taken when the request starts, and its current position is looked up again
     * when the reply arrives.
     */
    void onDelCollectGoods(final int position) {
        final CollectGoodsDto dto = adapter.getItem(position);
        Subscription subGoodsCollection = manager.requestCancelCollectionGoodsById(dto.getGoodsid())
                .compose(new UITransformer<>())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the failure's message and leaves the list unchanged.
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(String result) {
                        showMsg("已取消收藏");
                        if (collectGoodsAdapter != null) {
                            // indexOf finds the captured item by equals in the current data. If a
                            // refresh or another removal moved it, the new index is used. If it is
                            // gone, -1 skips the removal.
                            int current = collectGoodsAdapter.getData().indexOf(dto);
                            if (current >= 0) {
                                collectGoodsAdapter.removeItem(current);
                            }
                        }
                    }
                });
        // Tracked so that onDestroyView can cancel the request if the view goes away first.
        mSubs.add(subGoodsCollection);
    }


}
