package app.velvodex.adapters;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

/**
 * Future of one Retrofit call's response; cancelling it with interruption also cancels the call.
 */
public final class CallCancelCompletableFuture extends CompletableFuture {
    public final Call call;

    public CallCancelCompletableFuture(Call call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
