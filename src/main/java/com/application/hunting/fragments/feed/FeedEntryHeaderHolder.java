/*
 * View holder for a feed entry header. It keeps the entry last bound by
 * FeedEntryHeaderAdapter.bindHeader, and a click on the avatar looks that entry up again in the
 * presenter's list before posting a FeedUserHolder for its creator on the presenter's registry.
 */
package com.application.hunting.fragments.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.feed.handlers.FeedEventListener;
import holders.SectionViewHolder;
import com.application.hunting.R;
import com.application.hunting.activities.FeedUserHolder;
import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.network.model.feed.FeedEntry;

import java.util.Iterator;

public final class FeedEntryHeaderHolder extends SectionViewHolder implements View.OnClickListener {

	public final FeedEntryHeaderAdapter adapter;

	public final ImageView profileImage;
	public final TextView nameText;
	public final TextView timeText;
	public final ImageView profileFrame;

	/**
	 * Null until bindHeader succeeds; onClick reads its id, so a click on an unbound holder
	 * throws.
	 */
	public FeedEntry entry;

	public FeedEntryHeaderHolder(FeedEntryHeaderAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;

		ViewGroup root = itemView.findViewById(R.id.feed_entry_header_root_layout);
		profileImage = itemView.findViewById(R.id.feedEntryHeaderProfilePicture);
		nameText = itemView.findViewById(R.id.feedEntryHeaderNameTextView);
		timeText = itemView.findViewById(R.id.feedEntryHeaderTimeTextView);
		profileFrame = itemView.findViewById(R.id.profilePictureFrame);

		root.setClipToOutline(true);
		profileImage.setOnClickListener(this);
	}

	@Override
	public final void onClick(View view) {
		int id = view.getId();
		if (id == R.id.feedEntryHeaderProfilePicture) {
			FeedEventListener listener = adapter.presenter;
			long entryId = entry.id;
			FeedPresenter presenter = (FeedPresenter) listener;
			FeedEntry clickedEntry = null;
			// Linear search for the first entry with the same id; if the presenter's list no
			// longer holds it, nothing is posted.
			Iterator iterator = presenter.entries.iterator();
			while (iterator.hasNext()) {
				FeedEntry candidate = (FeedEntry) iterator.next();
				if (candidate.id == entryId) {
					clickedEntry = candidate;
					break;
				}
			}
			// Only other users' entries open a profile; galleries created before the new gallery start date are skipped
			if (clickedEntry != null && clickedEntry.creator.getId().longValue() != presenter.getUnsetId()
					&& (TextUtils.isEmpty(clickedEntry.galleryName)
							|| clickedEntry.created >= FeedEntry.NEW_GALLERIES_START_DATE.getMillis() / 1000L)) {
				FeedUserHolder event = new FeedUserHolder(clickedEntry.creator);
				presenter.registry.post(event);
			}
			return;
		}
	}

}
