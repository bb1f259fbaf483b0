/*
 * Wraps a PopupWindow that a PopupWindowBuilder sets up step by step. The builder writes the
 * content view, size and dismiss listener straight into the private fields of one CustomPopWindow.
 * create() calls build(), which makes the PopupWindow from those fields, so setters take effect
 * only if they are called before create(). showAtLocation and dissmiss then act on that window.
 */
package com.telmetro.customer.ui.douzige;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow 的简单封装，用 PopupWindowBuilder 设置内容、大小和关闭监听后 create()
 */
public class CustomPopWindow {
    private Context mContext;
    private View mContentView;
    /**
     * Both sizes stay at wrap content when size() is not called.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private PopupWindow mPopupWindow;

    private CustomPopWindow(Context context) {
        this.mContext = context;
    }

    private CustomPopWindow build() {
        // The last argument makes the window focusable, so it takes key input such as Back.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, true);
        // A background is needed for a tap outside the content to close the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(mOnDismissListener);
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // A view that is not shown in a window has no window token; the popup then anchors to the
        // activity that built it.
        if (parent.getWindowToken() == null && mContext instanceof Activity) {
            parent = ((Activity) mContext).getWindow().getDecorView();
        }
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public static class PopupWindowBuilder {
        /**
         * The builder keeps this one instance; calling create() again builds a new PopupWindow on
         * the same instance.
         */
        private CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            mCustomPopWindow.mOnDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            return mCustomPopWindow.build();
        }
    }
}
