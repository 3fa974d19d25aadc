package team.presenters;

import android.view.View;

import com.application.hunting.team.members.UserListFragment;

/**
 * Forwards clicks on the user list screen to the fragment.
 */
public final class UserListClickListener implements View.OnClickListener {

    public final UserListFragment fragment;

    public UserListClickListener(UserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onButtonClick(view);
    }
}
