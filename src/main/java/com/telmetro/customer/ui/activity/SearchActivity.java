/*
 * Runs a search screen that switches between a panel of past queries and a paged list of goods or
 * store results. Each search trims the typed text, appends it to one history string in the config
 * preferences, then asks the load-list helper to fetch results from the goods manager for the
 * current search position. The history panel rebuilds its chips from that stored string, newest
 * first. Tapping a chip refills the edit text and searches again. Tapping a result opens goods
 * details or a store home page, chosen by the item's type.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.adapter.SearchListAdapter;
import com.telmetro.customer.ui.widget.XCFlowLayout;
import com.telmetro.model.customer.GoodsManager;
import com.telmetro.model.customer.GoodsSource;
import com.telmetro.model.customer.domain.search.SearchCustomerDto;
import com.ray.common.lang.Strings;
import com.ray.common.storage.SPrefsManager;
import com.ray.common.ui.activity.BaseLoadListActivity;
import com.ray.common.ui.adapter.BaseRecyclerAdapter;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.ui.utils.BaseLoadListHelper;
import com.ray.common.util.CollectionVerify;

import java.util.Collection;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class SearchActivity extends BaseLoadListActivity<SearchCustomerDto> {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.flowlayout)
    XCFlowLayout flowlayout;//历史记录流程布局
    @BindView(R.id.ll_history)
    LinearLayout llHistory;//显示历史列表
    @BindView(R.id.tv_statu)
    TextView tvStatu;

    /**
     * Holds the history entries split out by the last showHistory call, reversed in place so index
     * 0 is the most recent key.
     */
    private String[] mNames;

    /**
     * Separator between stored keys; a key that itself contains this sequence comes back as
     * several history entries when split.
     */
    private String historySplit="####";

    //搜索位置,默认搜索商品,1是商品，2是店铺
    private int searchPosition = 1;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Falls back to 1 when the bundle has no SearchPosition; the value is passed unchanged to
        // every manager search call.
        searchPosition = extras.getInt("SearchPosition", 1);
    }


    /**
     * 接口管理器
     */
    private GoodsManager manager;

    /**
     * 分页加载辅助器
     */
    private BaseLoadListHelper loadListHelper;


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        manager = new GoodsManager(new GoodsSource());
        // The result list starts hidden, so only the history panel shows until a search runs.
        refreshLayout.setVisibility(View.GONE);
        showHistory();

        // The helper calls load() for each request, and load re-reads the edit text at that
        // moment, so a refresh uses the key currently typed.
        loadListHelper = new BaseLoadListHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load() {
                // Repeats the panel switch from search() so the result list is visible whenever
                // the helper loads, whichever path started the load.
                llHistory.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                String key = etContent.getText().toString().trim();
                return manager.search(key, searchPosition);
            }
        };
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        SearchListAdapter searchListAdapter = new SearchListAdapter(mContext);
        searchListAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Type 1 opens goods details with the item id under GoodsId, type 2 opens the
                // store home under StoreId, and any other type does nothing.
                if (adapter != null) {
                    SearchCustomerDto dto = (SearchCustomerDto) adapter.getItem(position);
                    int type = dto.getType();
                    if (type == 1) {//商品
                        Bundle pBundle = new Bundle();
                        pBundle.putString("GoodsId", dto.getId());
                        readyGo(GoodsDetailsActivity.class, pBundle);
                    } else if (type == 2) {//店铺
                        Bundle pBundle = new Bundle();
                        pBundle.putString("StoreId", dto.getId());
                        readyGo(StoreHomeActivity.class, pBundle);
                    }

                }
            }
        });

        return searchListAdapter;
    }

    @Override
    protected void loadData() {
        // Loads requested by the base class go through search(), so they also record the key in
        // history and are skipped when the key is blank.
        search();
    }


    void search() {
        llHistory.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        String key = etContent.getText().toString().trim();
        // The panels have already switched by this point, so a blank key still hides history and
        // shows the existing list, but nothing is saved or loaded.
        if (Strings.isBlank(key)) return;//空不搜索
        // History is one string, e.g. stored "a####b" plus key "c" becomes "a####b####c"; a
        // repeated key is appended again rather than merged.
        String history = SPrefsManager.getPreferences(mContext, "config").getString("SearchHistory");
        String newHistory = "";
        if (!Strings.isBlank(history)) {
            newHistory = history + historySplit + key;
        } else {
            newHistory = key;
        }
        SPrefsManager.getPreferences(mContext, "config").putString("SearchHistory", newHistory);
        // The helper is null until initViewsAndEvents builds it, and in that case no load starts.
        if (loadListHelper != null) {
            loadListHelper.loadData();
        }
    }


    void showHistory() {
        String history = SPrefsManager.getPreferences(mContext, "config").getString("SearchHistory");
        if (!Strings.isBlank(history)) {
            mNames = history.split(historySplit);
            // Old chips are removed first because showHistory runs again on every tap of the edit
            // text.
            flowlayout.removeAllViews();
            // All chips share this one margin object.
            ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            margin.leftMargin = 25;
            margin.rightMargin = 25;
            margin.topMargin = 5;
            margin.bottomMargin = 5;

            //顺序颠倒
            int m = 0;
            // Two indices move inward, swapping the ends: [a,b,c] becomes [c,b,a], and the middle
            // of an odd-length array stays in place.
            int n = mNames.length - 1;
            while (m < n) {
                String temp = mNames[n];
                mNames[n] = mNames[m];
                mNames[m] = temp;
                m++;
                n--;
            }
            TextView tView;
            //只添加最近10个搜索的记录
            int nSize = 10;
            // With 14 stored entries, only indices 0 to 9 (the ten newest) become chips; with 4,
            // all 4 do.
            if (mNames.length <= 10) {
                nSize = mNames.length;
            }
            for (int x = 0; x < nSize; x++) {
                tView = new TextView(this);
                tView.setText(mNames[x]);
                tView.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff_333));
                tView.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.textview_bg));
                tView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The clicked view is the chip itself, so its text is the history key, and
                        // search() appends that key to history again.
                        TextView tView = (TextView) v;
                        etContent.setText(tView.getText());
                        search();


                    }
                });
                flowlayout.addView(tView, margin);
            }
        }

    }


    @OnTextChanged(R.id.et_content)
    public void onContentTextChange(CharSequence text) {
        // The label shows the cancel text for empty or whitespace-only input and the search text
        // otherwise; onClickSearch compares against exactly these strings.
        if (Strings.isBlank(text)) {
            tvStatu.setText("取消");
        } else {
            tvStatu.setText("搜索");
        }
    }

    @OnClick(R.id.et_content)
    public void onContentFocusChange(View view) {
        // Tapping the edit text brings back the history panel and cancels the helper's current
        // load.
        llHistory.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        showHistory();
        if (loadListHelper != null) {
            loadListHelper.cancel();
        }
    }


    @OnClick(R.id.tv_statu)
    public void onClickSearch() {
        if ("搜索".equals(tvStatu.getText().toString())) {
            search();
        } else if ("取消".equals(tvStatu.getText().toString())) {
            // Cancel returns to the result list only when the adapter already holds data;
            // otherwise the history panel stays.
            if (adapter != null && CollectionVerify.isEffective(adapter.getData())) {
                llHistory.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.iv_clear)
    public void onClickClean() {
        // Setting empty text fires the text watcher, which switches the status label to the cancel
        // text.
        etContent.setText("");
    }

    private CompositeSubscription mSubs = new CompositeSubscription();


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mSubs != null)
            mSubs.unsubscribe();

        // Cancels the helper's pending load when the activity is destroyed.
        if (loadListHelper != null) {
            loadListHelper.cancel();
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }
}
