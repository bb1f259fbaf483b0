/*
 * Binds StoreHomeGoodsFragment's tab bar and pager to views found by id in a source view, and
 * clears them again on unbind. The constructor assigns both fields directly into the target.
 * unbind drops the target reference first, so a second call throws IllegalStateException.
 */
package com.telmetro.customer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class StoreHomeGoodsFragment_ViewBinding implements Unbinder {
  private StoreHomeGoodsFragment target;

  @UiThread
  public StoreHomeGoodsFragment_ViewBinding(StoreHomeGoodsFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when a required view cannot be found.
    target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", TabLayout.class);
    target.vpGoodsContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpGoodsContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreHomeGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabType = null;
    target.vpGoodsContainer = null;
  }
}
