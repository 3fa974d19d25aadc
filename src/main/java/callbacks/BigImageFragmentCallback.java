package callbacks;

import app.map.HuntingMapFragment;

/**
 * Runs once the users' marker layer has been loaded again: the accuracy circles are built from
 * the user markers, so they are rebuilt from the new ones.
 */
public final class BigImageFragmentCallback implements Runnable {

    public final HuntingMapFragment fragment;

    public BigImageFragmentCallback(HuntingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateAccuracyCircles();
    }
}
