/*
 * Populates the seven view fields of a LocationAdapter.LocationViewHolder from an inflated row,
 * and later clears them. The constructor looks up each view by resource id inside the source view,
 * casts it to the declared widget type and stores it on the holder. unbind then nulls the same
 * fields so the holder no longer references the views. unbind may run only once per instance.
 */
package com.telmetro.customer.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class LocationAdapter$LocationViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and cleared by unbind, which uses the null
   * to detect a second call.
   */
  private LocationAdapter.LocationViewHolder target;

  @UiThread
  public LocationAdapter$LocationViewHolder_ViewBinding(LocationAdapter.LocationViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the quoted field if the id is absent
    // from the layout or the view has another type, so the row layout must declare all seven ids.
    target.tvNoDisplay = Utils.findRequiredViewAsType(source, R.id.tv_noDisplay, "field 'tvNoDisplay'", TextView.class);
    target.llNoDisplay = Utils.findRequiredViewAsType(source, R.id.ll_noDisplay, "field 'llNoDisplay'", LinearLayout.class);
    target.tvAutoText = Utils.findRequiredViewAsType(source, R.id.tv_autoText, "field 'tvAutoText'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_locationName, "field 'tvLocationName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llLocationInfo = Utils.findRequiredViewAsType(source, R.id.ll_locationInfo, "field 'llLocationInfo'", RelativeLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationAdapter.LocationViewHolder target = this.target;
    // A second unbind throws here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, and the nulls below are written through the local copy.
    this.target = null;

    target.tvNoDisplay = null;
    target.llNoDisplay = null;
    target.tvAutoText = null;
    target.tvLocationName = null;
    target.tvLocation = null;
    target.llLocationInfo = null;
    target.ivSelect = null;
  }
}
