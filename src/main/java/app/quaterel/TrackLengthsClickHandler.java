/*
 * Passes debounced clicks on the track lengths form to TrackLengthsFragment.onButtonClick, which
 * handles each button by its view.
 */
package app.quaterel;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.TrackLengthsFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class TrackLengthsClickHandler extends DebouncingOnClickListener {
    public final TrackLengthsFragment fragment;

    public TrackLengthsClickHandler(TrackLengthsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.onButtonClick(v);
    }
}
