/*
 * Declares a Dialog subclass whose constructors call the Dialog constructor that takes a context,
 * or a context and a theme, without inflating a layout or changing the window.
 */
package com.telmetro.customer.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

public class UpdateVersionDialog extends Dialog {
    public UpdateVersionDialog(@NonNull Context context) {
        super(context);
    }

    public UpdateVersionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public UpdateVersionDialog(@NonNull Context context, boolean cancelable) {
        super(context);
        // The cast requires an Activity context and throws ClassCastException otherwise.
        Activity activity = (Activity) context;
    }

}
