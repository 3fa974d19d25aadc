package location.service;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzac;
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
    public final void onResult(zzac result) {
        Status status = result.c;
        // A c of zero or below completes the task with null. A positive c fails it with the
        // status's exception.
        if (status.c <= 0) {
            callback.setResult(null);
        } else {
            callback.setException(ApiExceptionUtil.fromStatus(status));
        }
    }
}
