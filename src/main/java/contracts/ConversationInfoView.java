package contracts;

import app.presenter.EventBusSubscriber;
import counters.CountersUpdatedEvent;

/**
 * Event-bus contract of the presenter of one conversation: it reloads the conversation when the
 * unread counters change.
 */
public interface ConversationInfoView extends EventBusSubscriber {

    void onEventMainThread(CountersUpdatedEvent event);
}
