/*
 * Keeps one app-wide indeterminate progress dialog in static fields, together with the context
 * that created it. showProgressDialog reuses it for the same context or replaces it for another,
 * and dismiss clears both fields. onActivityDestroyed lets the lifecycle callback close the dialog
 * when its activity goes away.
 */
package com.ray.common.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局唯一的加载对话框
 */
public class Dialogs {

    private static ProgressDialog progressDialog;
    /**
     * Compared by reference only, both here and in onActivityDestroyed.
     */
    private static Context dialogContext;

    /**
     * 同一个界面上再次调用只更新提示文字；换了界面则关掉旧的再新建
     */
    public static void showProgressDialog(Context context, String message, boolean cancelable) {
        // A dialog built on another context's window is never reused; it is closed first, and the
        // null check below then builds a new one.
        if (progressDialog != null && dialogContext != context) {
            dismiss();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            dialogContext = context;
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 没有显示中的对话框时什么也不做
     */
    public static void dismiss() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Both fields are cleared even if the dialog was already hidden, so the next show
            // always builds a fresh dialog.
            progressDialog = null;
            dialogContext = null;
        }
    }

    /**
     * DefaultActivityCallback calls this for each destroyed activity; closes the dialog if that
     * activity showed it
     */
    public static void onActivityDestroyed(Activity activity) {
        // Matches only the exact activity that was passed to showProgressDialog.
        if (activity == dialogContext) {
            dismiss();
        }
    }
}
