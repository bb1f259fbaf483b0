/*
 * Binds the tab bar and the pager fields of the lost-and-found center, and sends clicks on the
 * title search box to onClickSearch through a debouncing listener. The search view is kept only so
 * that unbind can clear its listener. A second unbind throws.
 */
package com.telmetro.customer.ui.lifeCircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.flyco.tablayout.SlidingTabLayout;

public class LostThingsCenterActivity_ViewBinding implements Unbinder {
	private LostThingsCenterActivity target;

	private View titleSearchEdtView;

	@UiThread
	public LostThingsCenterActivity_ViewBinding(LostThingsCenterActivity target) {
		// The decor view is the default root, so the layout must already be inflated.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LostThingsCenterActivity_ViewBinding(final LostThingsCenterActivity target, View source) {
		this.target = target;

		target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stableLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
		target.vpCollect = Utils.findRequiredViewAsType(source, R.id.vp_collect, "field 'vpCollect'",
				ViewPager.class);
		// There is no field for the search box. Only the handler is tied to it.
		View titleSearchEdtView = Utils.findRequiredView(source, R.id.title_search_edt, "method 'onClickSearch'");
		this.titleSearchEdtView = titleSearchEdtView;
		titleSearchEdtView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickSearch(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		LostThingsCenterActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.slidingTabLayout = null;

		target.vpCollect = null;

		// The listener is cleared through the stored field, because the activity holds no
		// reference to this view.
		titleSearchEdtView.setOnClickListener(null);
		titleSearchEdtView = null;
	}
}
