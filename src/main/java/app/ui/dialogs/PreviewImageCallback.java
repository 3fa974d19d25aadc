package app.ui.dialogs;

import android.graphics.Bitmap;

import com.application.hunting.utils.NoOpLoadTarget;
import com.squareup.picasso.Picasso;

/**
 * Sets the stand dialog's icon view from a loaded bitmap; other outcomes keep NoOpLoadTarget
 * behavior.
 */
public final class PreviewImageCallback extends NoOpLoadTarget {
    public final StandEditDialog fragment;

    public PreviewImageCallback(StandEditDialog fragment) {
        this.fragment = fragment;
    }

    /**
     * Callback when an image has been successfully loaded.
     *
     * @param bitmap the bitmap
     */
    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        fragment.iconView.setImageBitmap(bitmap);
    }
}
