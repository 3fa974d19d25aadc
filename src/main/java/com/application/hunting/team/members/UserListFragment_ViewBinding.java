/*
 * Binds UserListFragment. The recycler view is looked up as optional and left null when absent,
 * while fragment_team_users is required and gets a click listener. unbind clears both and throws
 * if called twice.
 */
package com.application.hunting.team.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import team.presenters.UserListClickListener;

import butterknife.internal.Utils;

public class UserListFragment_ViewBinding implements Unbinder {
  public UserListFragment target;

  public View fragment_team_users;

  public UserListFragment_ViewBinding(final UserListFragment target, View source) {
    this.target = target;

    View view;
    target.usersRecyclerView = (RecyclerView)Utils.findOptionalViewAsType(source, R.id.users_recycler_view, "field 'usersRecyclerView'", RecyclerView.class);
    // Unlike the recycler view, a missing fragment_team_users throws, so the layout must contain
    // it.
    view = Utils.findRequiredView(source, R.id.fragment_team_users, "method 'onButtonClick'");
    fragment_team_users = view;
    view.setOnClickListener(new UserListClickListener(target));
  }

  @Override
  public final void unbind() {
    UserListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usersRecyclerView = null;

    // The listener is removed through this stored view, because the fragment holds no field for
    // it.
    fragment_team_users.setOnClickListener(null);
    fragment_team_users = null;
  }
}
