package androidx.appcompat.app;

import app.feed.handlers.UpdateCommentCallback;
import app.holder.FeedEntryFlagHolder;
import network.ResponseCallback;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.feed.FeedEntry;

/**
 * Reload of a feed entry after one of its comments was edited: the loading indicator goes away
 * either way, and a reloaded entry is handed to the presenter's registry.
 */
public final class ReloadUpdatedEntryCallback implements ResponseCallback {

    /** The callback of the comment update that started the reload. */
    public final UpdateCommentCallback owner;

    public ReloadUpdatedEntryCallback(UpdateCommentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(EHAPIError error) {
        owner.presenter.hideLoading();
    }

    @Override
    public void onSuccess(Object data) {
        FeedEntry entry = (FeedEntry) data;
        owner.presenter.hideLoading();
        owner.presenter.registry.post(new FeedEntryFlagHolder(entry, false));
    }
}
