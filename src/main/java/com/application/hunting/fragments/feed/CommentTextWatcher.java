/*
 * Refreshes the options menu after every edit of the text it watches, so the fragments'
 * onPrepareOptionsMenu runs again and can recompute what is enabled. Only afterTextChanged does
 * work; the other two callbacks are empty.
 */
package com.application.hunting.fragments.feed;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

public final class CommentTextWatcher implements TextWatcher {
    public final UpdateFeedCommentFragment fragment;

    public CommentTextWatcher(UpdateFeedCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(final CharSequence charSequence, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable editable) {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when the text changes.
        Activity activity = fragment.requireActivity();
        activity.invalidateOptionsMenu();
    }
}
