/*
 * Deferred request that deletes one feed comment: each call() asks the API client to delete the
 * comment id captured at construction.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class DeleteByIdCallable implements Callable {
    public final ApiClient dataManager;

    public final long commentId;

    public DeleteByIdCallable(ApiClient dataManager, long commentId) {
        this.dataManager = dataManager;
        this.commentId = commentId;
    }

    @Override
    public final Object call() {
        return this.dataManager.api.deleteFeedComment(this.commentId);
    }
}
