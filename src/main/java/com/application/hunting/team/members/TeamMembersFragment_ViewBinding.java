/*
 * Binds each TeamMembersFragment view field to its layout view by id, with every one required, and
 * attaches a click adapter to the invite button. unbind nulls all eight fields and removes that
 * listener, so the fragment keeps no references into the destroyed view hierarchy.
 */
package com.application.hunting.team.members;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import team.presenters.TeamListClickAdapter;

import butterknife.internal.Utils;

/**
 * ButterKnife.bind in the fragment's onViewCreated creates this class and returns it as the
 * fragment's Unbinder.
 */
public class TeamMembersFragment_ViewBinding implements Unbinder {
  public TeamMembersFragment target;

  /**
   * Kept so that unbind can clear the listener on the same button after the fragment's field is
   * nulled.
   */
  public View invite_for_team;

  public TeamMembersFragment_ViewBinding(final TeamMembersFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws if its id is absent from the bound view, so the inflated
    // fragment_team_members layout must contain all eight views.
    target.membersHeader = Utils.findRequiredView(source, R.id.members_header, "field 'membersHeader'");
    view = Utils.findRequiredView(source, R.id.invite_member_button, "field 'inviteMemberButton' and method 'onClick'");
    target.inviteMemberButton = (Button)Utils.castView(view, R.id.invite_member_button, "field 'inviteMemberButton'", Button.class);
    invite_for_team = view;
    view.setOnClickListener(new TeamListClickAdapter(target, 0));
    target.membersRecyclerView = (RecyclerView)Utils.castView(Utils.findRequiredView(source, R.id.members_recycler_view, "field 'membersRecyclerView'"), R.id.members_recycler_view, "field 'membersRecyclerView'", RecyclerView.class);
    target.guestsHeader = Utils.findRequiredView(source, R.id.guests_header, "field 'guestsHeader'");
    target.guestsRecyclerView = (RecyclerView)Utils.castView(Utils.findRequiredView(source, R.id.guests_recycler_view, "field 'guestsRecyclerView'"), R.id.guests_recycler_view, "field 'guestsRecyclerView'", RecyclerView.class);
    target.dogsHeader = Utils.findRequiredView(source, R.id.dogs_header, "field 'dogsHeader'");
    target.dogsRecyclerView = (RecyclerView)Utils.castView(Utils.findRequiredView(source, R.id.dogs_recycler_view, "field 'dogsRecyclerView'"), R.id.dogs_recycler_view, "field 'dogsRecyclerView'", RecyclerView.class);
    target.noNetworkConnectionWarning = Utils.findRequiredView(source, R.id.no_network_connection_warning, "field 'noNetworkConnectionWarning'");
  }

  @Override
  public final void unbind() {
    TeamMembersFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.membersHeader = null;
    target.inviteMemberButton = null;
    target.membersRecyclerView = null;
    target.guestsHeader = null;
    target.guestsRecyclerView = null;
    target.dogsHeader = null;
    target.dogsRecyclerView = null;
    target.noNetworkConnectionWarning = null;

    invite_for_team.setOnClickListener(null);
    invite_for_team = null;
  }
}
