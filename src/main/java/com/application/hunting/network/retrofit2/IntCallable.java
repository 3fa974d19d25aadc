/*
 * Stores the int value as given, with no range check; client.api is read only when call() runs,
 * and getTeamDogs receives the value unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * Defers client.api.getTeamDogs(value) until call() and returns its result.
 */
public final class IntCallable implements Callable {
    public final ApiClient client;
    public final int value;

    public IntCallable(ApiClient client, int value) {
        this.client = client;
        this.value = value;
    }

    @Override
    public final Object call() {
        return client.api.getTeamDogs(value);
    }
}
