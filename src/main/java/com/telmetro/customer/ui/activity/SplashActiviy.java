/*
 * Keeps the splash layout up for a three-second countdown, then moves to the main screen if the
 * config flag Start_Guide is true. If the flag is false or was never stored, it moves to the guide
 * screen instead.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;

import com.telmetro.customer.R;
import com.ray.common.storage.SPrefsManager;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.ui.utils.BaseCountDownTimer;

public class SplashActiviy extends BaseActivity {

    private BaseCountDownTimer countDownTimer;

    //倒计时时长
    private static final int COUNTDOWN_TIME = 3;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Total time is COUNTDOWN_TIME in milliseconds (3 * 1000 = 3000), with a tick every 1000
        // ms; the ticks are ignored.
        countDownTimer = new BaseCountDownTimer(COUNTDOWN_TIME*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                goNext();
            }
        }.start();
    }

    private void cancelCountDown() {
        // Cancels and nulls the timer; later calls do nothing once the field is null.
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
    }


    public void goNext() {

        readyGoThenKill(SPrefsManager.getPreferences(mContext,"config").getBoolean("Start_Guide", false)?MainActivity.class:GuideActivity.class);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the countdown when the activity is destroyed.
        cancelCountDown();

    }
}
