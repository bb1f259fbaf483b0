/*
 * Full-area white overlay with a centred message and one action button, built in code. Both
 * constructors run init(), which adds the text and the button and hides the view.
 * showNetworkError() and showUrlInvalid() fill them through the private show() and make the
 * overlay visible; hideAbove() hides it again.
 */
package com.ray.empty_view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ray.common.ui.R;

/**
 * 覆盖在内容之上的提示页（网络错误、地址无效），默认隐藏，hideAbove() 再次隐藏
 */
public class EmptyView extends LinearLayout {

    private TextView titleTv;
    private Button actionBtn;

    public EmptyView(Context context) {
        super(context);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // Being clickable makes the overlay consume touches, so views beneath it do not receive
        // them.
        setClickable(true);
        titleTv = new TextView(context);
        titleTv.setTextColor(0xFF999999);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleTv.setGravity(Gravity.CENTER);
        addView(titleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        actionBtn = new Button(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        addView(actionBtn, lp);
        // Starts hidden; only the show methods reveal it.
        setVisibility(GONE);
    }

    /**
     * 网络错误，按钮重新加载
     */
    public void showNetworkError(String title, OnClickListener retry) {
        show(title, R.string.comui_empty_retry, retry);
    }

    /**
     * 地址无效，按钮返回
     */
    public void showUrlInvalid(String title, OnClickListener action) {
        show(title, R.string.comui_empty_close, action);
    }

    public void hideAbove() {
        setVisibility(GONE);
    }

    private void show(String title, int actionTextId, OnClickListener listener) {
        titleTv.setText(title);
        actionBtn.setText(actionTextId);
        // Replaces any listener set by an earlier show call.
        actionBtn.setOnClickListener(listener);
        setVisibility(VISIBLE);
    }
}
