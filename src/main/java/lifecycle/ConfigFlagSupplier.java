package lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment lifecycle callbacks that the login and map screens register on their fragment
 * manager. Each step a fragment goes through (attach, create, resume, pause, destroy, detach) is
 * written to the debug log with the fragment's class and tag, so the order in which the screens'
 * fragments come and go can be followed. (The simple name is the one the activities import; the
 * class under the same name in app.data is an unrelated flag supplier.)
 */
public final class ConfigFlagSupplier extends FragmentManager.FragmentLifecycleCallbacks {

    private static final String TAG = "FragmentLifecycle";

    private static void log(String step, Fragment fragment) {
        Log.d(TAG, step + ": " + fragment.getClass().getSimpleName() + " (tag " + fragment.getTag() + ")");
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment fragment, Context context) {
        log("attached", fragment);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        log(savedInstanceState == null ? "created" : "re-created", fragment);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
        log("resumed", fragment);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment fragment) {
        log("paused", fragment);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment fragment) {
        log("destroyed", fragment);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment fragment) {
        log("detached", fragment);
    }
}
