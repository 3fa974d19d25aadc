/*
 * Picasso target for a chat photo. On a successful load it shows the bitmap clipped to the view's
 * outline, then makes the overlay visible (0 is View.VISIBLE). Other callbacks come from
 * NoOpLoadTarget, so the overlay stays as it was when loading fails.
 */
package app.ui.dialogs;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.application.hunting.utils.NoOpLoadTarget;
import com.squareup.picasso.Picasso;

public final class ImageViewLoadCallback extends NoOpLoadTarget {

    public final ChatAdapter adapter;
    public final ImageView photoView;
    public final ImageView overlayView;

    public ImageViewLoadCallback(final ChatAdapter adapter, final ImageView photoView, final ImageView overlayView) {
        this.adapter = adapter;
        this.photoView = photoView;
        this.overlayView = overlayView;
    }

    @Override
    public final void onBitmapLoaded(final Bitmap resource, Picasso.LoadedFrom from) {
        this.photoView.setImageBitmap(resource);
        this.photoView.setClipToOutline(true);
        this.overlayView.setVisibility(0);
    }
}
