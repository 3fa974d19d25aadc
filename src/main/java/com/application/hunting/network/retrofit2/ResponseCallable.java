/*
 * Sends the stored multipart body through client.api.createConversation when call() runs and
 * returns that result; the caller builds the body.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;
import okhttp3.MultipartBody;


public final class ResponseCallable implements Callable {
    public final ApiClient client;
    public final MultipartBody body;

    public ResponseCallable(ApiClient client, MultipartBody body) {
        this.client = client;
        this.body = body;
    }

    @Override
    public final Object call() {
        return client.api.createConversation(body);
    }

}
