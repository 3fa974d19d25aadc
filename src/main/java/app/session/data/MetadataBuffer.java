/*
 * Holds one in-memory MetadataMap for a SessionMetadataStore. The mark of the
 * AtomicMarkableReference flags unsaved changes, and pendingFlush holds the one KeyValueFlushTask
 * currently queued, or null.
 */
package app.session.data;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class MetadataBuffer {
    public final AtomicMarkableReference data;
    public final boolean large;
    public final AtomicReference pendingFlush;
    public final SessionMetadataStore store;

    public MetadataBuffer(SessionMetadataStore sessionMetadataStore, boolean isLarge) {
        this.store = sessionMetadataStore;
        this.pendingFlush = new AtomicReference(null);
        this.large = isLarge;
        // Large buffers create their map with 8192 and small ones with 1024; the mark starts false
        // because nothing is unsaved yet.
        this.data = new AtomicMarkableReference(new MetadataMap(isLarge ? 8192 : 1024), false);
    }
}
