package com.telmetro.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

/**
 * Binds the three views PublishMoodActivity uses. Each lookup throws if the id is missing from the
 * layout or the view has the wrong type.
 */
public class PublishMoodActivity_ViewBinding implements Unbinder {
  private PublishMoodActivity target;

  @UiThread
  public PublishMoodActivity_ViewBinding(PublishMoodActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishMoodActivity_ViewBinding(PublishMoodActivity target, View source) {
    this.target = target;

    target.etMood = Utils.findRequiredViewAsType(source, R.id.et_mood, "field 'etMood'", EditText.class);
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvPics'", RecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMoodActivity target = this.target;
    // Calling unbind() a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMood = null;
    target.rvPics = null;
    target.tvLocation = null;
  }
}
