package navigation;

import androidx.fragment.app.FragmentManager;

/**
 * Back handling for screens that stack fragments: Back first closes the top fragment of the back
 * stack.
 */
public final class BackStackHelper {

    private BackStackHelper() {
    }

    /** Pops the top back stack entry; false when the back stack is empty and nothing was done. */
    public static boolean handleBack(FragmentManager fragmentManager) {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}
