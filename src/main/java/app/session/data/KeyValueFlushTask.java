/*
 * Background task that writes a MetadataBuffer's unsaved key-value entries to disk. It first
 * empties the buffer's pendingFlush slot so later edits can queue a new flush. Then, under the
 * buffer lock, it copies the map only when the dirty mark is set, and clears the mark. The copy is
 * written outside the lock through the store's FileStore, using the buffer's large flag.
 */
package app.session.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class KeyValueFlushTask implements Runnable {
    public final MetadataBuffer buffer;

    public KeyValueFlushTask(MetadataBuffer metadataBuffer) {
        this.buffer = metadataBuffer;
    }

    @Override
    public final void run() {
        MetadataBuffer buffer = this.buffer;
        // Cleared before the map is read, so an edit that arrives during this run queues another
        // flush instead of being dropped.
        buffer.pendingFlush.set(null);
        Map snapshot = null;
        synchronized (buffer) {
            if (buffer.data.isMarked()) {
                MetadataMap metadataMap = (MetadataMap) buffer.data.getReference();
                synchronized (metadataMap) {
                    // The copy is taken under the map's own lock, and the file write uses this
                    // unmodifiable snapshot while other threads keep editing the live map.
                    snapshot = Collections.unmodifiableMap(new HashMap(metadataMap.entries));
                }
                // Keeps the same map but clears the mark; when the mark was already clear,
                // snapshot stays null and nothing is written.
                buffer.data.set((MetadataMap) buffer.data.getReference(), false);
            }
        }
        if (snapshot != null) {
            SessionMetadataStore store = buffer.store;
            store.fileStore.writeKeyValues(store.sessionId, snapshot, buffer.large);
        }
    }
}
