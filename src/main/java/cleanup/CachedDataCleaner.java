package cleanup;

import app.hunting.messaging.MessageCounters;

/**
 * Drops the data kept in memory for the logged-out user, so that the next user's data is read
 * from storage again.
 */
public final class CachedDataCleaner {

    private CachedDataCleaner() {
    }

    /**
     * The message counters and unread conversation ids are loaded again on their next use.
     */
    public static void clear() {
        synchronized (MessageCounters.class) {
            MessageCounters.instance = null;
            MessageCounters.sendUpdates = false;
        }
    }
}
