/*
 * Contract for receiving one result or one EHAPIError. Its cancellation hooks default to no-ops
 * and a never-canceled state, so only onSuccess and onError must be written.
 */
package network;

import com.application.hunting.network.error.EHAPIError;

import io.reactivex.disposables.Disposable;

public interface ResponseCallback<T> {

    void onSuccess(T param1);

    void onError(EHAPIError param1);

    default void setApiCall(ApiCall call) {
    }

    default void setDisposable(Disposable disp) {
    }

    default boolean isCanceled() {
        return false;
    }
}
