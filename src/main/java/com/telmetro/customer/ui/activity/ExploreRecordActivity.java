/*
 * Shows the customer's goods browsing history in a two-column grid with pull-to-refresh and
 * load-more paging. A BaseLoadMoreHelper fetches pages from GoodsManager; tapping an item opens
 * goods details for its history goods id, and the title's right text clears the whole history and
 * then reloads from the first page. Only the clear request is tracked here, and it is cancelled in
 * onDestroy.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.adapter.ExploreRecordAdapter;
import com.telmetro.model.customer.GoodsManager;
import com.telmetro.model.customer.GoodsSource;
import com.telmetro.model.customer.domain.GoodsBrowseDto;
import com.ray.common.ui.activity.BaseLoadMoreActivity;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.util.Collection;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class ExploreRecordActivity extends BaseLoadMoreActivity<GoodsBrowseDto> {
    private static final String TAG = "ExploreRecordActivity";
    private GoodsManager manager;
    private BaseLoadMoreHelper loadMoreHelper;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        setTitle("浏览记录");
        initTitleRightText("清空");
        manager = new GoodsManager(new GoodsSource());
        // Built after super.initViewsAndEvents, so until this line scroll and pull callbacks find
        // loadMoreHelper null, which their null checks cover.
        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int pageIndex, int pageSize) {
                return manager.requestBrowseList(pageIndex, pageSize);
            }
        };
        loadMoreHelper.loadData();
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter<GoodsBrowseDto> getAdapter() {
        // Sets the grid layout on the inherited list view before the adapter is returned; this
        // local shadows the GoodsManager field.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        listRV.setLayoutManager(manager);
        ExploreRecordAdapter adapter = new ExploreRecordAdapter(mContext);
        adapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Reads the item through the activity's adapter field, not the local variable
                // above, and passes its history goods id as GoodsId.
                GoodsBrowseDto dto = (GoodsBrowseDto) ExploreRecordActivity.this.adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("GoodsId",dto.getHistorygoodsid());
                readyGo(GoodsDetailsActivity.class, bundle);
            }
        });
        return adapter;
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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_explore_record;
    }

    @Override
    public void onTitleRightClick(View v) {
        super.onTitleRightClick(v);
        // On success onNext calls loadData, so the list is fetched again from the first page after
        // the server accepts the clear.
        cleanSubscribe = manager.requestCleanBrowse()
                .compose(new UITransformer<String>())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    // Completion needs no action; the reload happens in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String s) {
                        if (loadMoreHelper != null) {
                            loadMoreHelper.loadData();
                        }
                    }
                });
    }

    /**
     * Declared here but assigned in onTitleRightClick; a second tap replaces the reference, so
     * only the latest clear request is cancelled on destroy.
     */
    private Subscription cleanSubscribe;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cleanSubscribe != null) {
            cleanSubscribe.unsubscribe();
        }
    }
}
