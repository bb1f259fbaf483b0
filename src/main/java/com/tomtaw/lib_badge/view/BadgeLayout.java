/*
 * Adds no behaviour to LinearLayout beyond its three constructors. Each forwards to the matching
 * super constructor, so the view can be created in code or inflated from XML.
 */
package com.tomtaw.lib_badge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 底部 Tab 项容器（图标 + 文字），选中状态由 setSelected 传给子控件的 selector
 */
public class BadgeLayout extends LinearLayout {

    public BadgeLayout(Context context) {
        super(context);
    }

    public BadgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
