/*
 * Deferred tracker-visibility update: each call() passes the item id and TeamDogSelection fixed at
 * construction to the api's setTrackerVisibility and returns its result unchanged.
 */
package com.application.hunting.network.retrofit2;

import app.devices.TeamDogSelection;

import java.util.concurrent.Callable;

public final class QueryByIdAndCriteriaCallable implements Callable {
    public final ApiClient repository;
    public final Long itemId;
    public final TeamDogSelection criteria;

    public QueryByIdAndCriteriaCallable(final ApiClient repository, final Long itemId, final TeamDogSelection criteria) {
        this.repository = repository;
        this.itemId = itemId;
        this.criteria = criteria;
    }

    @Override
    public final Object call() {
        return this.repository.api.setTrackerVisibility(this.itemId, this.criteria);
    }

}
