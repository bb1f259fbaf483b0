/*
 * Binds the search activity's views from a root view and connects their events to the activity's
 * handler methods. The search field forwards each finished edit through a text watcher, and five
 * clickable views call their handlers through debouncing click listeners. Views that carry a
 * watcher or a click listener are also kept here, so that unbind can detach them before it drops
 * the references. The constructor must run once after the layout exists, and unbind once
 * afterwards. A second unbind throws.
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

public class LifeCircleSearchLostActivity_ViewBinding implements Unbinder {
   private LifeCircleSearchLostActivity target;
   private View etSearchView;
   private TextWatcher etSearchTextWatcher;
   private View ivEtDianZanView;
   private View ivClearView;
   private View tvSearchView;
   private View tvSaveView;

   @UiThread
   public LifeCircleSearchLostActivity_ViewBinding(LifeCircleSearchLostActivity target) {
      // The default root is the window's decor view, so the activity's content view must already
      // be set when this constructor runs.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public LifeCircleSearchLostActivity_ViewBinding(final LifeCircleSearchLostActivity target, View source) {
      this.target = target;
      // findRequiredView throws if the id is not in the hierarchy. The description string names
      // the field and the method that depend on this view, and only feeds that error message.
      View view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onTextChangedSearch'");
      target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
      // The view is kept so that unbind can remove exactly this watcher instance from it.
      this.etSearchView = view;
      this.etSearchTextWatcher = new TextWatcher() {
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }

         // Only afterTextChanged forwards anything. Each edit hands the handler the whole current
         // Editable, not the changed range.
         public void afterTextChanged(Editable s) {
            target.onTextChangedSearch(s);
         }
      };
      ((TextView)view).addTextChangedListener(this.etSearchTextWatcher);
      // This view is bound as a plain View with no cast, so any view type under this id is
      // accepted.
      target.llWriteComment = Utils.findRequiredView(source, R.id.ll_writeComment, "field 'llWriteComment'");
      target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
      view = Utils.findRequiredView(source, R.id.iv_etDianZan, "field 'ivEtDianZan' and method 'onClickEtDianzan'");
      target.ivEtDianZan = Utils.castView(view, R.id.iv_etDianZan, "field 'ivEtDianZan'", ImageView.class);
      this.ivEtDianZanView = view;
      // ButterKnife's debouncing listener drops a repeat click that comes in before the first one
      // is handled, then calls doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.onClickEtDianzan(p0);
         }
      });
      // No field is set for this view. It is kept only so that unbind can clear its listener.
      view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClickClean'");
      this.ivClearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.onClickClean(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickSearch'");
      this.tvSearchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.onClickSearch(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickSaveComment'");
      this.tvSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.onClickSaveComment(p0);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      // The field is copied to a local and then nulled, so a second call finds null and throws
      // instead of detaching twice.
      LifeCircleSearchLostActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.etSearch = null;
         target.llWriteComment = null;
         target.etComment = null;
         target.ivEtDianZan = null;
         ((TextView)this.etSearchView).removeTextChangedListener(this.etSearchTextWatcher);
         this.etSearchTextWatcher = null;
         this.etSearchView = null;
         this.ivEtDianZanView.setOnClickListener(null);
         this.ivEtDianZanView = null;
         this.ivClearView.setOnClickListener(null);
         this.ivClearView = null;
         this.tvSearchView.setOnClickListener(null);
         this.tvSearchView = null;
         this.tvSaveView.setOnClickListener(null);
         this.tvSaveView = null;
      }
   }
}
