/*
 * Bridges an RxJava CompletableObserver to a ResponseCallback. On subscribe it stores the
 * Disposable in the callback, so BaseCallback.cancel can dispose it. It wraps an error as a
 * LOCAL_DB_ERROR EHAPIError. On completion it runs onValue through the SafeFunction and delivers
 * the result. Each handler does nothing when the callback is null or already canceled.
 */
package network;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;
import com.application.hunting.network.retrofit2.SafeFunction;

import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableObserver;

public final class ApiCallbackAdapter implements CompletableObserver {
    public final Object onValue;
    public final SafeFunction onSuccess;
    public final ResponseCallback callback;

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (callback != null && !callback.isCanceled()) {
            callback.setDisposable(disposable);
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (callback != null && !callback.isCanceled()) {
            callback.onError(new EHAPIError(EHAPIErrorType.LOCAL_DB_ERROR,th));
        }
    }

    @Override
    public final void onComplete() {
        if (callback != null && !callback.isCanceled()) {
            // The SafeFunction runs only at completion, so its result reflects onValue as it is at
            // that moment rather than at construction.
            callback.onSuccess(onSuccess.apply(onValue));
        }
    }

    public ApiCallbackAdapter(Object value, SafeFunction onSuccess, ResponseCallback callback) {
        this.onValue = value;
        this.onSuccess = onSuccess;
        this.callback = callback;
    }

}
