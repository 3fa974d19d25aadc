package com.application.hunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.LoginActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.StandInServer;

/** Login jobs around teams: the team picker, hunting mode after login, the forced password change. */
@RunWith(RobolectricTestRunner.class)
public class TeamLoginJobsTest {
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
        server.setTeamPremium(10, false);
        server.setTeamPremium(11, false);
    }

    /** Opens the app, waits for the form, types the credentials and presses the login button. */
    private static Activity logIn(String username, String password) throws Exception {
        Activity activity = AppTestSupport.launch().get();
        View form = activity.findViewById(R.id.loginLayout);
        assertTrue(AppTestSupport.waitUntil(form::isShown));
        ((EditText) activity.findViewById(R.id.loginUsernameEditText)).setText(username);
        ((EditText) activity.findViewById(R.id.loginPasswordEditText)).setText(password);
        assertTrue(activity.findViewById(R.id.loginButton).performClick());
        return activity;
    }

    private static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        AppTestSupport.waitUntil(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void pickTeamAfterLoginSwitchesToItAndOpensTheFeed() throws Exception {
        server.setTeamPremium(10, true);
        server.setTeamPremium(11, true);
        FragmentActivity activity = (FragmentActivity) logIn("hunter", "hunter123");

        assertTrue(AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(LoginActivity.selectTeamDialogTag) != null));
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag(LoginActivity.selectTeamDialogTag);
        RecyclerView list = picker.getDialog().findViewById(R.id.recycler_view);
        AppTestSupport.waitUntil(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
        // the teams are sorted by name: "Lakeside Moose Team" (11) comes first
        assertTrue(list.getChildAt(0).performClick());

        Intent next = waitForNextActivity(activity);
        assertNotNull(next);
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, server.store().user("hunter").getSelectedTeamId());
    }

    /** With every team BASIC the premium filter leaves none: no picker, no team, straight to the feed. */
    @Test
    public void loginWithoutPremiumTeamOpensTheFeedWithoutATeam() throws Exception {
        Activity activity = logIn("hunter", "hunter123");

        Intent next = waitForNextActivity(activity);
        assertNotNull(next);
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(AppPreferences.prefs.contains("userIsPremiumPref"));
        assertFalse(AppPreferences.prefs.contains("teamIdPref"));
        assertEquals(0, server.store().user("hunter").getSelectedTeamId());
    }
}
