/*
 * Builds the list of possible receivers for a feed post and shows it in the
 * PostReceiversFragment's team spinner. onAttach puts together teamList and then, if the presenter
 * is still attached, does several things in order. It stores a ReceiversState on the fragment,
 * turns every entry into a display name, selects the chosen team and sets the send button.
 * onConnectivityChanged updates the send button again. onResume and onPause pair startLifecycle
 * with stopLifecycle, so observation only runs while the screen is resumed.
 */
package app.feed.receivers;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.application.hunting.R;
import com.application.hunting.common.collections.ObjectsArrayList;
import com.application.hunting.feed.post.PostReceiversFragment;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.network.model.feed.NewMember$UserRole;
import com.application.hunting.utils.TeamNameComparator;
import com.application.hunting.utils.TeamUtils;

import app.presenter.LifecyclePresenter;
import app.strings.TranslationManager;
import spinner.SpinnerTextAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class PostReceiversPresenter extends LifecyclePresenter {
    public ObjectsArrayList teamList;
    /**
     * Id looked up in teamList to choose the spinner's starting position; a value that isn't found
     * falls back to the first entry.
     */
    public long selectedTeamId;

    @Override
    public final void onAttach() {
        ReceiversMarker marker = new ReceiversMarker();
        // The ReceiversMarker is only a ListItem handed to ObjectsArrayList; entries are Team
        // objects.
        ObjectsArrayList itemList = new ObjectsArrayList(marker);

        // Teams where the user's roles include the guest role are left out of the list below.
        String guestRole = NewMember$UserRole.ROLE_GUEST.name();
        // id 0 stands for all followers
        itemList.add(new UsernameAndPasswordLogin$Response.Team(0));

        ArrayList profiles = TeamUtils.getTeams();
        // Teams are ordered by TeamNameComparator before filtering, so the surviving teams keep
        // that order. The finished list is the all-followers entry first, then the sorted
        // non-guest teams, then the no-one entry.
        Collections.sort(profiles, new TeamNameComparator());

        for (Object profile : profiles) {
            UsernameAndPasswordLogin$Response.Team team = (UsernameAndPasswordLogin$Response.Team) profile;
            if (!team.getRoles().contains(guestRole)) {
                itemList.add(team);
            }
        }

        // id -1 stands for no one
        itemList.add(new UsernameAndPasswordLogin$Response.Team(-1));
        this.teamList = itemList;

        // The list is built even when detached, so a later attach can rely on teamList; the view
        // work below needs an attached view.
        if (isAttached()) {

            // The view must actually be the PostReceiversFragment, since it is cast twice; any
            // other view type throws ClassCastException.
            ReceiversHost host = (ReceiversHost) this.view;
            ObjectsArrayList teams = this.teamList;
            long selectedId = this.selectedTeamId;

            ReceiversState state = new ReceiversState();
            state.teamId = selectedId;
            state.teams = teams;

            PostReceiversFragment fragment = (PostReceiversFragment) host;
            // The fragment keeps the selected id and list together in its teamAdapter field.
            fragment.teamAdapter = state;

            ArrayList teamNames = new ArrayList();

            int selection = -1;

            if (teams != null) {
                Iterator iterator = teams.iterator();

                while (iterator.hasNext()) {
                    Object obj = iterator.next();
                    UsernameAndPasswordLogin$Response.Team team = (UsernameAndPasswordLogin$Response.Team) obj;

                    long index = team.getId();
                    TranslationManager trans = fragment.dialogHelper;

                    // The two sentinel ids get translated labels from the fragment's dialogHelper;
                    // every other entry shows its own team name, so teamNames stays index-aligned
                    // with teams.
                    String name = index == 0L ?
                            trans.translateResource(R.string.feed_all_followers) :
                            (index == -1L ?
                                    trans.translateResource(R.string.feed_no_one) :
                                    team.getName());

                    teamNames.add(name);
                }

                // findIndexById maps the selected id to a list position so the spinner can
                // preselect it.
                selection = teams.findIndexById(state.teamId);
            }

            View title = fragment.teamTitle;

            Spinner spinner = fragment.teamSpinner;

            if (teamNames.size() > 0) {
                ArrayAdapter adapter = new SpinnerTextAdapter(spinner, teamNames);
                adapter.setDropDownViewResource(R.layout.spinner_custom_dropdown_item);

                int index = 0;

                // Negative means not found; for example, a selection of -1 becomes position 0, the
                // all-followers entry.
                if ((long) selection < 0) {
                    index = 0;
                } else {
                    index = selection;
                }

                spinner.setAdapter(adapter);
                spinner.setSelection(index);
                // With only one choice the spinner is shown but can't be changed.
                spinner.setEnabled(teamNames.size() > 1);
                spinner.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
            } else {
                spinner.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
            }

            // Send depends only on the fragment's login state, not on which receiver is selected.
            fragment.sendButton.setEnabled(fragment.isLoggedIn());
        }
    }

    @Override
    public final void onConnectivityChanged(boolean login) {
        // The login argument is not used; the button state is read again from fragment.isLoggedIn,
        // and only while attached.
        if (isAttached()) {
            PostReceiversFragment fragment = (PostReceiversFragment) ((ReceiversHost) this.view);
            fragment.sendButton.setEnabled(fragment.isLoggedIn());
        }

    }

    @Override
    public final void onPause() {
        stopObserving();
    }

    @Override
    public final void onResume() {
        startObserving();
    }

    /** Starts watching connectivity; paired with stopObserving. */
    private void startObserving() {
        startLifecycle();
    }

    private void stopObserving() {
        stopLifecycle();
    }
}
