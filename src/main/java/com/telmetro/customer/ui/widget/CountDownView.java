/*
 * A text view that draws a shrinking ring behind its text to show time running out. After
 * setCountDown sets the duration in milliseconds, start creates a timer that ticks every 1/360 of
 * that duration. Each tick turns the elapsed fraction into curAngle and invalidates the view.
 * onDraw then paints a filled oval and an arc covering the remaining 360 − curAngle degrees from
 * the top. cancel stops the timer. Colors and stroke width come from styled attributes or built-in
 * defaults.
 */
package com.telmetro.customer.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.telmetro.customer.R;
import com.ray.common.ui.utils.BaseCountDownTimer;
import com.ray.common.ui.utils.ViewUtils;

/**
 * 倒计时view
 */
public class CountDownView extends AppCompatTextView {
    int lineWidth;//边线宽度
    int lineColor;//边线颜色
    int bgColor;//背景色
    float curAngle;//当前角度（画到第几度了）
    float stepAngle;//步进角度（每次画几个度）

    private static final int INVALID = -1;
    Paint linePaint, bgPaint;
    RectF bgRect, arcRect;
    long countDown;//倒计时时长
    BaseCountDownTimer countDownTimer;

    public CountDownView(Context context) {
        super(context);
        init(null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CountDownView);
            // The attributes are read by index, so 0, 1 and 2 must follow the declared order of
            // the CountDownView styleable.
            lineColor = a.getColor(1, Color.RED);
            bgColor = a.getColor(0, Color.parseColor("#33000000"));
            lineWidth = a.getDimensionPixelOffset(2, ViewUtils.dp2px(getContext(), 1.5f));
            a.recycle();
        } else {
            lineWidth = ViewUtils.dp2px(getContext(), 1.5f);
            lineColor = Color.RED;
            bgColor = Color.parseColor("#33000000");
        }
        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setColor(lineColor);
            linePaint.setStrokeWidth(lineWidth);
            linePaint.setStyle(Paint.Style.STROKE);
        }
        if (bgPaint == null) {
            bgPaint = new Paint();
            bgPaint.setColor(bgColor);
        }
        arcRect = new RectF();
        bgRect = new RectF();
        // With a step of one degree, start sets the timer interval to 1/360 of the duration.
        stepAngle = 1;//1度
    }


    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Shifting by the horizontal scroll keeps the ring fixed to the view while the text
        // scrolls.
        canvas.translate(getScrollX(), 0);
        // These hold the full canvas width and height, so the oval spans the whole view.
        float centerX = canvas.getWidth();
        float centerY = canvas.getHeight();
        // The division is done on ints before widening, so a 5 px line gives 2.0, not 2.5.
        float _lineWidth = lineWidth / 2;
        // The arc is inset by half the stroke because the stroke is centred on arcRect, which puts
        // its outer edge at the view bounds. The background is inset by the full width so it sits
        // inside the ring.
        bgRect.set(lineWidth, lineWidth, centerX - lineWidth, centerY - lineWidth);
        arcRect.set(_lineWidth, _lineWidth, centerX - _lineWidth, centerY - _lineWidth);
        canvas.drawOval(bgRect, bgPaint);//画circle背景
        // -90 degrees is the top in Android's clockwise-from-three-o'clock convention. As curAngle
        // grows, the start moves clockwise and the sweep shrinks.
        canvas.drawArc(arcRect, -90 + curAngle, 360 - curAngle, false, linePaint);//画边线，从顶部开始，剩余角度随时间减少
        canvas.restore();
        // The text is drawn after restore, so it appears on top of the ring and is not shifted by
        // the translate.
        super.onDraw(canvas);
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public void start() {
        //一圈360度，countDownTimer时间countDown/360*stepAngle画stepAngle度，一圈用时countDown
        float ratio = stepAngle / 360f;
        long totalMillis = countDown;
        // For example, a countDown of 36000 ms gives 36000 × (1/360) = 100 ms per tick.
        long intervalMillis = (long) (countDown * ratio);
        curAngle = 0;
        countDownTimer = new BaseCountDownTimer(totalMillis, intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With countDown 36000 and 27000 ms left, 9000 / 36000 × 360 = 90 degrees, which
                // leaves a 270 degree arc.
                curAngle = ((float) countDown - millisUntilFinished) / countDown * 360;
                invalidate();
            }

            @Override
            public void onFinish() {
                // This forces a full 360 so the arc disappears, even if the last tick did not land
                // exactly at zero.
                curAngle = 360;
                invalidate();
            }
        };
        countDownTimer.start();
    }

    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the reference lets cancel be called again without effect.
            countDownTimer = null;
        }
    }

}
