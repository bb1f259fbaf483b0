/*
 * Finds the PhotoView for ivHead in the given root on construction and clears that field on
 * unbind, which may be called only once.
 */
package com.telmetro.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

import uk.co.senab.photoview.PhotoView;

public class ChangeHeadPicActivity_ViewBinding implements Unbinder {
  private ChangeHeadPicActivity target;

  @UiThread
  public ChangeHeadPicActivity_ViewBinding(ChangeHeadPicActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeHeadPicActivity_ViewBinding(ChangeHeadPicActivity target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHead'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeHeadPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
  }
}
