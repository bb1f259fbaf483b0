/*
 * Binds MyIntegralActivity's four display fields and its exchange-button handler to views under a
 * root view, and releases them in unbind. Only the exchange view is kept in a field, because it is
 * the only one with a listener to remove. Its debouncing listener forwards a click to
 * onViewClicked with the clicked view.
 */
package com.telmetro.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.ray.circle_image.CircleImageView;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is what makes a second unbind throw.
   */
  private MyIntegralActivity target;

  private View tvGoExchangeView;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // Searches from the window's decor view, covering the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type, naming the field.
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_goExchange, "method 'onViewClicked'");
    tvGoExchangeView = view;
    // Debounced so rapid repeat taps open the mall only once.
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
    MyIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Bound views are nulled on the activity after unbind.
    target.tvNick = null;
    target.tvLevel = null;
    target.tvNum = null;
    target.ivIcon = null;

    // Detaches the listener so the view no longer calls the activity.
    tvGoExchangeView.setOnClickListener(null);
    tvGoExchangeView = null;
  }
}
