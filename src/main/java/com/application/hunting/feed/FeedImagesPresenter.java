/*
 * Holds the image list of a user's feed and moves it between the network and a FeedImagesFragment.
 * loadImages starts a refresh fetch through refreshCallback, while load-more fetches are started
 * from outside through loadMoreCallback. Results reach the view as an ItemsState in deliverImages,
 * which posts a runnable on the fragment's handler. Events for a removed image, a refresh or a
 * connectivity change either edit the list or fetch it again. The class casts itself to
 * FeedProfilePresenterState, so it works only when the runtime object is that type.
 */
package com.application.hunting.feed;

import android.view.View;

import app.feed.FeedProfilePresenterState;
import app.feed.callbacks.FeedLoadCallback;
import app.feed.callbacks.FeedRefreshCallback;
import app.feed.callbacks.ItemsState;
import app.feed.handlers.FeedEventListener2;
import app.feed.handlers.FeedImagesPostTask;
import app.holder.LongBox;
import app.holder.FeedImagesEvent;
import app.holder.MutableLongBox;
import app.holder.RefreshEvent;
import app.network.dto.ImageFileInfo;
import app.presenter.LifecyclePresenter;
import util.CollectionUtils;

import com.application.hunting.network.retrofit2.ApiClient;

import java.util.ArrayList;

public abstract class FeedImagesPresenter extends LifecyclePresenter implements FeedEventListener2 {
	public FeedRefreshCallback refreshCallback;
	public FeedLoadCallback loadMoreCallback;
	/**
	 * Handed to the adapter by reference through ItemsState, so removals here show after the next
	 * notifyDataSetChanged.
	 */
	public final ArrayList<ImageFileInfo> images = new ArrayList<>();

	/**
	 * Read by the scroll listener to decide whether to request more images; a connectivity change
	 * sets it to true.
	 */
	public boolean canLoadMore = false;


	/*
		LIFECYCLE
	 */

	@Override
	public void detach() {
		super.detach();
		// Pending callbacks are cancelled on detach, so a late response does not reach a detached
		// view.
		if (refreshCallback != null) {
			refreshCallback.cancel();
		}

		if (loadMoreCallback != null) {
			loadMoreCallback.cancel();
		}
	}

	/** The view is ready: the images are loaded, as the profile presenter loads its feed then. */
	@Override
	public void onAttach() {
		super.onAttach();
		loadImages(false);
	}

	// As in FeedPresenter, onStop runs when the view starts (LifecyclePresenter.refresh): the
	// presenter then follows events and the connection (a change of it loads the images again).
	@Override
	public void onStop() {
		register();
		startLifecycle();
	}

	@Override
	public void onStart() {
		unregister();
		stopLifecycle();
	}


	/*
		UI
	 */

	public void showLoading(boolean moreItems) {
		if (isAttached()) {
			// The attached view is assumed to be a FeedImagesFragment; any other view type would
			// fail this cast.
			FeedImagesFragment fragment = (FeedImagesFragment) this.view;
			if (moreItems) {
				if (fragment.loadingMoreView != null) {
					fragment.loadingMoreView.setVisibility(View.VISIBLE);
				} else {
					fragment.showLoading();
				}
			} else {
				fragment.showLoading();
			}
		}
	}

	public void deliverImages(boolean refresh) {
		if (isAttached()) {
			ItemsState state = new ItemsState();
			state.items = (this.images);
			state.hasMore = (this.canLoadMore);

			hideLoading();
			// With refresh set, ImagesLoadRunnable replaces the adapter's list and resizes the
			// grid; otherwise FeedImagesPostTask is posted instead.
			if (refresh) {
				FeedImagesFragment fragment = (FeedImagesFragment) this.view;
				fragment.handler.post(new ImagesLoadRunnable(fragment, state));
			} else {
				FeedImagesFragment fragment = (FeedImagesFragment) this.view;
				fragment.handler.post(new FeedImagesPostTask(fragment, state));
			}
		}
	}

	/*
		NETWORK
	 */

	public void loadImages(boolean isLoadMore) {
		// Only one refresh callback is tracked, so the previous one is cancelled before it is
		// replaced.
		if (this.refreshCallback != null) {
			this.refreshCallback.cancel();
		}

		this.refreshCallback = new FeedRefreshCallback(this, isLoadMore);
		showLoading(false);
		FeedProfilePresenterState profilePresenter = (FeedProfilePresenterState) this;
		((ApiClient) profilePresenter.networkHelper).fetchFeedRange(profilePresenter.feedUserId, -1L, this.refreshCallback);
	}

	/*
		DATA
	 */

	public final void removeImage(Long id) {
		// Removes only the first image with a matching id and stops at once, so the loop never
		// continues after a removal and never throws ConcurrentModificationException; a null id
		// matches nothing.
		for (ImageFileInfo image: images) {
			if (image.getId().equals(id)) {
				images.remove(image);
				break;
			}
		}
	}


	/*
		EVENTS
	 */
	@Override
	public void onRefresh() {
		loadImages(true);
	}

	@Override
	public void onEventMainThread(MutableLongBox event) {
		removeImage(event.value);
		deliverImages(false);
	}

	@Override
	public void onEventMainThread(LongBox event) {
		removeImage(event.value);
		deliverImages(false);
	}

	@Override
	public void onConnectivityChanged(boolean isAvailable) {
		if (isAttached()) {
			// A connectivity change turns load-more back on and posts a state with hasMore true.
			// It fetches again only when the network is up and no images are held yet.
			canLoadMore = true;
			FeedImagesFragment fragment = (FeedImagesFragment) this.view;
			ItemsState state = new ItemsState();
			state.items = images;
			state.hasMore = true;
			fragment.handler.post(new ImagesRefreshRunnable(fragment, state));
			if ((isNetworkAvailable()) && (CollectionUtils.isEmpty(images))) {
				loadImages(false);
			}
		}
	}

	@Override
	public void onEventMainThread(RefreshEvent refresh) {
		loadImages(false);
	}

	/**
	 * The images of the feed changed; they are loaded again.
	 */
	@Override
	public void onEventMainThread(FeedImagesEvent event) {
		loadImages(false);
	}
}
