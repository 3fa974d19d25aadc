package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

import feed.FeedRequests;

/**
 * Sends the feed update given at construction when call() runs, and returns the API result.
 */
public final class CounterCallable implements Callable {
    public final ApiClient client;
    public final FeedRequests.FeedUpdate update;

    public CounterCallable(ApiClient client, FeedRequests.FeedUpdate update) {
        this.client = client;
        this.update = update;
    }

    @Override
    public final Object call() {
        return client.api.createFeedComment(update);
    }
}
