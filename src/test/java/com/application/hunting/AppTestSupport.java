package com.application.hunting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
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
}
