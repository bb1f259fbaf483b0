/*
 * Single factory for the AlertDialog builders that the dialog helpers start from.
 */
package com.ray.common.dialogs;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * 对话框构造器
 */
public class Builders {

    /**
     * AlertDialog 构造器
     */
    public static AlertDialog.Builder A(Context context) {
        return new AlertDialog.Builder(context);
    }
}
