package app.map;

import com.google.android.gms.internal.measurement.FragmentUtils;

import app.ui.handlers.AsyncCallback;

/**
 * When the async work finishes, passes t() and the BigImageFragment tag to FragmentUtils.removeByTag, then clears
 * bigImageShown.
 */
public final class PermissionCallback implements AsyncCallback {

    public final HuntingMapFragment fragment;

    public PermissionCallback(HuntingMapFragment huntingMapFragment) {

        super();
        this.fragment = huntingMapFragment;
    }

    @Override
    public final void cancel() {

        HuntingMapFragment fragment;

        fragment = this.fragment;

        FragmentUtils.removeByTag(fragment.getActivity(), "com.application.hunting.ui.BigImageFragment:HuntingMapFragment");
        fragment.bigImageShown = false;
    }
}
