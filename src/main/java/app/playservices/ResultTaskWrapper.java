package app.playservices;

import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Pairs an {@link ApiKey} with a task completion source.
 */
public final class ResultTaskWrapper {
    /**
     * Each wrapper creates its own completion source, so every wrapper exposes a distinct task.
     */
    public final TaskCompletionSource taskSource = new TaskCompletionSource();
    public final ApiKey listener;

    public ResultTaskWrapper(ApiKey listener) {
        this.listener = listener;
    }
}
