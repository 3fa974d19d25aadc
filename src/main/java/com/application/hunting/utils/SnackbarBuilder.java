package com.application.hunting.utils;

import android.view.View;

import app.strings.TranslationManager;

import snackbar.SnackbarHelper;

/**
 * view and resourceHelper must be set before setTextRes or either show method. iconResId (the
 * action label) and duration may stay null.
 */
public final class SnackbarBuilder {

    public View view;
    public TranslationManager resourceHelper;
    public String text;
    public Integer iconResId;
    public Integer backgroundColor;
    public Integer textColor;
    public Integer duration;

    public void setTextRes(int textRes) {
        text = view.getResources().getString(textRes);
    }

    public void show() {
        SnackbarHelper.show(view, resourceHelper.translateText(text),
                iconResId == null ? null : resourceHelper.translateResource(iconResId),
                backgroundColor, textColor, duration);
    }

    /**
     * Same as show, but the text colour is always fixed and textColor is ignored.
     */
    public void showError() {
        // -48060 is the color 0xFFFF4444
        SnackbarHelper.show(view, resourceHelper.translateText(text),
                iconResId == null ? null : resourceHelper.translateResource(iconResId),
                backgroundColor, -48060, duration);
    }
}
