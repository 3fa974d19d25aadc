package team.presenters;

import android.graphics.Bitmap;

import app.image.transform.BitmapConverter;

import graphics.BitmapImage;

import imaging.BitmapUtils;

/**
 * Converts an Android Bitmap to a BitmapImage through BitmapUtils.
 */
public final class DefaultBitmapConverter implements BitmapConverter {

    @Override
    public final BitmapImage convert(Bitmap bitmap) {
        return BitmapUtils.toImage(bitmap);
    }
    
}
