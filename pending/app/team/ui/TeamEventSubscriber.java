package app.team.ui;

import messaging.BrokerMessage;
import app.presenter.PresenterLifecycle;

/**
 * Presenter lifecycle plus a handler for each incoming broker message.
 */
public interface TeamEventSubscriber extends PresenterLifecycle {
    void onEventMainThread(BrokerMessage event);
}
