package app.helpers;

import androidx.fragment.app.FragmentManager;

/**
 * Lets the fragment back stack take a back press before the activity does.
 */
public final class BackPressHandler {

    private BackPressHandler() {
    }

    /**
     * Pops the top back stack entry and returns true; false when the stack is empty or the state
     * is already saved, so the activity handles the press itself.
     */
    public static boolean consumeBackPress(FragmentManager fragmentManager) {
        if (fragmentManager.isStateSaved() || fragmentManager.getBackStackEntryCount() == 0) {
            return false;
        }
        fragmentManager.popBackStack();
        return true;
    }
}
