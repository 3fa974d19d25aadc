/*
 * Declares one onEventMainThread overload per posted event type, so a presenter lifecycle can take
 * each type separately. CalendarEventSaveCallback posts an IdPair, and InvitationAnswerCallback
 * posts a LongIdHolder.
 */
package app.calendar;

import app.calendar.model.IdHolder;
import app.calendar.model.IdPair;
import app.calendar.model.LongIdHolder;
import eventbus.BusEvent;
import app.presenter.PresenterLifecycle;

public interface CalendarEventBusListener extends PresenterLifecycle {

    // event bus listeners
    void onEventMainThread(LongIdHolder holder);
    void onEventMainThread(IdHolder holder);
    void onEventMainThread(IdPair holder);
    void onEventMainThread(BusEvent event);
}
