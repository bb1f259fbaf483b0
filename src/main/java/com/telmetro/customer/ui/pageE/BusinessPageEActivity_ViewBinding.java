/*
 * Binds the activity's right title view and content pager by id, and clears them again on unbind.
 */
package com.telmetro.customer.ui.pageE;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.widget.NoScrollViewPager;

public class BusinessPageEActivity_ViewBinding implements Unbinder {
  private BusinessPageEActivity target;

  @UiThread
  public BusinessPageEActivity_ViewBinding(BusinessPageEActivity target) {
    // Looks the views up in the window's decor view, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessPageEActivity_ViewBinding(BusinessPageEActivity target, View source) {
    this.target = target;

    // title_right_tv is bound as a plain View with no type check, while the pager lookup fails if
    // the view is not a NoScrollViewPager.
    target.title_right_tv = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv'");
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessPageEActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_right_tv = null;
    target.vpContent = null;
  }
}
