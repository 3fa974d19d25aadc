/*
 * Click handler for a tab the user may not open. It shows a warning dialog in the fragment's child
 * fragment manager, reusing a dialog already registered under the warning tag or else building a
 * new one.
 */
package app.team.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.team.TeamFragment;

public final class TeamTabDeniedClickListener implements View.OnClickListener {

    public final TeamFragment fragment;

    public TeamTabDeniedClickListener(TeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TeamFragment fragment = this.fragment;
        FragmentManager fm = fragment.getChildFragmentManager();
        // The fixed tag lets an existing warning dialog be found rather than always creating
        // another.
        String tag = SimpleDialog.TAG + ":MenuTabAccessDeniedWarning";
        DialogFragment simpleDialog = (SimpleDialog) fm.findFragmentByTag(tag);

        if (simpleDialog == null) {
            String title = fragment.getString(R.string.warning_team_navigation_tab_access_denied_title);
            String message = fragment.dialogHelper.translateResource(R.string.warning_team_navigation_tab_access_denied_message);
            String textGuest = fragment.dialogHelper.translateResource(R.string.text_guest);
            // The translated message carries a %@ placeholder, which is filled with the translated
            // word for guest.
            message = message.replace("%@", textGuest);
            String ok = fragment.getString(R.string.ok_button);
            // Only an OK label is given; the empty second label, -1 and null fill the remaining
            // parameters.
            simpleDialog = SimpleDialog.newWithButtons(title, message, ok, "", -1, null);
        }
        simpleDialog.show(fm, tag);
    }
}
