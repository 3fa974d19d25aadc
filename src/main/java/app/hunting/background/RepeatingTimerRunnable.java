/*
 * Runnable that a SimpleTimer posts on its handler. It runs the timer's callback for RUNNABLE
 * timers and, when the timer repeats, posts itself again after delayMillis.
 */
package app.hunting.background;

import com.application.hunting.timers.SimpleTimer;

public final class RepeatingTimerRunnable implements Runnable {

    public final SimpleTimer timer;

    public RepeatingTimerRunnable(SimpleTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        switch (timer.type) {
            case EVENT:
                // Not supported for event-type timers
                throw new NullPointerException();
            case RUNNABLE:
                if (timer.callback != null) {
                    timer.callback.run();
                }
                break;
            default:
                break;
        }
        // Reposting comes after the callback, so the interval counts from the end of each run, and
        // a callback that throws stops the repetition.
        if (timer.repeating) {
            timer.handler.postDelayed(this, timer.delayMillis);
        }
    }
}
