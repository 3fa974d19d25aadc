/*
 * Defers creating a calendar event. call() sends the event held since construction through
 * createCalendarEvent, so changes made to that same object before call() are included.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHCalendarEvent;

import java.util.concurrent.Callable;

public final class SaveEventCallable implements Callable {

    public final ApiClient repository;
    public final EHCalendarEvent event;

    public SaveEventCallable(final ApiClient repository, final EHCalendarEvent event1) {
        this.repository = repository;
        event = event1;
    }

    @Override
    public final Object call() {
        return repository.api.createCalendarEvent(event);
    }
}
