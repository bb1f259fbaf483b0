/*
 * Wires the activity's title views and back button by resource id, and undoes that wiring in
 * unbind.
 */
package com.telmetro.customer.ui.pageC;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class BusinessPageCActivity_ViewBinding implements Unbinder {
    private BusinessPageCActivity target;

    private View ivBackView;

    @UiThread
    public BusinessPageCActivity_ViewBinding(BusinessPageCActivity target) {
        // When only the activity is given, views are looked up from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessPageCActivity_ViewBinding(final BusinessPageCActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the exception thrown when the id is missing or the
        // view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.viewTitleBg = Utils.findRequiredView(source, R.id.rl_title, "field 'viewTitleBg'");

        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        // DebouncingOnClickListener ignores a further click that lands before the first has been
        // handled, so a fast double tap calls finish once.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BusinessPageCActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.viewTitleBg = null;

        // Removing the listener drops the view's reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
