/*
 * Per-session metadata holder that owns a small and a large MetadataBuffer, a user id reference
 * and a FileStore over the session's files. scheduleLargeEntry adds a key to the large buffer and
 * marks the buffer dirty under its lock. It then queues a KeyValueFlushTask on the background
 * executor unless one is already pending. The task later snapshots the buffer and writes it, so
 * many quick additions can share one write.
 */
package app.session.data;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import storage.SessionFiles;

public final class SessionMetadataStore {
    public final Executor backgroundExecutor;
    public final CallbackItem callbackItem;
    public final AtomicMarkableReference userIdRef;
    public final MetadataBuffer smallBuffer;
    public final MetadataBuffer largeBuffer;
    public final FileStore fileStore;
    /**
     * Not final; the flush task reads it when it runs, so the id in effect at write time is used.
     */
    public String sessionId;

    public SessionMetadataStore(String sessionId, SessionFiles sessionFiles, Executor scheduledPriorityExecutorService) {
        this.smallBuffer = new MetadataBuffer(this, false);
        this.largeBuffer = new MetadataBuffer(this, true);
        this.callbackItem = new CallbackItem();
        this.userIdRef = new AtomicMarkableReference(null, false);
        this.sessionId = sessionId;
        this.fileStore = new FileStore(sessionFiles);
        this.backgroundExecutor = scheduledPriorityExecutorService;
    }

    public final void scheduleLargeEntry(String msgType) {
        MetadataBuffer metadataBuffer = this.largeBuffer;
        synchronized (metadataBuffer) {
            // When tryAddKey returns false, the method returns at once, leaving the mark unchanged
            // and queuing no flush.
            if (!((MetadataMap) metadataBuffer.data.getReference()).tryAddKey(msgType)) {
                return;
            }
            // The mark is set inside the same lock as the add; the flush task checks and clears it
            // under this lock, so it cannot miss the change.
            metadataBuffer.data.set((MetadataMap) metadataBuffer.data.getReference(), true);
        }
        KeyValueFlushTask metadataFlushTask = new KeyValueFlushTask(metadataBuffer);
        AtomicReference atomicReference = metadataBuffer.pendingFlush;
        // Only the thread whose CAS moves the slot from null queues the task. If another task
        // already sits in pendingFlush, that task will see this change, so the method returns. The
        // loop retries only when the slot became null again between the failed CAS and get.
        while (!atomicReference.compareAndSet(null, metadataFlushTask)) {
            if (atomicReference.get() != null) {
                return;
            }
        }
        SessionMetadataStore store = metadataBuffer.store;
        // The write happens later on the background executor, not on the caller's thread.
        store.backgroundExecutor.execute(metadataFlushTask);
    }
}
