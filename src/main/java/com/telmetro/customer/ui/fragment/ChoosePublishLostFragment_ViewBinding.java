/*
 * Butter Knife binding that wires the three clickable views of ChoosePublishLostFragment to its
 * handler methods. The constructor finds each view by id in the inflated source, stores it in a
 * field and installs a debouncing listener that forwards to the target. unbind later detaches
 * those listeners and may run only once per binding.
 */
package com.telmetro.customer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class ChoosePublishLostFragment_ViewBinding implements Unbinder {
  private ChoosePublishLostFragment target;

  /**
   * The bound views are kept in fields so unbind can remove the listeners it set.
   */
  private View view2131230999;

  private View view2131231446;

  private View view2131231565;

  @UiThread
  public ChoosePublishLostFragment_ViewBinding(final ChoosePublishLostFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and its message names the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finding, "method 'onClickPulishFinding'");
    view2131231446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPulishFinding();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waitingClaim, "method 'onClickPulishClaim'");
    view2131231565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPulishClaim();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so a click after unbind cannot call into a fragment whose views are
    // gone.
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
    view2131231446.setOnClickListener(null);
    view2131231446 = null;
    view2131231565.setOnClickListener(null);
    view2131231565 = null;
  }
}
