package location.service;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;
import locationinternal.StatusCallbackBase;

public class StatusCallback extends StatusCallbackBase {
    public final TaskCompletionSource callback;

    public StatusCallback(TaskCompletionSource callback) {
        this.callback = callback;
    }

    /**
     * Does nothing by default. Subclasses hook completion here.
     */
    @Override
    public void onFinished() {
    }

    @Override
    public final void onResult(Result result) {
        Status status = result.getStatus();
        // A status code of zero or below completes the task with null. A positive code fails it
        // with the status's exception.
        if (status.getStatusCode() <= 0) {
            callback.setResult(null);
        } else {
            callback.setException(ApiExceptionUtil.fromStatus(status));
        }
    }
}
