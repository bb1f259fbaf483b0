/*
 * Binds NickNameActivity's title text, nickname field and clean button from a root view. It
 * forwards each finished text edit to onTextChangedSearch and each debounced click on the clean
 * view to onClickClean. Every lookup is required, so a missing id throws while the constructor
 * runs, and unbind undoes all of it once.
 */
package com.telmetro.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View etNikeNameView;

  private TextWatcher etNikeNameTextWatcher;

  private View tvCleanView;

  @UiThread
  public NickNameActivity_ViewBinding(NickNameActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set and
    // ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_nikeName, "field 'etNikeName' and method 'onTextChangedSearch'");
    target.etNikeName = Utils.castView(view, R.id.et_nikeName, "field 'etNikeName'", EditText.class);
    etNikeNameView = view;
    // Only afterTextChanged forwards, so the activity gets the full edited text once per change
    // instead of the start and count details.
    etNikeNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onTextChangedSearch(s);
      }
    };
    ((TextView) view).addTextChangedListener(etNikeNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'mTvClean' and method 'onClickClean'");
    target.mTvClean = Utils.castView(view, R.id.tv_clean, "field 'mTvClean'", TextView.class);
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClean();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NickNameActivity target = this.target;
    // A null target marks a finished unbind, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first, and the listeners are then removed through the views kept
    // here, since the activity's references are already null.
    target.mTitleRightTv = null;
    target.etNikeName = null;
    target.mTvClean = null;

    ((TextView) etNikeNameView).removeTextChangedListener(etNikeNameTextWatcher);
    etNikeNameTextWatcher = null;
    etNikeNameView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
  }
}
