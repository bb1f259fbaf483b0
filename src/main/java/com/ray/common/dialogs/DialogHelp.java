/*
 * Builds preset AlertDialog builders for confirm, message-only and custom-view dialogs, each
 * started through Builders.A. The builder is returned rather than shown, so callers can add more
 * settings and must call show() themselves.
 */
package com.ray.common.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * 常用对话框
 */
public class DialogHelp {

    /**
     * 确认对话框：“确定”“取消”
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message,
                                                       DialogInterface.OnClickListener onOkClickListener,
                                                       DialogInterface.OnClickListener onCancelClickListener) {
        // Uses the default OK and cancel texts. A null listener still shows its button, and
        // AlertDialog then just closes the dialog on tap.
        return getConfirmDialog(context, message, "确定", "取消", onOkClickListener, onCancelClickListener);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String message, String okText, String cancelText,
                                                       DialogInterface.OnClickListener onOkClickListener,
                                                       DialogInterface.OnClickListener onCancelClickListener) {
        // Positive and negative buttons map to the ok and cancel texts in that order. Each button
        // closes the dialog after its listener runs.
        return Builders.A(context)
                .setMessage(message)
                .setPositiveButton(okText, onOkClickListener)
                .setNegativeButton(cancelText, onCancelClickListener);
    }

    /**
     * 只有“确定”的消息对话框
     */
    public static AlertDialog.Builder getMessageDialog(Context context, String message,
                                                       DialogInterface.OnClickListener onOkClickListener) {
        return Builders.A(context)
                .setMessage(message)
                .setPositiveButton("确定", onOkClickListener);
    }

    /**
     * 自定义内容的对话框
     */
    public static AlertDialog.Builder getSelfViewDialog(Context context, View view) {
        // No message or buttons are set here, so the passed view supplies all content and any way
        // to close the dialog.
        return Builders.A(context).setView(view);
    }
}
