/*
 * Default ResponseCallback that keeps the ApiCall and Disposable handed to it, so cancel can stop
 * both. It also keeps the canceled flag that callers such as ApiCallbackAdapter check before
 * delivering anything. onSuccess and onError are empty here for subclasses to override.
 */
package network;

import com.application.hunting.network.error.EHAPIError;

import io.reactivex.disposables.Disposable;

public class BaseCallback<T> implements ResponseCallback<T> {
    private boolean canceled = false;
    private ApiCall apiCall = null;
    private Disposable disposable = null;
    private final String description;

    /**
     * Sets the flag before stopping the work, so a result arriving meanwhile is already refused by
     * callers that check isCanceled. It may run before setApiCall or setDisposable, since null
     * fields are skipped, and it disposes only a Disposable that is not yet disposed.
     */
    public final void cancel() {
        this.canceled = true;
        ApiCall apiCall = this.apiCall;
        if (apiCall != null) {
            apiCall.call.cancel();
        }
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }

    public final void logError(EHAPIError ehAPIError) {
        if (this.description != null) {
            ehAPIError.toString();
        }
    }

    @Override
    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public void onError(EHAPIError ehAPIError) {
    }

    public BaseCallback(String description) {
        this.description = description;
    }

    @Override
    public final void setApiCall(ApiCall call) {
        this.apiCall = call;
    }

    @Override
    public void onSuccess(T obj) {
    }

    @Override
    public final void setDisposable(Disposable disp) {
        this.disposable = disp;
    }
}
