/*
 * Handles the items of a feed entry's popup menu. Delete opens a yes/no confirmation in the feed
 * fragment that carries the entry id. Update and report post holder objects to the owning
 * FeedPresenter's registry for whatever is registered there to act on. The entry is fixed at
 * construction, so each choice applies to the entry the menu was opened for.
 */
package com.application.hunting.fragments.feed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.feed.handlers.FeedFragmentHost;
import app.holder.FeedEntryHolder;
import app.holder.NullableIdHolder;
import app.presenter.BasePresenter;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.feed.FeedFragment;
import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.network.model.feed.FeedEntry;

public final class FeedEntryMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final FeedEntryViewHolder feedHolder;
    /**
     * Captured when the popup opens; unlike feedHolder.feedEntry, it does not follow a later
     * rebinding of the holder.
     */
    public final FeedEntry feedEntry;

    public FeedEntryMenuListener(FeedEntryViewHolder feedHolder, FeedEntry feedEntry) {
        this.feedHolder = feedHolder;
        this.feedEntry = feedEntry;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.deleteFeedEntryItem: {
                long id = feedEntry.id;
                BasePresenter presenter = (FeedPresenter) feedHolder.owner.presenter;
                // With no attached view there is no fragment to host the dialog, so the tap is
                // consumed without showing anything.
                if (presenter.isAttached()) {
                    // The presenter's view is expected to be the FeedFragment; the double cast
                    // fails at run time for any other view.
                    Fragment fragment = (FeedFragment) (FeedFragmentHost) presenter.view;
                    FragmentManager fragmentManager = fragment.getParentFragmentManager();
                    String tag = SimpleDialog.class.getName() + ":DeleteFeedEntry";
                    SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(tag);
                    if (dialog == null) {
                        dialog = SimpleDialog.newYesNoInstance(
                                fragment.getString(R.string.feed_delete_feed_alert_title),
                                fragment.getString(R.string.feed_delete_feed_alert_message),
                                -1, null);
                        // Only a newly built dialog gets the entry id stored under ARG_1 as a
                        // Long, so the target can read which entry the answer is for.
                        // requireArguments needs the factory to have set an arguments bundle.
                        dialog.requireArguments().putSerializable("ARG_1", Long.valueOf(id));
                        dialog.markOfflineDisabled();
                        // Request code 7002 marks the answer the fragment receives as a delete
                        // confirmation.
                        dialog.setTargetFragment(fragment, 7002);
                    }
                    dialog.show(fragmentManager, tag);
                }
                return true;
            }
            case R.id.updateFeedEntryItem: {
                BasePresenter presenter = (FeedPresenter) feedHolder.owner.presenter;
                presenter.registry.post(new FeedEntryHolder(feedEntry));
                return true;
            }
            case R.id.reportFeedEntryItem: {
                BasePresenter presenter = (FeedPresenter) feedHolder.owner.presenter;
                NullableIdHolder reportHolder = new NullableIdHolder();
                // Only the id is set on the report holder; its other state stays as the
                // NullableIdHolder constructor leaves it.
                reportHolder.id = feedEntry.id;
                presenter.registry.post(reportHolder);
                return true;
            }
            case R.id.cancelItem:
                // Cancel closes the menu with no action but still counts as handled.
                return true;
            default:
                // Unknown items are reported as unhandled.
                return false;
        }
    }
}
