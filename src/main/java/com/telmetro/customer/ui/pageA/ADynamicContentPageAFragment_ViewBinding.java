/*
 * Assigns the fragment's tab bar and pager fields from views looked up by id in the inflated
 * layout, and sets them back to null on unbind. Each lookup requires the view to exist with the
 * given type, and the quoted field name identifies which binding failed.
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

public class ADynamicContentPageAFragment_ViewBinding implements Unbinder {
  private ADynamicContentPageAFragment target;

  @UiThread
  public ADynamicContentPageAFragment_ViewBinding(ADynamicContentPageAFragment target,
      View source) {
    this.target = target;

    target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", TabLayout.class);
    target.vpGoodsContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpGoodsContainer'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADynamicContentPageAFragment target = this.target;
    // A second call to unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabType = null;
    target.vpGoodsContainer = null;
  }
}
