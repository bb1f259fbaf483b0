/*
 * Countdown driven by a main-looper Handler. start() records the end time and posts a first
 * message. Each message then either calls onFinish() or calls onTick() and posts the next one.
 * cancel() sets a flag and removes pending messages; the flag, start(), cancel() and the handler
 * body all synchronize on the instance.
 */
package com.ray.common.ui.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * 倒计时，回调在主线程。start() 返回自身，可以链式保存。
 */
public abstract class BaseCountDownTimer {

    private static final int MSG = 1;

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private long mStopTimeInFuture;
    private boolean mCancelled = false;

    public BaseCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public synchronized final void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    public synchronized final BaseCountDownTimer start() {
        mCancelled = false;
        // A non-positive duration finishes at once, on the thread that called start() rather than
        // on the main thread.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        // elapsedRealtime keeps counting during deep sleep and is unaffected by wall-clock
        // changes.
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (BaseCountDownTimer.this) {
                // Guards against a message already being handled when cancel() ran.
                if (mCancelled) {
                    return;
                }
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // 扣除 onTick 自身的耗时；剩余时间不足一个间隔时直接等到结束
                    long delay;
                    // With less than one interval left, the timer waits only for what remains,
                    // minus onTick's own time, so the next message lands on the finish.
                    if (millisLeft < mCountdownInterval) {
                        delay = millisLeft - (SystemClock.elapsedRealtime() - lastTickStart);
                    } else {
                        delay = mCountdownInterval - (SystemClock.elapsedRealtime() - lastTickStart);
                        // Skips whole intervals when onTick overran. With an interval of 1000 and
                        // an onTick that took 2300, delay goes -1300, then -300, then 700.
                        while (delay < 0) {
                            delay += mCountdownInterval;
                        }
                    }
                    sendMessageDelayed(obtainMessage(MSG), Math.max(delay, 0));
                }
            }
        }
    };
}
