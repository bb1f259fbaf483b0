/*
 * Connects the page B screen to its title text, title background and back button, using the
 * window's decor view as the search root when only the activity is given. The back button's clicks
 * go through a debouncing listener into onClickBack. unbind clears those fields and removes the
 * click listener, and it throws IllegalStateException if called a second time.
 */
package com.telmetro.customer.ui.pageB;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class BusinessCirclePageBActivity_ViewBinding implements Unbinder {
  private BusinessCirclePageBActivity target;

  /**
   * Kept so that unbind can detach the back button's listener.
   */
  private View view2131230990;

  @UiThread
  public BusinessCirclePageBActivity_ViewBinding(BusinessCirclePageBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCirclePageBActivity_ViewBinding(final BusinessCirclePageBActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The title background is stored as a plain View with no class check, since the screen only
    // uses its background drawable.
    target.viewTitleBg = Utils.findRequiredView(source, R.id.rl_title, "field 'viewTitleBg'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCirclePageBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewTitleBg = null;

    view2131230990.setOnClickListener(null);
    view2131230990 = null;
  }
}
