package com.application.hunting.fragments.feed;

import androidx.appcompat.widget.PopupMenu;



/**
 * Dismiss callback of the profile's popup menu; the owner is a FeedTextEditor.
 */
public final class PromoteIdTransformer implements PopupMenu.OnDismissListener {
    public final Object owner;

    @Override
    public void onDismiss(PopupMenu menu) {
        FeedTextEditor owner = (FeedTextEditor)this.owner;

        owner.owner.popupMenu = null;
    }

    public PromoteIdTransformer(Object owner) {
        this.owner = owner;
    }
}
