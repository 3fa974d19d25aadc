/*
 * Shows the list of conversations in a vertical RecyclerView, with a button for starting a new
 * conversation and a warning about lost network connection. onViewCreated binds the views,
 * installs an adapter that starts with an empty list plus a scroll listener, then attaches,
 * registers and refreshes a ConversationListPresenter. The presenter object is kept across view
 * recreations. The warning is shown only when the presenter holds conversations while the login
 * manager is paused.
 */
package com.application.hunting.syledor;

import util.CollectionUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.dao.EHSyledorConversation;

import app.presenter.PresenterView;

import app.injection.AppComponent;

import java.util.ArrayList;
import java.util.List;

import app.syledor.conversation.ConversationListScrollListener;
import app.syledor.conversation.ConversationListPresenter;

import app.strings.TranslationManager;

import app.adapters.ConversationListAdapter;

import app.map.BaseMapFragment;

import app.login.NetworkLoginManager;

import app.model3.LongHolder;

public class SyledorListFragment extends BaseMapFragment implements PresenterView
{
	public final TranslationManager	resourceHelper	= TranslationManager.getInstance();

	public Unbinder					unbinder;
	@BindView(R.id.syledor_list_recycler_view)
	public RecyclerView				syledorConversationRecyclerView;
	@BindView(R.id.new_button)
	public Button					newButton;
	@BindView(R.id.no_network_connection_warning)
	public View						noNetworkConnectionWarning;

	public ConversationListAdapter		adapter;
	public ConversationListPresenter	presenter;
	/**
	 * Created with this fragment and the list's layout manager each time a view is made.
	 */
	public ConversationListScrollListener	scrollListener;

	public SyledorListFragment() {
		AppComponent.getInstance();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_syledor_list, container, false);
	}

	/**
	 * Wired by the view binding class. A press of the new button posts a LongHolder holding null
	 * on the app event bus.
	 */
	@OnClick
	public void onButtonClick(View buttonView) {
		if (buttonView.getId() == R.id.new_button) {
			EasyhuntApp.eventBus.post(new LongHolder(null));
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		unbinder = ButterKnife.bind(this, view);

		// The adapter starts with an empty list.
		List<EHSyledorConversation> conversations = new ArrayList<>();

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
		syledorConversationRecyclerView.setLayoutManager(linearLayoutManager);
		ConversationListAdapter listAdapter = new ConversationListAdapter();
		listAdapter.conversations = null;
		AppComponent.getInstance();
		listAdapter.conversations = conversations;
		this.adapter = listAdapter;
		// This must come before setAdapter, because RecyclerView throws IllegalStateException if
		// stable ids are changed while the adapter has observers.
		adapter.setHasStableIds(true);
		syledorConversationRecyclerView.setAdapter(adapter);
		scrollListener = new ConversationListScrollListener(this, linearLayoutManager);
		syledorConversationRecyclerView.addOnScrollListener(scrollListener);

		// The presenter is reused when the fragment instance outlives its view, but it is attached
		// to the lifecycle again for each view.
		if (this.presenter == null) {
			this.presenter = new ConversationListPresenter();
		}
		presenter.attach(this, getLifecycle());
		presenter.register();
		presenter.refresh();

		// Runs after refresh, so it sees whatever conversations the presenter holds at this point.
		updateNoNetworkWarning();
	}

	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// When the fragment becomes visible inside a FeedActivity, it shows the back arrow and
		// sets the translated title.
		if (getUserVisibleHint()) {
			if (getActivity() instanceof FeedActivity) {
				((FeedActivity) getActivity()).setBackArrowVisible(true);
			}

			if (getActivity() instanceof FeedActivity) {
				String text_syledor = getString(R.string.text_syledor);
				((FeedActivity) getActivity()).setToolbarTitle(resourceHelper.translateText(text_syledor));
			}
		}
	}

	/**
	 * Needs presenter to be set. For example, a list with two conversations while the login
	 * manager is paused gives VISIBLE; an empty list gives GONE whatever the paused flag says.
	 */
	public final void updateNoNetworkWarning() {
		boolean hasElements = CollectionUtils.isNotEmpty(this.presenter.conversations);
		boolean isInFallbackMode = hasElements && NetworkLoginManager.getInstance().paused.get();
		int visibilityState = (hasElements && isInFallbackMode) ? View.VISIBLE : View.GONE;
		noNetworkConnectionWarning.setVisibility(visibilityState);
	}
}
