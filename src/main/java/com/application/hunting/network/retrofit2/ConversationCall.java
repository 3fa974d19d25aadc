/*
 * Runs one of two API calls chosen by kind, casting payload to the request type that call expects.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHSyledorConversation;

import app.report.VelvoDexForm;

import java.util.concurrent.Callable;

public final class ConversationCall implements Callable<Object> {
    public final int kind;
    public final ApiClient service;
    public final Object payload;
    
    public ConversationCall(final ApiClient service, final Object payload, final int kind) {
        this.kind = kind;
        this.service = service;
        this.payload = payload;
    }
    
    @Override
    public Object call() {
        // kind 0 fetches conversation contacts, and any other value, e.g. 1 or -1, updates a hunt,
        // so a payload of the wrong type fails with ClassCastException at the cast.
        switch (kind) {
            case 0:
                return service.api.getConversationContacts((EHSyledorConversation.UserRequest) payload);
            default:
                return service.api.updateHunt((VelvoDexForm) payload);
        }
    }
}
