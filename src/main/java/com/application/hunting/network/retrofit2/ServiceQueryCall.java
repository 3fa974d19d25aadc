/*
 * Deferred call that sends the stored CommentBody to the API to update a feed comment; the filter
 * field holds that body, which is passed unchanged.
 */
package com.application.hunting.network.retrofit2;

import app.network.dto.CommentBody;

import java.util.concurrent.Callable;

public final class ServiceQueryCall implements Callable<Object> {
    public final ApiClient service;
    public final CommentBody filter;
    
    public ServiceQueryCall(final ApiClient service, final CommentBody filter) {
        this.service = service;
        this.filter = filter;
    }
    
    public Object call() {
        return service.api.updateFeedComment(filter);
    }
}
