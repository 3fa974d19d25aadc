/*
 * Drives the login screen end to end under Robolectric against a server object that is started
 * once for the whole class. Each test opens the login activity, types credentials, clicks login,
 * then polls with AppTestSupport.waitUntil until the expected dialog, fragment, next activity or
 * server state appears. Tests change the shared server's premium flags, and resetTeams puts them
 * back and closes activities after every test. Results are checked on both sides: the next Intent,
 * AppPreferences and started services in the app, and the selected team, password and session
 * count in server.store().
 */
package com.application.hunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.login.change_password.ChangePasswordFragment;
import com.application.hunting.timers.SendPositionToServerService;

import app.permissions.BackgroundLocationPermissionHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.StandInServer;
import server.Store;

/** Login jobs around teams: the team picker, hunting mode after login, the forced password change. */
@RunWith(RobolectricTestRunner.class)
public class TeamLoginJobsTest {
    /**
     * Static and shared by every test in the class, so any change a test makes to it persists into
     * later tests unless resetTeams undoes it.
     */
    private static StandInServer server;

    /** The app reaches the server as soon as its Application starts, before @Before. */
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
        // Teams 10 and 11 are the two teams offered to the hunter account in these tests; both are
        // set back to non-premium because the server object outlives each test.
        server.setTeamPremium(10, false);
        server.setTeamPremium(11, false);
        AppTestSupport.closeActivities();
    }

    /** Opens the app, waits for the form, types the credentials and presses the login button. */
    private static Activity logIn(String username, String password) throws Exception {
        // openLoginForm returns the activity with the form ready, so typeCredentials can find the
        // fields straight away.
        Activity activity = AppTestSupport.openLoginForm();
        AppTestSupport.typeCredentials(activity, username, password);
        // performClick returns true only when a click listener is attached, so this also fails if
        // the button was left without one.
        assertTrue(activity.findViewById(R.id.loginButton).performClick());
        return activity;
    }

    @Test
    public void pickTeamAfterLoginSwitchesToItAndOpensTheFeed() throws Exception {
        // With both teams premium the filter keeps two teams, so the app shows the picker instead
        // of choosing a team by itself.
        server.setTeamPremium(10, true);
        server.setTeamPremium(11, true);
        FragmentActivity activity = (FragmentActivity) logIn("hunter", "hunter123");

        // The picker appears only after the server answers the login, so the test polls for its
        // tag rather than looking it up once.
        assertTrue(AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(LoginActivity.selectTeamDialogTag) != null));
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag(LoginActivity.selectTeamDialogTag);
        // The list is looked up through the dialog because a dialog has its own window, outside
        // the activity's view tree.
        RecyclerView list = picker.getDialog().findViewById(R.id.recycler_view);
        // This wait's result is not asserted; if it times out, the assertEquals below reports the
        // actual row count.
        AppTestSupport.waitUntil(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
        // the teams are sorted by name: "Lakeside Moose Team" (11) comes first
        assertTrue(list.getChildAt(0).performClick());

        // Gives the Intent the login activity started, or null if none arrives within the wait.
        Intent next = AppTestSupport.waitForNextActivity(activity);
        assertNotNull(next);
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 is team 11, so the pick must also reach the server as hunter's selected team.
        assertEquals(11, server.store().user("hunter").getSelectedTeamId());
    }

    /** With every team BASIC the premium filter leaves none: no picker, no team, straight to the feed. */
    @Test
    public void loginWithoutPremiumTeamOpensTheFeedWithoutATeam() throws Exception {
        Activity activity = logIn("hunter", "hunter123");

        Intent next = AppTestSupport.waitForNextActivity(activity);
        assertNotNull(next);
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
        // The login activity finishes itself as well as starting the feed.
        assertTrue(activity.isFinishing());
        // The keys are absent, not stored as false or zero, when no team is chosen.
        assertFalse(AppPreferences.prefs.contains("userIsPremiumPref"));
        assertFalse(AppPreferences.prefs.contains("teamIdPref"));
        // Zero is what the server store reports for hunter when no team was selected.
        assertEquals(0, server.store().user("hunter").getSelectedTeamId());
    }

    /**
     * With background location granted the box starts ticked; after login to the one premium team
     * hunting mode is on and the position service is started.
     */
    @Test
    public void huntingModeAfterLoginStartsThePositionService() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Fine and coarse location are granted together with background location, all on the
        // shadow application, before the activity is created.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        server.setTeamPremium(10, true);
        // Set up before the app is launched, so it already exists when the login runs.
        AppTestSupport.startWorkManager();
        // launch is used directly instead of logIn because the checkbox must be inspected before
        // any credentials are typed.
        Activity activity = AppTestSupport.keep(AppTestSupport.launch()).get();
        View form = activity.findViewById(R.id.loginLayout);
        assertTrue(AppTestSupport.waitUntil(form::isShown));
        CheckBox huntingMode = activity.findViewById(R.id.turnOnHuntingModeCheckBox);
        assertTrue(huntingMode.isChecked());
        // With the permission granted, a click only flips the box and opens no dialog; two clicks
        // leave it ticked for the login below.
        huntingMode.performClick();
        assertFalse(huntingMode.isChecked());
        huntingMode.performClick();
        assertTrue(huntingMode.isChecked());

        ((EditText) activity.findViewById(R.id.loginUsernameEditText)).setText("hunter");
        ((EditText) activity.findViewById(R.id.loginPasswordEditText)).setText("hunter123");
        assertTrue(activity.findViewById(R.id.loginButton).performClick());

        Intent next = AppTestSupport.waitForNextActivity(activity);
        assertNotNull(next);
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
        // Only team 10 is premium, so it is chosen without a picker and stored locally.
        assertEquals(10, (int) AppPreferences.getTeamId());
        assertEquals("the server's current team too", 10, server.store().user("hunter").getSelectedTeamId());
        // Both flags are read with a false default, so a missing key fails the assertion.
        assertTrue(AppPreferences.getPreferences().getBoolean("huntingStartedPref", false));
        assertTrue(AppPreferences.getPreferences().getBoolean("sendPositionServiceAllowedToRunPref", false));
        // Returns the first service started on the application that has not been taken yet, or
        // null if none was started.
        Intent service = Shadows.shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals(SendPositionToServerService.class.getName(), service.getComponent().getClassName());
    }

    /** Without background location, ticking the box is undone and the go-to-settings dialog opens. */
    @Test
    public void huntingModeWithoutBackgroundLocationAsksForTheSettings() throws Exception {
        // No permission is granted in this test, so the hunting-mode box starts unticked.
        FragmentActivity activity = (FragmentActivity) AppTestSupport.keep(AppTestSupport.launch()).get();
        View form = activity.findViewById(R.id.loginLayout);
        assertTrue(AppTestSupport.waitUntil(form::isShown));
        CheckBox huntingMode = activity.findViewById(R.id.turnOnHuntingModeCheckBox);
        assertFalse(huntingMode.isChecked());

        huntingMode.performClick();
        // Not asserted here; the assertNotNull below fails if the dialog never appeared.
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(BackgroundLocationPermissionHelper.REQUIRED_DIALOG_TAG) != null);
        // Checked only after the dialog has appeared, so the reverted tick is not mistaken for a
        // click that never ran.
        assertFalse(huntingMode.isChecked());
        assertNotNull(activity.getSupportFragmentManager()
                .findFragmentByTag(BackgroundLocationPermissionHelper.REQUIRED_DIALOG_TAG));
    }

    /**
     * anna must change her password: the login opens the change form, the new password goes to
     * the server, and the app logs out back to the login form.
     */
    @Test
    public void forcedPasswordChangeSendsTheNewPasswordAndLogsOut() throws Exception {
        // The anna account must change its password, so after login the change form opens instead
        // of the feed.
        FragmentActivity activity = (FragmentActivity) logIn("anna", "annapass1");
        // The change form's fragment is tagged with its class name.
        String tag = ChangePasswordFragment.class.getName();
        // Waits for the view as well as the fragment, because the fields below are looked up
        // inside that view.
        assertTrue(AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null));
        View form = activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
        ((EditText) form.findViewById(R.id.old_password_edit_text)).setText("annapass1");
        ((EditText) form.findViewById(R.id.new_password_edit_text)).setText("annapass2");
        ((EditText) form.findViewById(R.id.confirm_password_edit_text)).setText("annapass2");
        // The send button must be enabled once all three fields hold matching new passwords.
        assertTrue(form.findViewById(R.id.send_button).isEnabled());
        assertTrue(form.findViewById(R.id.send_button).performClick());

        // The poll below keeps reading this same User object fetched from the store.
        Store.User anna = server.store().user("anna");
        assertTrue(AppTestSupport.waitUntil(() -> !anna.mustChangePassword()));
        assertEquals("annapass2", anna.getPassword());
        // the code's "password changed" dialog; its OK button goes on to the logout
        String doneTag = "com.application.hunting.dialogs.SimpleDialog:PasswordChanged";
        // The done dialog lives in the form fragment's parent fragment manager, so it is looked up
        // there.
        Fragment formFragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(AppTestSupport.waitUntil(() -> formFragment.getParentFragmentManager().findFragmentByTag(doneTag) != null));
        DialogFragment done = (DialogFragment) formFragment.getParentFragmentManager().findFragmentByTag(doneTag);
        // android.R.id.button1 is the AlertDialog's positive button; the wait lasts until the
        // dialog has its buttons.
        AppTestSupport.waitUntil(() -> done.getDialog() != null && done.getDialog().findViewById(android.R.id.button1) != null);
        assertTrue(done.getDialog().findViewById(android.R.id.button1).performClick());
        // After OK the form fragment is removed and the login layout is visible again.
        assertTrue(AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) == null));
        assertTrue(activity.findViewById(R.id.loginLayout).isShown());
        // A session count of zero means the logout reached the server, not just the app.
        assertTrue("the server dropped the session", AppTestSupport.waitUntil(() -> server.store().sessionCount("anna") == 0));
    }
}
