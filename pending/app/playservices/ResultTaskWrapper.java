package app.playservices;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Pairs an {@link ApiRegistrar} with a task completion source.
 */
public final class ResultTaskWrapper {
    /**
     * Each wrapper creates its own completion source, so every wrapper exposes a distinct task.
     */
    public final TaskCompletionSource taskSource = new TaskCompletionSource();
    public final ApiRegistrar listener;

    public ResultTaskWrapper(ApiRegistrar listener) {
        this.listener = listener;
    }
}
