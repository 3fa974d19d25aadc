/*
 * Drives the team calendar through its screens under Robolectric against an in-process test
 * server. Each test seeds an event for today on the server, logs in, and opens the TEAM tab and
 * then its CALENDAR tab. It then acts on views directly and polls both the server store and the
 * screen with AppTestSupport.waitUntil until they agree. The server starts once for the class and
 * is shared by all tests, so the After hook turns team 10's premium flag off and closes the
 * activities so that one test's state does not reach the next. answerOf reads a stored
 * invitation's answer, and containsText searches a view tree for text.
 */
package com.application.hunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.activities.FeedActivity;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.team.TeamFragment;
import com.application.hunting.team.TeamNavigationTabs;
import com.application.hunting.team.calendar.CalendarEventFragment;
import com.application.hunting.team.calendar.CalendarFragment;
import com.application.hunting.team.calendar.EditCalendarEventFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;

import app.ui.dialogs.InvitationAnswerDialogFragment;
import server.CalendarHandlers;
import server.StandInServer;

/**
 * The team calendar under the home screen's TEAM tab. A phone-sized screen: on Robolectric's default
 * 470dp height the month grid leaves the day's event list no room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CalendarJobsTest {
    /**
     * Shared by every test in the class: it is created once in startServer and stopped in
     * stopServer, so events one test adds stay in the store for the next. That is why the edit
     * test counts the events already listed instead of assuming a number.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void resetTeams() {
        // The tests turn premium on for team 10 themselves; resetting it here keeps the flag from
        // carrying over, because the server outlives a single test.
        server.setTeamPremium(10, false);
        AppTestSupport.closeActivities();
    }

    /** hunter logs in (team 10, the only team that may be paid here, is current) and lays out the home screen. */
    private static FeedActivity logInToFeed() throws Exception {
        // get() waits on the future that openHome returns, so the caller receives the activity
        // only once login has finished and the home screen is laid out.
        return AppTestSupport.openHome("hunter", "hunter123").get();
    }

    /** TEAM tab, then the team screen's CALENDAR tab, once laid out. */
    private static CalendarFragment openCalendar(FeedActivity home) throws Exception {
        assertTrue(home.findViewById(R.id.feedTeamTab).performClick());
        // The fragment switch is asynchronous; waiting for both the type and a created view keeps
        // the findViewById below from running on a null view.
        assertTrue(AppTestSupport.waitUntil(() -> home.currentFragment() instanceof TeamFragment
                && home.currentFragment().getView() != null));
        TeamFragment team = (TeamFragment) home.currentFragment();
        TabLayout tabs = team.getView().findViewById(R.id.team_menu_tab_layout);
        // The tab index comes from TeamNavigationTabs instead of a fixed number, and performClick
        // returns true only when the tab view has a click listener.
        assertTrue(tabs.getTabAt(TeamNavigationTabs.CALENDAR.getPosition()).view.performClick());
        // A one-element array lets the lambda hand the found fragment out, because a lambda may
        // only capture effectively final locals.
        Object[] page = new Object[1];
        assertTrue(AppTestSupport.waitUntil(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                // Only a CalendarFragment that has a view and whose user-visible hint is set is
                // accepted, which is the page the tab made visible, not just any such fragment in
                // the manager.
                if (fragment instanceof CalendarFragment && fragment.getView() != null && fragment.getUserVisibleHint()) {
                    page[0] = fragment;
                    return true;
                }
            }
            return false;
        }));
        return (CalendarFragment) page[0];
    }

    /**
     * Job 38: today's event of the team is listed; a new event for today goes to the server with
     * the members invited by e-mail and joins the list; the stored event opens with its
     * invitations, and hunter answers his with YES.
     */
    @Test
    public void calendarListsCreatesOpensAndAnswersEvents() throws Exception {
        server.setTeamPremium(10, true);
        // Epoch seconds of 12:00 on today's date, taken as UTC; start and end are both this
        // instant, so the seeded event lies on the day the calendar selects when it opens.
        long todayNoon = LocalDate.now().atTime(12, 0).toEpochSecond(ZoneOffset.UTC);
        // addEvent returns the stored event's id, kept for answerOf at the end; the trailing
        // usernames are the members whose invitations later appear in the event's details.
        long drive = server.store().calendar.addEvent(10, "anna", "Moose drive", todayNoon, todayNoon, "hunter", "anna");
        FeedActivity home = logInToFeed();
        CalendarFragment calendar = openCalendar(home);

        RecyclerView events = calendar.eventsRecyclerView;
        // The adapter may still be null until the fragment has loaded its data, so it is checked
        // before the count.
        assertTrue(AppTestSupport.waitUntil(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 1));
        // A row exists in the adapter before RecyclerView lays it out;
        // findViewHolderForAdapterPosition returns null until then, hence the second wait.
        assertTrue(AppTestSupport.waitUntil(() -> events.findViewHolderForAdapterPosition(0) != null));
        assertTrue(containsText(events.findViewHolderForAdapterPosition(0).itemView, "Moose drive"));

        // a new event on the selected day (today), every member invited by e-mail
        assertTrue(calendar.createEventButton.isShown());
        assertTrue(calendar.createEventButton.performClick());
        assertTrue(AppTestSupport.waitUntil(() -> home.currentFragment() instanceof EditCalendarEventFragment
                && home.currentFragment().getView() != null));
        EditCalendarEventFragment form = (EditCalendarEventFragment) home.currentFragment();
        // Two member rows must be loaded before saving; the two invitations checked on the server
        // later come from them.
        assertTrue(AppTestSupport.waitUntil(() -> form.membersRecyclerView.getAdapter() != null
                && form.membersRecyclerView.getAdapter().getItemCount() == 2));
        // saved without a title, the form says why and sends nothing
        assertTrue(Shadows.shadowOf(home).clickMenuItem(R.id.action_save));
        assertTrue(form.errorEventTitleTextView.isShown());
        assertEquals(home.getString(R.string.error_empty_title), form.errorEventTitleTextView.getText().toString());
        // Still one stored event: the empty-title check stops the save before anything is sent to
        // the server.
        assertEquals(1, server.store().calendar.events(10).size());
        form.eventTitleEditText.setText("Dog training");
        // Marks every member's invitation for e-mail, which the server check below reads back as
        // typeSending EMAIL for one member.
        assertTrue(form.emailAllImageButton.performClick());
        assertTrue(Shadows.shadowOf(home).clickMenuItem(R.id.action_save));

        assertTrue(AppTestSupport.waitUntil(() -> server.store().calendar.events(10).size() == 2));
        // Index 1 is taken as the event just created, so the test expects events(10) to keep the
        // order in which events were added.
        CalendarHandlers.Event created = server.store().calendar.events(10).get(1);
        assertEquals("Dog training", created.getTitle());
        assertEquals(2, created.getInvitations().size());
        assertEquals("EMAIL", created.invitationOf(server.store().user("anna").getId()).getTypeSending());
        // After a save the form returns to TeamFragment, and the list must then show both events.
        assertTrue("the form closes", AppTestSupport.waitUntil(() -> home.currentFragment() instanceof TeamFragment));
        assertTrue(AppTestSupport.waitUntil(() -> events.getAdapter().getItemCount() == 2));

        // the stored event opens with both invitations; hunter answers his
        int row = -1;
        // The test does not fix the order of the two rows, so each row is searched for the seeded
        // title, and the loop stops once it is found.
        for (int i = 0; i < 2 && row < 0; i++) {
            // position copies i because the lambda needs an effectively final value.
            int position = i;
            assertTrue(AppTestSupport.waitUntil(() -> events.findViewHolderForAdapterPosition(position) != null));
            if (containsText(events.findViewHolderForAdapterPosition(i).itemView, "Moose drive")) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        // The click goes to the row's inner calendarEventItemLayout; performClick returns true
        // only if that view has a click listener.
        assertTrue(events.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.calendarEventItemLayout).performClick());
        assertTrue(AppTestSupport.waitUntil(() -> home.currentFragment() instanceof CalendarEventFragment
                && home.currentFragment().getView() != null));
        CalendarEventFragment details = (CalendarEventFragment) home.currentFragment();
        RecyclerView invitations = details.getView().findViewById(R.id.calendarInvitationsRecyclerView);
        // Both invitations of the seeded event must load before their rows are searched.
        assertTrue(AppTestSupport.waitUntil(() -> invitations.getAdapter().getItemCount() == 2));
        View own = null;
        for (int i = 0; i < 2 && own == null; i++) {
            int position = i;
            assertTrue(AppTestSupport.waitUntil(() -> invitations.findViewHolderForAdapterPosition(position) != null));
            View candidate = invitations.findViewHolderForAdapterPosition(i).itemView;
            // The logged-in user's own row is found by the display name it shows, not by its
            // position.
            if (containsText(candidate, "Henrik Jaeger")) {
                own = candidate;
            }
        }
        assertNotNull(own);
        assertTrue(own.findViewById(R.id.answerButton).performClick());
        // The answer dialog is looked up by a tag equal to its class name; the wait also requires
        // getDialog() to be non-null, because the fragment can be found before its dialog exists.
        assertTrue(AppTestSupport.waitUntil(() -> home.getSupportFragmentManager()
                .findFragmentByTag(InvitationAnswerDialogFragment.class.getName()) instanceof DialogFragment
                && ((DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(InvitationAnswerDialogFragment.class.getName())).getDialog() != null));
        DialogFragment answers = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(InvitationAnswerDialogFragment.class.getName());
        ListView choices = ((AlertDialog) answers.getDialog()).getListView();
        // Clicks the first choice in the dialog's list; the wait below shows that this choice is
        // stored as YES.
        assertTrue(choices.performItemClick(choices.getChildAt(0), 0, choices.getItemIdAtPosition(0)));
        long hunterId = server.store().user("hunter").getId();
        // answerOf reads the store again on each poll, so this waits until the server has recorded
        // the answer.
        assertTrue(AppTestSupport.waitUntil(() -> "YES".equals(answerOf(drive, hunterId))));
    }

    /** Job 38: the creator of an event renames it from its details, then deletes it; the server follows and the day's list drops it. */
    @Test
    public void eventIsEditedAndDeletedFromItsDetails() throws Exception {
        server.setTeamPremium(10, true);
        long todayNoon = LocalDate.now().atTime(12, 0).toEpochSecond(ZoneOffset.UTC);
        // The logged-in user is the creator of this event and invites one member; the details'
        // edit and delete actions are used as the creator.
        long meeting = server.store().calendar.addEvent(10, "hunter", "Team meeting", todayNoon, todayNoon, "anna");
        FeedActivity home = logInToFeed();
        CalendarFragment calendar = openCalendar(home);
        RecyclerView events = calendar.eventsRecyclerView;
        // Other tests may already have left events in the shared store, so the expected row count
        // is read from it rather than fixed.
        int listed = server.store().calendar.events(10).size();
        assertTrue(AppTestSupport.waitUntil(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == listed));
        View row = null;
        for (int i = 0; i < listed && row == null; i++) {
            int position = i;
            // scrollToPosition brings rows below the visible area into layout so that their view
            // holders exist.
            events.scrollToPosition(position);
            assertTrue(AppTestSupport.waitUntil(() -> events.findViewHolderForAdapterPosition(position) != null));
            if (containsText(events.findViewHolderForAdapterPosition(i).itemView, "Team meeting")) {
                row = events.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        assertNotNull(row);
        assertTrue(row.findViewById(R.id.calendarEventItemLayout).performClick());
        assertTrue(AppTestSupport.waitUntil(() -> home.currentFragment() instanceof CalendarEventFragment
                && home.currentFragment().getView() != null));
        CalendarEventFragment details = (CalendarEventFragment) home.currentFragment();

        // edit: the form loads the stored event; a new title is saved and the details show it again
        assertTrue(Shadows.shadowOf(home).clickMenuItem(R.id.action_edit));
        assertTrue(AppTestSupport.waitUntil(() -> home.currentFragment() instanceof EditCalendarEventFragment
                && home.currentFragment().getView() != null));
        EditCalendarEventFragment form = (EditCalendarEventFragment) home.currentFragment();
        // A matching title shows that the form has loaded the stored event before the title is
        // changed.
        assertTrue(AppTestSupport.waitUntil(() -> "Team meeting".equals(form.eventTitleEditText.getText().toString())
                && form.membersRecyclerView.getAdapter() != null));
        form.eventTitleEditText.setText("Team meeting at the cabin");
        assertTrue(Shadows.shadowOf(home).clickMenuItem(R.id.action_save));
        assertTrue(AppTestSupport.waitUntil(() -> server.store().calendar.events(10).stream()
                .anyMatch(e -> e.getId() == meeting && "Team meeting at the cabin".equals(e.getTitle()))));
        // The identity check against details requires the same fragment instance to come back, and
        // its calendarEvent must hold the new title.
        assertTrue("back to the details", AppTestSupport.waitUntil(() -> home.currentFragment() == details
                && "Team meeting at the cabin".equals(details.calendarEvent.getTitle())));
        // The edit must leave the event with its single invitation, neither resent nor dropped.
        assertEquals(1, server.store().calendar.events(10).stream().filter(e -> e.getId() == meeting)
                .findFirst().get().getInvitations().size());

        assertTrue(Shadows.shadowOf(home).clickMenuItem(R.id.action_delete));
        // The confirmation dialog's tag is SimpleDialog's class name plus a suffix naming the
        // action.
        String tag = SimpleDialog.class.getName() + ":DeleteCalendarEvent";
        assertTrue(AppTestSupport.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null));
        DialogFragment confirm = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
        // android.R.id.button1 is the AlertDialog's positive button.
        assertTrue(confirm.getDialog().findViewById(android.R.id.button1).performClick());
        assertTrue(AppTestSupport.waitUntil(() -> server.store().calendar.events(10).stream().noneMatch(e -> e.getId() == meeting)));
        assertTrue("back to the calendar", AppTestSupport.waitUntil(() -> home.currentFragment() instanceof TeamFragment));
        // One fewer than the count taken before the edit.
        assertTrue(AppTestSupport.waitUntil(() -> events.getAdapter().getItemCount() == listed - 1));
    }

    /**
     * Returns that user's answer in the team-10 event with the given id, or null when no stored
     * event has that id; invitationOf's result is used directly, so the user must be invited to
     * that event.
     */
    private static String answerOf(long eventId, long userId) {
        List<CalendarHandlers.Event> stored = server.store().calendar.events(10);
        for (CalendarHandlers.Event event : stored) {
            if (event.getId() == eventId) {
                return event.invitationOf(userId).getAnswer();
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns true when this view or any descendant TextView contains the
     * text as a substring, so a row still matches when the title is part of a longer string.
     */
    private static boolean containsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
