package network;

import retrofit2.Call;

/**
 * Handle on one enqueued Retrofit call, handed to a ResponseCallback so that it can cancel the
 * request.
 */
public final class ApiCall {
    public final Call call;

    public ApiCall(Call call) {
        this.call = call;
    }
}
