/*
 * Runs after a calendar event is saved from CalendarEventFragment. It clears the fragment's
 * changed flag and posts an IdPair on the event bus holding the event id and an optional feed
 * entry id. It then hides the loading indicator and may show a success toast. On error it only
 * hides the loading indicator and shows the error message.
 */
package app.calendar;

import android.text.TextUtils;

import app.calendar.model.IdPair;
import app.injection.AppComponent;
import network.BaseCallback;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.EHCommonActivity;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.calendar.CalendarEventFragment;

public final class CalendarEventSaveCallback extends BaseCallback {

    public final CalendarEventFragment fragment;

    public CalendarEventSaveCallback(CalendarEventFragment fragment ) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public void onError(EHAPIError error) {
        this.fragment.hideLoading();
        this.fragment.showMessage(error.getErrorMessage(), true );
    }

    @Override
    public void onSuccess(Object o) {
        this.fragment.eventChanged = false;
        int timeoutMillis = EasyhuntApp.timeoutMillis;
        eventbus.EventHub eventBus = AppComponent.getInstance().getEventBus();
        Long eventId = this.fragment.calendarEvent.getId();
        // The second id is set only when the fragment was opened with FEED_ENTRY_ID_ARG, so
        // receivers of the IdPair must accept a null secondId. requireArguments throws when the
        // fragment has no arguments bundle.
        Long feedEntryId = this.fragment.requireArguments().containsKey("FEED_ENTRY_ID_ARG") ?
                        Long.valueOf(this.fragment.requireArguments().getLong("FEED_ENTRY_ID_ARG")) :
                        null;
        IdPair holder = new IdPair();
        holder.firstId = eventId;
        holder.secondId = feedEntryId;
        // The post happens before hideLoading and the toast, so listeners see the saved event id
        // even if no toast follows.
        eventBus.post(holder);
        this.fragment.hideLoading();
        // The toast needs both an EHCommonActivity host and a successMessage that is neither null
        // nor empty; TextUtils.isEmpty treats both cases as empty.
        if (this.fragment.getActivity() instanceof EHCommonActivity && !TextUtils.isEmpty(this.fragment.successMessage)) {
            this.fragment.showToast(this.fragment.successMessage);
        }
    }
}
