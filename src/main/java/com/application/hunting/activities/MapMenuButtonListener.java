/*
 * Keeps the active menu's form fragment in step with the drawer and announces when the drawer
 * closes. Opening and closing both do nothing when there is no active menu fragment.
 */
package com.application.hunting.activities;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.ui.ActiveMenuFragment;

import androidx.fragment.app.Fragment;
import androidx.drawerlayout.widget.DrawerLayout;
import t3.MenuClosedEvent;

public final class MapMenuButtonListener extends DrawerLayout.SimpleDrawerListener {

    public final MapActivity activity;

    public MapMenuButtonListener(MapActivity activity) {
        this.activity = activity;
    }

    /**
     * While the drawer is open the form fragment gets setUserVisibleHint(true); closing sets it back to false.
     */
    @Override
    public final void onDrawerOpened(View view) {
        ActiveMenuFragment fragment = activity.activeMenuFragment;
        if (fragment != null) {
            Fragment formFragment = fragment.getFormFragment();
            if (formFragment != null) {
                formFragment.setUserVisibleHint(true);
            }
        }
    }

    @Override
    public final void onDrawerClosed(View view) {
        // Closing clears the visible hint first and then posts the closed event.
        ActiveMenuFragment fragment = activity.activeMenuFragment;
        if (fragment != null) {
            Fragment formFragment = fragment.getFormFragment();
            if (formFragment != null) {
                formFragment.setUserVisibleHint(false);
            }

            // The MenuClosedEvent goes on the app event bus only when a form fragment exists, so a
            // menu without a form posts nothing.
            if (activity.activeMenuFragment.getFormFragment() != null) {
                EasyhuntApp.eventBus.post(new MenuClosedEvent());
            }
        }
    }
}
