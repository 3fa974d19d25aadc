/*
 * Serves two roles, and each casts holder: as a menu selection listener holder must be a
 * MenuSelectionAdapter, and as a response callback it must be an AddCommentCallback, whose
 * presenter hides loading and receives the reloaded entry.
 */
package app.feed.handlers;

import android.view.MenuItem;

import app.holder.FeedEntryFlagHolder;
import app.map.events.MenuSelectionAdapter;
import app.map.events.SelectionListener;
import network.ResponseCallback;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.feed.FeedEntry;

public final class CommentCallback implements ResponseCallback, SelectionListener {

	public final Object holder;

	public CommentCallback(Object holder) {
		this.holder = holder;
	}

	@Override
	public void onItemSelected(int index) {
		MenuSelectionAdapter helper = (MenuSelectionAdapter) holder;
		// A click is forwarded only when a click helper is set and the item at that index is
		// enabled; disabled items are ignored.
		if (helper.helper != null) {
			MenuItem item = (MenuItem) helper.items.get(index);
			if (item.isEnabled()) {
				helper.helper.onMenuItemClick(item);
			}
		}
	}

	@Override
	public void onError(EHAPIError error) {
		((AddCommentCallback) holder).presenter.hideLoading();
	}

	@Override
	public void onSuccess(Object data) {
		FeedEntry baseEntry = (FeedEntry) data;
		AddCommentCallback helper = (AddCommentCallback) holder;
		helper.presenter.hideLoading();
		// This matches the FeedEntryFlagHolder handler declared in FeedEventListener; the false
		// flag is passed through as is.
		helper.presenter.registry.post(new FeedEntryFlagHolder(baseEntry, false));
	}

}
