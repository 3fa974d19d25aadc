package app.ui.dialogs;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Shows a loaded bitmap in the given view. Placeholder and failure events do nothing, so the view
 * keeps its current image.
 */
public final class PicassoImageTarget implements Target {

    public final ImageView imageView;

    public PicassoImageTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {

    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        imageView.setImageBitmap(bitmap);
    }
}
