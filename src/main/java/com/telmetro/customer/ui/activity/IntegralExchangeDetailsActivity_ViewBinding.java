/*
 * Links IntegralExchangeDetailsActivity's annotated view fields and title-row click handler to
 * views found by id under a root view, and unbind reverses that link. Every lookup is required, so
 * construction has to happen after the layout is inflated, and it fails if an id is missing.
 * unbind can run only once.
 */
package com.telmetro.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class IntegralExchangeDetailsActivity_ViewBinding implements Unbinder {
  private IntegralExchangeDetailsActivity target;

  /**
   * Kept so that unbind can detach the listener from the title row.
   */
  private View view2131755693;

  @UiThread
  public IntegralExchangeDetailsActivity_ViewBinding(IntegralExchangeDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralExchangeDetailsActivity_ViewBinding(final IntegralExchangeDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integralNum, "field 'tvIntegralNum'", TextView.class);
    target.tvExchangeTime = Utils.findRequiredViewAsType(source, R.id.tv_exchangeTime, "field 'tvExchangeTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title, "method 'onClickTitleInfo'");
    view2131755693 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open the goods
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitleInfo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeDetailsActivity target = this.target;
    // Because the target is cleared first, a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.tvIntegralNum = null;
    target.tvExchangeTime = null;

    // Removing the listener drops the anonymous class's hold on the activity, so the activity can
    // be released.
    view2131755693.setOnClickListener(null);
    view2131755693 = null;
  }
}
