/*
 * Connects MoodFragment to its layout: the constructor finds five views by id, stores them in the
 * fragment's fields, and attaches debounced click listeners that forward taps on the location
 * label, the clear-video icon and the publish button to the fragment's handlers. unbind reverses
 * this by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.telmetro.customer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class MoodFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings are already released.
   */
  private MoodFragment target;

  /**
   * These three keep the clickable views so unbind can detach their listeners.
   */
  private View view2131231482;

  private View view2131230997;

  private View view2131231525;

  @UiThread
  public MoodFragment_ViewBinding(final MoodFragment target, View source) {
    this.target = target;

    View view;
    target.etMood = Utils.findRequiredViewAsType(source, R.id.et_mood, "field 'etMood'", EditText.class);
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvPics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClickLocation'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131231482 = view;
    // Debounced listeners pass each click on to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation(p0);
      }
    });
    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.iv_cleanVideo, "field 'iv_cleanVideo' and method 'onClickCleanVideo'");
    target.iv_cleanVideo = Utils.castView(view, R.id.iv_cleanVideo, "field 'iv_cleanVideo'", ImageView.class);
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCleanVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClickPublish'");
    view2131231525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPublish(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoodFragment target = this.target;
    // A second unbind throws rather than detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields become null here, which is why showLocation checks tvLocation
    // before use.
    target.etMood = null;
    target.rvPics = null;
    target.tvLocation = null;
    target.mNiceVideoPlayer = null;
    target.iv_cleanVideo = null;

    view2131231482.setOnClickListener(null);
    view2131231482 = null;
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131231525.setOnClickListener(null);
    view2131231525 = null;
  }
}
