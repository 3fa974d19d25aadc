/*
 * Drives the screen that creates or edits a calendar event. onAttach either shows a saved state,
 * or for a new event builds a default event and loads team members, or for an existing id fetches
 * the event. saveEvent validates the form, warns when nobody is invited, merges the chosen
 * participants into the event's invitations, and sends a create or an update depending on eventId.
 * Each request kind has its own callback field: starting a request cancels the previous callback
 * of that kind, and detach cancels all five. The view is cast to EditCalendarEventFragment
 * wherever it is used.
 */
package app.calendar;

import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.SaveEventCallable;
import com.application.hunting.network.retrofit2.CalendarEventCallable;
import com.application.hunting.network.retrofit2.UpdateSettingsCallable;
import com.application.hunting.team.calendar.EditCalendarEventFragment;
import com.application.hunting.team.calendar.adapters.EventParticipantItem;
import com.application.hunting.team.calendar.enums.EditCalendarEventInputError;
import com.application.hunting.utils.DateFormatUtils;

import app.presenter.LifecyclePresenter;
import app.ui.util.AppUtils;

import network.BaseCallback;
import network.RequestQueue;
import app.sms.SmsMessageRequest;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class EditCalendarEventPresenter extends LifecyclePresenter {
    /**
     * When set, onAttach hands event, invitedUsers and invitedGroups to the view instead of
     * building or fetching an event.
     */
    public boolean hasSavedState;
    /**
     * Null means a new event: onAttach builds one, saveEvent creates instead of updating, and
     * fetchEvent sends 0 as the id.
     */
    public Long eventId;
    /**
     * Preferred start for a new event; ignored when missing or before today.
     */
    public DateTime defaultStartDate;
    public ArrayList invitedGroups;
    public ArrayList invitedUsers;
    /**
     * Event built or loaded for this screen; saveEvent starts its merge from these invitations, so
     * ones missing from the form are kept.
     */
    public EHCalendarEvent event;
    /**
     * One callback per request kind; each is cancelled before being replaced and again in detach.
     */
    public ParticipantsLoadCallback createEventCallback;
    public ItemLoadCallback fetchEventCallback;
    public SmsMessageLoadCallback loadEventCallback;
    public SaveResultCallback saveEventCallback;
    public SaveEventCallback updateEventCallback;

    @Override
    public final void onAttach() {
        if (hasSavedState) {
            EditCalendarEventView editView = (EditCalendarEventView) view;
            ((EditCalendarEventFragment) editView).showState(new EditCalendarEventState(event, invitedUsers, invitedGroups));
        } else {
            if (eventId == null) {
                DateTime now = DateTime.now(DateFormatUtils.getSystemTimeZone());
                // today is midnight UTC of the local calendar date, e.g. 23:30 local on day 10
                // gives day 10 at 00:00 UTC whatever the zone offset.
                DateTime today = new DateTime(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth(), 0, 0,
                        DateTimeZone.UTC);
                DateTime startTimeName = defaultStartDate;
                // The start is the default date, or today if that is missing or earlier.
                if (startTimeName == null || startTimeName.isBefore(today)) {
                    startTimeName = today.plusDays(0);
                }
                // osaDate lies four days and rem2Date two days before the start, each clamped to
                // today; e.g. a start three days ahead gives osaDate today and rem2Date one day
                // ahead.
                DateTime osaDate = startTimeName.minusDays(4);
                DateTime rem2Date = startTimeName.minusDays(2);
                if (osaDate.isBefore(today)) {
                    osaDate = today;
                }
                if (rem2Date.isBefore(today)) {
                    rem2Date = today;
                }
                // A fresh event has an empty invitation list, empty title and misc text, and ends
                // when it starts.
                event = new EHCalendarEvent();
                event.setInvitations(new ArrayList<>());
                event.setTitle("");
                event.setStart(startTimeName);
                event.setEnd(startTimeName);
                event.setOsaDate(osaDate);
                event.setRem2Date(rem2Date);
                event.setMisc("");
                RequestQueue RequestQueue = networkHelper;
                BaseCallback previousCallback = createEventCallback;
                // An earlier member load still pending is cancelled before a new callback replaces
                // it.
                if (previousCallback != null) {
                    previousCallback.cancel();
                }
                createEventCallback = new ParticipantsLoadCallback(this, 0);
                onEmpty();
                ParticipantsLoadCallback callback = createEventCallback;
                ApiClient apiClient = (ApiClient) RequestQueue;
                apiClient.loadTeamMembers(callback);
            } else {
                RequestQueue RequestQueue = networkHelper;
                BaseCallback previousCallback = fetchEventCallback;
                if (previousCallback != null) {
                    previousCallback.cancel();
                }
                fetchEventCallback = new ItemLoadCallback(this, 0);
                onEmpty();
                ItemLoadCallback callback = fetchEventCallback;
                ApiClient apiClient = (ApiClient) RequestQueue;
                // An existing event is fetched by its id instead.
                apiClient.fetchFeedById(eventId, callback);
            }
        }
    }

    /** Starts connectivity monitoring; detach stops it. */
    public final void initialize() {
        startLifecycle();
    }

    public final void fetchEvent(SmsMessageRequest request) {
        BaseCallback previousCallback = loadEventCallback;
        if (previousCallback != null) {
            previousCallback.cancel();
        }
        // A new event has no id yet, so 0 is sent.
        request.setEventId(eventId == null ? 0L : eventId);
        SmsMessageLoadCallback callback = new SmsMessageLoadCallback(this, 0);
        loadEventCallback = callback;
        RequestQueue RequestQueue = networkHelper;
        ApiClient apiClient = (ApiClient) RequestQueue;
        RequestUtilsKt.enqueueCall(new UpdateSettingsCallable(apiClient, request), apiClient.createRequestTask(callback, true), callback);
    }

    public final void refreshEvent() {
        if (isAttached()) {
            // Reads the form's current state, so the request reflects unsaved edits; nothing
            // happens while detached.
            EditCalendarEventState state = ((EditCalendarEventFragment) (EditCalendarEventView) view).collectState();
            fetchEvent(new SmsMessageRequest((EHCalendarEvent) state.event));
        }
    }

    public final void saveEvent(boolean ignoreNobodyInvitedWarning) {
        if (isAttached()) {
            EditCalendarEventState state = ((EditCalendarEventFragment) (EditCalendarEventView) view).collectState();
            EditCalendarEventFragment fragment = (EditCalendarEventFragment) (EditCalendarEventView) view;
            View[] errorViews = {fragment.errorEventTitleTextView, fragment.errorStartDateTextView};
            // Both error views are hidden first, so only the error found in this pass shows.
            for (int i = 0; i < 2; i++) {
                errorViews[i].setVisibility(View.GONE);
            }
            EHCalendarEvent event = (EHCalendarEvent) state.event;
            EditCalendarEventInputError inputError;
            // The empty title is checked before dates, so at most one error shows; a start equal
            // to the end, or a missing start or end, passes.
            if (TextUtils.isEmpty(event.getTitle())) {
                inputError = EditCalendarEventInputError.EMPTY_TITLE;
            } else {
                Long eventStart = event.getStart();
                Long eventEnd = event.getEnd();
                if (eventStart != null && eventEnd != null && eventStart > eventEnd) {
                    inputError = EditCalendarEventInputError.START_LATER_THAN_END;
                } else {
                    inputError = null;
                }
            }
            if (inputError != null) {
                switch (inputError) {
                    case EMPTY_TITLE:
                        fragment.skipNextFocusChange = true;
                        fragment.eventTitleEditText.requestFocus();
                        fragment.errorEventTitleTextView.setVisibility(View.VISIBLE);
                        break;
                    case START_LATER_THAN_END:
                        fragment.skipNextFocusChange = true;
                        fragment.startDateEditText.requestFocus();
                        fragment.errorStartDateTextView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            } else {
                List<EHCalendarInvitation> newInvitations = new ArrayList<>();
                // Members are converted before guests, so the merge below handles them in that
                // order.
                newInvitations.addAll(toInvitations((List) state.members));
                newInvitations.addAll(toInvitations((List) state.guests));

                boolean noOneInvited = true;
                // Passing true skips the warning; otherwise an invitation counts only if it has a
                // sending type.
                if (!ignoreNobodyInvitedWarning) {
                    for (EHCalendarInvitation each : newInvitations) {
                        if (each.getInvitationTypeSending() != null) {
                            noOneInvited = false;
                            break;
                        }
                    }
                    if (noOneInvited) {
                        AppUtils.hideKeyboardFromActivity(fragment.requireActivity());
                        FragmentManager fragmentManager = fragment.getFragmentManager();
                        // Shown only while the manager's state is not saved, because a fragment
                        // transaction committed after that throws IllegalStateException.
                        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                            String dialogTag = SimpleDialog.TAG;
                            // The tag is the dialog class name plus :NobodyInvitedWarning, so an
                            // existing instance is found and reused, and one already added is not
                            // shown again.
                            String tag = "com.application.hunting.dialogs.SimpleDialog".concat(":NobodyInvitedWarning");
                            SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(tag);
                            if (!androidx.work.DialogUtils.isAdded(dialog)) {
                                if (dialog == null) {
                                    dialog = SimpleDialog.newWithButtons(fragment.getString(R.string.dialog_warning_title),
                                            fragment.getString(R.string.text_not_invited_any_members), fragment.getString(R.string.ok_button),
                                            fragment.getString(R.string.cancel_button), -1, null);
                                    // The new dialog targets the edit fragment with request code
                                    // 7001.
                                    dialog.setTargetFragment(fragment, 7001);
                                }
                                dialog.show(fragmentManager, tag);
                            }
                        }
                        // Nothing is saved while the warning stands, whether or not the dialog
                        // could be shown.
                        return;
                    }
                }

                // The merge starts from the presenter's event, not the form's; the list is new but
                // holds the same invitation objects, so type changes below also alter this.event.
                List<EHCalendarInvitation> resultingInvitations = new ArrayList<>();
                if (this.event != null && this.event.getInvitations() != null) {
                    resultingInvitations.addAll(this.event.getInvitations());
                }
                event.setInvitations(resultingInvitations);
                for (EHCalendarInvitation each : newInvitations) {
                    // A user already invited gets the new sending type, others are appended; e.g.
                    // old A and B with form A and C updates A, adds C and leaves B as it was.
                    EHCalendarInvitation invitation = event.getInvitationByUserId(each.getUserId());
                    if (invitation != null) {
                        invitation.setTypeSending(each.getTypeSending());
                    } else {
                        event.getInvitations().add(each);
                    }
                }
                // Runs after the merge, so it sees the sending types just copied from the form.
                event.removeInvitationsWithoutTypeSending();
                RequestQueue networkHelper = this.networkHelper;
                // No id sends a create; otherwise the id is set on the event and an update is
                // sent.
                if (eventId == null) {
                    BaseCallback previousCallback = saveEventCallback;
                    if (previousCallback != null) {
                        previousCallback.cancel();
                    }
                    saveEventCallback = new SaveResultCallback(this, event, 0);
                    onEmpty();
                    ApiClient apiClient = (ApiClient) networkHelper;
                    SaveResultCallback callback = saveEventCallback;
                    RequestUtilsKt.enqueueCall(new SaveEventCallable(apiClient, event), apiClient.createRequestTask(callback, false), callback);
                } else {
                    event.setId(eventId);
                    BaseCallback previousCallback = updateEventCallback;
                    if (previousCallback != null) {
                        previousCallback.cancel();
                    }
                    updateEventCallback = new SaveEventCallback(this, event);
                    onEmpty();
                    ApiClient apiClient = (ApiClient) networkHelper;
                    SaveEventCallback callback = updateEventCallback;
                    RequestUtilsKt.enqueueCall(new CalendarEventCallable(apiClient, event), apiClient.createRequestTask(callback, false), callback);
                }
            }
        }
    }

    public static ArrayList<EHCalendarInvitation> toInvitations(List<EventParticipantItem> participants) {
        ArrayList<EHCalendarInvitation> invitations = new ArrayList<>();
        // A null list gives an empty result; each participant becomes one invitation carrying its
        // invitation id, its item id as user id, and its sending type as text or null.
        if (participants != null) {
            for (EventParticipantItem each : participants) {
                EHCalendarInvitation.InvitationTypeSending typeSending = each.getInvitationTypeSending();
                EHCalendarInvitation invitation = new EHCalendarInvitation();
                invitation.setId(each.getInvitationId());
                invitation.setUserId(each.getItemId());
                invitation.setTypeSending(typeSending != null ? typeSending.asString() : null);
                invitations.add(invitation);
            }
        }
        return invitations;
    }

    @Override
    public final void detach() {
        // Stops the connectivity monitoring started by initialize, then cancels every pending
        // request callback.
        super.detach();
        stopLifecycle();

        if (fetchEventCallback != null) {
            fetchEventCallback.cancel();
        }
        if (createEventCallback != null) {
            createEventCallback.cancel();
        }
        if (loadEventCallback != null) {
            loadEventCallback.cancel();
        }
        if (saveEventCallback != null) {
            saveEventCallback.cancel();
        }
        if (updateEventCallback != null) {
            updateEventCallback.cancel();
        }
    }

    public static void showSaveError(EditCalendarEventPresenter presenter, EHAPIError error) {
        // The failure is shown only while attached: loading is hidden, the keyboard closed, and
        // the API cause shown, or the generic message when the cause is empty.
        if (presenter.isAttached()) {
            presenter.hideLoading();
            EditCalendarEventView editView = (EditCalendarEventView) presenter.view;
            String causeString = error.getCauseString();
            EditCalendarEventFragment fragment = (EditCalendarEventFragment) editView;
            String title = fragment.getString(R.string.error_create_event_failed_title);
            String message = TextUtils.isEmpty(causeString) ? fragment.getString(R.string.error_generic_message) : causeString;
            AppUtils.hideKeyboardFromActivity(fragment.requireActivity());
            fragment.showErrorDialog(title, message);
        }
    }

    @Override
    public final void onConnectivityChanged(boolean available) {
        if (isAttached()) {
            EditCalendarEventFragment fragment = (EditCalendarEventFragment) (EditCalendarEventView) view;
            Menu optionsMenu = fragment.menu;
            if (optionsMenu != null) {
                // Re-runs onPrepareOptionsMenu on the stored menu after each connectivity change,
                // when the fragment has one.
                fragment.onPrepareOptionsMenu(optionsMenu);
            }
            // Refreshes from the form's current state whenever isNetworkAvailable reports a
            // connection.
            if (isNetworkAvailable()) {
                refreshEvent();
            }
        }
    }
}
