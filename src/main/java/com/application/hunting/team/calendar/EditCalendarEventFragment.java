/*
 * Backs the screen for creating or editing one calendar event: a form with a title, four dates and
 * information text, plus member and guest lists with per-item sending check boxes. An
 * EditCalendarEventPresenter is built in onCreate from the event id and selected-date arguments
 * and attached to this view. The public methods showState, collectState and returnResult move data
 * between the widgets, EditCalendarEventState objects and the target fragment. The presenter's
 * event, invited users and invited groups are saved as one Gson JSON string in
 * onSaveInstanceState. They are copied back into the presenter in onViewCreated before
 * presenter.onAttach(), and refreshEvent follows in onViewStateRestored. Date fields are filled
 * from a DatePickerDialog whose result comes back to onActivityResult by request code.
 */
package com.application.hunting.team.calendar;

import app.calendar.EditCalendarEventView;
import app.calendar.EditCalendarEventPresenter;
import app.calendar.EditCalendarEventState;

import recycler.BaseItemAdapter;

import app.map.BaseMapFragment;

import app.ui.util.AppUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.dialogs.DatePickerDialog;
import com.application.hunting.team.calendar.adapters.EventParticipantItem;
import com.application.hunting.team.calendar.adapters.EventParticipantItemViewHolder;
import com.application.hunting.team.calendar.enums.DateInputField;
import com.application.hunting.team.calendar.helpers.SelectAllButtonsManager;
import com.application.hunting.utils.DateFormatUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Fragment for viewing/editing existing, or creating a new, calendar event.
 */
public class EditCalendarEventFragment extends BaseMapFragment
        implements EditCalendarEventView {
    /**
     * Intent extra key under which returnResult puts the saved event's id; it is the class's
     * canonical name followed by ".EXTRA_CALENDAR_EVENT_ID".
     */
    public static final String EXTRA_CALENDAR_EVENT_ID =
            EditCalendarEventFragment.class.getCanonicalName() + ".EXTRA_CALENDAR_EVENT_ID";

    /**
     * A null eventId gives the create header, and a null selectedDate gives no preset start. In
     * both cases the key is removed instead of stored, because onCreate tests containsKey and
     * turns an absent key into null; putLong cannot hold a null Long.
     */
    public static EditCalendarEventFragment newInstance(Long eventId, DateTime selectedDate) {
        EditCalendarEventFragment fragment = new EditCalendarEventFragment();
        if (eventId != null) {
            fragment.getArgumentsBundle().putLong("EVENT_ID_ARG", eventId);
        } else {
            fragment.getArgumentsBundle().remove("EVENT_ID_ARG");
        }
        if (selectedDate != null) {
            fragment.getArgumentsBundle().putSerializable("SELECTED_DATE_ARG", selectedDate);
        } else {
            fragment.getArgumentsBundle().remove("SELECTED_DATE_ARG");
        }
        return fragment;
    }

    /**
     * Bundle keys for the presenter's JSON state and the select-all buttons' state, written in
     * onSaveInstanceState and read back in onViewCreated.
     */
    private static final String PRESENTER_STATE_KEY = "PRESENTER_STATE";
    private static final String SELECT_ALL_BUTTONS_MANAGER_STATE_KEY = "SELECT_ALL_BUTTONS_MANAGER_STATE";

    public Menu menu;

    @BindView(R.id.event_title_edit_text)
    public EditText eventTitleEditText;
    @BindView(R.id.start_date_edit_text)
    public EditText startDateEditText;
    @BindView(R.id.end_date_edit_text)
    public EditText endDateEditText;
    @BindView(R.id.rsvp_date_edit_text)
    public EditText rsvpDateEditText;
    @BindView(R.id.rem2_date_edit_text)
    public EditText rem2DateEditText;
    @BindView(R.id.information_edit_text)
    public EditText informationEditText;
    @BindView(R.id.sms_message_text_view)
    public TextView smsMessageTextView;
    @BindView(R.id.error_event_title_text_view)
    public TextView errorEventTitleTextView;
    @BindView(R.id.error_start_date_text_view)
    public TextView errorStartDateTextView;

    @BindView(R.id.sms_all_image_button)
    public ImageButton smsAllImageButton;
    @BindView(R.id.email_all_image_button)
    public ImageButton emailAllImageButton;
    @BindView(R.id.not_send_all_image_button)
    public ImageButton notSendAllImageButton;

    @BindView(R.id.members_header)
    public View membersHeader;
    @BindView(R.id.members_recycler_view)
    public RecyclerView membersRecyclerView;
    @BindView(R.id.guests_header)
    public View guestsHeader;
    @BindView(R.id.guests_recycler_view)
    public RecyclerView guestsRecyclerView;

    /**
     * Holds the checked state of the three select-all sending buttons. It is created in
     * onViewCreated, so it is null until the view exists, and onSaveInstanceState checks for that.
     */
    public SelectAllButtonsManager selectAllButtonsManager;

    public EditCalendarEventPresenter presenter;
    public Unbinder unbinder;

    /**
     * Each flag, while true, swallows exactly one focus gain in onFocusChanged and is then reset;
     * focus losses are never swallowed.
     */
    public boolean skipNextFocusChange;
    /**
     * Set in onViewCreated when state comes from a Bundle, so the first field to regain focus
     * after recreation neither opens a date picker nor does anything else.
     */
    public boolean restoredFromBundle;

    public EditCalendarEventFragment() {
        skipNextFocusChange = false;
        restoredFromBundle = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // getLong cannot return null, so containsKey alone decides between an id and null.
        Bundle arguments = getArgumentsBundle();
        Long eventId = arguments.containsKey("EVENT_ID_ARG") ?
                Long.valueOf(arguments.getLong("EVENT_ID_ARG")) : null;

        Bundle dateArguments = getArgumentsBundle();
        DateTime defaultStartDate = dateArguments.containsKey("SELECTED_DATE_ARG") ?
                (DateTime) dateArguments.getSerializable("SELECTED_DATE_ARG") : null;

        // The presenter's inputs are set before initialize(), and this.presenter is assigned
        // before attach() hands over this view and the lifecycle. hasSavedState starts false and
        // becomes true only in onViewCreated when a saved state is restored.
        EditCalendarEventPresenter presenter = new EditCalendarEventPresenter();
        presenter.hasSavedState = false;
        presenter.eventId = eventId;
        presenter.defaultStartDate = defaultStartDate;
        presenter.initialize();
        this.presenter = presenter;
        presenter.attach(this, getLifecycle());
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // On recreation this runs after onViewCreated has copied the saved event and lists into
        // the presenter, so refreshEvent works on the restored data.
        if (savedInstanceState != null) {
            presenter.refreshEvent();
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.fragment_edit_calendar_event,
                container,
                false);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first, because SelectAllButtonsManager needs the three image buttons
        // it fills in.
        unbinder = ButterKnife.bind(this, view);

        selectAllButtonsManager = new SelectAllButtonsManager(smsAllImageButton, emailAllImageButton,
                notSendAllImageButton);

        if (savedInstanceState != null) {
            restoredFromBundle = true;

            // Only a String is accepted, matching the JSON written by onSaveInstanceState. A
            // missing key or another type leaves the presenter as onCreate set it. The decoded
            // member and guest lists are cast to raw ArrayList.
            Serializable presenterState = savedInstanceState.getSerializable(PRESENTER_STATE_KEY);
            if (presenterState instanceof String) {
                EditCalendarEventState state =
                        new Gson().fromJson((String) presenterState, EditCalendarEventState.class);
                if (state != null) {
                    presenter.event = state.event;
                    presenter.invitedUsers = (java.util.ArrayList) state.members;
                    presenter.invitedGroups = (java.util.ArrayList) state.guests;
                    presenter.hasSavedState = true;
                }
            }
            selectAllButtonsManager.setInstanceState(
                    savedInstanceState.getSerializable(SELECT_ALL_BUTTONS_MANAGER_STATE_KEY));
        }

        // Header and options are set up only when the fragment is visible; onPrepareOptionsMenu uses the
        // same gate. The title says create when eventId is null and edit otherwise.
        if (getUserVisibleHint()) {
            int headerText = presenter.eventId == null ?
                    R.string.create_event : R.string.text_edit_event;

            setNavigationVisible(true);
            showActivityMessage(getString(headerText));
        }

        // Runs after any restored data is in the presenter, so hasSavedState and the restored
        // fields are already set when onAttach is called.
        presenter.onAttach();
    }

    /** Shows a message dialog with the given title and text. */
    public final void showErrorDialog(String title, String message) {
        if (getContext() != null) {
            androidx.work.DialogUtils.showErrorDialog(getContext(), title, message);
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);

        // Menu titles go through dialogHelper.translateMenu before the menu is kept in the menu
        // field.
        dialogHelper.translateMenu(menu);

        this.menu = menu;
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        if (!getUserVisibleHint()) {
            return;
        }

        // Save is enabled only if the network is available when the menu is prepared; the state is
        // checked again only on the next preparation.
        menu.findItem(R.id.action_save).setEnabled(
                presenter.isNetworkAvailable());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int menuItemId = menuItem.getItemId();

        if (menuItemId == R.id.action_save) {
            // The menu's save passes false, while a RESULT_OK for request code 7001 in
            // onActivityResult passes true.
            presenter.saveEvent(false);
            return true;
        }

        return false;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The three presenter fields that onViewCreated restores are written as one JSON string,
        // so the Bundle holds a String instead of the event objects themselves.
        Gson gson = new Gson();
        EditCalendarEventState presenterState = new EditCalendarEventState();
        presenterState.event = presenter.event;
        presenterState.members = presenter.invitedUsers;
        presenterState.guests = presenter.invitedGroups;
        outState.putSerializable(PRESENTER_STATE_KEY, gson.toJson(presenterState));
        if (selectAllButtonsManager != null) {
            outState.putSerializable(SELECT_ALL_BUTTONS_MANAGER_STATE_KEY,
                    selectAllButtonsManager.getInstanceState());
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Clears the bound view fields. After this, collectState, showState and the click and
        // focus handlers must not touch the views until onViewCreated binds again.
        unbinder.unbind();
    }

    /**
     * Builds a fresh event from the current field text. The participant lists are the adapters'
     * own lists, so check box edits are included. A list is null if no BaseItemAdapter has been
     * set yet.
     */
    public final EditCalendarEventState collectState() {
        // The date text is parsed with parseUtcDateTime, the same zone onActivityResult uses when
        // it prints a picked date.
        String startDateStr = startDateEditText.getText().toString();
        String endDateStr = endDateEditText.getText().toString();
        String rsvpDateStr = rsvpDateEditText.getText().toString();
        String rem2DateStr = rem2DateEditText.getText().toString();

        EHCalendarEvent event = new EHCalendarEvent();
        event.setTitle(eventTitleEditText.getText().toString());
        event.setStart(DateFormatUtils.parseUtcDateTime(startDateStr));
        event.setEnd(DateFormatUtils.parseUtcDateTime(endDateStr));
        event.setOsaDate(DateFormatUtils.parseUtcDateTime(rsvpDateStr));
        event.setRem2Date(DateFormatUtils.parseUtcDateTime(rem2DateStr));
        event.setMisc(informationEditText.getText().toString());

        List<EventParticipantItem> members = null;
        if (membersRecyclerView.getAdapter() instanceof BaseItemAdapter) {
            members = ((BaseItemAdapter) membersRecyclerView.getAdapter()).items;
        }

        List<EventParticipantItem> guests = null;
        if (guestsRecyclerView.getAdapter() instanceof BaseItemAdapter) {
            guests = ((BaseItemAdapter) guestsRecyclerView.getAdapter()).items;
        }

        return new EditCalendarEventState(event, members, guests);
    }

    public final void showState(EditCalendarEventState state) {
        final EHCalendarEvent event = (EHCalendarEvent) state.event;

        eventTitleEditText.setText(event.getTitle());

        startDateEditText.setText(DateFormatUtils.formatDateTimeFromMillis(event.getStartAsLocal()));
        endDateEditText.setText(DateFormatUtils.formatDateTimeFromMillis(event.getEndAsLocal()));
        rsvpDateEditText.setText(DateFormatUtils.formatDateTimeFromMillis(event.getOsaDateAsLocal()));
        rem2DateEditText.setText(DateFormatUtils.formatDateTimeFromMillis(event.getRem2DateAsLocal()));

        informationEditText.setText(event.getMisc());

        // TYPE_NULL blocks keyboard entry on the four date fields, so their text changes only
        // through the picker result or the two clear buttons.
        startDateEditText.setInputType(InputType.TYPE_NULL);
        endDateEditText.setInputType(InputType.TYPE_NULL);
        rsvpDateEditText.setInputType(InputType.TYPE_NULL);
        rem2DateEditText.setInputType(InputType.TYPE_NULL);

        final String smsMessage = ((EHCalendarEvent) state.event).getSmsMessage();
        smsMessageTextView.setText(smsMessage);

        // Each call installs a fresh adapter and layout manager, replacing whatever list was shown
        // before.
        populateParticipantList(membersHeader, membersRecyclerView, (List) state.members);
        populateParticipantList(guestsHeader, guestsRecyclerView, (List) state.guests);
    }

    /**
     * An adapter is set even for a null or empty list, so later casts to BaseItemAdapter
     * succeed. Only the header and list visibility depend on there being items.
     */
    public final void populateParticipantList(
            final View header, RecyclerView recyclerView, List<EventParticipantItem> items) {

        // Null and an empty list both give false.
        boolean hasItems = items != null && items.size() > 0;

        header.setVisibility(hasItems ? View.VISIBLE : View.GONE);

        BaseItemAdapter adapter = new BaseItemAdapter(
                items,
                R.layout.item_icon_title_check_boxes,
                EventParticipantItemViewHolder.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        recyclerView.setVisibility(hasItems ? View.VISIBLE : View.GONE);
    }

    /**
     * When a target exists, it always receives RESULT_OK with this fragment's target request code,
     * whether or not the id extra is added.
     */
    public final void returnResult(EHCalendarEvent savedEvent) {
        // Returns without a result when getTargetFragment() is null.
        if (getTargetFragment() == null) {
            return;
        }

        Intent extras = new Intent();

        if (savedEvent != null && savedEvent.getId() != null) {
            // The id is added only when both the saved event and its id are non-null.
            extras.putExtra(EXTRA_CALENDAR_EVENT_ID, savedEvent.getId());
        }

        getTargetFragment().onActivityResult(
                getTargetRequestCode(),
                Activity.RESULT_OK,
                extras);
    }

    @OnFocusChange({R.id.event_title_edit_text, R.id.start_date_edit_text, R.id.end_date_edit_text,
            R.id.rsvp_date_edit_text, R.id.rem2_date_edit_text, R.id.information_edit_text})
    public void onFocusChanged(View view, boolean hasFocus) {
        // The skip flag is checked first. If both flags are true, one focus gain clears only
        // skipNextFocusChange, and the next gain clears restoredFromBundle.
        if (hasFocus && skipNextFocusChange) {
            skipNextFocusChange = false;
            return;
        }

        if (hasFocus && restoredFromBundle) {
            restoredFromBundle = false;
            return;
        }

        // The title field refreshes the event when it loses focus, and the date fields open the
        // picker when they gain it. The information field is listed in the annotation but has no
        // case, so its focus changes only use up the flags above.
        switch (view.getId()) {
            case R.id.event_title_edit_text:
                if (!hasFocus) {
                    presenter.refreshEvent();
                }
                break;

            case R.id.rsvp_date_edit_text:
            case R.id.start_date_edit_text:
            case R.id.end_date_edit_text:
            case R.id.rem2_date_edit_text:
                if (hasFocus) {
                    showDateDialog(view);
                }
                break;
        }
    }

    @OnClick({R.id.start_date_edit_text, R.id.end_date_edit_text, R.id.rsvp_date_edit_text,
            R.id.rem2_date_edit_text, R.id.clear_end_date_button, R.id.clear_rem2_date_button,
            R.id.email_all_image_button, R.id.sms_all_image_button, R.id.not_send_all_image_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_date_edit_text:
            case R.id.end_date_edit_text:
            case R.id.rsvp_date_edit_text:
            case R.id.rem2_date_edit_text:
                showDateDialog(view);
                break;

            case R.id.clear_end_date_button:
                // Only the end and rem2 dates have clear buttons; start and rsvp can be changed
                // only through the picker.
                endDateEditText.setText(null);
                break;

            case R.id.clear_rem2_date_button:
                rem2DateEditText.setText(null);
                break;

            case R.id.email_all_image_button:
            case R.id.sms_all_image_button:
            case R.id.not_send_all_image_button:
                // The manager maps the clicked button to a sending type and its stored checked
                // state, and the new state is the inverse. For example, an unchecked button gives
                // checked = true, so every member gets setSend(type, true), and the button is then
                // stored as checked.
                final EHCalendarInvitation.InvitationTypeSending typeSending =
                        selectAllButtonsManager.getTypeSendingForButton(view.getId());
                final boolean checked = !selectAllButtonsManager.getButtonChecked(view.getId());
                checkAllMembers(membersRecyclerView, typeSending, checked);
                selectAllButtonsManager.setButtonChecked(view.getId(), checked);
                break;
        }
    }

    /**
     * Only members are changed, never guests. The cast assumes showState already installed a
     * BaseItemAdapter. A null list leaves the adapter untouched.
     */
    private void checkAllMembers(
            RecyclerView membersRecyclerView,
            EHCalendarInvitation.InvitationTypeSending typeSending,
            boolean checked) {

        List<EventParticipantItem> items = ((BaseItemAdapter) membersRecyclerView
                .getAdapter()).items;
        if (items == null) {
            return;
        }

        for (EventParticipantItem item : items) {
            item.setSend(typeSending, checked);
        }

        // Every row is redrawn, since any item's sending flags may have changed.
        membersRecyclerView.getAdapter().notifyDataSetChanged();
    }

    public final void showDateDialog(View view) {
        // Views that are not one of the four date fields map to null, and no dialog is shown.
        final DateInputField dateInputField = DateInputField.fromInputFieldId(view.getId());
        if (!(view instanceof TextView) || dateInputField == null) {
            return;
        }

        FragmentManager fragmentManager = getFragmentManager();
        // No dialog is shown when H is null or when its isStateSaved() returns true.
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }

        AppUtils.hideKeyboardDelayed(requireActivity());

        // Each field has its own tag built from its enum name, for example one ending in ":START",
        // so each field looks up only its own dialog.
        final String tag = "com.application.hunting.dialogs.e:EditCalendarEvent:" + dateInputField.name();
        DatePickerDialog dialog = (DatePickerDialog) fragmentManager.findFragmentByTag(tag);
        // A new dialog starts at the date parsed from the field's current text; a dialog found by
        // tag is not given a new date here.
        if (dialog == null) {
            final DateTime selectedDate = DateFormatUtils.parseUtcDateTime(
                    ((TextView) view).getText().toString());
            dialog = DatePickerDialog.newInstance(
                    getDialogTitle(dateInputField),
                    selectedDate,
                    getString(R.string.ok_button),
                    getString(R.string.cancel_button),
                    null /* neutralText */);
        }

        // The field's request code brings the picked date back to onActivityResult, where
        // DateInputField.fromRequestCode maps it back to the same field.
        dialog.setTargetFragment(this, dateInputField.getRequestCode());
        dialog.show(fragmentManager, tag);
    }

    private String getDialogTitle(DateInputField dateInputField) {
        int dateInputTitleResId = dateInputField.getTitleResId();
        String dateInputTitle = dialogHelper.translateResource(dateInputTitleResId);

        // Removes a single trailing colon from the translated label, so "Start:" becomes "Start";
        // a null label is returned as it is.
        if (dateInputTitle != null && dateInputTitle.endsWith(":")) {
            dateInputTitle = dateInputTitle.substring(0, dateInputTitle.length() - 1);
        }

        return dateInputTitle;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Request code 7001 starts saveEvent(true) and returns before any date handling.
            if (requestCode == 7001) {
                presenter.saveEvent(true);
                return;
            }

            final DateInputField dateInputField = DateInputField.fromRequestCode(requestCode);
            if (dateInputField != null) {
                DateTime selectedDate = (DateTime) data.getSerializableExtra(
                        DatePickerDialog.PICKED_DATE_EXTRA);
                final String date = DateFormatUtils.printDateTime(selectedDate,
                        DateFormatUtils.getLocalizedDateTimeFormat().withZone(DateTimeZone.UTC));

                // START and RSVP changes call refreshEvent right away; END and REM2 changes only
                // update the text.
                switch (dateInputField) {
                    case START:
                        startDateEditText.setText(date);
                        presenter.refreshEvent();
                        break;
                    case END:
                        endDateEditText.setText(date);
                        break;
                    case RSVP:
                        rsvpDateEditText.setText(date);
                        presenter.refreshEvent();
                        break;
                    case REM2:
                        rem2DateEditText.setText(date);
                        break;
                }
            }
        }
    }
}
