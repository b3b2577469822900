/*
 * Wraps an android CountDownTimer so it is built and started on the main thread, forwarding its
 * ticks and finish to the abstract callbacks. The timer is created lazily on the first start and
 * kept until remove.
 */
package com.evlalio.baselib.util;

import android.os.CountDownTimer;

/**
 * A count-down whose onTick / onFinish run on the main thread.
 */
public abstract class CountDownTimerUtil {
    private final long millisInFuture;
    private final long countDownInterval;
    private CountDownTimer timer;

    public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public void start() {
        ThreadManager.executeOnMainThread(() -> {
            // Reused on later calls; starting an existing CountDownTimer restarts the count from
            // millisInFuture.
            if (timer == null) {
                // Made on the main thread, so its handler runs there.
                timer = new CountDownTimer(millisInFuture, countDownInterval) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        CountDownTimerUtil.this.onTick(millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        CountDownTimerUtil.this.onFinish();
                    }
                };
            }
            timer.start();
        });
    }

    public void cancel() {
        if (timer != null) {
            // Does nothing before the first start task has run, since the timer is only created
            // inside that task.
            timer.cancel();
        }
    }

    /**
     * Cancels and drops the timer.
     */
    public void remove() {
        cancel();
        timer = null;
    }
}
