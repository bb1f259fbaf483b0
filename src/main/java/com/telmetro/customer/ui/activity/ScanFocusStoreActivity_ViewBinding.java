/*
 * Binds ivHead, tvName and tvFocus, and sends clicks on tv_focus to onClickFcuseStore; unbind
 * clears the three fields and removes the listener.
 */
package com.telmetro.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.ray.circle_image.CircleImageView;

public class ScanFocusStoreActivity_ViewBinding implements Unbinder {
  private ScanFocusStoreActivity target;

  private View view2131231448;

  @UiThread
  public ScanFocusStoreActivity_ViewBinding(ScanFocusStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanFocusStoreActivity_ViewBinding(final ScanFocusStoreActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_focus is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onClickFcuseStore'");
    // castView fails, naming the field, if the view found is not a TextView.
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    view2131231448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFcuseStore(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanFocusStoreActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvFocus = null;

    // The listener is removed through the stored view, because the target's tvFocus field was
    // nulled just above.
    view2131231448.setOnClickListener(null);
    view2131231448 = null;
  }
}
