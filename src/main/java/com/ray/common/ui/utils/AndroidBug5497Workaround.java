/*
 * Shrinks an activity's root content view to the visible window area while the soft keyboard is
 * up. assistActivity() creates an instance whose constructor registers a global layout listener on
 * the first child of android.R.id.content. Each layout pass reads the visible frame and, when its
 * bottom has changed, resizes that child. Call it after setContentView(), since the constructor
 * needs that child to exist.
 */
package com.ray.common.ui.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/透明状态栏下 adjustResize 不起作用（Android issue 5497）：软键盘弹出时手动把内容高度缩到可见区域
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View mChildOfContent;
    private final ViewGroup.LayoutParams mChildLayoutParams;
    private int mUsableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        // Assumes the content container is a FrameLayout that already has at least one child.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildLayoutParams = mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // 透明状态栏时内容从屏幕顶端画起，所以用可见区域的底边作为可用高度
        int usableHeightNow = r.bottom;
        // Acts only on a change: requestLayout() below causes another layout pass, and this check
        // stops that pass from resizing again.
        if (usableHeightNow != mUsableHeightPrevious) {
            int fullHeight = mChildOfContent.getRootView().getHeight();
            int keyboardHeight = fullHeight - usableHeightNow;
            // A gap of more than a quarter of the root height is treated as a keyboard. With a
            // root of 1920 and a visible bottom of 1100, the gap is 820, which is more than 480,
            // so the height becomes 1100. A smaller gap restores MATCH_PARENT.
            if (keyboardHeight > fullHeight / 4) {
                mChildLayoutParams.height = usableHeightNow;
            } else {
                mChildLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }
}
