package com.application.hunting.utils;

import android.graphics.drawable.Drawable;

import com.squareup.picasso.Target;

/**
 * Placeholder and failure events are ignored, and subclasses handle only the load result.
 */
public abstract class NoOpLoadTarget implements Target {

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }
}
