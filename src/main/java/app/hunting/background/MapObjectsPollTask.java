/*
 * Self-repeating task that posts a SessionRestoredEvent on the event bus, then reschedules itself
 * on LocationTimers.refreshHandler after EasyhuntApp.timeoutMillis.
 */
package app.hunting.background;

import com.application.hunting.EasyhuntApp;

import refresh.SessionRestoredEvent;

public final class MapObjectsPollTask implements Runnable {

    @Override
    public void run() {
        EasyhuntApp.eventBus.post(new SessionRestoredEvent());
        // Requires refreshHandler to be set when the task runs; cancelRefreshHandler removes
        // pending runs before clearing it.
        LocationTimers.refreshHandler.postDelayed(this, EasyhuntApp.timeoutMillis);
    }
}
