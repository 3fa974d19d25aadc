/*
 * Handles the reply to saving an event that the presenter passed in. A failure goes to the
 * presenter's shared save-error display. On success, only while the view is attached, the loading
 * indicator is hidden and the same event object is handed back through the edit fragment; the
 * reply body is unused.
 */
package app.calendar;

import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.calendar.EditCalendarEventFragment;

import network.BaseCallback;

public final class SaveEventCallback extends BaseCallback {
    public final EditCalendarEventPresenter presenter;
    public final EHCalendarEvent event;

    public SaveEventCallback(EditCalendarEventPresenter presenter, EHCalendarEvent event) {
        super(null);
        this.presenter = presenter;
        this.event = event;
    }

    @Override
    public final void onError(EHAPIError eHAPIError) {
        EditCalendarEventPresenter.showSaveError(this.presenter, eHAPIError);
    }

    @Override
    public final void onSuccess(Object obj) {
        Void r6 = (Void) obj;
        EditCalendarEventPresenter editCalendarEventPresenter = this.presenter;
        if (editCalendarEventPresenter.isAttached()) {
            editCalendarEventPresenter.hideLoading();
            ((EditCalendarEventFragment) ((EditCalendarEventView) editCalendarEventPresenter.view)).returnResult(this.event);
        }
    }
}
