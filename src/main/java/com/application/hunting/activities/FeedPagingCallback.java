/*
 * Serves as both the feed list's load-more listener and a response callback, with one untyped
 * owner that each method casts to the type it needs. When the list asks for more, it reads the
 * owning fragment's presenter and replaces the presenter's current page task with a new
 * FeedPageLoadCallback. It then either fetches entries after the last loaded id or feeds the new
 * task an empty page directly. Responses handled here are single feed entries, which are
 * re-broadcast on the app event bus. Errors go to ErrorReporter together with the owner's
 * activity.
 */
package com.application.hunting.activities;

import android.app.Service;
import android.content.Context;

import network.BaseCallback;
import network.ResponseCallback;
import app.errors.ErrorReporter;
import app.holder.FeedEntryFlagHolder;
import app.feed.handlers.FeedPageLoadCallback;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.feed.FeedFragment;
import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.feed.FeedEntry;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;
import com.google.android.gms.common.internal.Preconditions;

public final class FeedPagingCallback implements ResponseCallback, UltimateRecyclerView.OnLoadMoreListener {

    /**
     * Kept as Object because loadMore casts it to FeedFragment and onError casts it to
     * FeedLoadCallback, so an owner of another type fails there with a ClassCastException.
     */
    public final Object owner;

    public FeedPagingCallback(Object owner) {
        this.owner = owner;
    }

    /**
     * Keeps the service's application context rather than the service itself;
     * Preconditions.checkNotNull throws NullPointerException if either the service or its context
     * is null.
     */
    public FeedPagingCallback(Service owner) {
        Preconditions.checkNotNull(owner);
        Context context = owner.getApplicationContext();
        Preconditions.checkNotNull(context);
        this.owner = context;
    }


    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        FeedPresenter presenter = (FeedPresenter) ((FeedFragment) owner).feedPresenter;

        // Paging happens only while the presenter's refreshing flag is set and the last entry has
        // a positive id; an empty list yields -1 and nothing is requested.
        if (presenter.refreshing) {
            ArrayList entries = presenter.entries;
            int size = entries.size();
            // With three loaded entries this reads entries.get(2).id, so the next page starts
            // after that entry.
            long lastItemId = size > 0 ? ((FeedEntry) entries.get(size - 1)).id : -1L;
            if (lastItemId > 0L) {
                // Any earlier page task is cancelled before the field is replaced, so the
                // presenter tracks one page request at a time.
                BaseCallback refreshTask = presenter.refreshTask;
                if (refreshTask != null) {
                    refreshTask.cancel();
                }

                presenter.refreshTask = new FeedPageLoadCallback(presenter);

                presenter.setLoadingMore(true);

                // With no more pages, the new task receives an empty list at once, so its success
                // path runs without a network request.
                if (presenter.hasMore()) {
                    presenter.fetchEntry(lastItemId, presenter.refreshTask);
                } else {
                    presenter.refreshTask.onSuccess(new ArrayList<>());
                }
            }
        }
    }

    @Override
    public void onError(EHAPIError e) {
        FeedLoadCallback feedLoadCallback = (FeedLoadCallback) owner;

        ErrorReporter.report(e, feedLoadCallback.activity, false);

        e.getMessage();
    }

    @Override
    public void onSuccess(Object response) {
        FeedEntry updatedEntry = (FeedEntry) response;

        // A null response posts nothing.
        if (updatedEntry != null) {
            EasyhuntApp.eventBus.post(new FeedEntryFlagHolder(updatedEntry, false));
        }
    }
}
