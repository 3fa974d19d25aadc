package com.application.hunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.fragment.app.FragmentActivity;

import com.application.hunting.activities.FeedActivity;

import app.login.NetworkLoginManager;

import hotchemi.android.rate.AppRate;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.StandInServer;

/** The login and session jobs, run from the launcher as a user does. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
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
    public void closeActivities() {
        AppTestSupport.closeActivities();
    }

    /** The error dialog's message, once the login answer has come back. */
    private static String waitForErrorMessage(Activity activity) throws InterruptedException {
        Fragment[] dialog = new Fragment[1];
        AppTestSupport.waitUntil(() -> (dialog[0] = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(androidx.work.DialogUtils.ERROR_DIALOG_TAG)) != null);
        assertNotNull("error dialog shown", dialog[0]);
        return dialog[0].requireArguments().getString("MESSAGE");
    }

    /** Job 1: the right user name and password lead to the home screen. */
    @Test
    public void loginWithRightCredentialsOpensTheHomeScreen() throws Exception {
        Activity activity = AppTestSupport.openLoginForm();
        int sessions = server.store().sessionCount("hunter");
        AppTestSupport.typeCredentials(activity, "hunter", "hunter123");
        View loginButton = activity.findViewById(R.id.loginButton);
        assertTrue(loginButton.isEnabled());
        loginButton.performClick();

        Intent next = AppTestSupport.waitForNextActivity(activity);
        assertNotNull("an activity is started after login", next);
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(sessions + 1, server.store().sessionCount("hunter"));

        // The home screen lays out on its news feed tab and loads the user's own feed profile.
        FeedActivity home = AppTestSupport.keep(Robolectric.buildActivity(FeedActivity.class, next).setup()).get();
        assertTrue(home.findViewById(R.id.feedNewsFeedTab).isSelected());
        long userId = server.store().user("hunter").getId();
        assertTrue(AppTestSupport.waitUntil(() -> AppPreferences.getFeedProfileId() == userId));
    }

    /** Job 1: a wrong password keeps the user on the form with the code's own message. */
    @Test
    public void loginWithWrongPasswordShowsTheMessage() throws Exception {
        Activity activity = AppTestSupport.openLoginForm();
        AppTestSupport.typeCredentials(activity, "karl", "wrong-password");
        activity.findViewById(R.id.loginButton).performClick();

        String message = waitForErrorMessage(activity);
        System.out.println("Wrong password message: " + message);
        assertTrue(message != null && !message.isEmpty());
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals(0, server.store().sessionCount("karl"));
    }

    /** Job 1: while a field is empty the login button stays off; both filled turn it on. */
    @Test
    public void emptyFieldKeepsTheLoginButtonOff() throws Exception {
        Activity activity = AppTestSupport.openLoginForm();
        View loginButton = activity.findViewById(R.id.loginButton);
        AppTestSupport.typeCredentials(activity, "hunter", "");
        assertFalse(loginButton.isEnabled());
        AppTestSupport.typeCredentials(activity, "  ", "hunter123");
        assertFalse(loginButton.isEnabled());
        AppTestSupport.typeCredentials(activity, "hunter", "hunter123");
        assertTrue(loginButton.isEnabled());
    }

    /** Job 11: on a device with no login yet, the keyboard's Done with an empty password gets the form's message. */
    @Test
    public void doneWithAnEmptyPasswordShowsTheMessage() throws Exception {
        NetworkLoginManager.instance = null;
        Activity activity = AppTestSupport.openLoginForm();
        int sessions = server.store().sessionCount("hunter");
        AppTestSupport.typeCredentials(activity, "hunter", "");
        ((EditText) activity.findViewById(R.id.loginPasswordEditText)).onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertEquals(activity.getString(R.string.error_form_fields_empty_message), waitForErrorMessage(activity));
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals(sessions, server.store().sessionCount("hunter"));
    }

    /**
     * Job 9: the rate prompt waits for the days and launches that the login screen sets (7 and
     * 15): the home screen of a first start shows none, and that of a start after both have
     * passed shows it.
     */
    @Test
    public void ratePromptWaitsForTheDaysAndLaunchesSet() throws Exception {
        // The library keeps the first context it gets for the process's life; here the process
        // outlives earlier tests' apps, so it starts afresh with this one, as on a device.
        Field rate = AppRate.class.getDeclaredField("singleton");
        rate.setAccessible(true);
        rate.set(null, null);
        AppTestSupport.openHome("hunter", "hunter123");
        assertFalse(ratePromptShown());

        // Eight days after the install, the next start is the fifteenth (the home screen counts too).
        ApplicationProvider.getApplicationContext().getSharedPreferences("android_rate_pref_file", 0).edit()
                .putLong("android_rate_install_date", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8))
                .putInt("android_rate_launch_times", 13).commit();
        AppTestSupport.closeScreens();
        Intent restored = AppTestSupport.waitForNextActivity(AppTestSupport.keep(AppTestSupport.launch()).get());
        AppTestSupport.keep(Robolectric.buildActivity(FeedActivity.class, restored).setup());
        assertTrue("rate prompt", AppTestSupport.waitUntil(LoginJobsTest::ratePromptShown));
    }

    private static boolean ratePromptShown() {
        String title = ApplicationProvider.getApplicationContext().getString(hotchemi.android.rate.R.string.rate_dialog_title);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.app.AlertDialog && dialog.isShowing()
                    && title.contentEquals(Shadows.shadowOf((android.app.AlertDialog) dialog).getTitle())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Job 8: after a login the next start logs in again by itself (auto-login from the stored
     * session); the profile menu's Logout, once confirmed, clears the session, drops it on the
     * server and goes back to the login form.
     */
    @Test
    public void nextStartRestoresTheSessionAndLogoutReturnsToTheLoginForm() throws Exception {
        Activity first = AppTestSupport.openLoginForm();
        AppTestSupport.typeCredentials(first, "hunter", "hunter123");
        first.findViewById(R.id.loginButton).performClick();
        assertNotNull(AppTestSupport.waitForNextActivity(first));
        int sessions = server.store().sessionCount("hunter");

        Activity second = AppTestSupport.keep(AppTestSupport.launch()).get();
        Intent restored = AppTestSupport.waitForNextActivity(second);
        assertNotNull("the next start logs in without the form", restored);
        assertEquals(FeedActivity.class.getName(), restored.getComponent().getClassName());
        assertEquals("a new session from the stored credentials", sessions + 1, server.store().sessionCount("hunter"));

        FeedActivity home = AppTestSupport.keep(Robolectric.buildActivity(FeedActivity.class, restored).setup()).get();
        String token = SecurePreferences.instance.getString2("X_AUTH_TOKEN", "");
        assertTrue(server.store().hasSession(token));
        AppTestSupport.tapProfileMenuItem(home, R.id.action_logout);
        Fragment[] dialog = new Fragment[1];
        assertTrue("logout dialog shown", AppTestSupport.waitUntil(() ->
                (dialog[0] = home.getSupportFragmentManager().findFragmentByTag("g3.a")) != null
                        && ((DialogFragment) dialog[0]).getDialog() != null));
        ((AlertDialog) ((DialogFragment) dialog[0]).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent back = AppTestSupport.waitForNextActivity(home);
        assertNotNull("logout opens the login form", back);
        assertEquals("com.application.hunting.activities.LoginActivity", back.getComponent().getClassName());
        assertEquals("", SecurePreferences.instance.getString2("X_AUTH_TOKEN", ""));
        assertTrue("the server dropped the session", AppTestSupport.waitUntil(() -> !server.store().hasSession(token)));
    }

    /**
     * Job 9: a start without network opens the home screen from the stored session and stays
     * offline; when the network returns the app logs in again by itself, goes online and syncs
     * the session data (push token saved on the server, map access token stored).
     */
    @Test
    public void offlineStartLogsInAgainWhenTheNetworkReturnsAndSyncs() throws Exception {
        ActivityController<? extends Activity> login = AppTestSupport.launch();
        Activity first = login.get();
        assertTrue(AppTestSupport.waitUntil(first.findViewById(R.id.loginLayout)::isShown));
        AppTestSupport.typeCredentials(first, "hunter", "hunter123");
        first.findViewById(R.id.loginButton).performClick();
        assertNotNull(AppTestSupport.waitForNextActivity(first));
        login.pause().stop().destroy();
        int sessions = server.store().sessionCount("hunter");

        // The next start, in a new process, without network.
        ConnectivityManager connectivity = ApplicationProvider.getApplicationContext()
                .getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadowConnectivity = Shadows.shadowOf(connectivity);
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        shadowConnectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        NetworkLoginManager.instance = null;
        SecurePreferences.instance.removeValue("HERE_ACCESS_TOKEN");

        ActivityController<? extends Activity> offlineLogin = AppTestSupport.launch();
        Intent home = AppTestSupport.waitForNextActivity(offlineLogin.get());
        assertNotNull("the stored session opens the home screen offline", home);
        assertEquals(FeedActivity.class.getName(), home.getComponent().getClassName());
        offlineLogin.pause().stop().destroy();
        NetworkLoginManager manager = NetworkLoginManager.getInstance();
        assertFalse(manager.isOnline());
        assertEquals(sessions, server.store().sessionCount("hunter"));

        // The network returns.
        shadowConnectivity.setActiveNetworkInfo(connected);
        for (ConnectivityManager.NetworkCallback callback : shadowConnectivity.getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        assertTrue("online again", AppTestSupport.waitUntil(manager::isOnline));
        assertEquals("logged in again", sessions + 1, server.store().sessionCount("hunter"));
        assertTrue("push token saved on the server", AppTestSupport.waitUntil(() ->
                ShadowFirebaseMessaging.TOKEN.equals(server.store().user("hunter").getMessagingToken())));
        assertTrue("map access token stored", AppTestSupport.waitUntil(() ->
                "stand-in-here-token".equals(SecurePreferences.instance.getString2("HERE_ACCESS_TOKEN", ""))));
    }
}
