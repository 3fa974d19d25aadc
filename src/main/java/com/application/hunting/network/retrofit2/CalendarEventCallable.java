/*
 * Defers a calendar event update: each call() passes the stored event to the stored ApiClient's
 * api and returns that result unchanged.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHCalendarEvent;

import java.util.concurrent.Callable;

public final class CalendarEventCallable implements Callable {
    public final ApiClient repository;
    public final EHCalendarEvent event;

    public CalendarEventCallable(ApiClient repository, EHCalendarEvent event) {

        this.repository = repository;
        this.event = event;
    }

    @Override
    public final Object call() {
        return this.repository.api.updateCalendarEvent(this.event);
    }
}
