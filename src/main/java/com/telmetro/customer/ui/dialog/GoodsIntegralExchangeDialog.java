/*
 * Lets the user choose how many units of a goods item to exchange for integral points, in a
 * full-width bottom dialog. The current count lives only in tv_exchangeNum's text, which the minus
 * and plus handlers parse, change and write back. setIntegralSingleGoods supplies the per-unit
 * cost and the total available, which together cap the count. The confirm button passes that text
 * to the listener registered with setOnExchangeConfirm and then closes the dialog.
 */
package com.telmetro.customer.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.telmetro.customer.R;

public class GoodsIntegralExchangeDialog extends Dialog {
    /**
     * Total integral available; the plus handler keeps count times singleIntegral within it.
     */
    int mALLintegral;
    TextView tv_integralNum;
    TextView tv_exchangeNum;
    /**
     * Integral cost of one unit, set together with the total by setIntegralSingleGoods.
     */
    int singleIntegral;
    public GoodsIntegralExchangeDialog(@NonNull Context context) {
        super(context);
    }

    public GoodsIntegralExchangeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    OnExchangeConfirmClickListener listener;
    public GoodsIntegralExchangeDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        // The context must be an Activity for this cast; it supplies the display width.
        Activity activity = (Activity) context;

        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        getWindow().setWindowAnimations(R.style.AnimBottomOut);

        View layoutView = getLayoutInflater().inflate(R.layout.dialog_exchange_integral, null, false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        super.setContentView(layoutView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCancelable(cancelable);

        tv_integralNum = (TextView) layoutView.findViewById(R.id.tv_integralNum);
        tv_exchangeNum = (TextView) layoutView.findViewById(R.id.tv_exchangeNum);

        layoutView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        layoutView.findViewById(R.id.tv_subtract).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read back from the view, so the text must hold an integer; anything
                // else makes parseInt throw NumberFormatException.
                int num = Integer.parseInt(tv_exchangeNum.getText().toString().trim());
                // Values of 1 or less become 1, so this button never takes the count below 1.
                if(num > 1){
                    num--;
                }else {
                    num = 1;
                }
                tv_exchangeNum.setText(String.valueOf(num));
            }
        });
        layoutView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(tv_exchangeNum.getText().toString().trim());
                num++;
                // do not exceed the available integral
                if(singleIntegral * num > mALLintegral) {
                    num--;
                }
                tv_exchangeNum.setText(String.valueOf(num));
            }
        });

        layoutView.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    // The raw text is passed rather than a parsed number, so the listener does its
                    // own conversion.
                    listener.onExchangeConfirm(tv_exchangeNum.getText().toString());
                }
                // Dismisses whether or not a listener is registered.
                dismiss();
            }
        });
    }

    /**
     * Must be called before plus is pressed for its cap to apply. It does not reset the count
     * already shown.
     */
    public void setIntegralSingleGoods(int mIntegral, int mALLIntegral) {
        tv_integralNum.setText(String.valueOf(mIntegral));
        mALLintegral = mALLIntegral;
        singleIntegral = mIntegral;
    }

    public void setOnExchangeConfirm(OnExchangeConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the confirm button; number is the count text exactly as displayed.
     */
    public interface OnExchangeConfirmClickListener {
        void onExchangeConfirm(String number);
    }
}
