/*
 * Deferred search over follows: call() sends the page, page size, query and filter captured at
 * construction, in that order, each time it runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class RunQueryCallable implements Callable {
    public final ApiClient dataManager;

    public final int page;

    public final int pageSize;

    public final String query;

    public final String filter;

    /**
     * Arguments are stored unchanged; no range check is done on page or pageSize.
     */
    public RunQueryCallable(ApiClient dataManager, int page, int pageSize, String query, String filter) {
        this.dataManager = dataManager;
        this.page = page;
        this.pageSize = pageSize;
        this.query = query;
        this.filter = filter;
    }

    @Override
    public final Object call() {
        return this.dataManager.api.searchFollows(this.page, this.pageSize, this.query, this.filter);
    }
}
