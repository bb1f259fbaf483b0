/*
 * Asks the user whether to turn on push messages, in a centred, title-less, full-width dialog
 * built by the two-argument constructor. Each button only shows a short toast and closes the
 * dialog, and neither one reports the choice back to the caller.
 */
package com.telmetro.customer.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.telmetro.customer.R;
import com.ray.common.util.Toasts;

public class OpenJpushMessageDialog extends Dialog {
    public OpenJpushMessageDialog(@NonNull Context context) {
        super(context);
    }

    public OpenJpushMessageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public OpenJpushMessageDialog(@NonNull Context context, boolean cancelable) {
        super(context);
        // The context must be an Activity for this cast; it provides the display width for the
        // content.
        Activity activity = (Activity) context;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        // An empty BitmapDrawable replaces the theme's window background, and the feature request
        // above comes before setContentView as Android requires.
        getWindow().setBackgroundDrawable(new BitmapDrawable());

        View layoutView = getLayoutInflater().inflate(R.layout.dialog_open_jpush_message, null, false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        super.setContentView(layoutView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCancelable(cancelable);

        layoutView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel shows a not-now toast and closes; the refusal is not recorded anywhere
                // else.
                Toasts.show(context, "暂不开启");
                dismiss();
            }
        });

        layoutView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm likewise only shows a toast and closes.
                Toasts.show(context, "立即开启");
                dismiss();
            }
        });
    }
}
