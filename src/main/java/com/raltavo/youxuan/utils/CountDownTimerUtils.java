/*
 * Counts down from one minute in one-second steps, sending the whole seconds left to a
 * CountDownListener on each tick and calling its complete method at the end. sendCode starts the
 * count, cancelCount stops it, and setFinish fires the completion callback at once.
 */
package com.raltavo.youxuan.utils;

import android.os.CountDownTimer;

import com.raltavo.youxuan.listener.CountDownListener;

/**
 * 倒计时, 每秒回调剩余秒数
 */
public class CountDownTimerUtils {
    private CountDownListener listener;

    public CountDownListener getListener() {
        return listener;
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    private long time = 60000;

    /**
     * Built when the instance is created and reads time at that moment, so a later setTime changes
     * only what getTime returns, not this countdown.
     */
    CountDownTimer timer = new CountDownTimer(time, 1000) {
        /**
         * Callback fired on regular interval.
         *
         * @param millisUntilFinished The amount of time until finished.
         */

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59800 ms left becomes "59".
            String value = String.valueOf((int) (millisUntilFinished / 1000));
            if (listener != null) {
                listener.Value(value);
            }
        }

        /**
         * Callback fired when the time is up.
         */
        @Override
        public void onFinish() {
            // Unlike onTick, this needs a listener set before the count ends or before setFinish
            // is called.
            listener.complete();
        }
    };

    public void sendCode() {
        if (timer != null) {
            timer.start();
        }
    }


    public void cancelCount() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setFinish() {
        // Calls the completion callback directly without cancelling the timer, so a running
        // countdown can still reach its own onFinish later.
        timer.onFinish();
    }
}
