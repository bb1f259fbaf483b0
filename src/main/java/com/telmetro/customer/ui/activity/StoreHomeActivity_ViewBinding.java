/*
 * Connects StoreHomeActivity's bound fields and click methods to views found under a root view,
 * and undoes this in unbind. The one-argument constructor uses the window's decor view as that
 * root. Each of the four clickable views is kept in its own field so that unbind can remove its
 * listener later. Clicks go through DebouncingOnClickListener, which drops rapid repeat clicks
 * before calling the matching activity method.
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

import com.dalong.marqueeview.MarqueeView;
import com.telmetro.customer.R;
import com.telmetro.customer.ui.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class StoreHomeActivity_ViewBinding implements Unbinder {
  private StoreHomeActivity target;

  private View view2131231441;

  private View view2131231084;

  private View view2131231519;

  private View view2131231482;

  @UiThread
  public StoreHomeActivity_ViewBinding(StoreHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreHomeActivity_ViewBinding(final StoreHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in the error.
    target.ivTitleBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivTitleBg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.mMarqueeView, "field 'mMarqueeView'", MarqueeView.class);
    // tv_fcuse is both a field and a click target, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_fcuse, "field 'tvFcuse' and method 'onClickFcuse'");
    target.tvFcuse = Utils.castView(view, R.id.tv_fcuse, "field 'tvFcuse'", TextView.class);
    view2131231441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFcuse(p0);
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stableLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    // The remaining three views are bound only for clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_contact, "method 'onClickContact'");
    view2131231084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContact(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preferentialInfo, "method 'onClickPreferentialInfo'");
    view2131231519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPreferentialInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "method 'onClickLocation'");
    view2131231482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreHomeActivity target = this.target;
    // Works once only: clearing target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBg = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvAddress = null;
    target.mMarqueeView = null;
    target.tvFcuse = null;
    target.slidingTabLayout = null;
    target.vpContent = null;

    // Removing the listeners stops the views from calling back into the released activity.
    view2131231441.setOnClickListener(null);
    view2131231441 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
    view2131231519.setOnClickListener(null);
    view2131231519 = null;
    view2131231482.setOnClickListener(null);
    view2131231482 = null;
  }
}
