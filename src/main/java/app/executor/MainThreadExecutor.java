/*
 * Executor that posts each command to the main-looper Handler owned by a TaskExecutor, so commands
 * run later on the main thread and never inline in the caller.
 */
package app.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    /** Исполнитель задач, через обработчик главного потока которого запускаются задачи. */
    @NonNull
    public final TaskExecutor mainExecutor;

    public MainThreadExecutor(@NonNull final TaskExecutor taskExecutor) {
        super();
        mainExecutor = taskExecutor;
    }

    @Override
    public void execute(@NonNull final Runnable command) {
        mainExecutor.mainHandler.post(command);
    }

}
