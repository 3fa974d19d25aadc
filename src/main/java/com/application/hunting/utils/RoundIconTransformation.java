/*
 * A Picasso transformation that turns a loaded bitmap into a rounded copy through BitmapUtils.
 */
package com.application.hunting.utils;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import graphics.BitmapUtils;

public final class RoundIconTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        RoundedBitmapDrawable image = BitmapUtils.createImageHolder(source);
        // Picasso expects the input bitmap to be recycled when the transformation returns a
        // different bitmap.
        source.recycle();
        return BitmapUtils.toBitmap(image, 1f);
    }

    @Override
    public String key() {
        return "ROUND_ICON_TRANSFORMATION";
    }
}
