/*
 * Handles a click on the team tab. An activated tab moves the pager to the TEAM page. Otherwise a
 * warning that the team view is unavailable is shown.
 */
package com.application.hunting.activities;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;

public final class TeamTabClickListener implements View.OnClickListener {
    public final FeedActivity activity;

    public TeamTabClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (view.isActivated()) {
            // false turns off the smooth scroll, so the page switches at once.
            activity.binding.viewPager.setCurrentItem(FeedActivity.FeedNavigationTabs.TEAM.ordinal(), false);
        } else {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            String tag = "com.application.hunting.dialogs.SimpleDialog".concat(":NoTeamWarning");
            // A dialog already kept under the NoTeamWarning tag is shown again instead of a new
            // one being built; the dialog has only an OK button and no callback.
            DialogFragment dialog = (SimpleDialog) fragmentManager.findFragmentByTag(tag);
            (dialog == null
                    ? SimpleDialog.newWithButtons(activity.getString(R.string.warning_team_view_unavailable_title),
                    activity.getString(R.string.warning_team_view_unavailable_message), activity.getString(R.string.ok_button), "",
                    -1, null) : dialog).show(fragmentManager, tag);
        }
    }
}
