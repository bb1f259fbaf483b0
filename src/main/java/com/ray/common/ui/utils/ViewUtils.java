/*
 * Converts dp to pixels using TypedValue.applyDimension and rounds to the nearest integer; for
 * example, 11 dp at density 1.5 gives 16.5, which rounds to 17.
 */
package com.ray.common.ui.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * 控件相关工具
 */
public class ViewUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
