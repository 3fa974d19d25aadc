/*
 * Tests the home screen's TEAM tab after a real login. logInToFeed makes both teams premium, logs
 * in, taps a row of the team picker and builds FeedActivity from the Intent the login started.
 * openTeamTab and openTeamPage then click through the tab bars and poll until the target fragment
 * is shown with a view. Each test seeds server.store() before login, acts through views and checks
 * the outcome in both the UI and the store. Only the premium flags are reset after a test;
 * members, dogs, invitations and guest codes stay, so tests that count entries work from a
 * baseline taken first.
 */
package com.application.hunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.team.TeamFragment;
import com.application.hunting.team.guest_codes.GuestCodeDetailsFragment;
import com.application.hunting.team.guest_codes.GuestCodesFragment;
import com.application.hunting.team.members.DogDetailsFragment;
import com.application.hunting.team.members.UserListFragment;
import com.application.hunting.team.members.TeamMembersFragment;
import com.application.hunting.ui.map.menu_forms.InviteMemberFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.syledor.conversation.UserInfoFragment;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import server.MemberData;
import server.StandInServer;

/** Team jobs from the home screen's TEAM tab: the team spinner and the team's tabs. */
@RunWith(RobolectricTestRunner.class)
public class TeamTabJobsTest {
    /**
     * Static and shared by every test in the class; whatever a test adds to its store persists
     * into later tests.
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

    /** Every test starts from the sample data's paid state: no premium team. */
    @After
    public void resetTeams() {
        // Teams 10 and 11 go back to non-premium and activities are closed, because the server
        // outlives each test.
        server.setTeamPremium(10, false);
        server.setTeamPremium(11, false);
        AppTestSupport.closeActivities();
    }

    /**
     * hunter logs in with both teams paid, picks the team at the picker's row (sorted by name:
     * 0 is "Lakeside Moose Team" (11), 1 is "Northwood Hunting Club" (10)) and gets the home screen.
     */
    private static FeedActivity logInToFeed(int pickerRow) throws Exception {
        // Both teams premium, so the picker shows two rows and pickerRow selects the team.
        server.setTeamPremium(10, true);
        server.setTeamPremium(11, true);
        FragmentActivity login = (FragmentActivity) AppTestSupport.openLoginForm();
        AppTestSupport.typeCredentials(login, "hunter", "hunter123");
        assertTrue(login.findViewById(R.id.loginButton).performClick());
        assertTrue(AppTestSupport.waitUntil(() -> login.getSupportFragmentManager()
                .findFragmentByTag(LoginActivity.selectTeamDialogTag) != null));
        DialogFragment picker = (DialogFragment) login.getSupportFragmentManager()
                .findFragmentByTag(LoginActivity.selectTeamDialogTag);
        RecyclerView list = picker.getDialog().findViewById(R.id.recycler_view);
        // Unlike a bare wait, this one is asserted, so a picker that never fills fails here.
        assertTrue(AppTestSupport.waitUntil(() -> list.getChildCount() == 2));
        // Row 0 is team 11 and row 1 is team 10, following the name sort.
        assertTrue(list.getChildAt(pickerRow).performClick());
        Intent next = AppTestSupport.waitForNextActivity(login);
        assertNotNull(next);
        // Robolectric records the started Intent but does not open the activity, so FeedActivity
        // is built from that Intent and taken through setup to the resumed state.
        return AppTestSupport.keep(Robolectric.buildActivity(FeedActivity.class, next).setup()).get();
    }

    /** Clicks the TEAM tab and waits until the team screen is laid out. */
    private static TeamFragment openTeamTab(FeedActivity home) throws Exception {
        // The tab's click listener switches the home screen's current fragment; the poll waits
        // until that fragment is a TeamFragment with a view.
        assertTrue(home.findViewById(R.id.feedTeamTab).performClick());
        assertTrue(AppTestSupport.waitUntil(() -> home.currentFragment() instanceof TeamFragment
                && home.currentFragment().getView() != null));
        return (TeamFragment) home.currentFragment();
    }

    /** Job 33: the TEAM tab shows the paid teams and the five tabs; picking the other team switches to it. */
    @Test
    public void teamTabShowsTheTabsAndTheSpinnerSwitchesTheTeam() throws Exception {
        FeedActivity home = logInToFeed(0);
        // Picker row 0 left team 11 selected on the server.
        assertEquals(11, server.store().user("hunter").getSelectedTeamId());
        TeamFragment team = openTeamTab(home);

        // The home view pager's page index equals the TEAM constant's ordinal, so the pages follow
        // the enum's order.
        assertEquals(FeedActivity.FeedNavigationTabs.TEAM.ordinal(), home.binding.viewPager.getCurrentItem());
        TabLayout tabs = team.getView().findViewById(R.id.team_menu_tab_layout);
        assertEquals(5, tabs.getTabCount());
        Spinner spinner = team.getView().findViewById(R.id.team_spinner);
        // Both premium teams are listed, and the selection starts at 0 while team 11 is the
        // current team.
        assertEquals(2, spinner.getCount());
        assertEquals(0, spinner.getSelectedItemPosition());

        // The selection must come after the listener is attached; otherwise setSelection changes
        // only the spinner and nothing reaches the server.
        assertTrue(AppTestSupport.waitUntil(() -> spinner.getOnItemSelectedListener() != null));
        spinner.setSelection(1);
        // The switch to team 10 must reach both the server and the local team preference.
        assertTrue(AppTestSupport.waitUntil(() -> server.store().user("hunter").getSelectedTeamId() == 10));
        assertTrue(AppTestSupport.waitUntil(() -> AppPreferences.getTeamId() == 10));
    }

    /** The team page under the TEAM tab's tab at the position, once the user has tapped it. */
    private static <T extends Fragment> T openTeamPage(FeedActivity home, TeamFragment team, int position,
                                                       Class<T> type) throws Exception {
        // The tab is clicked through its tab view, as a user's tap would be.
        TabLayout tabs = team.getView().findViewById(R.id.team_menu_tab_layout);
        assertTrue(tabs.getTabAt(position).view.performClick());
        // A one-element array lets the lambda hand the found fragment out, since a lambda cannot
        // assign a local variable.
        Object[] page = new Object[1];
        assertTrue(AppTestSupport.waitUntil(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                // getUserVisibleHint separates the page the pager shows from neighbouring pages
                // that are kept alive with views but are not visible.
                if (type.isInstance(fragment) && fragment.getView() != null && fragment.getUserVisibleHint()) {
                    page[0] = fragment;
                    return true;
                }
            }
            return false;
        }));
        // Reached only after the asserted wait, so page[0] holds a fragment of the requested type.
        return type.cast(page[0]);
    }

    /** Job 34: MEMBERS lists the current team's members, its guests and its dogs from the server. */
    @Test
    public void membersTabListsMembersGuestsAndDogs() throws Exception {
        // Seeded before login so the lists load it: karl as a guest of team 10, a phone number for
        // anna, and a dog owned by hunter.
        server.store().addMember(10, "karl", "ROLE_GUEST");
        server.store().memberData.setMobile("anna", "+46701234567");
        server.store().memberData.addDog(10, "Bella", "Jamthund", "hunter");
        FeedActivity home = logInToFeed(1);
        assertEquals(10, server.store().user("hunter").getSelectedTeamId());
        TeamMembersFragment members = openTeamPage(home, openTeamTab(home), 1, TeamMembersFragment.class);

        assertTrue(AppTestSupport.waitUntil(() -> members.membersRecyclerView.getAdapter() != null
                && members.dogsRecyclerView.getAdapter() != null));
        // Two members, one guest (karl) and one dog, as seeded plus the sample data.
        assertEquals(2, members.membersRecyclerView.getAdapter().getItemCount());
        assertEquals(1, members.guestsRecyclerView.getAdapter().getItemCount());
        assertEquals(1, members.dogsRecyclerView.getAdapter().getItemCount());
        // hunter may invite in team 10, so the button is shown.
        assertTrue(members.inviteMemberButton.isShown());

        // anna's row (the second member) opens her details
        assertTrue(AppTestSupport.waitUntil(() -> members.membersRecyclerView.findViewHolderForAdapterPosition(1) != null));
        // The row view is kept and used again after coming back from the details page.
        View anna = members.membersRecyclerView.findViewHolderForAdapterPosition(1).itemView;
        // The row's click is handled by its root layout, not by the item view itself.
        assertTrue(anna.findViewById(R.id.item_icon_title_buttons_root_layout).performClick());
        assertTrue(AppTestSupport.waitUntil(() -> home.currentFragment() instanceof UserInfoFragment
                && home.currentFragment().getView() != null));
        UserInfoFragment info = (UserInfoFragment) home.currentFragment();
        assertEquals("Anna Berg", info.titleTextView.getText().toString());
        // Back leaves the details and shows the team screen again.
        home.onBackPressed();
        assertTrue(AppTestSupport.waitUntil(() -> home.currentFragment() instanceof TeamFragment));

        // her phone button's menu: Call dials her number
        assertTrue(anna.findViewById(R.id.button_1).performClick());
        // The shadow application records the most recently shown popup window.
        PopupWindow popup = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        assertNotNull(popup);
        // The menu's ListView sits somewhere inside the popup's content, so findListView searches
        // it.
        ListView menu = findListView(popup.getContentView());
        // Item 0 is Call; performItemClick gives the click to the list's item listener.
        assertTrue(menu.performItemClick(menu.getChildAt(0), 0, menu.getItemIdAtPosition(0)));
        Intent chooser = AppTestSupport.waitForNextActivity(home);
        assertNotNull(chooser);
        // The dial Intent is wrapped in a chooser, and EXTRA_INTENT holds the inner Intent.
        Intent dial = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        // For a tel: URI the scheme-specific part is the number itself.
        assertEquals("+46701234567", dial.getData().getSchemeSpecificPart());
    }

    /** The view under the root that shows the text, or null. */
    private static View textView(View view, String text) {
        // An exact match: contentEquals compares the characters of any CharSequence, so styled
        // text still matches, but partial text does not.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof check in the loop condition skips the loop for plain views; the search is
        // depth-first and stops at the first match in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Job 58: a team's dog without an owner opens from MEMBERS; its owner row picks a member, whom the server keeps. */
    @Test
    public void aTeamDogsOwnerIsPickedInItsDetails() throws Exception {
        // A dog of team 11 with no owner; its returned id is used later to read the owner back
        // from the store.
        long rex = server.store().memberData.addDog(11, "Rex", "Drever", null);
        FeedActivity home = logInToFeed(0);
        TeamMembersFragment members = openTeamPage(home, openTeamTab(home), 1, TeamMembersFragment.class);
        assertTrue(AppTestSupport.waitUntil(() -> members.dogsRecyclerView.findViewHolderForAdapterPosition(0) != null));
        assertTrue(members.dogsRecyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_icon_title_buttons_root_layout).performClick());
        assertTrue(AppTestSupport.waitUntil(() -> home.currentFragment() instanceof DogDetailsFragment
                && home.currentFragment().getView() != null));
        View details = home.currentFragment().getView();

        // The owner row shows the not-selected text while the dog has no owner; tapping it opens
        // the user picker.
        assertTrue(textView(details, home.getString(R.string.text_not_selected)).performClick());
        // The picker dialog is tagged with the UserListFragment class name.
        DialogFragment picker = AppTestSupport.shownDialog(home.getSupportFragmentManager(), UserListFragment.class.getName());
        RecyclerView users = picker.getDialog().findViewById(R.id.users_recycler_view);
        assertTrue(AppTestSupport.waitUntil(() -> textView(users, "Karl Nilsson") != null));
        View karl = textView(users, "Karl Nilsson");
        // Climbs from the matching TextView to the list's direct child, the row itself, which is
        // then clicked.
        while (karl.getParent() != users) {
            karl = (View) karl.getParent();
        }
        assertTrue(karl.performClick());
        // The owner is read back from the store by the dog's id.
        assertTrue("owner kept", AppTestSupport.waitUntil(() -> "karl".equals(server.store().memberData.dogOwner(rex))));
        // The details must show the new owner and the picker must be removed.
        assertTrue("shown", AppTestSupport.waitUntil(() -> textView(details, "Karl Nilsson") != null && !picker.isAdded()));
    }

    /**
     * Depth-first search that returns the first ListView under the view, or null if there is none.
     */
    private static ListView findListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findListView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Job 35: a team admin invites a member by e-mail as an editor; the server keeps the invitation. */
    @Test
    public void inviteMemberSendsTheEmailAndRole() throws Exception {
        // Row 1 is team 10, where hunter is the admin.
        FeedActivity home = logInToFeed(1);
        InviteMemberFragment form = openInviteForm(home);

        // hunter is the team's admin: every role up to admin is offered, guest first
        assertEquals(4, form.roleSpinner.getCount());
        // Typed in mixed case; the server keeps it in lower case, as checked below.
        form.emailEditText.setText("Erik@Example.com");
        // With the roles ordered guest first, index 2 is ROLE_EDITOR.
        form.roleSpinner.setSelection(2);
        assertTrue(form.sendButton.isEnabled());
        assertTrue(form.sendButton.performClick());

        // The poll counts every invitation in the store, not only those from this team.
        assertTrue(AppTestSupport.waitUntil(() -> server.store().memberData.invitations().size() == 1));
        MemberData.Invitation invitation = server.store().memberData.invitations().get(0);
        assertEquals("erik@example.com", invitation.getEmail());
        assertEquals("ROLE_EDITOR", invitation.getRole());
        assertEquals(10, invitation.getTeamId());
        assertTrue("the form closes", AppTestSupport.waitUntil(() -> home.currentFragment() instanceof TeamFragment));
    }

    /** Job 35's rule: a plain member (hunter is ROLE_USER in team 11) may invite guests only. */
    @Test
    public void plainMemberInvitesGuestsOnly() throws Exception {
        FeedActivity home = logInToFeed(0);
        assertEquals(11, server.store().user("hunter").getSelectedTeamId());
        InviteMemberFragment form = openInviteForm(home);

        // In team 11 only the guest role is offered, and the spinner is disabled so it cannot be
        // changed.
        assertEquals(1, form.roleSpinner.getCount());
        assertFalse(form.roleSpinner.isEnabled());
        // A baseline, because invitations from earlier tests stay on the shared server.
        int sent = server.store().memberData.invitations().size();
        form.emailEditText.setText("guest.friend@example.com");
        assertTrue(form.sendButton.performClick());
        assertTrue(AppTestSupport.waitUntil(() -> server.store().memberData.invitations().size() == sent + 1));
        // The new invitation is expected at index sent, right after the earlier ones.
        MemberData.Invitation invitation = server.store().memberData.invitations().get(sent);
        assertEquals("ROLE_GUEST", invitation.getRole());
        assertEquals(11, invitation.getTeamId());
    }

    /** A dialog of the fragment manager once it shows its buttons. */
    private static DialogFragment waitForDialog(androidx.fragment.app.FragmentManager fragments, String tag) throws Exception {
        // The tag serves as the failure message. Ready means the fragment is a DialogFragment
        // whose dialog exists and already shows its positive button.
        assertTrue(tag, AppTestSupport.waitUntil(() -> fragments.findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) fragments.findFragmentByTag(tag)).getDialog() != null
                && ((DialogFragment) fragments.findFragmentByTag(tag)).getDialog().findViewById(android.R.id.button1) != null));
        return (DialogFragment) fragments.findFragmentByTag(tag);
    }

    /**
     * Job 36: a guest code made for a start date is listed, its details show it, and deleting it
     * there removes it from the server; the code lives with the codes the guest login takes.
     */
    @Test
    public void guestCodeIsCreatedShownAndDeleted() throws Exception {
        FeedActivity home = logInToFeed(1);
        GuestCodesFragment codes = openTeamPage(home, openTeamTab(home), 2, GuestCodesFragment.class);
        // The team's codes before the new one, used to count and to pick out the new code.
        List<String> before = server.store().memberData.guestCodes(10);
        assertTrue(AppTestSupport.waitUntil(() -> codes.guestCodesRecyclerView.getAdapter() != null
                && codes.guestCodesRecyclerView.getAdapter().getItemCount() == before.size()));

        assertTrue(codes.createGuestCodeButton.performClick());
        DialogFragment picker = waitForDialog(home.getSupportFragmentManager(),
                "com.application.hunting.dialogs.e_GuestCodeStartDate");
        // Today is read before OK is clicked; the date picker's default is taken to be today.
        LocalDate today = LocalDate.now();
        // OK accepts the picker's default date.
        assertTrue(picker.getDialog().findViewById(android.R.id.button1).performClick());

        assertTrue(AppTestSupport.waitUntil(() -> server.store().memberData.guestCodes(10).size() == before.size() + 1));
        List<String> after = new ArrayList<>(server.store().memberData.guestCodes(10));
        // Removing the old codes leaves only the new one.
        after.removeAll(before);
        String code = after.get(0);
        // The start is kept as epoch seconds at UTC midnight of the day; for example the date
        // 1970-01-02 gives 86400.
        assertEquals("starts at the picked day", today.atStartOfDay(ZoneOffset.UTC).toEpochSecond(),
                (long) server.store().memberData.guestCodeStart(code));
        DialogFragment info = waitForDialog(home.getSupportFragmentManager(),
                "com.application.hunting.dialogs.SimpleDialog_GuestCodeInfo");
        // The info dialog's arguments must contain the new code.
        assertTrue(info.requireArguments().toString().contains(code));
        assertTrue(info.getDialog().findViewById(android.R.id.button1).performClick());
        // After the info dialog closes, the list must show one row more than before.
        assertTrue(AppTestSupport.waitUntil(() -> codes.guestCodesRecyclerView.getAdapter().getItemCount() == before.size() + 1));

        // the new code's row opens its details
        RecyclerView list = codes.guestCodesRecyclerView;
        View row = null;
        // The loop stops as soon as the row is found; every position is waited for, because rows
        // bind lazily as the list lays them out.
        for (int i = 0; i < list.getAdapter().getItemCount() && row == null; i++) {
            int position = i;
            AppTestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
            View candidate = list.findViewHolderForAdapterPosition(i).itemView;
            if (containsText(candidate, code)) {
                row = candidate;
            }
        }
        assertNotNull("the new code is listed", row);
        // The row's click is handled by its root layout.
        assertTrue(row.findViewById(R.id.item_text_fields_buttons_root_layout).performClick());
        assertTrue(AppTestSupport.waitUntil(() -> home.currentFragment() instanceof GuestCodeDetailsFragment
                && home.currentFragment().getView() != null));
        GuestCodeDetailsFragment details = (GuestCodeDetailsFragment) home.currentFragment();
        // The details grid must show the code somewhere in its text.
        assertTrue(containsText(details.detailsGridLayout, code));

        assertTrue(details.deleteButton.isShown());
        assertTrue(details.deleteButton.performClick());
        DialogFragment confirm = waitForDialog(home.getSupportFragmentManager(),
                "com.application.hunting.dialogs.SimpleDialog:DeleteGuestCode");
        // The delete needs a confirmation before anything is sent.
        assertTrue(confirm.getDialog().findViewById(android.R.id.button1).performClick());
        // The code must be gone from the server, the details must close, and the list must drop
        // back to its old size.
        assertTrue(AppTestSupport.waitUntil(() -> !server.store().memberData.guestCodes(10).contains(code)));
        assertTrue("back to the list", AppTestSupport.waitUntil(() -> home.currentFragment() instanceof TeamFragment));
        assertTrue(AppTestSupport.waitUntil(() -> codes.guestCodesRecyclerView.getAdapter().getItemCount() == before.size()));
    }

    /**
     * Matches any TextView whose text contains the given text as a substring, unlike textView's
     * exact match; true at the first hit, depth-first.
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

    /** The MEMBERS page's invite button, then the invitation form once laid out. */
    private static InviteMemberFragment openInviteForm(FeedActivity home) throws Exception {
        // The invite button sits on the MEMBERS page, which is opened first.
        TeamMembersFragment members = openTeamPage(home, openTeamTab(home), 1, TeamMembersFragment.class);
        // The button is shown only to members who may invite, so the wait fails for anyone else.
        assertTrue(AppTestSupport.waitUntil(() -> members.inviteMemberButton.isShown()));
        assertTrue(members.inviteMemberButton.performClick());
        assertTrue(AppTestSupport.waitUntil(() -> home.currentFragment() instanceof InviteMemberFragment
                && home.currentFragment().getView() != null));
        return (InviteMemberFragment) home.currentFragment();
    }
}
