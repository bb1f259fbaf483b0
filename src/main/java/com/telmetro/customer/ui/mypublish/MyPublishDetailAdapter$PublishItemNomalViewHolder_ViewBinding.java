/*
 * Binds the five views of a comment row into a PublishItemNomalViewHolder and clears them in
 * unbind. It uses the same look-up-once, clear-once pattern as the header binding.
 */
package com.telmetro.customer.ui.mypublish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class MyPublishDetailAdapter$PublishItemNomalViewHolder_ViewBinding implements Unbinder {
  private MyPublishDetailAdapter.PublishItemNomalViewHolder target;

  @UiThread
  public MyPublishDetailAdapter$PublishItemNomalViewHolder_ViewBinding(MyPublishDetailAdapter.PublishItemNomalViewHolder target,
      View source) {
    this.target = target;

    // clItem is fetched as a plain View with no type check because its field is declared as View;
    // every other lookup here also checks the view's class.
    target.clItem = Utils.findRequiredView(source, R.id.cl_item, "field 'clItem'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy, so the member can be nulled first and the fields cleared afterwards.
    MyPublishDetailAdapter.PublishItemNomalViewHolder target = this.target;
    // Throws if bindings were already cleared, so unbind can run only once per binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clItem = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvDel = null;
  }
}
