package com.application.hunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.activities.MapActivity;
import com.application.hunting.network.model.UserPosition$HunterRole;
import com.application.hunting.timers.SendIamAliveBroadcastReceiver;
import com.application.hunting.timers.SendPositionToServerService;
import com.application.hunting.timers.ShutOffBroadcastReceiver;
import com.application.hunting.ui.map.menu_forms.ConnectWithGuestCodeFragment;
import com.github.pedrovgs.lynx.model.Trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import app.map3.MapConstants;
import app.permissions.BackgroundLocationPermissionHelper;
import server.StandInServer;

/**
 * The map drawer's own settings (language, hunter role, support, traces) and hunting mode, run from
 * the app's start as a user does: login, the home screen's map button, the drawer's item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MapDrawerJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.startServer();
    }

    /** The map of the running test; it is closed after it, so it leaves the app's event bus. */
    @After
    public void closeActivities() {
        // The device's last fix is kept for the app's life; the next test starts without one.
        MapConstants.styleHelper.owner = null;
        AppTestSupport.closeActivities();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private MapActivity openMap() throws Exception {
        return AppTestSupport.openMap("hunter", "hunter123").get();
    }

    /** The row of the selection list whose title ends with the text, once it is laid out. */
    private static View row(RecyclerView list, String text) throws InterruptedException {
        View[] found = new View[1];
        AppTestSupport.waitUntil(() -> {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.title_text_view);
                if (title != null && title.getText().toString().endsWith(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        assertNotNull("row " + text + " shown", found[0]);
        return found[0];
    }

    /** The text the drawer shows beside its item. */
    private static String drawerText(MapActivity map, int itemId) {
        return ((TextView) map.navigationView.getMenu().findItem(itemId).getActionView()
                .findViewById(R.id.action_text_view)).getText().toString();
    }

    /**
     * Jobs 64 and 2: the drawer's Language lists the languages; picking Swedish stores it for the
     * user on the server and as the app's language, the drawer shows it, and a text that the app
     * shows through its translations comes in Swedish.
     */
    @Test
    public void pickedLanguageIsStoredOnTheServerAndInTheApp() throws Exception {
        // A premium team's map, where erasing the tracks is open.
        server.setTeamPremium(10, true);
        try {
            MapActivity map = openMap();
            assertTrue("map data", AppTestSupport.waitUntil(() -> map.findViewById(R.id.erase_tracks_fab).isEnabled()));
            AppTestSupport.tapDrawerItem(map, R.id.menu_language);
            assertTrue("language list", AppTestSupport.waitUntilShown(map, R.id.languages_recycler_view));
            String swedish = map.getString(R.string.language_native_name_swedish);
            assertTrue(row(map.findViewById(R.id.languages_recycler_view), swedish).performClick());

            assertTrue("stored on the server", AppTestSupport.waitUntil(
                    () -> "sv".equals(server.store().user("hunter").getLanguage())));
            assertTrue("app language", AppTestSupport.waitUntil(() -> "sv".equals(AppPreferences.getAppLanguage())));
            assertTrue("drawer shows it", AppTestSupport.waitUntil(() -> swedish.equals(drawerText(map, R.id.menu_language))));

            map.findViewById(R.id.erase_tracks_fab).performClick();
            assertEquals("Vill du radera alla spår på kartan?",
                    String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        } finally {
            server.setTeamPremium(10, false);
        }
    }

    /**
     * Job 45: the drawer's role list; a member of BASIC teams only keeps the picked role in the
     * app (nothing goes to the server), the drawer shows it and the form closes.
     */
    @Test
    public void pickedRoleIsKeptAndShownInTheDrawer() throws Exception {
        MapActivity map = openMap();
        AppTestSupport.tapDrawerItem(map, R.id.menu_role);
        assertTrue("role list", AppTestSupport.waitUntilShown(map, R.id.roles_recycler_view));
        String dogHandler = UserPosition$HunterRole.DOG_HANDLER.getLocalizedTitle();
        assertTrue(row(map.findViewById(R.id.roles_recycler_view), dogHandler).performClick());

        assertTrue("role kept", AppTestSupport.waitUntil(() -> UserPosition$HunterRole.DOG_HANDLER.toString()
                .equals(AppPreferences.prefs.getString("hunterRolePref", null))));
        assertEquals(dogHandler, drawerText(map, R.id.menu_role));
        assertTrue("form closed", AppTestSupport.waitUntil(() -> {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            View list = map.findViewById(R.id.roles_recycler_view);
            return list == null || !list.isShown();
        }));
    }

    /**
     * Job 45, premium: a member of a paid team sends the role with the position, so while the
     * map knows no position the role is not changed and the user is told so.
     */
    @Test
    public void premiumRoleWaitsForAKnownPosition() throws Exception {
        server.setTeamPremium(10, true);
        try {
            MapActivity map = openMap();
            assertTrue(AppPreferences.isUserPremium());
            String before = drawerText(map, R.id.menu_role);
            AppTestSupport.tapDrawerItem(map, R.id.menu_role);
            assertTrue("role list", AppTestSupport.waitUntilShown(map, R.id.roles_recycler_view));
            assertTrue(row(map.findViewById(R.id.roles_recycler_view),
                    UserPosition$HunterRole.DOG_HANDLER.getLocalizedTitle()).performClick());

            String unknown = map.getString(R.string.user_location_unknown);
            assertTrue("told the position is unknown", AppTestSupport.waitUntil(() -> {
                ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
                ArrayList<View> found = new ArrayList<>();
                map.getWindow().getDecorView().findViewsWithText(found, unknown, View.FIND_VIEWS_WITH_TEXT);
                return !found.isEmpty();
            }));
            assertEquals(null, AppPreferences.prefs.getString("hunterRolePref", null));
            assertEquals(before, drawerText(map, R.id.menu_role));
        } finally {
            server.setTeamPremium(10, false);
        }
    }

    /**
     * Job 67: the drawer's Support and its button open the browser at the support page for the
     * app's language and its country.
     */
    @Test
    public void supportButtonOpensTheSupportPageInTheBrowser() throws Exception {
        MapActivity map = openMap();
        AppTestSupport.tapDrawerItem(map, R.id.menu_support);
        assertTrue("support form", AppTestSupport.waitUntilShown(map, R.id.connect_support_button));
        assertTrue(map.findViewById(R.id.connect_support_button).performClick());

        Intent browser = Shadows.shadowOf(map).getNextStartedActivity();
        assertNotNull("browser opened", browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // No language picked in the app: the device's (en-US here).
        assertEquals(String.format(map.getString(R.string.contact_support_url), "en", "US"),
                browser.getDataString());
    }

    /**
     * Job 68: the drawer's Logcat shows the app's log lines as the device's logcat gives them
     * (here the stand-in stubs/bin/logcat), among them the line the app logs for the dialog itself.
     */
    @Test
    public void logcatShowsTheAppsLogLines() throws Exception {
        MapActivity map = openMap();
        AppTestSupport.tapDrawerItem(map, R.id.menu_logcat);
        ListView list = AppTestSupport.shownDialog(map.getSupportFragmentManager(), "m3.a1").requireView()
                .findViewById(R.id.lv_traces);
        // The list's adapter holds the traces at once; the list counts them at its next layout.
        ListAdapter traces = list.getAdapter();
        assertTrue("the dialog's log line", AppTestSupport.waitUntil(() -> {
            // A device's log goes on, and the viewer hands on what it has read as new lines come.
            Log.d("MapDrawerJobsTest", "waiting for the dialog's log line");
            for (int i = 0; i < traces.getCount(); i++) {
                if (((Trace) traces.getItem(i)).getMessage().contains("attached: LogcatDialogFragment")) {
                    return true;
                }
            }
            return false;
        }));
    }

    /** Jobs 58 and 59: the drawer's entries to the own dogs and the trackers are named for their screens. */
    @Test
    public void dogsAndTrackersEntriesAreNamedForTheirScreens() throws Exception {
        MapActivity map = openMap();
        assertEquals(map.getString(R.string.menu_own_dogs),
                map.navigationView.getMenu().findItem(R.id.menu_own_dogs).getTitle().toString());
        assertEquals(map.getString(R.string.menu_trackers),
                map.navigationView.getMenu().findItem(R.id.menu_brilario).getTitle().toString());
    }

    /**
     * Job 54: the drawer's Traces; turning on the shooters' traces and picking 10 h as their
     * length keeps both in the app's settings, and back on the form the label shows the length.
     */
    @Test
    public void shootersTracesAndTheirLengthAreKept() throws Exception {
        MapActivity map = openMap();
        AppTestSupport.tapDrawerItem(map, R.id.menu_traces);
        assertTrue("traces form", AppTestSupport.waitUntilShown(map, R.id.shootersToggleButton));
        // The switch toggles on a click; it has no click listener of its own (performClick answers false).
        map.findViewById(R.id.shootersToggleButton).performClick();
        assertTrue(AppPreferences.prefs.getBoolean("shootersTrackingPref", false));

        assertTrue(map.findViewById(R.id.shootersTrackLabel).performClick());
        assertTrue("length list", AppTestSupport.waitUntilShown(map, R.id.track_lengths_recycler_view));
        assertTrue(row(map.findViewById(R.id.track_lengths_recycler_view), "10 h").performClick());
        assertTrue("length kept", AppTestSupport.waitUntil(
                () -> AppPreferences.prefs.getInt("shootersTrackLengthPref", 120) == 600));

        map.onBackPressed();
        assertTrue("traces form again", AppTestSupport.waitUntilShown(map, R.id.shootersTrackLabel));
        assertTrue(((TextView) map.findViewById(R.id.shootersTrackLabel)).getText().toString().endsWith(" 10 h"));
        assertTrue(((CompoundButton) map.findViewById(R.id.shootersToggleButton)).isChecked());
    }

    /**
     * Starts hunting mode from the drawer of the loaded map, with the location permissions, and
     * runs the position service the app starts, as the system would.
     */
    private static ServiceController<SendPositionToServerService> startHunting(MapActivity map) throws InterruptedException {
        AppTestSupport.startWorkManager();
        assertTrue("map data", AppTestSupport.waitUntil(() -> map.findViewById(R.id.erase_tracks_fab).isEnabled()));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        AppTestSupport.tapDrawerItem(map, R.id.menu_hunting_mode);
        Intent start = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SendPositionToServerService.class.getName(), start.getComponent().getClassName());
        ServiceController<SendPositionToServerService> service = Robolectric.buildService(SendPositionToServerService.class, start)
                .create().startCommand(0, 1);
        assertTrue(SendPositionToServerService.running);
        return service;
    }

    /**
     * Job 37 from the map: the drawer's Join team sends the six digits of a valid guest code, and
     * the user is then a guest of the code's team on the server.
     */
    @Test
    public void joinTeamWithAGuestCode() throws Exception {
        server.setTeamPremium(10, true);
        try {
            long now = System.currentTimeMillis() / 1000L;
            server.store().addTeam(12, "Forest Edge Team", "SE");
            server.store().addGuestCode("246802", 12, now - 60, now + 3600);
            MapActivity map = openMap();
            AppTestSupport.tapDrawerItem(map, R.id.menu_join_team);
            assertTrue("form", AppTestSupport.waitUntilShown(map, R.id.connect_guest_code_button));
            ConnectWithGuestCodeFragment form = (ConnectWithGuestCodeFragment) map.activeMenuFragment.getFormFragment();
            EditText[] digits = {form.guestCodeFragment.digit1EditText, form.guestCodeFragment.digit2EditText,
                    form.guestCodeFragment.digit3EditText, form.guestCodeFragment.digit4EditText,
                    form.guestCodeFragment.digit5EditText, form.guestCodeFragment.digit6EditText};
            for (int i = 0; i < 6; i++) {
                digits[i].setText(String.valueOf("246802".charAt(i)));
            }
            assertTrue(map.findViewById(R.id.connect_guest_code_button).performClick());
            assertTrue("joined", AppTestSupport.waitUntil(() -> server.store().memberStatus(12, "hunter") != null));
            assertTrue("form closed", AppTestSupport.waitUntil(() -> !form.isAdded()));
        } finally {
            server.setTeamPremium(10, false);
        }
    }

    /**
     * Job 43, the permission chain: without background location, hunting mode explains why it is
     * needed and asks for it; once refused, it does not start, and the next try points to the
     * app's settings.
     */
    @Test
    public void huntingModeWithoutBackgroundLocationAsksThenPointsToSettings() throws Exception {
        server.setTeamPremium(10, true);
        try {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            MapActivity map = openMap();
            assertTrue("map data", AppTestSupport.waitUntil(() -> map.findViewById(R.id.erase_tracks_fab).isEnabled()));
            AppTestSupport.tapDrawerItem(map, R.id.menu_hunting_mode);
            assertTrue(AppTestSupport.shownDialog(map.getSupportFragmentManager(), BackgroundLocationPermissionHelper.EXPLANATION_DIALOG_TAG).getDialog()
                    .findViewById(android.R.id.button1).performClick());
            assertTrue("asked", AppTestSupport.waitUntil(() -> Shadows.shadowOf(map).getLastRequestedPermission() != null));
            ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(map).getLastRequestedPermission();
            assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, asked.requestedPermissions[0]);

            map.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
            assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
            AppTestSupport.tapDrawerItem(map, R.id.menu_hunting_mode);
            AppTestSupport.shownDialog(map.getSupportFragmentManager(), BackgroundLocationPermissionHelper.REQUIRED_DIALOG_TAG);
            assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        } finally {
            server.setTeamPremium(10, false);
        }
    }

    /** The next screen that the map starts, once started. */
    private static Intent nextScreen(MapActivity map) throws InterruptedException {
        Intent[] next = new Intent[1];
        assertTrue("screen started", AppTestSupport.waitUntil(() -> (next[0] = Shadows.shadowOf(map).getNextStartedActivity()) != null));
        return next[0];
    }

    /** Sets the dialog's "never show again" and answers its positive button. */
    private static void answer(MapActivity map, String tag, boolean neverShowAgain) throws InterruptedException {
        DialogFragment dialog = AppTestSupport.shownDialog(map.getSupportFragmentManager(), tag);
        ((CheckBox) dialog.getDialog().findViewById(R.id.simpleCheckBox)).setChecked(neverShowAgain);
        assertTrue(dialog.getDialog().findViewById(android.R.id.button1).performClick());
    }

    /**
     * Job 66: when hunting mode starts, the app asks to allow background data while it is
     * restricted, to exempt the app from battery optimisation, and points to its own settings;
     * each answer keeps its "never show again" and opens the screen it names. Once kept, the app
     * settings' battery row goes straight to the system's screen.
     */
    @Test
    public void huntingModeStartShowsTheBatteryGuidance() throws Exception {
        server.setTeamPremium(10, true);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Shadows.shadowOf(app.getSystemService(ConnectivityManager.class))
                    .setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED);
            MapActivity map = openMap();
            ServiceController<SendPositionToServerService> service = startHunting(map);

            answer(map, "backgroundDataNeverShowAgainPref", true);
            Intent backgroundData = nextScreen(map);
            assertEquals(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS, backgroundData.getAction());
            assertEquals("package:" + app.getPackageName(), backgroundData.getDataString());
            assertTrue(AppPreferences.prefs.getBoolean("backgroundDataNeverShowAgainPref", false));
            answer(map, "standardBatterySaverNeverShowAgainPref", true);
            assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, nextScreen(map).getAction());
            answer(map, "AppSettingsNeverShowAgainPref", false);
            assertTrue("app settings", AppTestSupport.waitUntilShown(map, R.id.battery_optimization_row));

            assertTrue(map.findViewById(R.id.battery_optimization_row).performClick());
            assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, nextScreen(map).getAction());
            service.destroy();
        } finally {
            server.setTeamPremium(10, false);
        }
    }

    /**
     * Job 66 on a phone whose maker has its own battery saver: hunting mode offers the maker's
     * screen. When the I-am-alive alarm finds the app in a low standby bucket, the next start of
     * the map says so, until "never show again" is kept.
     */
    @Test
    public void batteryGuidanceForTheMakersSaverAndTheStandbyBucket() throws Exception {
        ShadowBuild.setManufacturer("Xiaomi");
        server.setTeamPremium(10, true);
        try {
            ActivityController<MapActivity> controller = AppTestSupport.openMap("hunter", "hunter123");
            MapActivity map = controller.get();
            ServiceController<SendPositionToServerService> service = startHunting(map);
            answer(map, "batterySaverNeverShowAgainPref", false);
            assertEquals("com.miui.powerkeeper", nextScreen(map).getComponent().getPackageName());

            Application app = RuntimeEnvironment.getApplication();
            Shadows.shadowOf(app.getSystemService(UsageStatsManager.class)).setCurrentAppStandbyBucket(UsageStatsManager.STANDBY_BUCKET_RARE);
            ShadowAlarmManager alarms = Shadows.shadowOf(app.getSystemService(AlarmManager.class));
            alarms.fireAlarm(alarms.getScheduledAlarms().stream().filter(alarm -> alarm.operation != null
                    && SendIamAliveBroadcastReceiver.class.getName().equals(Shadows.shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()))
                    .findFirst().get());
            ShadowLooper.idleMainLooper();
            controller.pause().stop().restart().start().resume();
            answer(map, "wrongAppStandbyBucketNeverShowAgainPref", true);
            assertTrue(AppTestSupport.waitUntil(() -> AppPreferences.prefs.getBoolean("wrongAppStandbyBucketNeverShowAgainPref", false)));
            service.destroy();
        } finally {
            server.setTeamPremium(10, false);
        }
    }

    /**
     * Job 44 (issue 14): once every activity is stopped, hunting mode's shut-off alarm is set for
     * the hours chosen in the app settings (job 65). When it goes off, the position service stops, tracking
     * is marked to resume and the app starts again from its launcher, which resumes it.
     */
    @Test
    public void huntingShutsOffAfterHoursInTheBackground() throws Exception {
        server.setTeamPremium(10, true);
        try {
            MapActivity map = openMap();
            AppTestSupport.tapDrawerItem(map, R.id.menu_app_settings);
            assertTrue("settings", AppTestSupport.waitUntilShown(map, R.id.turn_off_app_after_row));
            AppTestSupport.tap(map.findViewById(R.id.turn_off_app_after_row));
            assertTrue("hours", AppTestSupport.waitUntilShown(map, R.id.turn_off_after_recycler_view));
            RecyclerView hours = map.findViewById(R.id.turn_off_after_recycler_view);
            int fourHours = Arrays.stream(map.getResources().getIntArray(R.array.battery_shut_off_int_array)).boxed()
                    .collect(Collectors.toList()).indexOf(4);
            assertTrue(AppTestSupport.waitUntil(() -> hours.findViewHolderForAdapterPosition(fourHours) != null));
            assertTrue(hours.findViewHolderForAdapterPosition(fourHours).itemView.performClick());
            ((DrawerLayout) map.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);

            ServiceController<SendPositionToServerService> service = startHunting(map);
            long closed = System.currentTimeMillis();
            AppTestSupport.closeScreens();
            Application app = RuntimeEnvironment.getApplication();
            ShadowAlarmManager alarms = Shadows.shadowOf(app.getSystemService(AlarmManager.class));
            ShadowAlarmManager.ScheduledAlarm shutOff = alarms.getScheduledAlarms().stream().filter(alarm -> alarm.operation != null
                    && ShutOffBroadcastReceiver.class.getName().equals(Shadows.shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()))
                    .findFirst().get();
            assertEquals(closed + TimeUnit.HOURS.toMillis(4), shutOff.getTriggerAtMs(), 5000);

            alarms.fireAlarm(shutOff);
            ShadowLooper.idleMainLooper();
            assertEquals(service.getIntent().getComponent(), Shadows.shadowOf(app).getNextStoppedService().getComponent());
            service.destroy();
            assertTrue(AppPreferences.prefs.getBoolean("sendPositionServiceAllowedToRunBeforeKillingAppPref", false));
            Intent restart = Shadows.shadowOf(app).getNextStartedActivity();
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

            AppTestSupport.keep(Robolectric.buildActivity(Class.forName(restart.getComponent().getClassName()).asSubclass(Activity.class), restart).setup());
            assertEquals(service.getIntent().getComponent(), Shadows.shadowOf(app).getNextStartedService().getComponent());
        } finally {
            server.setTeamPremium(10, false);
        }
    }

    /**
     * Job 43 (issue 14): with the location permissions, the drawer's hunting mode starts the
     * position service with its notification, the device's fix reaches the server, and the drawer
     * stops it again. Hunting mode's keep-alive work starts the service again when the system has
     * ended it.
     */
    @Test
    public void huntingModeSendsPositions() throws Exception {
        server.setTeamPremium(10, true);
        try {
            MapActivity map = openMap();
            ServiceController<SendPositionToServerService> service = startHunting(map);
            Intent start = service.getIntent();
            NotificationManager notifications = (NotificationManager) map.getSystemService(Context.NOTIFICATION_SERVICE);
            assertNotNull(Shadows.shadowOf(notifications).getNotification(100));

            int sent = server.store().user("hunter").getPositionCount();
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(62.391);
            fix.setLongitude(17.301);
            fix.setAccuracy(8f);
            fix.setTime(System.currentTimeMillis());
            Shadows.shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            assertTrue("sent", AppTestSupport.waitUntil(() -> server.store().user("hunter").getPositionCount() > sent));

            // The system ends the service; hunting mode's keep-alive work starts it again.
            while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
                // earlier starts are not the ones looked for
            }
            service.destroy();
            ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
            Intent[] restart = new Intent[1];
            assertTrue("restarted", AppTestSupport.waitUntil(() ->
                    (restart[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null));
            assertEquals(start.getComponent(), restart[0].getComponent());
            service = Robolectric.buildService(SendPositionToServerService.class, restart[0]).create().startCommand(0, 1);

            AppPreferences.getPreferences().edit().putBoolean("finishHuntingDialogNeverShowAgainPref", true).apply();
            AppTestSupport.tapDrawerItem(map, R.id.menu_hunting_mode);
            assertEquals(start.getComponent(), Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent());
            service.destroy();
            assertFalse(SendPositionToServerService.running);
        } finally {
            server.setTeamPremium(10, false);
        }
    }
}
