/*
 * Connects LifeCircleSearchIdleActivity's view fields and handlers to views found under a root
 * view, then detaches them again in unbind. The constructor looks up each required view, assigns
 * the activity's fields, and attaches a text watcher to the search box and click listeners to four
 * views. Each view that gets a listener, along with the watcher, is kept in a field so that unbind
 * can remove exactly what was added. After unbind the target is null, and a second unbind throws.
 */
package com.telmetro.customer.ui.lifeCircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class LifeCircleSearchIdleActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private LifeCircleSearchIdleActivity target;

  /**
   * This field and the other view fields are kept only so that unbind can detach their listeners.
   */
  private View view2131231534;

  private View view2131231005;

  private View view2131230911;

  /**
   * Kept so that unbind removes the same watcher instance that was added.
   */
  private TextWatcher view2131230911TextWatcher;

  private View view2131230998;

  private View view2131231535;

  @UiThread
  public LifeCircleSearchIdleActivity_ViewBinding(LifeCircleSearchIdleActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeCircleSearchIdleActivity_ViewBinding(final LifeCircleSearchIdleActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onTextChangedSearch'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    view2131230911 = view;
    // Only the after-change callback forwards to the activity; the other two callbacks are empty.
    view2131230911TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onTextChangedSearch(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131230911TextWatcher);
    // llWriteComment and etComment are bound as fields only, with no listeners, so they are not
    // stored here.
    target.llWriteComment = Utils.findRequiredView(source, R.id.ll_writeComment, "field 'llWriteComment'");
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_etDianZan, "field 'ivEtDianZan' and method 'onClickEtDianzan'");
    target.ivEtDianZan = Utils.castView(view, R.id.iv_etDianZan, "field 'ivEtDianZan'", ImageView.class);
    view2131231005 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not send two
    // like requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEtDianzan(p0);
      }
    });
    // iv_clear, tv_search and tv_save are bound only to methods, and the activity holds no field
    // for them.
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClickClean'");
    view2131230998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClean(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickSearch'");
    view2131231535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickSaveComment'");
    view2131231534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveComment(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeCircleSearchIdleActivity target = this.target;
    // A second call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llWriteComment = null;
    target.etComment = null;
    target.ivEtDianZan = null;

    ((TextView) view2131230911).removeTextChangedListener(view2131230911TextWatcher);
    view2131230911TextWatcher = null;
    view2131230911 = null;

    // Clearing the listeners stops these views from holding references back to the activity.
    view2131231005.setOnClickListener(null);
    view2131231005 = null;
    view2131230998.setOnClickListener(null);
    view2131230998 = null;
    view2131231535.setOnClickListener(null);
    view2131231535 = null;
    view2131231534.setOnClickListener(null);
    view2131231534 = null;
  }
}
