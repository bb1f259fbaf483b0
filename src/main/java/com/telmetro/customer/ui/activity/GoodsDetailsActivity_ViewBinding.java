/*
 * Wires a GoodsDetailsActivity to its layout. Two views are stored in the activity's fields, and
 * seven views get click listeners that call the matching onClick methods. Each clickable view is
 * also kept in a field so unbind can remove its listener. unbind clears everything and may run
 * only once.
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

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;

  private View view7f0802b3;

  private View view7f080141;

  private View view7f08010e;

  private View view7f0802bb;

  private View view7f0802fa;

  private View view7f080338;

  private View view7f0802a8;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // The decor view is the root, so ids are searched for across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", RecyclerView.class);
    // The collect label is both a field and a click source, so it is found once, cast, and then
    // used for both.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onClickCollection'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    view7f0802b3 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollection(p0);
      }
    });
    // Views that are bound only for clicks are not stored on the activity. findRequiredView still
    // throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClickShare'");
    view7f080141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view7f08010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onClickContact'");
    view7f0802bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContact(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "method 'onClickLocation'");
    view7f0802fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onClickStore'");
    view7f080338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClickBuy'");
    view7f0802a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDetails = null;
    target.tvCollection = null;

    // Removing each listener stops the views from holding a path back to the activity through
    // these anonymous listeners.
    view7f0802b3.setOnClickListener(null);
    view7f0802b3 = null;
    view7f080141.setOnClickListener(null);
    view7f080141 = null;
    view7f08010e.setOnClickListener(null);
    view7f08010e = null;
    view7f0802bb.setOnClickListener(null);
    view7f0802bb = null;
    view7f0802fa.setOnClickListener(null);
    view7f0802fa = null;
    view7f080338.setOnClickListener(null);
    view7f080338 = null;
    view7f0802a8.setOnClickListener(null);
    view7f0802a8 = null;
  }
}
