package app.executor;

/**
 * Marks the app's task executor: background work runs on one serial executor and results are
 * handed to the main thread.
 */
public interface DropTableExecutor {
}
