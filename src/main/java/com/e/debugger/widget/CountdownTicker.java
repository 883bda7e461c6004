/*
 * Converts elapsed time into the owner's elapsedAngle and redraws it on every tick, then forces a
 * full 360 and notifies the owner's callback, if one is set, when finished.
 */
package com.e.debugger.widget;

import android.os.CountDownTimer;

/**
 * 计时器
 */
public class CountdownTicker extends CountDownTimer {

    public final CircularCountdownView owner;
    public final int totalMillis;

    public CountdownTicker(CircularCountdownView owner, long millisInFuture, long countDownInterval, int totalMillis) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.totalMillis = totalMillis;
    }

    @Override
    public void onFinish() {
        // Forces the ring empty even if the last tick stopped short of 360.
        CircularCountdownView.setElapsedAngle(owner,360);
        owner.invalidate();
        if (CircularCountdownView.getCountDownCallback(owner)!=null) {
            CircularCountdownView.getCountDownCallback(owner).onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Long arithmetic avoids int overflow: 5000 total with 3750 left gives 1250*360/5000 = 90.
        // A totalMillis of zero throws ArithmeticException.
        CircularCountdownView.setElapsedAngle(owner,(int) ((totalMillis - millisUntilFinished) * 360 / totalMillis));
        owner.invalidate();
    }
}
