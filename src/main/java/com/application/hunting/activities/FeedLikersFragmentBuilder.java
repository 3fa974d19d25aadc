/*
 * Builds a FeedLikersFragment for a SimpleFragmentDialog, passing it the feed entry captured at
 * construction.
 */
package com.application.hunting.activities;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.feed.FeedLikersFragment;
import com.application.hunting.network.model.feed.FeedEntry;

import java.io.Serializable;

public final class FeedLikersFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {
    public final FeedEntry entry;

    public FeedLikersFragmentBuilder(FeedEntry entry) {
        this.entry = entry;
    }

    @Override
    public final Fragment createFragment() {
        FeedLikersFragment ret = new FeedLikersFragment();
        // Set directly on the field rather than through arguments. Serializing the builder also
        // needs FeedEntry to be serializable.
        ret.feedEntry = entry;
        return ret;
    }
}
