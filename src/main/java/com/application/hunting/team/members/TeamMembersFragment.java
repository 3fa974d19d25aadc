/*
 * Shows the team's members, guests and dogs as three lists with headers, plus an invite button and
 * a no-network warning. onViewCreated binds the views, then creates a fresh TeamMembersPresenter
 * with nothing loaded and the logged-in user, and only then runs the lazy-load base. onInitialize
 * attaches the presenter to this view and the lifecycle. The presenter holds the data lists that
 * showList, updateList, updateButtons and updateNoNetworkWarning display.
 */
package com.application.hunting.team.members;

import util.CollectionUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.team.members.adapters.TeamMemberItem;
import com.application.hunting.team.members.adapters.TeamMemberViewHolder;

import app.presenter.PresenterView;

import team.presenters.TeamMembersPresenter;

import app.team.members.TeamMemberListAdapter;

import java.util.ArrayList;
import java.util.List;

import app.map.LazyLoadFragment;

import requests.InviteMemberRequest;

public class TeamMembersFragment extends LazyLoadFragment implements PresenterView {
    @BindView(R.id.members_header)
    public View membersHeader;
    @BindView(R.id.invite_member_button)
    public Button inviteMemberButton;
    @BindView(R.id.members_recycler_view)
    public RecyclerView membersRecyclerView;
    @BindView(R.id.guests_header)
    public View guestsHeader;
    @BindView(R.id.guests_recycler_view)
    public RecyclerView guestsRecyclerView;
    @BindView(R.id.dogs_header)
    public View dogsHeader;
    @BindView(R.id.dogs_recycler_view)
    public RecyclerView dogsRecyclerView;
    @BindView(R.id.no_network_connection_warning)
    public View noNetworkConnectionWarning;

    public Unbinder unbinder;
    public TeamMembersPresenter presenter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_members, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Bindings are released after the base teardown; unbinding again without a new bind
        // throws.
        unbinder.unbind();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);

        TeamMembersPresenter teamMembersPresenter = new TeamMembersPresenter();
        teamMembersPresenter.membersLoaded = false;
        teamMembersPresenter.dogsLoaded = false;
        teamMembersPresenter.currentUser = AppPreferences.getLoggedUser();
        presenter = teamMembersPresenter;
        // The base call comes last, so presenter and bindings are already set if it leads to
        // onInitialize, which dereferences presenter.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onInitialize() {
        presenter.attach(this, getLifecycle());
        presenter.onAttach();
    }

    /**
     * A null or empty list hides both header and list, while a list of one item shows both. Each
     * call builds a new adapter whose view factory is the presenter, replacing any adapter already
     * set.
     */
    public final void showList(View headerView, RecyclerView recyclerView, List members) {
        boolean isVisible = members != null && members.size() > 0;
        headerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        List<TeamMemberItem> itemList = TeamMemberItem.getListFrom(members);
        TeamMemberListAdapter adapter = new TeamMemberListAdapter(itemList, R.layout.item_icon_title_buttons, TeamMemberViewHolder.class);
        adapter.viewFactory = presenter;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Reuses the current adapter only when it is a TeamMemberListAdapter, swapping in new items
     * and refreshing. Otherwise only visibility changes, so showList must run first for the data
     * to appear.
     */
    public static void updateList(View headerView, RecyclerView recyclerView, ArrayList members) {
        boolean isVisible = members != null && members.size() > 0;
        headerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if(adapter instanceof TeamMemberListAdapter){
            TeamMemberListAdapter teamMemberListAdapter= (TeamMemberListAdapter) adapter;
            teamMemberListAdapter.items = TeamMemberItem.getListFrom(members);
            teamMemberListAdapter.refresh();
        }
        recyclerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Guests never see the invite button; for everyone else it is enabled only with network.
     * Non-guests get the members header forced visible even when showList hid it for an empty
     * list, so call order decides the final header state.
     */
    public final void updateButtons() {
        boolean isGuest = AppPreferences.hasGuestRole();
        boolean isNetworkAvailable = presenter.isNetworkAvailable();
        inviteMemberButton.setVisibility(isGuest ? View.GONE : View.VISIBLE);
        inviteMemberButton.setEnabled(isNetworkAvailable);
        if(!isGuest){
            membersHeader.setVisibility(View.VISIBLE);
        }
    }

    public final void updateNoNetworkWarning() {
        // Shown only when all three lists are empty and there is no network; a single loaded item
        // or a working connection hides it.
        boolean isVisible = CollectionUtils.isEmpty(presenter.members)
                && CollectionUtils.isEmpty(presenter.guests)
                && CollectionUtils.isEmpty(presenter.dogs)
                && !presenter.isNetworkAvailable();
        noNetworkConnectionWarning.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @OnClick
    public void onClick(View view) {
        // Clicks on any other view id are ignored.
        switch (view.getId()) {
            case R.id.invite_member_button:
                presenter.registry.post(new InviteMemberRequest());
                break;
        }
    }
}
