/*
 * Looks up the Baidu map view by its id under the root view and stores it in the activity's
 * mMapView field; unbind clears that field. A missing view throws during binding, and a second
 * unbind call throws because the first call cleared the target.
 */
package com.telmetro.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telmetro.customer.R;

public class StoreAddressLocationActiviy_ViewBinding implements Unbinder {
  private StoreAddressLocationActiviy target;

  @UiThread
  public StoreAddressLocationActiviy_ViewBinding(StoreAddressLocationActiviy target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreAddressLocationActiviy_ViewBinding(StoreAddressLocationActiviy target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAddressLocationActiviy target = this.target;
    // Guards against double unbinding by checking the target that the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
