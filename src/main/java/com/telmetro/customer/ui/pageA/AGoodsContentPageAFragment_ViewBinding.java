/*
 * Looks up the tab bar and pager by id in the given view and assigns them to the fragment's
 * fields, and unbind clears both fields again. Each lookup requires the view to be present with
 * the stated type, and the field name in quotes labels the binding in its error.
 */
package com.telmetro.customer.ui.pageA;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.widget.NoScrollViewPager;

public class AGoodsContentPageAFragment_ViewBinding implements Unbinder {
  private AGoodsContentPageAFragment target;

  @UiThread
  public AGoodsContentPageAFragment_ViewBinding(AGoodsContentPageAFragment target, View source) {
    this.target = target;

    target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", TabLayout.class);
    target.vpGoodsContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpGoodsContainer'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AGoodsContentPageAFragment target = this.target;
    // Unbinding twice throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabType = null;
    target.vpGoodsContainer = null;
  }
}
