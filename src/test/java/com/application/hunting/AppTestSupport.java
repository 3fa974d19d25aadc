package com.application.hunting;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import app.map.events.MenuSelectionAdapter;
import app.strings.TranslationManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.widget.ListView;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.MapActivity;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import eventbus.EventHub;
import server.StandInServer;

/**
 * Test helper: the stand-in server on the app's port, the in-memory key store, and waiting for the
 * app's background work while the main looper runs.
 */
public final class AppTestSupport {
    /** The activities a test opened through this class; closeActivities() ends them. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private AppTestSupport() {
    }

    /** Keeps the controller so that closeActivities() ends its activity after the test. */
    public static <T extends ActivityController<?>> T keep(T controller) {
        opened.add(controller);
        return controller;
    }

    /**
     * Call from @After: the app's event bus outlives a test, so every activity a test opened is
     * destroyed and leaves it before the next test starts; as does the translation manager.
     */
    public static void closeActivities() {
        // No window that a test leaves open shows a text's "#string/" key in place of its translation.
        List<View> untranslated = shownViewsWithText("#string/");
        closeScreens();
        // The next test starts the app as a new process does, with no translations loaded yet.
        TranslationManager.instance = null;
        assertTrue("texts left untranslated: " + untranslated, untranslated.isEmpty());
    }

    /** Closes every activity that the test opened, as a user who leaves the app does; the app's process stays. */
    public static void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.close();
        }
        opened.clear();
        // Material's snackbar queue outlives the test too, and its timeouts are dropped with the
        // looper's messages: a snackbar left showing would hold back the next test's snackbars.
        try {
            Class<?> queue = Class.forName("com.google.android.material.snackbar.SnackbarManager");
            Method instance = queue.getDeclaredMethod("getInstance");
            instance.setAccessible(true);
            for (String record : new String[] {"currentSnackbar", "nextSnackbar"}) {
                Field field = queue.getDeclaredField(record);
                field.setAccessible(true);
                field.set(instance.invoke(null), null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in with the form and lays out the home screen it starts. */
    public static ActivityController<FeedActivity> openHome(String username, String password) throws Exception {
        Activity login = openLoginForm();
        typeCredentials(login, username, password);
        assertTrue(login.findViewById(R.id.loginButton).performClick());
        Intent next = waitForNextActivity(login);
        assertNotNull("home screen started", next);
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
        return keep(Robolectric.buildActivity(FeedActivity.class, next).setup());
    }

    /** Call from @BeforeClass: the app reaches the server as soon as its Application starts. */
    public static StandInServer startServer() {
        InMemoryAndroidKeyStore.install();
        return StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /**
     * Opens the launcher activity from the manifest, as a user does. Picasso is started first, as
     * its manifest provider does on a device (the rows and forms show pictures through it).
     */
    public static ActivityController<? extends Activity> launch() throws ReflectiveOperationException {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.application.hunting.com.squareup.picasso");
        Context app = ApplicationProvider.getApplicationContext();
        // The app's event bus outlives each test's Application too: only this one follows it.
        Field subscribers = EventHub.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EasyhuntApp.eventBus)).keySet())) {
            if (subscriber instanceof Application && subscriber != app) {
                EasyhuntApp.eventBus.unregister(subscriber);
            }
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup();
    }

    /**
     * Starts WorkManager once, as the manifest's start-up provider does before a device runs the
     * app (Robolectric creates no provider by itself); with a clock that follows the test's looper.
     */
    public static void startWorkManager() {
        if (!WorkManager.isInitialized()) {
            // A device names the app's process after its package; WorkManager runs work only there.
            Application app = ApplicationProvider.getApplicationContext();
            app.getApplicationInfo().processName = app.getPackageName();
            long boot = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            WorkManager.initialize(app, new Configuration.Builder().setClock(() -> boot + SystemClock.elapsedRealtime()).build());
        }
    }

    /** Opens the launcher, closed after the test with the others, and waits until the login form shows. */
    public static Activity openLoginForm() throws Exception {
        Activity activity = keep(launch()).get();
        View form = activity.findViewById(R.id.loginLayout);
        assertTrue("login form shown", waitUntil(form::isShown));
        return activity;
    }

    public static void typeCredentials(Activity activity, String user, String password) {
        ((EditText) activity.findViewById(R.id.loginUsernameEditText)).setText(user);
        ((EditText) activity.findViewById(R.id.loginPasswordEditText)).setText(password);
    }

    /** The dialog fragment under the tag, once its dialog exists. */
    public static DialogFragment shownDialog(FragmentManager fragments, String tag) throws InterruptedException {
        DialogFragment[] dialog = new DialogFragment[1];
        assertTrue(tag + " shown", waitUntil(() -> (dialog[0] = (DialogFragment) fragments.findFragmentByTag(tag)) != null
                && dialog[0].getDialog() != null));
        return dialog[0];
    }

    /** The next activity that the given one starts, once it is started. */
    public static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs in, lays out the home screen and opens the map with its button. */
    public static ActivityController<MapActivity> openMap(String username, String password) throws Exception {
        FeedActivity home = openHome(username, password).get();
        assertTrue(home.findViewById(R.id.feedMapButton).performClick());
        Intent mapIntent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), mapIntent.getComponent().getClassName());
        return keep(Robolectric.buildActivity(MapActivity.class, mapIntent).setup());
    }

    /** Taps the map's + button, the item of its menu, and Done on the point picker (the map's centre). */
    public static void pickPlusMenuPoint(MapActivity map, int itemId) throws InterruptedException {
        assertTrue(map.findViewById(R.id.add_object_image_button).performClick());
        RecyclerView menu = null;
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View found = root.findViewById(R.id.menu_items_recycler_view);
            if (found != null && found.isShown()) {
                menu = (RecyclerView) found;
            }
        }
        MenuSelectionAdapter items = (MenuSelectionAdapter) menu.getAdapter();
        for (int i = 0; i < items.items.size(); i++) {
            int position = i;
            RecyclerView list = menu;
            if (((MenuItem) items.items.get(i)).getItemId() == itemId) {
                assertTrue(waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        Fragment[] picker = new Fragment[1];
        assertTrue("point picker", waitUntil(() -> (picker[0] = map.getSupportFragmentManager()
                .findFragmentByTag(MapActivity.newMapObjectTag)) != null && picker[0].getView() != null));
        ((Toolbar) picker[0].requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
    }

    /** The shown view of that id in any window, or null. */
    public static View shownView(int id) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** The shown views in any window whose text holds the given text (ignoring case). */
    public static List<View> shownViewsWithText(String text) {
        ArrayList<View> found = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        found.removeIf(view -> !view.isShown());
        return found;
    }

    /** Opens the map's drawer with its button and taps the item. */
    public static void tapDrawerItem(MapActivity map, int itemId) {
        assertTrue(map.findViewById(R.id.drawer_menu_image_button).performClick());
        // The drawer slides in as frames are drawn (DrawerLayout settles in computeScroll).
        DrawerLayout drawer = map.findViewById(R.id.drawer_layout);
        View decor = map.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 100 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
        assertTrue("drawer open", drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(map.navigationView.getMenu().findItem(itemId).isVisible());
        // The drawer's listener hands the item to the map and answers false (the item stays unchecked).
        map.navigationView.getMenu().performIdentifierAction(itemId, 0);
    }

    /** On MY POSTS, taps the profile's options button and the item of the menu it shows. */
    public static void tapProfileMenuItem(FeedActivity home, int itemId) throws InterruptedException {
        home.findViewById(R.id.feedMyPostsTab).performClick();
        View myPosts = ((Fragment) home.pagerAdapter.fragments.get(FeedActivity.FeedNavigationTabs.MY_POSTS.ordinal())).getView();
        assertTrue("profile options shown", waitUntil(() -> myPosts.findViewById(R.id.profileOptionsImageView) != null
                && myPosts.findViewById(R.id.profileOptionsImageView).isShown()));
        myPosts.findViewById(R.id.profileOptionsImageView).performClick();
        tapPopupItem(itemId);
    }

    /** Taps the item of the popup menu that is shown, a list in a window of its own. */
    public static void tapPopupItem(int itemId) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            ListView list = findList(root);
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                    list.performItemClick(null, i, i);
                    return;
                }
            }
        }
        throw new AssertionError("no shown popup menu holds the item");
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** Lets the drawer's and forms' animations run (clock time), then waits for the view. */
    public static boolean waitUntilShown(Activity activity, int id) throws InterruptedException {
        return waitUntil(() -> {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            View view = activity.findViewById(id);
            return view != null && view.isShown();
        });
    }

    /**
     * Taps the view as a finger does: a touch at its centre on its window, which reaches whatever
     * view lies on top there (a view covered by another one does not get it).
     */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the header action (add, save, next, send, menu) of the map drawer's current form. */
    public static void clickHeaderAction(MapActivity map) {
        View action = map.activeMenuFragment.getFormFragment().requireView().findViewById(R.id.action_button);
        assertTrue("header action enabled", action.isEnabled());
        assertTrue(action.performClick());
    }

    /** Writes a small JPEG picture to the file, as a gallery's pick or a camera's shot. */
    public static File writePicture(File file) throws java.io.IOException {
        return writePicture(file, 8, 8);
    }

    /** Writes a JPEG picture of that size to the file. */
    public static File writePicture(File file, int width, int height) throws java.io.IOException {
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
