/*
 * Base fragment for the follower lists. onCreateView inflates one shared layout and binds the
 * recycler, loading overlay and swipe-refresh views, and onViewCreated then runs the subclass
 * hooks setupRecyclerView and setupRefreshLayout before showing the loading overlay. Between
 * onStart and onStop the fragment is registered on the app event bus. A confirmed result from the
 * delete or unfollow screen starts a network call whose consumer is wrapped in
 * ConsumerErrorHandlingCallback. The arguments currentUserProfilePref and barTitle drive the
 * profile load, the back arrow and the toolbar title.
 */
package com.application.hunting.fragments.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.callbacks.CallbackAdapter;
import app.map.BaseMapFragment;
import profile.CurrentUserProfileCallback;
import app.strings.TranslationManager;
import views.ViewFinder;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.ClearUnfollowedUsersConsumer;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.DeleteBlockedUsersConsumer;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.FetchAllCallable2;
import com.application.hunting.network.retrofit2.LoadTranslationsCallable;

public abstract class BaseFeedFragment extends BaseMapFragment {

	/**
	 * Request codes matched in onActivityResult; a request starts only for RESULT_OK together with
	 * one of these two codes.
	 */
	public static final int REQUEST_CODE_DELETE = 7001;
	public static final int REQUEST_CODE_UNFOLLOW = 7002;

	// views
	public RecyclerView recyclerView;
	/**
	 * Set together with recyclerView and swipeRefreshLayout in onCreateView and null before it;
	 * onViewCreated and onActivityResult show it while work runs.
	 */
	public RelativeLayout loadingLayout;
	public SwipeRefreshLayout swipeRefreshLayout;

	// internal variables
	public final TranslationManager titleFormatter = TranslationManager.getInstance();
	public final CallbackAdapter subscriptions2 = new CallbackAdapter(2);

	public abstract void setupRecyclerView();

	public abstract void setupRefreshLayout();

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// For deletion, FetchAllCallable2 is enqueued and its result goes to
			// DeleteBlockedUsersConsumer through the error-handling wrapper; the loading overlay
			// is shown before the call starts.
			if (requestCode == REQUEST_CODE_DELETE) {
				loadingLayout.setVisibility(View.VISIBLE);
				ApiClient client = EasyhuntApp.syncManager;
				ConsumerErrorHandlingCallback deleteConsumer = new ConsumerErrorHandlingCallback(client, null, new DeleteBlockedUsersConsumer(), null);
				FetchAllCallable2 callable = new FetchAllCallable2(client);
				RequestUtilsKt.enqueueCall(callable, deleteConsumer, null);

			} else if (requestCode == REQUEST_CODE_UNFOLLOW) {
				// Unfollowing follows the same pattern, with LoadTranslationsCallable as the call
				// and ClearUnfollowedUsersConsumer as the consumer.
				loadingLayout.setVisibility(View.VISIBLE);
				ApiClient client = EasyhuntApp.syncManager;
				ConsumerErrorHandlingCallback deleteConsumer = new ConsumerErrorHandlingCallback(client, null, new ClearUnfollowedUsersConsumer(), null);
				LoadTranslationsCallable callable = new LoadTranslationsCallable(client);
				RequestUtilsKt.enqueueCall(callable, deleteConsumer, null);

			}
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Each lookup sets id first, so the exception names the first missing view; for example,
		// if loading_layout is absent, id holds R.id.loading_layout and the message ends with that
		// resource name.
		View v = inflater.inflate(R.layout.fragment_follow_base_body, container, false);
		int id = R.id.followersRecyclerView;
		RecyclerView followersRecyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.followersRecyclerView, v);
		if (followersRecyclerView != null) {
			id = R.id.loading_layout;
			View loadingView = ViewFinder.findChildViewById(R.id.loading_layout, v);
			if (loadingView != null) {
				RelativeLayout loadingLayout = (RelativeLayout) loadingView;
				id = R.id.swipeRefreshLayout;
				SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder
						.findChildViewById(R.id.swipeRefreshLayout, v);
				if (swipeRefreshLayout != null) {
					// The root is cast to RelativeLayout, so the layout's top element must be one.
					RelativeLayout root = (RelativeLayout) v;
					this.swipeRefreshLayout = swipeRefreshLayout;
					this.recyclerView = followersRecyclerView;
					this.loadingLayout = loadingLayout;
					return root;
				}
			}
		}
		String missingId = v.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public final void onStart() {
		// Registers on the app event bus after super.onStart(). a0 unregisters in the same order, so the
		// two must stay paired.
		super.onStart();
		EasyhuntApp.eventBus.register(this);
		registerEvents();
	}

	@Override
	public final void onStop() {
		super.onStop();
		EasyhuntApp.eventBus.unregister(this);
		unregisterEvents();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The subclass hooks run after onCreateView has assigned recyclerView and
		// swipeRefreshLayout, so they can use both.
		setupRecyclerView();
		setupRefreshLayout();
		loadingLayout.setVisibility(View.VISIBLE);
		// getArguments() must not be null here; when currentUserProfilePref is true, the current
		// user's profile is loaded through a callback bound to this fragment.
		boolean showBack = getArguments().getBoolean("currentUserProfilePref", false);
		if (showBack) {
			CurrentUserProfileCallback callable = new CurrentUserProfileCallback(this);
			EasyhuntApp.syncManager.loadCurrentUserProfile(callable);
		}
	}

	@Override
	public final CallbackAdapter getState() {
		// Always the CallbackAdapter instance created with the field.
		return subscriptions2;
	}

	public abstract void notifyAdapter();

	public abstract void updateRefreshEnabled();

	/** Refreshing from the server needs the network. */
	public final boolean isNetworkAvailable() {
		return isOnline();
	}

	/** Blocking, allowing and clearing users is sent to the server, so it is offered only online. */
	public final boolean canManageFollowers() {
		return isOnline();
	}

	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Acts only when the fragment is visible and hosted by FeedActivity:
		// currentUserProfilePref sets the back arrow, and barTitle, defaulting to empty, is
		// translated into the toolbar title.
		if (getUserVisibleHint()) {
			if (requireActivity() instanceof FeedActivity) {
				((FeedActivity) requireActivity()).setBackArrowVisible(getArguments().getBoolean("currentUserProfilePref", false));
			}
			if (requireActivity() instanceof FeedActivity) {
				String title = getArguments().getString("barTitle", "");
				((FeedActivity) requireActivity()).setToolbarTitle(titleFormatter.translateText(title));
			}
		}
	}

	@Override
	public final void onConnectivityChanged(boolean connected) {
		// Both hooks are abstract, so the subclass decides what a connectivity change redraws.
		notifyAdapter();
		updateRefreshEnabled();
	}

}
