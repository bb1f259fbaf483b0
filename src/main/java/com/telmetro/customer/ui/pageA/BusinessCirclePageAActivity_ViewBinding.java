/*
 * Binds the title_right_tv field of BusinessCirclePageAActivity to the view with that id and
 * clears the field again on unbind.
 */
package com.telmetro.customer.ui.pageA;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class BusinessCirclePageAActivity_ViewBinding implements Unbinder {
  private BusinessCirclePageAActivity target;

  @UiThread
  public BusinessCirclePageAActivity_ViewBinding(BusinessCirclePageAActivity target) {
    // Without an explicit root view, the lookup runs under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCirclePageAActivity_ViewBinding(BusinessCirclePageAActivity target, View source) {
    this.target = target;

    target.title_right_tv = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCirclePageAActivity target = this.target;
    // unbind may run only once per binding, because target is cleared before the field is nulled
    // and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_right_tv = null;
  }
}
