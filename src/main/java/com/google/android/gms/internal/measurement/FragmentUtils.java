package com.google.android.gms.internal.measurement;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment transaction shortcuts used by the screens: remove a fragment by tag, add one to a
 * container under a tag, and show or hide one.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /** Removes the activity's fragment with the given tag; nothing happens when there is none. */
    public static void removeByTag(FragmentActivity activity, String tag) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
    }

    /** Adds the fragment to the activity's container view under the given tag. */
    public static void add(FragmentActivity activity, Fragment fragment, String tag, int containerId) {
        add(activity.getSupportFragmentManager(), fragment, tag, containerId);
    }

    /** Adds the fragment to the container view under the given tag. */
    public static void add(FragmentManager fragmentManager, Fragment fragment, String tag, int containerId) {
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commit();
    }

    /**
     * Shows the fragment when show is true, otherwise hides it. Callers pass a fragment that may
     * not exist (the feed's profile stream), and then nothing changes.
     */
    public static void setShown(FragmentManager fragmentManager, Fragment fragment, boolean show) {
        if (fragment == null) {
            return;
        }
        if (show) {
            fragmentManager.beginTransaction().show(fragment).commit();
        } else {
            fragmentManager.beginTransaction().hide(fragment).commit();
        }
    }
}
