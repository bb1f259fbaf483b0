/*
 * Wraps the title bar views of an activity's layout. The constructor looks up five views by id and
 * gives each one a shared click listener, which forwards clicks to the CallBack set later. Every
 * setter checks its view for null, so a layout without some of these ids still works.
 */
package com.ray.common.ui.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ray.common.ui.R;

/**
 * 标题栏辅助类：在界面布局中按 id 查找 comui_titlebar 的控件，布局里没有的控件忽略
 */
public class TitleBarHelper {

    /**
     * 标题栏点击回调
     */
    public interface CallBack {
        void onTitleLeftTextClick(View v);

        void onTitleLeftClick(View v);

        void onTitleClick(View v);

        void onTitleRightClick(View v);
    }

    private final ImageView leftImg;
    private final TextView leftTv;
    private final TextView titleTv;
    private final TextView rightTv;
    private final ImageView rightImg;
    private CallBack callBack;

    /**
     * Must run after setContentView(); otherwise every lookup returns null and every view is
     * ignored.
     */
    public TitleBarHelper(Activity activity) {
        leftImg = (ImageView) activity.findViewById(R.id.title_left_img);
        leftTv = (TextView) activity.findViewById(R.id.title_left_tv);
        titleTv = (TextView) activity.findViewById(R.id.title_tv);
        rightTv = (TextView) activity.findViewById(R.id.title_right_tv);
        rightImg = (ImageView) activity.findViewById(R.id.title_right_img);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callBack is read at click time, so it can be set after construction; clicks
                // before that are dropped.
                if (callBack == null) {
                    return;
                }
                if (v == leftImg) {
                    callBack.onTitleLeftClick(v);
                } else if (v == leftTv) {
                    callBack.onTitleLeftTextClick(v);
                } else if (v == titleTv) {
                    callBack.onTitleClick(v);
                } else {
                    callBack.onTitleRightClick(v);
                }
            }
        };
        for (View v : new View[]{leftImg, leftTv, titleTv, rightTv, rightImg}) {
            if (v != null) {
                v.setOnClickListener(listener);
            }
        }
    }

    /**
     * @param showBack  是否显示返回按钮
     * @param title     标题
     * @param rightText 右侧文字，null 时不显示
     */
    public void init(boolean showBack, CharSequence title, CharSequence rightText) {
        // showBack shows or hides only the left image; the left text keeps its current visibility.
        showLeftIcon(showBack);
        setTitle(title);
        // A null rightText leaves the right text view as it is rather than clearing or hiding it.
        if (rightText != null) {
            setTitleRightText(rightText);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setTitle(CharSequence title) {
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    public void setTitleLeftText(CharSequence text) {
        if (leftTv != null) {
            // Setting text also makes the view visible; the right-side setters below do the same.
            leftTv.setText(text);
            leftTv.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleLeftImg(int resId) {
        if (leftImg != null) {
            leftImg.setImageResource(resId);
            leftImg.setVisibility(View.VISIBLE);
        }
    }

    public void showLeftIcon(boolean show) {
        if (leftImg != null) {
            leftImg.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showRightIcon(boolean show) {
        if (rightImg != null) {
            rightImg.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleRightText(CharSequence text) {
        if (rightTv != null) {
            rightTv.setText(text);
            rightTv.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleRightImg(int resId) {
        if (rightImg != null) {
            rightImg.setImageResource(resId);
            rightImg.setVisibility(View.VISIBLE);
        }
    }
}
