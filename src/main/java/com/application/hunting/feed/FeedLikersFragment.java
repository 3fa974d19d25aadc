/*
 * Shows the users who liked a feed entry in a one-column list and opens a liker's profile when one
 * is tapped. feedEntry must be set before the view is created, because onViewCreated reads its
 * likes to build the adapter. Event registration follows resume and pause, and a connectivity
 * change rebuilds the adapter's rows from the same likes list.
 */
package com.application.hunting.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.FeedUserHolder;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.model.feed.FeedEntry;

import app.feed.handlers.FeedLikersAdapter;
import app.map.BaseMapFragment;
import app.network.dto.UserSummary;
import app.ui.dialogs.RecyclerLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class FeedLikersFragment extends BaseMapFragment {
	public FeedEntry feedEntry;
	public Unbinder unbinder;


	@BindView(R.id.feed_likers_recycler_view)
	RecyclerView readersRecyclerView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_feed_likers, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
	}

	@Override
	public void onPause() {
		super.onPause();
		unregisterEvents();
	}

	@Override
	public void onResume() {
		super.onResume();
		registerEvents();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);

		List<UserSummary> items = feedEntry.likes;
		FeedLikersAdapter adapter = new FeedLikersAdapter(this,
				items, position -> openProfile(items.get(position)));

		RecyclerLayoutHelper.setupLinearLayout(1, readersRecyclerView);
		readersRecyclerView.setAdapter(adapter);
	}

	@Override
	public void onConnectivityChanged(boolean isAvailable) {
		// A list with no adapter yet fails the instanceof test, so nothing is rebuilt.
		if (readersRecyclerView.getAdapter() instanceof FeedLikersAdapter) {
			FeedLikersAdapter adapter = (FeedLikersAdapter) readersRecyclerView.getAdapter();
			// Both lists are rebuilt from feedEntry.likes and replaced whole, so items and
			// rows stay the same length.
			List<UserSummary> items = adapter.items = feedEntry.likes;
			ArrayList displayItems = new ArrayList<>();
			for (UserSummary item : items) {
				displayItems.add(adapter.createRow(item));
			}
			adapter.rows = displayItems;
			adapter.notifyDataSetChanged();
		}
	}

	@OnClick
	public void onButtonClick(View view) {}

	/** A tap on a liker opens that user's profile, like a tap on any other user in the feed. */
	public void openProfile(UserSummary liker) {
		// Only the id and a name are copied from the summary, and the full name goes into the
		// first-name field. Posting a FeedUserHolder on the app event bus leaves opening the
		// profile to whichever subscriber handles it.
		EHFeedUser user = new EHFeedUser();
		user.setId(liker.userId);
		user.setFirstName(liker.fullName);
		EasyhuntApp.eventBus.post(new FeedUserHolder(user));
	}
}
