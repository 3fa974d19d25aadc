/*
 * Adds no members to PresenterView; DateEventsLoadCallback casts a presenter's view to this type
 * before casting it on to CalendarFragment.
 */
package app.calendar;

import app.presenter.PresenterView;

public interface ButtonClickListener extends PresenterView {
}
