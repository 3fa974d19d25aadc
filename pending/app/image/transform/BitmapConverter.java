package app.image.transform;

import android.graphics.Bitmap;

import image.ImageHolder;

/**
 * Turns a Bitmap into an ImageHolder.
 */
public interface BitmapConverter {
   ImageHolder convert(Bitmap bitmap);
}
