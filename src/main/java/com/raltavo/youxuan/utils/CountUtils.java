/*
 * Runs a three-second countdown in one-second steps, giving a CountDownListener the whole seconds
 * left on each tick and a completion call at the end, the same way CountDownTimerUtils does with
 * one minute.
 */
package com.raltavo.youxuan.utils;

import android.os.CountDownTimer;

import com.raltavo.youxuan.listener.CountDownListener;

//倒计时
public class CountUtils {
    private CountDownListener listener;

    public CountDownListener getListener() {
        return listener;
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    private long time = 3000;

    /**
     * Created along with the instance using the 3000 ms default, so calling setTime afterwards
     * does not change this timer.
     */
    CountDownTimer timer = new CountDownTimer(time, 1000) {
        /**
         * Callback fired on regular interval.
         *
         * @param millisUntilFinished The amount of time until finished.
         */

        @Override
        public void onTick(long millisUntilFinished) {
            // Truncates to whole seconds, so 2900 ms left reports "2".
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
            // A listener must be set before this runs; onTick tolerates a null listener, but this
            // call does not.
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
        // Fires completion immediately without cancelling the countdown, which can then complete
        // again on its own.
        timer.onFinish();
    }

}
