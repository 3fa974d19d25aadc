package team.presenters;

import android.view.View;

import com.application.hunting.team.members.DogDetailsFragment;

import listeners.OnClickListenerBase;

/**
 * Forwards every click to DogDetailsFragment.onButtonClick.
 */
public final class FragmentButtonClickAdapter extends OnClickListenerBase {

    public final DogDetailsFragment fragment;

    public FragmentButtonClickAdapter(DogDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onViewClick(View view) {
        fragment.onButtonClick(view);
    }

}
