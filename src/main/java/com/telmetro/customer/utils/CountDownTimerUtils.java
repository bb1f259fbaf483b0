/*
 * Turns a TextView into a countdown button. Each tick disables clicks, switches to the tick colour
 * and shows the remaining seconds plus a suffix. onFinish restores the text and colours captured
 * at construction and re-enables clicks, so construct it while the view shows its normal text and
 * then call start().
 */
package com.telmetro.customer.utils;

import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点，显示剩余秒数加后缀；结束后恢复原来的文字、颜色并可再次点击
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    private String suffix;
    private int tickColorRes;
    private CharSequence originText;
    private ColorStateList originColor;

    /**
     * @param textView          倒计时显示在这个按钮上
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 间隔（毫秒）
     * @param suffix            秒数后面的文字，如 "s后重新发送"
     * @param tickColorRes      倒计时中的文字颜色
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval,
                               String suffix, int tickColorRes) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.suffix = suffix;
        this.tickColorRes = tickColorRes;
        // Captured once here, so whatever the view shows at construction is what onFinish puts
        // back.
        this.originText = textView.getText();
        this.originColor = textView.getTextColors();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Clicks are disabled on every tick rather than once, and only onFinish turns them back
        // on.
        mTextView.setClickable(false);
        mTextView.setTextColor(ContextCompat.getColor(mTextView.getContext(), tickColorRes));
        // Rounded up, so a 60 s count shows 60 first and 1 last.
        mTextView.setText((millisUntilFinished + 999) / 1000 + suffix);
    }

    @Override
    public void onFinish() {
        mTextView.setText(originText);
        mTextView.setTextColor(originColor);
        mTextView.setClickable(true);
    }
}
