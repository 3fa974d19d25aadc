package app.calendar;

import app.presenter.PresenterView;

/**
 * The calendar screen as the calendar presenter sees it.
 */
public interface CalendarViewContract extends PresenterView {
}
