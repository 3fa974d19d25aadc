/*
 * Presenter lifecycle contract that also handles counter-update events.
 */
package app.team.ui;

import counters.CountersUpdatedEvent;
import app.presenter.PresenterLifecycle;

public interface TeamEventSubscriber extends PresenterLifecycle {
    void onEventMainThread(CountersUpdatedEvent event);
}
