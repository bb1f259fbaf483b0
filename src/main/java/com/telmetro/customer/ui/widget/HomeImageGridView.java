/*
 * A GridView that takes the full height of all its items, so it can sit inside a scrolling parent
 * and show every cell.
 */
package com.telmetro.customer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 描述：广天下列表图片
 */
public class HomeImageGridView extends GridView {
    public HomeImageGridView(Context context) {
        super(context);
    }

    public HomeImageGridView(Context context, AttributeSet attrs) {//xml调用
        super(context, attrs);
    }

    /**
     * 高度不受限制，直接显示所有item（用于嵌套在可滚动的父布局中）
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so MAX_VALUE >> 2 is the largest size
        // that fits. AT_MOST lets the grid grow as tall as its items need.
        int mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, mHeightMeasureSpec);
    }
}
