package com.mapbox.maps;

import android.graphics.Bitmap;

/**
 * Stand-in for the Mapbox Maps SDK v11 ImageHolder (not served): an image given as a drawable
 * resource id or as a bitmap. Kotlin callers use {@code ImageHolder.from(..)}, Java callers
 * {@code ImageHolder.Companion.from(..)}.
 */
public final class ImageHolder {
    public static final Companion Companion = new Companion();

    private final Integer drawableId;
    private final Bitmap bitmap;

    private ImageHolder(Integer drawableId, Bitmap bitmap) {
        this.drawableId = drawableId;
        this.bitmap = bitmap;
    }

    public static ImageHolder from(int drawableId) {
        return new ImageHolder(drawableId, null);
    }

    public static ImageHolder from(Bitmap bitmap) {
        return new ImageHolder(null, bitmap);
    }

    public Integer getDrawableId() {
        return drawableId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static final class Companion {
        private Companion() {
        }

        public ImageHolder from(int drawableId) {
            return ImageHolder.from(drawableId);
        }

        public ImageHolder from(Bitmap bitmap) {
            return ImageHolder.from(bitmap);
        }
    }
}
