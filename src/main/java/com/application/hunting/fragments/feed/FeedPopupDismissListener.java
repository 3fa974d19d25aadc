package com.application.hunting.fragments.feed;

import android.widget.PopupWindow;

/**
 * Holds the editor whose owner keeps the popup menu, so a dismissed menu stops being
 * referenced.
 */
public final class FeedPopupDismissListener implements PopupWindow.OnDismissListener {
    public final FeedTextEditor fragment;

    public FeedPopupDismissListener(final FeedTextEditor fragment) {
        this.fragment = fragment;
    }

    /**
     * Clears the reference to the popup once it has been dismissed.
     */
    @Override
    public final void onDismiss() {
        FeedTextEditor fragment = this.fragment;

        fragment.owner.popupMenu = null;
    }
}
