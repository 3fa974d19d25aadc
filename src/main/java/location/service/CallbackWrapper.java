/*
 * Holds a task completion source so it can be passed on as one object.
 */
package location.service;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CallbackWrapper {
    public final TaskCompletionSource callback;

    public CallbackWrapper(TaskCompletionSource callback) {
        this.callback = callback;
    }
}
