/*
 * Runs after a request succeeds and ignores the response body. It lowers one locally kept unread
 * count by count, chosen by category. All reads and writes happen while holding the lock of the
 * MessageCounters singleton, so two of these read-modify-write steps cannot interleave, as long as
 * other writers lock the same object. Categories other than FEED, CHAT and CALENDAR change nothing
 * and post no event.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.firebase.messaging.CloudMessageData$Category;

import java.util.function.Consumer;

import counters.CountersUpdatedEvent;
import app.hunting.messaging.MessageCounters;
import app.injection.AppComponent;
import app.model.FeedStatus;

/**
 * Subtracts count from the unread counter of category, saves counters.counterPref under
 * "msgCountersPref" and posts CountersUpdatedEvent.
 */
public final class UnreadCounterConsumer implements Consumer {

    public final CloudMessageData$Category category;
    public final int count;

    public UnreadCounterConsumer(CloudMessageData$Category category, int count) {
        this.category = category;
        this.count = count;
    }

    @Override
    public final void accept(Object responseBody) {
        MessageCounters counters = MessageCounters.getInstance();
        synchronized (counters) {
            // lower the unread counter of the category, store it and notify listeners
            switch (category) {
                // The feed count lives on counterPref itself. For example, a feed count of 5 with
                // count 2 becomes 3; nothing clamps the result, so count 7 would leave -2.
                case FEED: {
                    int delta = -count;
                    FeedStatus status = counters.counterPref;
                    status.setFeedCount(status.getFeedCount() + delta);
                    AppPreferences.putJsonPref(counters.counterPref, "msgCountersPref");
                    AppComponent.getInstance().getEventBus().post(new CountersUpdatedEvent());
                    break;
                }
                // Chat and calendar counts belong to currentCounter. When it is null the whole
                // branch is skipped, so nothing is saved and no event is posted.
                case CHAT: {
                    int delta = -count;
                    FeedStatus.TeamCounts teamCounts = counters.currentCounter;
                    if (teamCounts != null) {
                        teamCounts.setChatCount(teamCounts.getChatCount() + delta);
                        // Saves counterPref under the same key as the feed branch, then notifies
                        // listeners.
                        AppPreferences.putJsonPref(counters.counterPref, "msgCountersPref");
                        AppComponent.getInstance().getEventBus().post(new CountersUpdatedEvent());
                    }
                    break;
                }
                // Follows the chat branch step for step, for the calendar count.
                case CALENDAR: {
                    int delta = -count;
                    FeedStatus.TeamCounts teamCounts = counters.currentCounter;
                    if (teamCounts != null) {
                        teamCounts.setCalendarCount(teamCounts.getCalendarCount() + delta);
                        AppPreferences.putJsonPref(counters.counterPref, "msgCountersPref");
                        AppComponent.getInstance().getEventBus().post(new CountersUpdatedEvent());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
