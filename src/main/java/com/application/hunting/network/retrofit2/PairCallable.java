/*
 * Builds a DogOwnerRequest from first and second only when call() runs, then returns
 * client.api.setDogOwner(request). Both Long values are passed through as given, nulls included,
 * in constructor order.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.DogOwnerRequest;

import java.util.concurrent.Callable;

public final class PairCallable implements Callable {
    public final ApiClient client;
    public final Long first;
    public final Long second;

    public PairCallable(ApiClient client, Long first, Long second) {
        this.client = client;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        ApiClient client = this.client;
        DogOwnerRequest request = new DogOwnerRequest(first, second);
        return client.api.setDogOwner(request);

    }
}
