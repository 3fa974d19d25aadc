package app.calendar;

import app.presenter.PresenterView;

import com.application.hunting.dao.EHCalendarEvent;

/**
 * The calendar event form as its presenter sees it. Once an event is saved, the form hands it back
 * to the screen that opened it.
 */
public interface EditCalendarEventView extends PresenterView {

    void returnResult(EHCalendarEvent savedEvent);
}
