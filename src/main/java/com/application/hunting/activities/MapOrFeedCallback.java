/*
 * The kind picks the target: kind 0 treats the target as the map activity and opens the chat
 * dialog on either outcome. Any other kind treats it as a report presenter, which on error cancels
 * its comments request and shows the error, and on success stores the feed entry and rebuilds the
 * comment rows.
 */
package com.application.hunting.activities;

import network.BaseCallback;
import app.ui.dialogs.ChatDialogFragment;
import app.network.dto.FeedDto;
import app.velvodex.ui.ReportInfoFragment;
import app.velvodex.ui.ReportInfoPresenter2;
import reportitems.ReportItemsAdapter;
import app.velvodex.adapters.ReportListRow;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.feed.FeedEntry;

import java.util.ArrayList;
import java.util.Iterator;

/** Shows the chat dialog on the map, or updates the comments of a feed entry. */
public final class MapOrFeedCallback extends BaseCallback {
	public final int kind;
	public final Object target;
	
	public MapOrFeedCallback(Object target, int kind) {
		super(null);
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void onError(EHAPIError errorEvent) {
		switch (kind) {
			default: {
				ReportInfoPresenter2 activity = (ReportInfoPresenter2) target;
				activity.hideLoading();
				
				BaseCallback requestTask = activity.commentsRequest;
				// There may be no comments request; it is cancelled only when one is held.
				if (requestTask != null) {
					requestTask.cancel();
				}
				
				activity.showError(errorEvent, false);
				
				break;
			} case 0: {
				// On error, as on success, the chat dialog opens under tag "m3.j" only
				// when isStateSaved() returns false.
				if (!((MapActivity) target).getSupportFragmentManager().isStateSaved()) {
					new ChatDialogFragment().show(((MapActivity) target).getSupportFragmentManager(), "m3.j");
				}
				break;
			}
		}
	}
	
	@Override
	public final void onSuccess(Object payload) {
		switch (kind) {
			default: {
				FeedEntry entry = (FeedEntry) payload;
				ReportInfoPresenter2 activity = (ReportInfoPresenter2) target;
				activity.hideLoading();
				
				activity.feedEntry = entry;
				
				// The entry is saved on the presenter even when no view is attached; the rows are
				// only rebuilt while attached and while the adapter exists.
				if (activity.isAttached()) {
					ReportInfoFragment operation = (ReportInfoFragment) activity.view;
					ReportItemsAdapter itemsAdapter = operation.itemsAdapter;
					if (itemsAdapter != null) {
						// The entry is read from the view's presenter rather than taken from the
						// payload directly.
						FeedEntry feedEntry = operation.presenter.feedEntry;
						itemsAdapter.feedEntry = feedEntry;
						itemsAdapter.rows = new ArrayList();
						
						Iterator comments = feedEntry.comments.iterator();
						while (comments.hasNext()) {
							itemsAdapter.rows.add(new ReportListRow((FeedDto) comments.next(), 1));
						}
						
						// Each comment becomes a row of type 1, then one closing row of type 4
						// with no data is appended; e.g. three comments give four rows.
						itemsAdapter.rows.add(new ReportListRow(null, 4));
						operation.itemsAdapter.notifyDataSetChanged();
					}
				}
				
				break;
			} case 0: {
				// isStateSaved() guards show(), whose fragment commit would throw once the state
				// has been saved.
				if (!((MapActivity) target).getSupportFragmentManager().isStateSaved()) {
					new ChatDialogFragment().show(((MapActivity) target).getSupportFragmentManager(), "m3.j");
				}
				
				break;
			}
		}
	}
}
