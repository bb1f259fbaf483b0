/*
 * Builds a drop-down popup anchored below a view. build() stores the activity and the anchor.
 * contentView(), list(), width() and setOnPopWindowDismissListener() fill in fields and return the
 * builder for chaining. show() turns those fields into a new focusable PopupWindow and stores it;
 * both dismiss() and the list's item click act on that stored window. Content must be set before
 * show().
 */
package com.ray.common.ui.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 下拉弹窗构造器：build(activity, anchor) 之后设置内容，show() 时显示在 anchor 下方，点击外部关闭
 */
public class PopWindows {

    /**
     * 列表项点击
     */
    public interface ItemClick {
        void onItemClick(PopupWindow pop, AdapterView<?> parent, int position);
    }

    /**
     * 弹窗关闭
     */
    public interface OnPopWindowDismissListener {
        void onDismiss();
    }

    private final Activity activity;
    private final View anchor;
    private View contentView;
    /**
     * Only the width is configurable; show() always uses WRAP_CONTENT for the height.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private OnPopWindowDismissListener dismissListener;
    /**
     * Replaced on every show(), so it refers to the window from the most recent show().
     */
    private PopupWindow popupWindow;

    private PopWindows(Activity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }

    public static PopWindows build(Activity activity, View anchor) {
        return new PopWindows(activity, anchor);
    }

    public PopWindows contentView(View view) {
        this.contentView = view;
        return this;
    }

    public PopWindows width(int width) {
        this.width = width;
        return this;
    }

    /**
     * 以文字列表作为内容
     */
    public PopWindows list(String[] items, final ItemClick itemClick) {
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClick != null) {
                    // popupWindow is read when the click happens, not when list() runs, so the
                    // callback receives the window from the latest show() and can dismiss it.
                    itemClick.onItemClick(popupWindow, parent, position);
                }
            }
        });
        this.contentView = listView;
        return this;
    }

    public PopWindows setOnPopWindowDismissListener(OnPopWindowDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public void show() {
        // 同一个内容控件可以重复使用，先从上一个弹窗中取下
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // The final argument makes the window focusable. Together with the transparent background
        // and outside touchability, this lets a touch outside the popup close it.
        popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        // Places the popup's top-left corner at the anchor's bottom-left corner.
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        // Does nothing before the first show() or when the window is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
