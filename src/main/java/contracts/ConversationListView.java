package contracts;

import app.presenter.EventBusSubscriber;
import events.ConversationChangedEvent;
import events.ConversationCreatedEvent;
import events.ConversationDeletedEvent;
import events.ConversationReadEvent;

/**
 * Event-bus contract of the presenter of the conversation list: conversations created, read,
 * changed or deleted elsewhere update the list.
 */
public interface ConversationListView extends EventBusSubscriber {

    void onEventMainThread(ConversationCreatedEvent event);

    void onEventMainThread(ConversationReadEvent event);

    void onEventMainThread(ConversationChangedEvent event);

    void onEventMainThread(ConversationDeletedEvent event);
}
