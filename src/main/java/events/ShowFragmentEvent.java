package events;

import androidx.fragment.app.Fragment;

/**
 * Asks the map screen to show a fragment as a form in the menu drawer.
 */
public final class ShowFragmentEvent {

    /**
     * The form to show.
     */
    public final Fragment fragment;

    /**
     * True to pop every open form and open the drawer first.
     */
    public final boolean clearBackStack;

    public ShowFragmentEvent(Fragment fragment, boolean clearBackStack) {
        this.fragment = fragment;
        this.clearBackStack = clearBackStack;
    }
}
