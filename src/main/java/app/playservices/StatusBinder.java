package app.playservices;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;

import location.service.CallbackWrapper;

/**
 * Status callback sent to the service with a request; its answer completes the wrapped task, or
 * fails it with an ApiException.
 */
public final class StatusBinder extends IStatusCallback.Stub {
    public final CallbackWrapper callbackWrapper;

    public StatusBinder(CallbackWrapper callbackWrapper) {
        this.callbackWrapper = callbackWrapper;
    }

    @Override
    public void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, null, callbackWrapper.callback);
    }
}
