/*
 * Delays a callback on an Android Handler: start creates the handler and posts a
 * RepeatingTimerRunnable built from this timer, cancel removes that task, and stop also clears
 * enabled, so later start calls do nothing.
 */
package com.application.hunting.timers;

import android.os.Handler;
import android.os.Looper;

import app.hunting.background.RepeatingTimerRunnable;

public final class SimpleTimer {

    public final Runnable callback;
    public long delayMillis;
    public final boolean repeating;
    public boolean enabled;
    public volatile Handler handler;
    public RepeatingTimerRunnable timeoutTask;

    /**
     * Fixed to RUNNABLE for every instance.
     */
    public final SimpleTimer$Type type = SimpleTimer$Type.RUNNABLE;

    public SimpleTimer(Runnable r, long delayMillis, boolean isRepeating, String timerTag, boolean isEnabled) {
        callback = r;
        this.delayMillis = delayMillis;
        repeating = isRepeating;
        enabled = isEnabled;
    }

    public void stop() {
        enabled = false;
        cancel();
    }

    public void start() {
        // A disabled timer never starts, and a non-null handler means the timer was started and
        // not cancelled, so calling start again does not post a second task.
        if (!enabled || handler != null) {
            return;
        }
        // Falls back to the main looper on threads without a looper, because a Handler needs one.
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        handler = new Handler(looper);
        timeoutTask = new RepeatingTimerRunnable(this);
        handler.postDelayed(timeoutTask, delayMillis);
    }

    public void cancel() {
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            // Clearing the handler lets a later start schedule the task again.
            handler = null;
        }
    }

}
