/*
 * Deferred call that posts the stored PostRequest as a reply to a conversation; the request is
 * captured at construction, so every invocation of call() sends the same object.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHSyledorConversationItem;

import java.util.concurrent.Callable;

public final class PostConversationCall implements Callable<Object> {
    public final EHSyledorConversationItem.PostRequest post;
    public final ApiClient service;
    
    public PostConversationCall(final ApiClient service, final EHSyledorConversationItem.PostRequest post) {
        this.service = service;
        this.post = post;
    }
    
    public Object call() {
        return service.api.replyToConversation(post);
    }
}
