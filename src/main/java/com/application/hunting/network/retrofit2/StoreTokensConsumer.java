/*
 * Saves access tokens from a secrets response into secure preferences, each one only when it is
 * present. An expiry time is recorded in the plain preferences alongside the second token.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.SecurePreferences;
import com.application.hunting.network.model.SecretsResponse;

import app.text.CharSequenceUtils;

import java.util.function.Consumer;

public final class StoreTokensConsumer implements Consumer {

    public final ApiClient repository;

    public StoreTokensConsumer(final ApiClient repository1) {
        repository = repository1;
    }

    @Override
    public final void accept(Object o) {
        SecretsResponse secretsResponse = (SecretsResponse) o;
        // Null check on the client before the response is handled.
        repository.getClass();
        // A null response stores nothing. Each token is checked on its own, so a null or empty
        // token leaves its previously stored value in place.
        if (secretsResponse != null) {
            SecurePreferences prefs = SecurePreferences.instance;
            if (!CharSequenceUtils.isEmpty(secretsResponse.getMapboxAccessToken())) {
                prefs.putString2("MAPBOX_ACCESS_TOKEN", secretsResponse.getMapboxAccessToken());
            }
            if (!CharSequenceUtils.isEmpty(secretsResponse.getHereAccessToken())) {
                prefs.putString2("HERE_ACCESS_TOKEN", secretsResponse.getHereAccessToken());
                // The expiry is now plus oneDayMillis minus oneHourMillis. It is written only
                // together with the second token, so the first token gets no expiry key.
                long currentTimeMillis = System.currentTimeMillis();
                long expirationTime = EasyhuntApp.oneDayMillis - EasyhuntApp.oneHourMillis + currentTimeMillis;
                AppPreferences.getPreferences().edit().putLong("hereAccessTokenExpirationTime", expirationTime).apply();
            }
        }
    }
}
