/*
 * Base class for background jobs whose subclasses supply runInBackground. Construction builds the
 * AsyncTask wrapper and registers it in a list shared by all tasks, execute runs it on the thread
 * pool, and cancelAll cancels unfinished entries.
 */
package app.task;

import android.os.AsyncTask;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ManagedTask {
    public final TaskCallback callback;

    public final ManagedAsyncTask asyncTask;
    public static final List runningTasks;

    static {
        runningTasks = Collections.synchronizedList(new ArrayList());
    }

    public ManagedTask(TaskCallback callback) {
        this.callback = callback;
        this.asyncTask = new ManagedAsyncTask(this);
        // Registration happens at construction, before execute, so cancelAll also reaches tasks
        // never started.
        runningTasks.add(this.asyncTask);
    }

    public abstract Object runInBackground();

    public final void execute() {
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public static void cancelAll() {
        // Iterating a synchronized list needs its lock; without it, a concurrent add or remove
        // could throw ConcurrentModificationException.
        synchronized (runningTasks) {
            for (AsyncTask task : (List<AsyncTask>) runningTasks) {
                if (task != null
                        && task.getStatus() != AsyncTask.Status.FINISHED
                        && !task.isCancelled()) {
                    task.cancel(true);
                }
            }
            // Clears every entry, including pending tasks that were cancelled above before they
            // started.
            runningTasks.clear();
        }
    }
}
