/*
 * Hands the received list to the MessageCounters singleton as the unread conversation ids.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.messaging.MessageCounters;

import java.util.List;
import java.util.function.Consumer;

public final class ListCacheConsumer implements Consumer<List> {
    @Override
    public void accept(List eventIds) {
        MessageCounters.getInstance().setUnreadConversationIds(eventIds);
    }
}
