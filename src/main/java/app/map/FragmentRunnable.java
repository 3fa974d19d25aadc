/*
 * Wraps the fragment's loadMapStyle call as a Runnable so it can be posted or run later.
 */
package app.map;

public final class FragmentRunnable implements Runnable {

    public final HuntingMapFragment fragment;

    public FragmentRunnable(HuntingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.loadMapStyle();
    }
}
