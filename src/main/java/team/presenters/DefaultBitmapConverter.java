package team.presenters;

import android.graphics.Bitmap;

import app.image.transform.BitmapConverter;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import graphics.BitmapUtils;

/**
 * Converts an Android Bitmap to a round drawable through BitmapUtils.
 */
public final class DefaultBitmapConverter implements BitmapConverter {

    @Override
    public final RoundedBitmapDrawable convert(Bitmap bitmap) {
        return BitmapUtils.toDrawable(bitmap);
    }
    
}
