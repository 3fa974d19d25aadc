/*
 * Shows one calendar event's date range, RSVP time, optional second reminder, free-text
 * information and a sorted list of invitations, and lets non-guest users edit or delete the event
 * from the options menu. The edit fragment and the delete dialog report back through
 * onActivityResult with request codes 7001 and 7002, which start a reload or a FetchRecordCall
 * request. Invitation answers and comments arrive as event-bus events and are sent to the server
 * through the ApiClient held in EasyhuntApp. The shown event and its changed flag survive
 * recreation as JSON in the saved state. When the flag is set, onDestroy posts the event id on the
 * bus.
 */
package com.application.hunting.team.calendar;

import app.calendar.adapter.InvitationAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.MenuItemUtils;

import eventbus.EventHub;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.calendar.CalendarEventLoadCallback;
import app.calendar.CalendarEventSaveCallback;
import app.calendar.InvitationAnswerCallback;
import app.calendar.InvitationCommentCallback;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.FetchRecordCall;
import com.application.hunting.network.retrofit2.QueryByCriteriaCall;
import com.application.hunting.utils.CalendarEventUtils;
import com.application.hunting.utils.DateFormatUtils;
import com.application.hunting.utils.GsonListHolder;
import com.application.hunting.utils.TeamUtils;
import com.google.gson.Gson;

import app.calendar.model.IdHolder;
import app.calendar.model.InvitationAnswerResult;
import app.calendar.model.InvitationAnswerRequest;
import events.InvitationCommentEvent;
import app.calendar.model.PositionHolder;

import app.map.BaseMapFragment;

import app.injection.AppComponent;

import java.util.Collections;
import java.util.List;

import app.calendar.model.InvitationAnswerPayload;
import calendar.CalendarInvitationRequest;

import app.strings.TranslationManager;

import app.ui.dialogs.InvitationAnswerDialogFragment;
import app.ui.dialogs.RecyclerLayoutHelper;

import app.ui.util.AppUtils;

/**
 * Displays the details of an event.
 * Users will be able to respond and view responses of other team members as well.
 */
public class CalendarEventFragment extends BaseMapFragment {

    /**
     * The same parser serializes the event in onSaveInstanceState and reads it back in onCreate,
     * under the key "CALENDAR_EVENT_JSON".
     */
    public final GsonListHolder jsonParser = new GsonListHolder(0);
    /**
     * updateDisplay, refreshTitle, onViewCreated and onDestroy dereference this without a null
     * check, so it must be non-null before the view is created.
     */
    public EHCalendarEvent calendarEvent = null;
    /**
     * Saved and restored with the instance state. When it is true at onDestroy, an IdHolder with
     * this event's id is posted on the event bus.
     */
    public boolean eventChanged = false;

    /**
     * At most one request of each kind is pending: a new request cancels the previous one, and
     * onDestroyView cancels both.
     */
    public CalendarEventLoadCallback editEventSubscription;
    public CalendarEventSaveCallback deleteEventSubscription;
    public Unbinder unbinder;
    /**
     * Kept so that onConnectivityChanged can run onPrepareOptionsMenu again without waiting for
     * the framework.
     */
    public Menu optionsMenu;

    public InvitationAdapter invitationsAdapter;
    /** Text that CalendarEventSaveCallback toasts after a successful delete; null shows none. */
    public String successMessage;

    /**
     * These view fields are assigned by ButterKnife.bind in onViewCreated and set back to null by
     * unbind in onDestroyView, so they are usable only between those two calls.
     */
    @BindView(R.id.dateLabelTextView)
    TextView dateLabelTextView;
    @BindView(R.id.dateTextView)
    TextView dateTextView;

    @BindView(R.id.rsvpLabelTextView)
    TextView rsvpLabelTextView;
    @BindView(R.id.rsvpTextView)
    TextView rsvpTextView;

    @BindView(R.id.rem2LabelTextView)
    TextView rem2LabelTextView;
    @BindView(R.id.rem2TextView)
    TextView rem2TextView;

    @BindView(R.id.infoLabelTextView)
    TextView infoLabelTextView;
    @BindView(R.id.informationTextView)
    TextView informationTextView;

    @BindView(R.id.calendarInvitationsRecyclerView)
    RecyclerView invitationsRecyclerView;

    /**
     * Fills every value view from calendarEvent. The reminder label and value are hidden together
     * when getRem2Date is null, so an event without a second reminder shows only the date, RSVP
     * and information rows.
     */
    public final void updateDisplay() {
        dateTextView.setText(CalendarEventUtils.formatEventTimeRange(calendarEvent));
        rsvpTextView.setText(DateFormatUtils.formatDateTimeFromMillis(calendarEvent.getOsaDateAsLocal()));
        rem2TextView.setText(DateFormatUtils.formatDateTimeFromMillis(calendarEvent.getRem2DateAsLocal()));
        informationTextView.setText(calendarEvent.getMisc());

        final int visibility = calendarEvent.getRem2Date() == null ? View.GONE : View.VISIBLE;
        rem2LabelTextView.setVisibility(visibility);
        rem2TextView.setVisibility(visibility);
    }

    public final void refreshTitle() {
        // A fragment that is not visible to the user leaves the activity title and navigation
        // alone. This method runs from both onActivityCreated and setUserVisibleHint, so the title
        // follows whichever fragment becomes visible.
        if (!getUserVisibleHint()) return;

        setNavigationVisible(true);
        showActivityMessage(calendarEvent.getTitle());
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshTitle();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, such as a closed edit screen or a dismissed delete dialog, are
        // ignored.
        if (resultCode != Activity.RESULT_OK) return;

        // 7001 is the request code given to the edit fragment in onOptionsItemSelected. After a
        // successful edit, that fragment is closed by its tag and the event is loaded again by id.
        if (requestCode == 7001) {
            String extraKey = EditCalendarEventFragment.EXTRA_CALENDAR_EVENT_ID;
            closeFragment("com.application.hunting.team.calendar.EditCalendarEventFragment");

            // Submit event load request
            if (editEventSubscription != null) {
                editEventSubscription.cancel();
            }
            // Any earlier load is cancelled first, so only the newest callback is pending when the
            // result arrives.
            editEventSubscription = new CalendarEventLoadCallback(this);
            showEmptyState();
            EasyhuntApp.syncManager.loadCalendarEvent(calendarEvent.getId(), editEventSubscription);

        } else if (requestCode == 7002) {
            // Submit event delete request
            if (deleteEventSubscription != null) {
                deleteEventSubscription.cancel();
            }
            // 7002 is the request code given to the delete confirmation dialog. A confirmed dialog
            // replaces any pending request with a new CalendarEventSaveCallback, and the empty
            // state is shown while the request runs.
            deleteEventSubscription = new CalendarEventSaveCallback(this);
            showEmptyState();
            ApiClient dataManager = EasyhuntApp.syncManager;
            long eventId = calendarEvent.getId();
            CalendarEventSaveCallback callback = deleteEventSubscription;
            // Enqueues a FetchRecordCall for this event id. The same callback is passed both to
            // the request task and to enqueueCall.
            RequestUtilsKt.enqueueCall(new FetchRecordCall(dataManager, eventId),
                    dataManager.createRequestTask(callback, true), callback);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // State is restored only on recreation. With a null bundle, calendarEvent keeps the value
        // it already has.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("CALENDAR_EVENT_JSON")) {
                final String json = savedInstanceState.getString("CALENDAR_EVENT_JSON");
                calendarEvent = (EHCalendarEvent) jsonParser.fromJson(EHCalendarEvent.class, json);
            }
            eventChanged = savedInstanceState.getBoolean("CALENDAR_EVENT_CHANGED", false);
        }
        registerEvents();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The edit menu is inflated and translated only while the fragment is visible. The menu
        // reference is stored either way, for later re-preparation.
        if (getUserVisibleHint()) {
            inflater.inflate(R.menu.menu_edit, menu);
            dialogHelper.translateMenu(menu);
        }
        optionsMenu = menu;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call, the framework would not invoke onCreateOptionsMenu or
        // onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_calendar_event, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterEvents();
        // Reads calendarEvent's id, so the event must still be set whenever eventChanged is true.
        if (eventChanged) {
            EventHub eventBus = EasyhuntApp.eventBus;
            Long id = calendarEvent.getId();
            IdHolder holder = new IdHolder();
            holder.id = id;
            eventBus.post(holder);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Cancel pending requests
        if (editEventSubscription != null) {
            editEventSubscription.cancel();
        }

        if (deleteEventSubscription != null) {
            deleteEventSubscription.cancel();
        }

        unbinder.unbind();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.action_edit) {
            // Edit the calendar event
            String extraKey = EditCalendarEventFragment.EXTRA_CALENDAR_EVENT_ID;
            // An edit fragment already present under the tag is reused; otherwise a new one is
            // created for this event's id. Its target and request code send a RESULT_OK result
            // back to onActivityResult.
            Fragment fragment = getFragmentManager().findFragmentByTag("com.application.hunting.team.calendar.EditCalendarEventFragment");
            if (fragment == null) {
                fragment = EditCalendarEventFragment.newInstance(calendarEvent.getId(), null);
            }
            fragment.setTargetFragment(this, 7001);
            showDialogFragment(fragment, "com.application.hunting.team.calendar.EditCalendarEventFragment");
            return true;

        } else if (itemId == R.id.action_delete) {
            // Delete the calendar event
            FragmentManager fragmentManager = getFragmentManager();
            String dialogTag = SimpleDialog.TAG;
            // The tag is the SimpleDialog class name plus ":DeleteCalendarEvent", which separates
            // this dialog from other SimpleDialogs. A dialog already present under that tag is
            // reused rather than created again.
            String deleteDialogTag = "com.application.hunting.dialogs.SimpleDialog".concat(":DeleteCalendarEvent");
            // When there is no FragmentManager, no dialog is shown, but the item still counts as
            // handled.
            if (fragmentManager != null) {
                SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(deleteDialogTag);
                if (dialog == null) {
                    dialog = SimpleDialog.newWithXlMargin(getString(R.string.dialog_delete_calendar_event_title),
                            getString(R.string.dialog_delete_calendar_event_message), null);
                }
                dialog.setTargetFragment(this, 7002);
                dialog.show(fragmentManager, deleteDialogTag);
            }
            return true;
        }

        // Any other item is left unhandled, so other handlers may process it.
        return false;
    }

    @Override
    public final void onPause() {
        // Unregister from EventBus
        super.onPause();
        // Paired with the registration in onResume, so bus events are received only while the
        // fragment is resumed.
        EasyhuntApp.eventBus.unregister(this);

        AppUtils.hideKeyboardFromActivity(requireActivity());
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // Hidden fragments leave the menu untouched. Edit and delete always get the same state,
        // computed from the guest role and the online status.
        if (!getUserVisibleHint()) return;

        final boolean hasGuestRole = AppPreferences.hasGuestRole();
        MenuItemUtils.setItemState(optionsMenu, R.id.action_edit, !hasGuestRole, isOnline());
        MenuItemUtils.setItemState(optionsMenu, R.id.action_delete, !hasGuestRole, isOnline());
    }

    @Override
    public final void onResume() {
        super.onResume();
        EasyhuntApp.eventBus.register(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        GsonListHolder jsonParser = this.jsonParser;
        EHCalendarEvent event = calendarEvent;
        String json;
        // A null event is saved as "{}". The changed flag is saved alongside it and read back in
        // onCreate.
        if (event != null) {
            json = ((Gson) jsonParser.container).toJson(event);
        } else {
            json = "{}";
        }
        outState.putString("CALENDAR_EVENT_JSON", json);
        outState.putBoolean("CALENDAR_EVENT_CHANGED", eventChanged);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Intialize Unbinder before referencing bound views
        unbinder = ButterKnife.bind(this, view);

        // Initialize lables
        dateLabelTextView.setText(getString(R.string.date));
        // Label texts come from string resources. informationTextView gets a scrolling movement
        // method so that long information text can scroll.
        rsvpLabelTextView.setText(getString(R.string.rsvp));
        rem2LabelTextView.setText(getString(R.string.reminder));
        infoLabelTextView.setText(getString(R.string.information));
        informationTextView.setMovementMethod(new ScrollingMovementMethod());

        // The adapter's fields are filled in by hand. Dimensions and the save label come from the
        // injected context and translation manager. Team and username come from TeamUtils and
        // AppPreferences.
        InvitationAdapter adapter = new InvitationAdapter();
        // Each field is assigned by hand before the adapter is attached. Icon size and all three
        // paddings come from dimension resources, and the invitation list stays null until it is
        // filled below.
        adapter.cachedButtonWidth = 0;
        adapter.measurePaint = null;
        adapter.team = null;
        adapter.userId = null;
        adapter.invitations = null;
        int appState = EasyhuntApp.timeoutMillis;
        AppComponent component = AppComponent.getInstance();
        adapter.context = (Context) component.contextProvider.get();
        adapter.viewBinder = (TranslationManager) component.translationManagerProvider.get();
        adapter.iconSize = adapter.context.getResources().getDimensionPixelSize(R.dimen.s_button_image_size);
        int padding = adapter.context.getResources().getDimensionPixelSize(R.dimen.s_padding);
        adapter.leftPadding = padding;
        adapter.drawablePadding = padding;
        adapter.rightPadding = padding;
        adapter.saveLabel = adapter.viewBinder.translateResource(R.string.save_button);
        adapter.team = TeamUtils.getCurrentTeam();
        adapter.userId = AppPreferences.getFeedProfileId();
        adapter.invitations = null;
        invitationsAdapter = adapter;
        // Stable ids require the adapter to return a consistent getItemId for each invitation.
        adapter.setHasStableIds(true);
        RecyclerLayoutHelper.setupLinearLayout(RecyclerView.VERTICAL, invitationsRecyclerView);
        invitationsRecyclerView.setAdapter(invitationsAdapter);

        // Update UI
        updateDisplay();

        // The event's invitations are sorted with fullNameComparator before they reach the
        // adapter, and notifyDataSetChanged then redraws every row.
        if (invitationsAdapter != null) {
            final List<EHCalendarInvitation> invitations = calendarEvent.getInvitations();
            Collections.sort(invitations, EHCalendarInvitation.fullNameComparator());
            InvitationAdapter invitationAdapter = invitationsAdapter;
            invitationAdapter.invitations = invitations;
            invitationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the title when visibility changes; refreshTitle itself checks that the
        // fragment is visible.
        refreshTitle();
    }

    /**
     * Handles a new answer to an invitation. An id that this event does not contain is ignored.
     * The request sends the new answer together with the invitation's stored comment, so changing
     * an answer keeps the existing comment.
     */
    public void onEventAsync(final InvitationAnswerResult event) {
        final EHCalendarInvitation invitation = calendarEvent.getInvitationById(event.invitationId);
        if (invitation != null) {
            ApiClient dataManager = EasyhuntApp.syncManager;
            Long eventId = invitation.getEventId();
            Long id = invitation.getId();
            String comment = invitation.getComment();
            InvitationAnswerCallback callback = new InvitationAnswerCallback(this, invitation, event);
            EHCalendarInvitation.InvitationAnswer answer = event.answer;
            CalendarInvitationRequest payload = new CalendarInvitationRequest(eventId, id, answer, comment);
            RequestUtilsKt.enqueueCall(new QueryByCriteriaCall(dataManager, payload),
                    dataManager.createRequestTask(callback, true), callback);
        }
    }

    /**
     * Opens the answer dialog for one invitation. The dialog receives the invitation id and the
     * current answer as arguments and is shown under its class name as tag.
     */
    public void onEventMainThread(InvitationAnswerRequest request) {
        Long invitationId = request.invitationId;

        final InvitationAnswerDialogFragment fragment = new InvitationAnswerDialogFragment();
        final Bundle args = new Bundle();
        args.putLong("INVITATION_ID_ARG", invitationId);
        args.putSerializable("CURRENT_ANSWER_ARG", request.answer);
        fragment.setArguments(args);
        fragment.show(getFragmentManager(), InvitationAnswerDialogFragment.class.getName());
    }

    @Override
    public final void onConnectivityChanged(boolean onlineStatus) {
        if (optionsMenu != null) {
            onPrepareOptionsMenu(optionsMenu);
        }
        InvitationAdapter adapter = invitationsAdapter;
        if (adapter != null) {
            Integer payload = 1;
            int itemCount = adapter.getItemCount();
            adapter.notifyItemRangeChanged(0, itemCount, payload);
        }
    }

    public void onEventMainThread(final PositionHolder holder) {
        // Redraws only the row at the position carried by the event.
        invitationsAdapter.notifyItemChanged(holder.position);
    }

    /**
     * Counterpart of the answer handler: it sends the invitation's stored answer together with the
     * new comment from the event. An unknown invitation id is ignored.
     */
    public void onEventAsync(final InvitationCommentEvent event) {
        final EHCalendarInvitation invitation = calendarEvent.getInvitationById(event.invitationId);
        if (invitation != null) {
            ApiClient dataManager = EasyhuntApp.syncManager;
            Long eventId = invitation.getEventId();
            Long id = invitation.getId();
            EHCalendarInvitation.InvitationAnswer answer = invitation.getInvitationAnswer();
            InvitationCommentCallback callback = new InvitationCommentCallback(this, invitation, event);
            String comment = event.comment;
            CalendarInvitationRequest payload = new CalendarInvitationRequest(eventId, id, answer, comment);
            RequestUtilsKt.enqueueCall(new QueryByCriteriaCall(dataManager, payload),
                    dataManager.createRequestTask(callback, true), callback);
        }
    }

    /** Shows message as a short toast over the current activity. */
    public final void showToast(String message) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
