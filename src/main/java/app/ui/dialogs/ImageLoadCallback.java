package app.ui.dialogs;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.application.hunting.utils.NoOpLoadTarget;
import com.squareup.picasso.Picasso;

public final class ImageLoadCallback extends NoOpLoadTarget {

    public final StandDialogFragment fragment;

    public ImageLoadCallback(final StandDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrepareLoad(final Drawable placeHolderDrawable) {
        // loadFullImage runs both when loading starts and again after the bitmap is set.
        StandDialogFragment.loadFullImage(this.fragment);
    }

    @Override
    public final void onBitmapLoaded(final Bitmap resource, Picasso.LoadedFrom from) {
        final StandDialogFragment fragment = this.fragment;
        // The icon bitmap is set before loadFullImage runs again.
        fragment.towerIconView.setImageBitmap(resource);
        StandDialogFragment.loadFullImage(this.fragment);
    }
}
