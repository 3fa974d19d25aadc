package app.velvodex.adapters;

import java.lang.reflect.Type;

import app.ui.insets.InsetsListener;

import retrofit2.l0_2;
import retrofit2.l_2;
import retrofit2.o_2;

/**
 * Retrofit call adapter that enqueues the call and returns the object the callback reports to.
 */
public final class ResponseCallAdapter implements l_2 {
    /**
     * This is kept as Object but must be a Type, because a() casts it.
     */
    public final Object responseType;

    public ResponseCallAdapter(Object responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type a() {
        return (Type) this.responseType;
    }

    @Override
    public Object b(l0_2 call) {
        // The wrapper is returned at once. The call's outcome is passed to an InsetsListener that
        // holds the same wrapper.
        o_2 cancelableCall = new o_2(call);
        call.c0(new InsetsListener(cancelableCall));
        return cancelableCall;
    }
}
