package app.ui.dialogs;

import android.graphics.Bitmap;

import com.application.hunting.utils.NoOpLoadTarget;
import com.squareup.picasso.Picasso;

/**
 * Sets the tower icon bitmap only. Unlike ImageLoadCallback, it does not call loadFullImage.
 */
public final class SingleImageLoadCallback extends NoOpLoadTarget {

    public final StandDialogFragment fragment;

    public SingleImageLoadCallback(final StandDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBitmapLoaded(final Bitmap resource, Picasso.LoadedFrom from) {
        this.fragment.towerIconView.setImageBitmap(resource);
    }
}
