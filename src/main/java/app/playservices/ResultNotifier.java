package app.playservices;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * This class links all queues of pending results and tasks.
 * When notified, it fails the pending tasks with the given status: all of them if {@code failed}
 * is true, otherwise only the entries whose value is true.
 */
public final class ResultNotifier {

    /**
     * Weak keys: an entry drops out once its key is no longer referenced elsewhere, so these maps
     * never keep a pending item alive.
     */
    public final Map pendingListeners = Collections.synchronizedMap(new WeakHashMap());
    public final Map pendingTasks = Collections.synchronizedMap(new WeakHashMap());

    /**
     * Both maps are copied under their own lock first, so tasks are failed on a snapshot outside
     * the locks; entries added meanwhile are not touched by this call.
     */
    public final void dispatchResults(boolean failed, Status status) {
        HashMap results;
        HashMap tasks;
        synchronized (pendingListeners) {
            results = new HashMap(pendingListeners);
        }
        synchronized (pendingTasks) {
            tasks = new HashMap(pendingTasks);
        }

        Iterator iterator = (results.entrySet()).iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (failed || ((Boolean) entry.getValue())) {
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }
        Iterator iterator1 = (tasks.entrySet()).iterator();
        while (iterator1.hasNext()) {
            Map.Entry entry1 = (Map.Entry) iterator1.next();
            // Values must be non-null Booleans; a null value with failed false would throw
            // NullPointerException on unboxing.
            if (failed || ((Boolean) entry1.getValue())) {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) entry1.getKey();
                taskCompletionSource.trySetException(new ApiException(status));
            }
        }
    }
}
