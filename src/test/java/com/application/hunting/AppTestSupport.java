package com.application.hunting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/**
 * Test helper: the stand-in server on the app's port, the in-memory key store, and waiting for the
 * app's background work while the main looper runs.
 */
public final class AppTestSupport {
    private AppTestSupport() {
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

    /** Opens the launcher activity from the manifest, as a user does. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context app = ApplicationProvider.getApplicationContext();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup();
    }

    /** Opens the launcher and waits until the login form shows. */
    public static Activity openLoginForm() throws Exception {
        Activity activity = launch().get();
        View form = activity.findViewById(R.id.loginLayout);
        assertTrue("login form shown", waitUntil(form::isShown));
        return activity;
    }

    public static void typeCredentials(Activity activity, String user, String password) {
        ((EditText) activity.findViewById(R.id.loginUsernameEditText)).setText(user);
        ((EditText) activity.findViewById(R.id.loginPasswordEditText)).setText(password);
    }

    /** The next activity that the given one starts, once it is started. */
    public static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
