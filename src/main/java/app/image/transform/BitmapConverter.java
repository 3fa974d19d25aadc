package app.image.transform;

import android.graphics.Bitmap;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

/**
 * Turns a Bitmap into a round drawable.
 */
public interface BitmapConverter {
   RoundedBitmapDrawable convert(Bitmap bitmap);
}
