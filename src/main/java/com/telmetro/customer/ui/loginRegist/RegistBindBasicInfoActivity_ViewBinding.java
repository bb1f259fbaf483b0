/*
 * Wires the basic-info registration screen to its layout. The constructor finds six views under
 * the source view and stores them in the activity's fields. It then attaches debounced click
 * listeners to three more views, which forward to the activity's birthday, address and complete
 * handlers. Each clickable view is also kept here so unbind can detach its listener. Bindings are
 * made once in the constructor and can be released only once; a second unbind throws.
 */
package com.telmetro.customer.ui.loginRegist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.ray.circle_image.CircleImageView;

public class RegistBindBasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings have already been
   * released.
   */
  private RegistBindBasicInfoActivity target;

  /**
   * Held only so unbind can remove the listener from the birthday row; the next two fields serve
   * the address row and the complete button the same way.
   */
  private View view2131231265;

  private View view2131231310;

  private View view2131230789;

  @UiThread
  public RegistBindBasicInfoActivity_ViewBinding(RegistBindBasicInfoActivity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistBindBasicInfoActivity_ViewBinding(final RegistBindBasicInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the quoted field, if the id is absent or the
    // view has another type, so a layout mismatch fails here instead of leaving a null field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", EditText.class);
    target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'tvPhoneNo'", TextView.class);
    target.tvBoreDate = Utils.findRequiredViewAsType(source, R.id.tv_bore_date, "field 'tvBoreDate'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_brithday, "method 'onClickBirthday'");
    view2131231265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the birthday handler receives the clicked view; the address and complete handlers
        // take no arguments.
        target.onClickBirthday(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city_content, "method 'onClickChangeAddress'");
    view2131231310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "method 'onClickChangeComplete'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeComplete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistBindBasicInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes any repeat call hit the check above.
    this.target = null;

    target.ivHead = null;
    target.tvNickName = null;
    target.tvPhoneNo = null;
    target.tvBoreDate = null;
    target.tvGender = null;
    target.tvCity = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    view2131231265.setOnClickListener(null);
    view2131231265 = null;
    view2131231310.setOnClickListener(null);
    view2131231310 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
  }
}
