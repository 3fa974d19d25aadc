package app.velvodex.adapters;

import java.lang.reflect.Type;

import app.ui.insets.InsetsListener;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * Retrofit call adapter that enqueues the call and returns the object the callback reports to.
 */
public final class ResponseCallAdapter implements CallAdapter {
    /**
     * This is kept as Object but must be a Type, because responseType() casts it.
     */
    public final Object responseType;

    public ResponseCallAdapter(Object responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return (Type) this.responseType;
    }

    @Override
    public Object adapt(Call call) {
        // The wrapper is returned at once. The call's outcome is passed to an InsetsListener that
        // holds the same wrapper.
        CallCancelCompletableFuture cancelableCall = new CallCancelCompletableFuture(call);
        call.enqueue(new InsetsListener(cancelableCall));
        return cancelableCall;
    }
}
