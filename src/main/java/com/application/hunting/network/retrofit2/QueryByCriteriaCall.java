/*
 * Deferred call that sends the stored CalendarInvitationRequest to the API as a calendar
 * invitation update and returns the API's result; despite the field name, nothing is filtered.
 */
package com.application.hunting.network.retrofit2;

import calendar.CalendarInvitationRequest;

import java.util.concurrent.Callable;

public final class QueryByCriteriaCall implements Callable<Object> {
    public final ApiClient service;
    public final CalendarInvitationRequest criteria;
    
    public QueryByCriteriaCall(final ApiClient service, final CalendarInvitationRequest criteria) {
        this.service = service;
        this.criteria = criteria;
    }
    
    public Object call() {
        return service.api.updateCalendarInvitation(criteria);
    }
}
