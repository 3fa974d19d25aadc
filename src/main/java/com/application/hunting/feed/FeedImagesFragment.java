/*
 * Base fragment for a grid of feed images driven by a presenter that subclasses supply through
 * createPresenter. onCreate builds the presenter and attaches it to the fragment's lifecycle.
 * onViewCreated binds the views, builds a grid adapter wired to that presenter and hooks up
 * load-more and pull-to-refresh. Results come back through showLoadResult, which toggles
 * load-more; the empty view is filled from getEmptyViewText.
 */
package com.application.hunting.feed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.FeedImagesRefreshListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.feed.FeedProfilePresenterState;
import app.feed.callbacks.ItemsState;
import app.feed.handlers.FeedEventListener2;
import app.feed.handlers.FeedImagesAdapter;
import app.injection.AppComponent;
import app.map.BaseMapFragment;
import app.presenter.PresenterView;
import app.ui.text.EmptyViewText;

import com.application.hunting.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public abstract class FeedImagesFragment extends BaseMapFragment implements PresenterView {

	public FeedImagesAdapter adapter;

	public Unbinder unbinder;
	/**
	 * Handler on the looper of the thread that constructs the fragment; the presenter posts its UI
	 * runnables here, so adapter updates run on that thread.
	 */
	public final Handler handler = new Handler();

	@BindView(R.id.images_recycler_view)
	UltimateRecyclerView imagesRecyclerView;

	@BindView(R.id.loading_more_view)
	View loadingMoreView;


	public FeedEventListener2 presenter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_feed_images, container, false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding sets the bound view fields back to null, which is why later methods check
		// imagesRecyclerView before using it.
		unbinder.unbind();
	}

	@Override
	public void hideLoading() {
		super.hideLoading();
		if (loadingMoreView != null) {
			loadingMoreView.setVisibility(View.GONE);
		} else {
			super.hideLoading();
		}

		// The pull-to-refresh spinner is also stopped, so a finished load leaves no spinner
		// running.
		if (imagesRecyclerView != null)
			imagesRecyclerView.setRefreshing(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter is created before any view exists, so onViewCreated can hand it to the
		// adapter.
		FeedProfilePresenterState profilePresenter = createPresenter();
		presenter = profilePresenter;
		profilePresenter.attach(this, getLifecycle());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		int mColumnsNumber = getResources().getInteger(R.integer.feed_images_number_of_columns);

		FeedImagesAdapter imagesAdapter = new FeedImagesAdapter();
		// Fails with IllegalArgumentException if binding found no recycler view or onCreate did
		// not set the presenter.
		if (imagesRecyclerView == null || presenter == null) {
			throw new IllegalArgumentException("Arguments 'recyclerView' and 'presenter' cannot be null");
		}
		imagesAdapter.recyclerView = imagesRecyclerView;
		imagesAdapter.eventListener = presenter;
		// each grid cell takes an equal share of the screen width
		Context context = AppComponent.getInstance().getContext();
		Resources resources = context.getResources();
		// For example, a 1080-pixel-wide screen with 3 columns gives a spacing of 360 pixels.
		imagesAdapter.spacing = resources.getDisplayMetrics().widthPixels
				/ resources.getInteger(R.integer.feed_images_number_of_columns);
		imagesAdapter.columnCount = context.getResources().getInteger(R.integer.feed_images_number_of_columns);
		adapter = imagesAdapter;
		adapter.setLoadMoreEnabled(true);

		imagesRecyclerView.setLayoutManager(new GridLayoutManager(imagesRecyclerView.getContext(), mColumnsNumber));
		imagesRecyclerView.setHasFixedSize(false);
		imagesRecyclerView.reenableLoadmore();
		imagesRecyclerView.setOnLoadMoreListener(
				new androidx.room.coroutines.FeedImagesLoadMoreListener());
		imagesRecyclerView.setDefaultOnRefreshListener(
				new FeedImagesRefreshListener(this));

		imagesRecyclerView.setAdapter(adapter);

		if (imagesRecyclerView != null) {
			// Pull-to-refresh is enabled only for a logged-in user; the image runnables repeat
			// this check after each load.
			boolean enable = isLoggedIn();
			SwipeRefreshLayout  swipeLayout = imagesRecyclerView.mSwipeRefreshLayout;
			if (swipeLayout != null) {
				swipeLayout.setEnabled(enable);
			}
		}

		// The empty layout comes from the subclass, and updateEmptyView then fills in its text.
		imagesRecyclerView.setEmptyView(getEmptyLayoutId(), 0);
		updateEmptyView();
	}

	public abstract int getEmptyLayoutId();

	public abstract FeedProfilePresenterState createPresenter();

	/**
	 * Sets the empty layout's title and subtitle from getEmptyViewText. It does nothing while the
	 * view is unbound or has no empty view, and it leaves alone any view with those ids that is
	 * not a TextView.
	 */
	public void updateEmptyView() {
		if (imagesRecyclerView == null) {
			return;
		}
		View view = imagesRecyclerView.getEmptyView();
		if (view != null) {
			EmptyViewText text = getEmptyViewText();

			View titleTextView = view.findViewById(R.id.titleTextView);
			if (titleTextView instanceof TextView) {
				((TextView) titleTextView).setText(text.title);
			}

			View subTitleView = view.findViewById(R.id.subTitleTextView);
			if (subTitleView instanceof TextView) {
				((TextView) subTitleView).setText(text.subTitle);
			}
		}
	}

	public abstract EmptyViewText getEmptyViewText();

	/**
	 * When hasMore is set, load-more is switched on again. Otherwise it is switched off once, and
	 * the end-of-feed toast shows only if load-more was still on and the grid holds items, so an
	 * empty grid or a repeated end gets no toast.
	 */
	public void showLoadResult(ItemsState state) {
		if (imagesRecyclerView == null) {
			return;
		}
		if (state.hasMore) {
			imagesRecyclerView.reenableLoadmore();
		} else {
			if (imagesRecyclerView.isLoadMoreEnabled()) {
				imagesRecyclerView.disableLoadmore();
				if (state.items.size() > 0) {
					Toast.makeText(requireActivity(), dialogHelper.translateResource(R.string.feed_no_more_posts), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
