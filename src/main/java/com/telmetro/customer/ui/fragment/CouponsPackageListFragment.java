/*
 * Shows a paged list of the customer's coupon packages, filtered by the status string given to
 * newInstance. initBundle reads that status, and the BaseLoadMoreHelper's load callback passes it
 * to BusinessManager along with the page and page size. Tapping a row opens the issuing store's
 * home screen when the store has an id. The adapter's use action opens a CouponsUseDialog for that
 * package.
 */
package com.telmetro.customer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.StoreHomeActivity;
import com.telmetro.customer.ui.adapter.CouponsPackageListAdapter;
import com.telmetro.customer.ui.dialog.CouponsUseDialog;
import com.telmetro.model.customer.BusinessManager;
import com.telmetro.model.customer.BusinessSource;
import com.telmetro.model.customer.domain.store.CouponsCustomerPkgDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;

import java.util.Collection;

import rx.Observable;

public class CouponsPackageListFragment extends BaseLoadMoreFragment<CouponsCustomerPkgDto> {

    private BusinessManager mManager;
    private String couponsStatus;
    private BaseLoadMoreHelper loadMoreHelper;

    public static CouponsPackageListFragment newInstance(String status) {

        Bundle args = new Bundle();
        // The "CouponsStatus" key must match the one read back in initBundle.
        args.putString("CouponsStatus", status);

        CouponsPackageListFragment fragment = new CouponsPackageListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initBundle(Bundle bundle) {
        // If the argument is missing, the status falls back to an empty string.
        couponsStatus = bundle.getString("CouponsStatus", "");
    }

    @Override
    protected void initViewsAndEvents(View contentView, @Nullable Bundle bundle) {
        super.initViewsAndEvents(contentView, bundle);

        mManager = new BusinessManager(new BusinessSource());

        // couponsStatus is read on every load, so each page and each refresh use the same filter.
        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int page, int pageSize) {
                // The status, page and page size are all passed through to BusinessManager for
                // each page.
                return mManager.requestCustomerCouponsList(couponsStatus, page, pageSize);
            }
        };
        loadMoreHelper.loadData();
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter<CouponsCustomerPkgDto> getAdapter() {
        final CouponsPackageListAdapter couponsListAdapter = new CouponsPackageListAdapter(mActivity);
        couponsListAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                CouponsCustomerPkgDto dto = couponsListAdapter.getItem(position);
                // Rows with no store, or with a blank store id, ignore the tap instead of opening
                // an empty store page.
                if (null != dto.getStoreUser() && !Strings.isBlank(dto.getStoreUser().getId())) {

                    Bundle bundle = new Bundle();
                    bundle.putString("StoreId", dto.getStoreUser().getId());
                    readyGo(StoreHomeActivity.class, bundle);
                }
            }
        });
        couponsListAdapter.setOnHandlerCouponsListListener(new CouponsPackageListAdapter.OnHandlerCouponsListListener() {
            @Override
            public void onClickUseCoupons(int position, CouponsCustomerPkgDto dto) {
                onClickUserCoupons(dto);
            }
        });
        return couponsListAdapter;
    }

    @Override
    protected void scrollLoadMore() {
        // Assumes initViewsAndEvents has already created loadMoreHelper.
        loadMoreHelper.loadDataMore();
    }

    @Override
    protected void pullLoad() {
        // Pull-to-refresh reloads the list from its first page.
        loadMoreHelper.loadData();
    }

    @Override
    protected int getLayoutId() {
        // Uses the shared load-more list layout that the base class binds its list into.
        return R.layout.layout_common_loadmore_list;
    }

    public void onClickUserCoupons(CouponsCustomerPkgDto dto) {
        // A new dialog is built on every tap, showing the package that was passed in.
        new CouponsUseDialog(mActivity, true, dto).show();
    }

}
