package app.ui.dialogs;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Shows a loaded bitmap in the given view. a(Drawable) does nothing, so the view keeps its current
 * image.
 */
public final class PicassoImageTarget implements com.squareup.picasso.q0_2 {

    public final ImageView imageView;

    public PicassoImageTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void a(Drawable errorDrawable) {

    }

    @Override
    public final void b(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
