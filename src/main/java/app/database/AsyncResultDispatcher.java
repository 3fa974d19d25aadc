/*
 * Turns the completion of a greenDAO async operation into a call on a ResultCallback: a successful
 * operation passes its result to onSuccess, and any other outcome passes the operation's throwable
 * to onError.
 */
package app.database;

import de.greenrobot.dao.async.AsyncOperation;
import de.greenrobot.dao.async.AsyncOperationListener;

public final class AsyncResultDispatcher implements AsyncOperationListener {

    public final ResultCallback callback;

    public AsyncResultDispatcher(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        final ResultCallback callback = this.callback;
        // Exactly one of the two callback methods fires for each completed operation.
        if (operation.isCompletedSucessfully()) {
            callback.onSuccess(operation.getResult());
        } else {
            callback.onError(operation.getThrowable());
        }
    }
}
