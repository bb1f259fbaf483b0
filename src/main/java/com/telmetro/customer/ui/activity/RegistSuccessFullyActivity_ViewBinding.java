/*
 * Attaches a click listener to tv_preInfo that calls onClickPreInfo, and detaches it again on
 * unbind.
 */
package com.telmetro.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class RegistSuccessFullyActivity_ViewBinding implements Unbinder {
  private RegistSuccessFullyActivity target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View view2131231518;

  @UiThread
  public RegistSuccessFullyActivity_ViewBinding(RegistSuccessFullyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistSuccessFullyActivity_ViewBinding(final RegistSuccessFullyActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_preInfo, "method 'onClickPreInfo'");
    view2131231518 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPreInfo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only the click listener is undone here, since the activity declares no bound view fields; a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231518.setOnClickListener(null);
    view2131231518 = null;
  }
}
