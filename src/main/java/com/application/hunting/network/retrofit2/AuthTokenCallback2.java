/*
 * Credential bookkeeping is wrapped around the shared response handling of
 * ConsumerErrorHandlingCallback. Both the secure store and the plain preferences are changed
 * before the parent callback runs, so anything the parent triggers already sees the updated state.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.LoginResultHandler;
import com.application.hunting.SecurePreferences;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Callback that drops the stored auth token when the call succeeds
 * and stores the given token again when the call fails.
 */
public final class AuthTokenCallback2 extends ConsumerErrorHandlingCallback {

    /**
     * Written back to secure storage by onFailure; onResponse never reads it.
     */
    public final String token;

    public AuthTokenCallback2(final ApiClient repository, final LoginResultHandler handler, final GuestLoginConsumer consumer, final String newToken) {
        super(repository, handler, consumer);
        token = newToken;
    }

    @Override
    public final void onResponse(final Call<Object> call, final Response<Object> response) {
        // Retrofit calls onResponse for any HTTP response, error status codes included, so the
        // token is cleared whenever the server answered at all.
        SecurePreferences.instance.removeValue("X_AUTH_TOKEN");
        // The expiry key goes together with the token, so no expiration time is left behind
        // without its token.
        AppPreferences.getPreferences().edit().remove("xAuthTokenExpirationTime").apply();
        super.onResponse(call, response);
    }

    @Override
    public final void onFailure(final Call<Object> call, final Throwable throwable) {
        SecurePreferences.instance.saveAuthToken(token);
        super.onFailure(call, throwable);
    }
}
