/*
 * Binds three MeFragment fields (head image, name, points text) and nine clickable rows of the
 * inflated view to the fragment, and undoes all of it in unbind. The constructor looks up each
 * view by id and keeps the clickable ones in its own fields. It gives each of those a debouncing
 * listener that forwards the clicked view to target.onViewClicked. unbind clears the fragment's
 * fields, detaches every listener and drops the stored views, and it can run only once after
 * construction.
 */
package com.telmetro.customer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.ray.circle_image.CircleImageView;

/**
 * Connects MeFragment's views and row clicks to the inflated layout, and undoes it in unbind.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as the already-cleared flag.
   */
  private MeFragment target;

  /**
   * Kept only so unbind can reach the row to remove its click listener, because the fragment has
   * no field for this row; the same holds for the eight fields below.
   */
  private View llUserInfoView;
  private View tvMyPublishView;
  private View tvMyOrderView;
  private View tvCouponsPackageView;
  private View tvMyIntegralView;
  private View tvExploreRecordView;
  private View tvFeedbackView;
  private View tvSettingsView;
  private View tvAboutView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a
    // CircleImageView, and the quoted text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // All rows share one handler. The clicked view is passed along so onViewClicked can switch on
    // its id.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
    llUserInfoView = view;
    // ButterKnife's debouncing listener ignores further clicks on any bound view until the one
    // being handled has finished, so a fast double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_publish, "method 'onViewClicked'");
    tvMyPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onViewClicked'");
    tvMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupons_package, "method 'onViewClicked'");
    tvCouponsPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_integral, "method 'onViewClicked'");
    tvMyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explore_record, "method 'onViewClicked'");
    tvExploreRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings, "method 'onViewClicked'");
    tvSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first because the field is nulled before the fragment's views are cleared
    // through it.
    MeFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment holds no bound views, so reading these fields then gives null.
    target.ivHead = null;
    target.tvName = null;
    target.tvIntegral = null;

    // The listener is removed before the reference is dropped because each anonymous listener
    // captures target and would otherwise keep the fragment reachable from the view.
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    tvMyPublishView.setOnClickListener(null);
    tvMyPublishView = null;
    tvMyOrderView.setOnClickListener(null);
    tvMyOrderView = null;
    tvCouponsPackageView.setOnClickListener(null);
    tvCouponsPackageView = null;
    tvMyIntegralView.setOnClickListener(null);
    tvMyIntegralView = null;
    tvExploreRecordView.setOnClickListener(null);
    tvExploreRecordView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvSettingsView.setOnClickListener(null);
    tvSettingsView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
  }
}
