/*
 * Copies edited text into a presenter field. After every change, the full current text is stored
 * as errorMessage on the presenter reached through owner.owner.profilePresenter. The cast throws
 * ClassCastException if that presenter is of another type.
 */
package com.application.hunting.fragments.feed;

import android.text.Editable;
import android.text.TextWatcher;

import app.feed.FeedProfilePresenter;

public final class FeedCaptionWatcher implements TextWatcher {

    public final FeedTextEditor owner;

    public FeedCaptionWatcher(FeedTextEditor fragment) {
        this.owner = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int count, int after) {}

    @Override
    public void onTextChanged(final CharSequence cs, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable editable) {
        ((FeedProfilePresenter)owner.owner.profilePresenter).errorMessage = editable.toString();
    }
}
