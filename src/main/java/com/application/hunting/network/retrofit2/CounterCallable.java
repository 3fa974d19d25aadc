/*
 * Wraps a feed comment request as a Callable: the stored FeedDto.FeedUpdate goes to
 * client.api.createFeedComment only when call() runs, and that result is returned.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

import app.network.dto.FeedDto;

public final class CounterCallable implements Callable {
    public final ApiClient client;
    public final FeedDto.FeedUpdate update;

    public CounterCallable(ApiClient client, FeedDto.FeedUpdate update) {
        this.client = client;
        this.update = update;
    }

    @Override
    public final Object call() {
        return client.api.createFeedComment(update);
    }
}
