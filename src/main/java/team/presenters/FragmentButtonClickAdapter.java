/*
 * Forwards debounced clicks to DogDetailsFragment.onButtonClick, so rapid repeated taps collapse
 * into one call.
 */
package team.presenters;

import android.view.View;

import com.application.hunting.team.members.DogDetailsFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class FragmentButtonClickAdapter extends DebouncingOnClickListener {

    public final DogDetailsFragment fragment;

    public FragmentButtonClickAdapter(DogDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onButtonClick(view);
    }

}
