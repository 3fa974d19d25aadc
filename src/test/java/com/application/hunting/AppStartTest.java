package com.application.hunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import server.StandInServer;
import timber.log.Timber;

/**
 * Starts the app as a user opens it: the Application from the manifest, then the launcher activity.
 * Prints the texts on screen and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private static StandInServer server;

    /** The app fetches its UI translations at start, before the login form shows. */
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

    @Test
    public void launcherShowsTheLoginScreen() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // Robolectric creates the Application named in the manifest; the test expects the release
        // one.
        assertTrue(app instanceof EasyhuntReleaseApp);
        // keep() lets closeActivities() end the activity after the test.
        Activity activity = AppTestSupport.keep(AppTestSupport.launch()).get();
        Class<? extends Activity> launcher = activity.getClass();
        View form = activity.findViewById(R.id.loginLayout);
        // The wait's result is not checked here; the isShown assertions below fail instead if the
        // form never shows.
        AppTestSupport.waitUntil(form::isShown);

        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen of " + launcher.getSimpleName() + ":");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // The path is relative, so the file lands under target/ in the directory the tests run
        // from.
        saveScreenshot(root, new File("target/start-screen.png"));

        assertEquals("com.application.hunting.activities.LoginActivity", launcher.getName());
        EditText user = activity.findViewById(R.id.loginUsernameEditText);
        EditText password = activity.findViewById(R.id.loginPasswordEditText);
        assertTrue(user.isShown() && password.isShown());
        assertTrue(activity.findViewById(R.id.loginButton).isShown());
        assertTrue(activity.findViewById(R.id.loginActivitySignupButton).isShown());
    }

    /**
     * Job 8: the release app's log tree passes warnings and errors on to the system log and drops
     * the rest; crash collection follows R.bool.firebase_crashlytics_enabled, which is off.
     */
    @Test
    public void releaseLoggingAndCrashReportingFollowTheBuild() {
        assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
        Timber.w("The position service stopped");
        Timber.d("Positions sent: 3");
        List<String> logged = new ArrayList<>();
        // ShadowLog gathers what reaches the system log, so the debug line must be missing from
        // it.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged.add(item.msg);
        }
        assertTrue(logged.contains("The position service stopped"));
        assertFalse(logged.contains("Positions sent: 3"));
    }

    private static void collectTexts(View view, List<String> out) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty text falls back to the hint, so an empty field is still listed, by its
            // hint.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                // Fields are marked, e.g. an empty username field is listed as "[field] " followed
                // by its hint.
                out.add((view instanceof EditText ? "[field] " : "") + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    private static void saveScreenshot(View root, File file) throws Exception {
        int width = 720;
        int height = 1280;
        // Measured and laid out at exactly 720 by 1280 pixels, whatever size the test window had.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Drawing produces real pixels only because the class runs in native graphics mode.
        root.draw(new Canvas(bitmap));
        // mkdirs creates target/ when it is missing; its false result when the folder already
        // exists is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
