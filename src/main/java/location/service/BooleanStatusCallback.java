/*
 * Turns a status result into the outcome of a task. A zero status code completes it with true. Any
 * other code fails it with the exception built from that status, and a null status fails it with a
 * status of code 8.
 */
package location.service;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;
import locationinternal.StatusCallbackBase;

public final class BooleanStatusCallback extends StatusCallbackBase {
    public final TaskCompletionSource callback;

    public BooleanStatusCallback(TaskCompletionSource callback) {
        this.callback = callback;
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onResult(Result result) {
        Status status = result.getStatus();
        if (status == null) {
            callback.trySetException(new ApiException(new Status(8, "Got null status from location service")));
        } else if (status.getStatusCode() == 0) {
            // Unlike the trySet calls, setResult throws if the task was already completed.
            callback.setResult(Boolean.TRUE);
        } else {
            callback.trySetException(ApiExceptionUtil.fromStatus(status));
        }
    }
}
