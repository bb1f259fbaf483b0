/*
 * Marks views selected by value. init() pairs views with values by index and routes each click to
 * setSelect(). setSelect() asks the optional listener first, then selects every view whose value
 * equals the chosen one and clears the rest.
 */
package com.ray.common.ui.utils;

import android.view.View;

/**
 * 一组控件单选（如底部 Tab）：控件与取值按下标一一对应，选中的控件 setSelected(true)
 */
public class SingleSelectLayoutHelper<T> {

    /**
     * 选择回调
     */
    public interface SelectListener<T> {
        /**
         * @return true 表示拦截，本次不切换选中状态
         */
        boolean onSelect(T value);
    }

    private View[] views;
    private T[] values;
    private SelectListener<T> selectListener;

    /**
     * values must be at least as long as views. initValue is applied without asking the listener.
     */
    public void init(View[] views, T[] values, T initValue) {
        this.views = views;
        this.values = values;
        for (int i = 0; i < views.length; i++) {
            final T value = values[i];
            views[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(value);
                }
            });
        }
        updateSelected(initValue);
    }

    public void setSelectListener(SelectListener<T> selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * 与点击走同一条路径：先通知回调，未被拦截才更新选中状态
     */
    public void setSelect(T value) {
        if (selectListener != null && selectListener.onSelect(value)) {
            return;
        }
        updateSelected(value);
    }

    private void updateSelected(T value) {
        for (int i = 0; i < views.length; i++) {
            // Uses equals(), so a value that matches no entry leaves every view unselected.
            // Entries in values must not be null.
            views[i].setSelected(values[i].equals(value));
        }
    }
}
