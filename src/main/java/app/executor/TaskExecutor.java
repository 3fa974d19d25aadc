/*
 * Bundles the execution contexts: a Handler on the main looper, a MainThreadExecutor that posts
 * through it, a serial executor over the given ExecutorService, and a coroutine dispatcher built
 * on that serial executor.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.CoroutineDispatcher;


public final class TaskExecutor implements DropTableExecutor {

    @NonNull
    public final Handler mainHandler;

    {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @NonNull
    public final MainThreadExecutor mainExecutor;

    {
        mainExecutor = new MainThreadExecutor(this);
    }

    /** Исполнитель фоновых задач поверх переданного {@link ExecutorService}. */
    public final SerialExecutorImpl backgroundExecutor;

    @NonNull
    public final CoroutineDispatcher scope;

    public TaskExecutor(final ExecutorService service) {
        super();
        backgroundExecutor = new SerialExecutorImpl(service);
        // The dispatcher wraps the serial executor, so coroutines dispatched here run one task at
        // a time on the service's threads.
        scope = ExecutorsKt.from(backgroundExecutor);
    }

}
