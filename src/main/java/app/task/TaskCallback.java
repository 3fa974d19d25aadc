package app.task;

/**
 * Receives the result of a {@link ManagedTask} on the main thread once its background work has
 * finished. It is not called for a cancelled task.
 */
public abstract class TaskCallback {

    /**
     * result is what runInBackground returned; its type depends on the task.
     */
    public abstract void onResult(Object result);
}
