/*
 * Binds the banner header holder's looping pager and its two shortcut text views from the row's
 * view for ButterKnife, and unbind clears them again; a binding can be unbound only once.
 */
package com.telmetro.customer.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.widget.LoopViewPager;

public class LifeCircleIndexAdapter$LifeCircleHeadViewHolder_ViewBinding implements Unbinder {
  private LifeCircleIndexAdapter.LifeCircleHeadViewHolder target;

  @UiThread
  public LifeCircleIndexAdapter$LifeCircleHeadViewHolder_ViewBinding(
      LifeCircleIndexAdapter.LifeCircleHeadViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id inside source and casts it to the given class; ButterKnife throws
    // when the view is absent or of another type, naming the field from the quoted description.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", LoopViewPager.class);
    target.tvIdleHandler = Utils.findRequiredViewAsType(source, R.id.tv_idleHandler, "field 'tvIdleHandler'", TextView.class);
    target.tvLostCenter = Utils.findRequiredViewAsType(source, R.id.tv_lostCenter, "field 'tvLostCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeCircleIndexAdapter.LifeCircleHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBanner = null;
    target.tvIdleHandler = null;
    target.tvLostCenter = null;
  }
}
