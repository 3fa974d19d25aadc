package location.service;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzac;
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
    public final void onResult(zzac result) {
        Status status = result.c;
        // A missing status fails the task with status 8 instead of throwing.
        if (status == null) {
            callback.trySetException(new ApiException(new Status(8, "Got null status from location service", null, null)));
        } else if (status.c == 0) {
            callback.setResult(Boolean.TRUE);
        } else {
            callback.trySetException(ApiExceptionUtil.fromStatus(status));
        }
    }
}
