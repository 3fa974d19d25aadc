package app.ui.dialogs;

import android.graphics.Bitmap;

import com.application.hunting.utils.NoOpLoadTarget;

/**
 * Sets the tower icon bitmap only. Unlike ImageLoadCallback, it does not call loadThumbnail.
 */
public final class SingleImageLoadCallback extends NoOpLoadTarget {

    public final StandDialogFragment fragment;

    public SingleImageLoadCallback(final StandDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResourceReady(final Bitmap resource) {
        this.fragment.towerIconView.setImageBitmap(resource);
    }
}
