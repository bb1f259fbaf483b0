/*
 * Lists the user's collected stores with paging and opens a store home screen on tap. On a long
 * press it asks for confirmation before cancelling that store's collection. Pages come from
 * CollectManager through a BaseLoadMoreHelper: pull-to-refresh reloads from page one and scrolling
 * appends the next page. A confirmed cancel sends a request by store id, and on success removes
 * the row that is found again by that id. All cancel subscriptions are held in mSubs and
 * unsubscribed in onDestroy.
 */
package com.telmetro.customer.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.StoreHomeActivity;
import com.telmetro.customer.ui.adapter.CollectShopAdapter;
import com.telmetro.model.customer.CollectManager;
import com.telmetro.model.customer.CollectSource;
import com.telmetro.model.customer.domain.CollectStoreDto;
import com.ray.common.dialogs.DialogHelp;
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

public class CollectShopFragment extends BaseLoadMoreFragment<CollectStoreDto> {

    private CollectManager manager;
    private BaseLoadMoreHelper loadMoreHelper;
    private CollectShopAdapter collectShopAdapter;

    /**
     * After unsubscribe() in onDestroy, RxJava's CompositeSubscription unsubscribes anything added
     * later at once, so a late cancel cannot deliver its reply.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();

    public static CollectShopFragment newInstance() {
        CollectShopFragment fragment = new CollectShopFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_shop;
    }

    @Override
    protected void initViewsAndEvents(View contentView, @Nullable Bundle bundle) {
        super.initViewsAndEvents(contentView, bundle);
        // Must exist before the helper's first load, which calls it.
        manager = new CollectManager(new CollectSource());

        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int page, int pageSize) {
                return manager.requestCollectStoreList(page, pageSize);
            }
        };
        // Requests the first page right after setup.
        loadMoreHelper.loadData();
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter<CollectStoreDto> getAdapter() {
        collectShopAdapter = new CollectShopAdapter(mActivity);
        collectShopAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                CollectStoreDto dto = adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("StoreId", dto.getStoreid());
                readyGo(StoreHomeActivity.class, bundle);
            }
        });
        collectShopAdapter.setOnItemLongClickListener(new OnRecyclerItemLongClickListener<RecyclerView.ViewHolder>() {
            @Override
            public boolean onItemLongClick(RecyclerView.ViewHolder vh, View itemView, final int position) {
                // position is final so the confirm callback can pass the index taken at press time
                // on to cancelCollection.
                DialogHelp.getConfirmDialog(mActivity, "取消收藏当前店铺？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelCollection(position);
                    }
                }, new DialogInterface.OnClickListener() {
                    // The negative choice does nothing, so the collection is kept.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
                // Returns true once the confirm dialog has been shown.
                return true;
            }
        });
        return collectShopAdapter;
    }

    @Override
    protected void scrollLoadMore() {
        if (null != loadMoreHelper) {
            // Skipped while the helper has not yet been created in initViewsAndEvents.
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
    public void onDestroy() {
        super.onDestroy();

        // The null check guards the unsubscribe call made during teardown.
        if (null != mSubs) mSubs.unsubscribe();
    }

    /**
     * position is the index at the time of the long press. When the server replies, the row is
     * looked up again by store id, since the list may have shifted in between.
     */
    void cancelCollection(final int position) {
        CollectStoreDto dto = collectShopAdapter.getItem(position);
        // The id is captured now because the reply may arrive after the list has shifted or been
        // reloaded.
        final String storeId = dto.getStoreid();

        Subscription subCollectStore = manager.requestCancelCollectStore(dto.getStoreid())
                .compose(new UITransformer<>())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the message is shown, and the row stays in place.
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(String result) {
                        showMsg("取消收藏");
                        if (collectShopAdapter != null) {
                            // Looks the row up by id instead of using position. For example, if
                            // the store was at index 2 and row 0 was removed meanwhile, the lookup
                            // returns 1 and the right row is removed.
                            int index = indexOfStore(storeId);
                            if (index >= 0) {
                                collectShopAdapter.removeItem(index);
                            }
                        }
                    }
                });
        this.mSubs.add(subCollectStore);
    }

    /**
     * Scans the adapter's data in order and returns the first index whose store id equals storeId.
     * TextUtils.equals treats two nulls as equal. If no row matches, the result is -1.
     */
    private int indexOfStore(String storeId) {
        for (int i = 0; i < collectShopAdapter.getData().size(); i++) {
            CollectStoreDto item = collectShopAdapter.getItem(i);
            // Null entries are skipped rather than dereferenced.
            if (item != null && TextUtils.equals(storeId, item.getStoreid())) {
                return i;
            }
        }
        return -1;
    }
}
