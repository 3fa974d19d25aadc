/*
 * Fills the fragment's six view fields from a source view by id and expected type, and unbind sets
 * them and its own target back to null. Each lookup hands ButterKnifeUtils the resource id, a
 * field description and, for the cast, the class. unbind works once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.application.hunting.syledor;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import binding.ButterKnifeUtils;

public class SyledorUserListFragment_ViewBinding implements Unbinder {

	/**
	 * Held until unbind, which nulls it to mark the bindings as cleared.
	 */
	public SyledorUserListFragment target;

	public SyledorUserListFragment_ViewBinding(SyledorUserListFragment target, View source) {
		this.target = target;

		// The teams list uses a combined find-and-cast call, while the other five fields look the
		// view up first and then cast it.
		target.syledorTeamsRecyclerView = ButterKnifeUtils.findRequiredViewAsType(source,
				R.id.syledor_teams_recycler_view, "field 'syledorTeamsRecyclerView'",
				RecyclerView.class);
		target.syledorUsersRecyclerView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source,
				R.id.syledor_users_recycler_view, "field 'syledorUsersRecyclerView'"),
				R.id.syledor_users_recycler_view, "field 'syledorUsersRecyclerView'",
				RecyclerView.class);
		target.searchingTextView = ButterKnifeUtils.castView(
				ButterKnifeUtils.findRequiredView(source, R.id.searching_title, "field 'searchingTextView'"),
				R.id.searching_title, "field 'searchingTextView'", TextView.class);
		target.teamsTextView = ButterKnifeUtils.castView(
				ButterKnifeUtils.findRequiredView(source, R.id.teams_title, "field 'teamsTextView'"),
				R.id.teams_title, "field 'teamsTextView'", TextView.class);
		target.usersTextView = ButterKnifeUtils.castView(
				ButterKnifeUtils.findRequiredView(source, R.id.users_title, "field 'usersTextView'"),
				R.id.users_title, "field 'usersTextView'", TextView.class);
		target.searchView = ButterKnifeUtils.castView(
				ButterKnifeUtils.findRequiredView(source, R.id.syledor_search_view, "field 'searchView'"),
				R.id.syledor_search_view, "field 'searchView'", SearchView.class);
	}

	@Override
	public final void unbind() {
		SyledorUserListFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulled before the fields are cleared, so a repeated call fails at the check above.
		this.target = null;

		target.syledorTeamsRecyclerView = null;
		target.syledorUsersRecyclerView = null;
		target.searchingTextView = null;
		target.teamsTextView = null;
		target.usersTextView = null;
		target.searchView = null;
	}
}
