/*
 * Wires a FeedBackActivity to its layout. The constructor looks up four views into the activity's
 * fields and adds a text watcher to the suggestion box, which passes each finished edit to
 * onTextChangedSearch. unbind undoes this by clearing the fields and removing the watcher, and it
 * may run only once for each binding.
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
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view7f0800a5;

  /**
   * This exact instance is kept because unbind has to remove the same watcher object that was
   * added.
   */
  private TextWatcher view7f0800a5TextWatcher;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, so the later fields, including
    // mTvInputCount, would stay unset.
    view = Utils.findRequiredView(source, R.id.ed_sugestion, "field 'mEdSugestion' and method 'onTextChangedSearch'");
    target.mEdSugestion = Utils.castView(view, R.id.ed_sugestion, "field 'mEdSugestion'", EditText.class);
    view7f0800a5 = view;
    view7f0800a5TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Only afterTextChanged forwards anything, and it passes the live Editable. The two other
        // callbacks do nothing.
        target.onTextChangedSearch(editable);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800a5TextWatcher);
    target.mTvInputCount = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'mTvInputCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second call throws because the first call cleared target. Nothing below this guard runs
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTitleRightTv = null;
    target.mEdSugestion = null;
    target.mTvInputCount = null;

    ((TextView) view7f0800a5).removeTextChangedListener(view7f0800a5TextWatcher);
    view7f0800a5TextWatcher = null;
    view7f0800a5 = null;
  }
}
