package com.application.hunting.fragments.feed;

import androidx.appcompat.widget.PopupMenu;


import com.mapbox.bindgen.Expected;
import com.mapbox.maps.extension.style.types.PromoteId;

/**
 * The owner is a FeedTextEditor when this acts as the dismiss callback, and a PromoteId when it
 * acts as the transformer.
 */
public final class PromoteIdTransformer implements PopupMenu.OnDismissListener, Expected.Transformer {
    public final Object owner;

    @Override
    public void onDismiss(PopupMenu menu) {
        FeedTextEditor owner = (FeedTextEditor)this.owner;

        owner.owner.popupMenu = null;
    }

    @Override
    public Object invoke(Object t) {
        return PromoteId.a((PromoteId)owner, (String)t);
    }

    public PromoteIdTransformer(Object owner) {
        this.owner = owner;
    }
}
