/*
 * Connects ZoneDetailActivity's view fields to views in its layout by id, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root view. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails if no view has that id or the view is of another type,
 * and the field name goes into the error message.
 */
package com.telmetro.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class ZoneDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; it is set to null on unbind, which marks the binding as
   * cleared.
   */
  private ZoneDetailActivity target;

  @UiThread
  public ZoneDetailActivity_ViewBinding(ZoneDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoneDetailActivity_ViewBinding(ZoneDetailActivity target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llcHead = Utils.findRequiredViewAsType(source, R.id.llc_head, "field 'llcHead'", LinearLayoutCompat.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvCommend = Utils.findRequiredViewAsType(source, R.id.tv_commend, "field 'tvCommend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneDetailActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.llcHead = null;
    target.tvContent = null;
    target.rvPicture = null;
    target.rvComment = null;
    target.tvLocation = null;
    target.tvCommend = null;
  }
}
