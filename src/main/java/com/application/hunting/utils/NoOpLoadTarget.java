package com.application.hunting.utils;

import android.graphics.drawable.Drawable;

import com.squareup.picasso.Target;

/**
 * Placeholder events are ignored, and subclasses handle only the load result and failure.
 */
public abstract class NoOpLoadTarget implements Target {

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
