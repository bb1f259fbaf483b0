/*
 * Stand-in for com.dalong.marqueeview.MarqueeView (the dalong MarqueeView library): one line of
 * text that scrolls from right to left, round and round, the notice of a store's home page.
 * Written from the app's calls: setText(String), startScroll(), stopScroll().
 */
package com.dalong.marqueeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class MarqueeView extends View {

    private static final long FRAME_DELAY = 16;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mSpeed;
    private String mText = "";
    private float mOffset;
    private boolean mScrolling;

    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            mOffset -= mSpeed;
            if (mOffset < -mPaint.measureText(mText)) {
                mOffset = getWidth();
            }
            invalidate();
            postDelayed(this, FRAME_DELAY);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mSpeed = getResources().getDisplayMetrics().density;
    }

    /** The text to scroll; it enters again from the right edge. */
    public void setText(String text) {
        mText = text == null ? "" : text;
        mOffset = getWidth();
        requestLayout();
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public void startScroll() {
        if (!mScrolling) {
            mScrolling = true;
            postDelayed(mScrollStep, FRAME_DELAY);
        }
    }

    public void stopScroll() {
        mScrolling = false;
        removeCallbacks(mScrollStep);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = (getHeight() - fm.descent - fm.ascent) / 2;
        canvas.drawText(mText, mOffset, baseline, mPaint);
    }
}
