/*
 * Links IntegralGoodsDetailsActivity's list and price views to their ids and wires three clickable
 * views, back, buy and share, to its handler methods through debouncing listeners. Every lookup is
 * required, so a layout that lacks one of these ids fails during construction. unbind clears both
 * fields, detaches all three listeners and drops the target, and a second call throws.
 */
package com.telmetro.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class IntegralGoodsDetailsActivity_ViewBinding implements Unbinder {
  private IntegralGoodsDetailsActivity target;

  /**
   * These three fields hold the back, buy and share views in that order, so that unbind can remove
   * each listener.
   */
  private View view2131755597;

  private View view2131755691;

  private View view2131755692;

  @UiThread
  public IntegralGoodsDetailsActivity_ViewBinding(IntegralGoodsDetailsActivity target) {
    // The decor view as root lets the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralGoodsDetailsActivity_ViewBinding(final IntegralGoodsDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view2131755597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClickBuy'");
    view2131755691 = view;
    // Debouncing keeps a fast double tap on buy from opening two exchange dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClickShare'");
    view2131755692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralGoodsDetailsActivity target = this.target;
    // Clearing the target below makes any repeated unbind fail loudly instead of running on null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDetails = null;
    target.tvPrice = null;

    // Each listener captures the activity, so it is removed to let the activity be released.
    view2131755597.setOnClickListener(null);
    view2131755597 = null;
    view2131755691.setOnClickListener(null);
    view2131755691 = null;
    view2131755692.setOnClickListener(null);
    view2131755692 = null;
  }
}
