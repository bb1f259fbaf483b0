/*
 * Binds the four click targets of AboutTelmetroActivity. It looks up each required view in the
 * given root and attaches a debouncing listener that forwards to the matching handler. Each view
 * is kept in a field so unbind can detach its listener later, and unbind may run only once.
 */
package com.telmetro.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class AboutTelmetroActivity_ViewBinding implements Unbinder {
  private AboutTelmetroActivity target;

  private View view7f0802bb;

  private View view7f080299;

  private View view7f080168;

  private View view7f080032;

  @UiThread
  public AboutTelmetroActivity_ViewBinding(AboutTelmetroActivity target) {
    // The one-argument form searches the activity's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutTelmetroActivity_ViewBinding(final AboutTelmetroActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the handler in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'oncliContact'");
    view7f0802bb = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncliContact(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'oncliAddress'");
    view7f080299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncliAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_checkVersion, "method 'onclickCheckVersion'");
    view7f080168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickCheckVersion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atv_protocol, "method 'onClickProtocol'");
    view7f080032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProtocol(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws rather than doing nothing, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity
    // before the view field is cleared.
    view7f0802bb.setOnClickListener(null);
    view7f0802bb = null;
    view7f080299.setOnClickListener(null);
    view7f080299 = null;
    view7f080168.setOnClickListener(null);
    view7f080168 = null;
    view7f080032.setOnClickListener(null);
    view7f080032 = null;
  }
}
