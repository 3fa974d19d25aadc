package com.application.hunting.fragments.feed;

import androidx.appcompat.view.menu.MenuBuilder;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import app.ui.handlers.ViewClickListener;
import app.syledor.conversation.MenuSyledorInfoFragment;
import app.holder.BlockedUsersClearedEvent;
import items.ItemInfo;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.activities.MapNavigationListener;
import com.google.android.material.navigation.NavigationView;

/**
 * One class serves several callbacks, and target's type must match the callback used. It must be a
 * NavigationView for a, a FollowersFragment for onRefresh and a MenuSyledorInfoFragment for
 * onClick, or a ClassCastException follows.
 */
public class FeedMenuListener implements SwipeRefreshLayout.OnRefreshListener, MenuBuilder.Callback, ViewClickListener {

	public Object target;

	public FeedMenuListener(Object target) {

		this.target = target;
	}
	
	@Override
	public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
		// When the view has a listener, it must be a MapNavigationListener, and the item goes to its map activity.
		// False is always returned.
		NavigationView.OnNavigationItemSelectedListener listener = com.google.android.material.navigation.NavigationViewListeners.get((NavigationView) target);
		if (listener != null) {
			MapNavigationListener navigationListener = (MapNavigationListener) listener;
			String tag = MapActivity.class.getName();
			navigationListener.mapActivity.onOptionsItemSelected(item);
		}
		return false;
	}

	@Override
	public void onRefresh() {
		// The refresh indicator is stopped right after posting, without waiting for anything to
		// reload.
		EasyhuntApp.eventBus.post(new BlockedUsersClearedEvent());
		((FollowersFragment) target).swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onMenuModeChange(MenuBuilder menu) {
	}
	

	public ItemInfo getPrimaryItem(int groupId) {
		return null;
	}

	public ItemInfo getSecondaryItem(int whichRadioGroup) {
		return null;
	}

	public boolean onMenuAction(int which, int command, Bundle settings) {
		return false;
	}

	@Override
	public void onClick(View v) {
		MenuSyledorInfoFragment fragment = ((MenuSyledorInfoFragment) target);
		fragment.showDeleteDialog(fragment.getString(R.string.questionbox_delete_syledor_title),
				fragment.getString(R.string.questionbox_delete_syledor_message), 0, null);
	}

	/**
	 * This constructor leaves target null, so a, onRefresh and onClick would all throw on it.
	 */
	public FeedMenuListener() {
	}
}
