/*
 * Binds MainActivity's five tab views to its fields and clears them on unbind. Each lookup
 * requires a view with the given id and type under the source view, and the description string
 * names the field in the error raised when one is missing. The one-argument constructor uses the
 * window's decor view as the source.
 */
package com.telmetro.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.tomtaw.lib_badge.view.BadgeLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.homeTab = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'homeTab'", BadgeLayout.class);
    target.messageTab = Utils.findRequiredViewAsType(source, R.id.tab_message, "field 'messageTab'", BadgeLayout.class);
    target.moodTab = Utils.findRequiredViewAsType(source, R.id.tab_mood, "field 'moodTab'", BadgeLayout.class);
    target.collectTab = Utils.findRequiredViewAsType(source, R.id.tab_collect, "field 'collectTab'", BadgeLayout.class);
    target.meTab = Utils.findRequiredViewAsType(source, R.id.tab_me, "field 'meTab'", BadgeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its tab views.
    target.homeTab = null;
    target.messageTab = null;
    target.moodTab = null;
    target.collectTab = null;
    target.meTab = null;
  }
}
