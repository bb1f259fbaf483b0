/*
 * Binds PublishMoodActivity's mood field, image list and location label from a root view, and
 * routes debounced clicks on the location label to onClickLocation. unbind clears those fields and
 * the click listener. Every lookup is required, so a missing id fails here.
 */
package com.telmetro.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class PublishMoodActivity_ViewBinding implements Unbinder {
  private PublishMoodActivity target;

  private View tvLocationView;

  @UiThread
  public PublishMoodActivity_ViewBinding(PublishMoodActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishMoodActivity_ViewBinding(final PublishMoodActivity target, View source) {
    this.target = target;

    View view;
    target.etMood = Utils.findRequiredViewAsType(source, R.id.et_mood, "field 'etMood'", EditText.class);
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvPics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClickLocation'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMoodActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMood = null;
    target.rvPics = null;
    target.tvLocation = null;

    // The listener is removed through the view kept here, because target.tvLocation was already
    // set to null above.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
