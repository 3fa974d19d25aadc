/*
 * Adapts a Handler to the Executor interface so that work runs on the handler's thread.
 */
package concurrent.handler;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Executor that runs commands by posting them to a {@link Handler}.
 */
public final class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor(final Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(final Runnable command) {
        if (command == null) throw new NullPointerException();

        // Handler.post returns false when its looper is quitting; the command is then rejected
        // rather than silently dropped.
        if (!handler.post(command))
            throw new RejectedExecutionException(handler + " is shutting down");
    }

}
