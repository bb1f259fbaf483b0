/*
 * Binds SettingsActivity's version and cache labels, and attaches a debounced click listener to
 * each of its four rows. Each listener forwards the clicked view to onViewClicked, which branches
 * on the view's id. Each row view is kept in a field so that unbind can remove its listener and
 * drop the reference. Unbind also clears the two label fields on the target.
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

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View llInforView;
  private View llShareView;
  private View llCleanCacheView;
  private View btExitAppView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // Each required lookup throws if the layout lacks the id, naming onViewClicked in the error
    // message.
    view = Utils.findRequiredView(source, R.id.ll_infor, "method 'onViewClicked'");
    llInforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clean_cache, "method 'onViewClicked'");
    llCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exit_app, "method 'onViewClicked'");
    btExitAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows share one handler, which tells them apart by the view id it receives.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind call throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvCache = null;

    llInforView.setOnClickListener(null);
    llInforView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llCleanCacheView.setOnClickListener(null);
    llCleanCacheView = null;
    btExitAppView.setOnClickListener(null);
    btExitAppView = null;
  }
}
