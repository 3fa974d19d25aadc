package com.google.android.material.internal;

import android.widget.RelativeLayout;

/**
 * View binding of the included loading overlay (R.id.loading_layout): holds its root layout, which
 * the screens show while a request runs and hide afterwards.
 */
public final class LoadingLayoutBinding {

    /** Root of the loading overlay. */
    public final RelativeLayout root;

    public LoadingLayoutBinding(RelativeLayout root) {
        this.root = root;
    }
}
