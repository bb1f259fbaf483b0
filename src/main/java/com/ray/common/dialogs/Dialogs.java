package com.ray.common.dialogs;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

/**
 * 全局唯一的加载对话框
 */
public class Dialogs {

    private static ProgressDialog progressDialog;
    private static Context dialogContext;

    private static final Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (activity == dialogContext) {
                        dismiss();
                    }
                }
            };

    /**
     * 同一个界面上再次调用只更新提示文字；换了界面则关掉旧的再新建
     */
    public static void showProgressDialog(Context context, String message, boolean cancelable) {
        if (progressDialog != null && dialogContext != context) {
            dismiss();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            dialogContext = context;
            if (context instanceof Activity) {
                ((Activity) context).getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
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
            progressDialog = null;
            if (dialogContext instanceof Activity) {
                ((Activity) dialogContext).getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            }
            dialogContext = null;
        }
    }
}
