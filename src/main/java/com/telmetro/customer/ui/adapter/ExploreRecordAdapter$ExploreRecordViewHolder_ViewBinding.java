/*
 * Connects the three views of one explore-record row to the fields of its view holder, and later
 * detaches them again. The constructor looks up each view by its id in the row's root view and
 * stores it in the holder. unbind clears the holder's fields and can run only once per binding.
 */
package com.telmetro.customer.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class ExploreRecordAdapter$ExploreRecordViewHolder_ViewBinding implements Unbinder {
  private ExploreRecordAdapter.ExploreRecordViewHolder target;

  @UiThread
  public ExploreRecordAdapter$ExploreRecordViewHolder_ViewBinding(
      ExploreRecordAdapter.ExploreRecordViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent from the row or the view there
    // is not an ImageView.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreRecordAdapter.ExploreRecordViewHolder target = this.target;
    // A second call to unbind lands here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvPrice = null;
  }
}
