/*
 * Connects HomeFragment's bound views and click handlers to an inflated layout, and disconnects
 * them again. The constructor puts the title background and location text into the fragment's
 * fields and attaches debounced listeners that call onClickTitleSearch and onClickTitleScan.
 * unbind clears those fields and listeners, so the fragment keeps no view references afterwards.
 */
package com.telmetro.customer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View view7f080336;
    private View view7f08013f;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks this id, so a missing view fails here at
        // bind time.
        target.viewTitleBg = Utils.findRequiredView(source, R.id.rl_title, "field 'viewTitleBg'");
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view7f080336 = Utils.findRequiredView(source, R.id.tv_serarch, "method 'onClickTitleSearch'");
        view7f080336.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTitleSearch(p0);
            }
        });
        view7f08013f = Utils.findRequiredView(source, R.id.iv_right, "method 'onClickTitleScan'");
        view7f08013f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTitleScan(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // unbind may run only once: target is cleared first, so a second call fails here instead
        // of touching views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTitleBg = null;
        target.tvLocation = null;

        view7f080336.setOnClickListener(null);
        view7f080336 = null;
        view7f08013f.setOnClickListener(null);
        view7f08013f = null;
    }
}
