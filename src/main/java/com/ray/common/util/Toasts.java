/*
 * Shows a short toast through the application context, so the toast holds no reference to a passed
 * activity. The second overload only swaps the argument order.
 */
package com.ray.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class Toasts {

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(String msg, Context context) {
        show(context, msg);
    }
}
