/*
 * Finds the SlidingTabLayout and ViewPager of MyOrderActivity by id and class and stores them in
 * its fields. The one-argument constructor searches from the window's decor view. unbind nulls
 * both fields and throws if it runs a second time.
 */
package com.telmetro.customer.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // Either lookup throws if the layout lacks the id or holds another view type there.
    target.pgMyIndentsTab = Utils.findRequiredViewAsType(source, R.id.pg_my_indents_tab, "field 'pgMyIndentsTab'", SlidingTabLayout.class);
    target.vpMyIndents = Utils.findRequiredViewAsType(source, R.id.vp_my_indents, "field 'vpMyIndents'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pgMyIndentsTab = null;
    target.vpMyIndents = null;
  }
}
