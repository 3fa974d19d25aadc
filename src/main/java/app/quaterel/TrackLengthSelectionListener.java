package app.quaterel;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.map.events.SelectionListener;

import com.application.hunting.ui.map.menu_forms.TrackLengthsFragment;

import java.util.List;

public final class TrackLengthSelectionListener implements SelectionListener
{
    public final TrackLengthsFragment trackLengthsFragment;
    public final List lengths;

    public TrackLengthSelectionListener(TrackLengthsFragment trackLengthsFragment, List lengths)
    {
        this.trackLengthsFragment = trackLengthsFragment;
        this.lengths = lengths;
    }

    /**
     * lengths must hold Integers at the adapter's positions; these are the same values
     * TrackLengthAdapter displays. The value goes back under TRACK_LENGTH_EXTRA with RESULT_OK,
     * and nothing happens when getTargetFragment() is null.
     */
    @Override
    public void onItemSelected(int position)
    {
        Integer iGet = (Integer) lengths.get(position);
        Fragment selectDestinationFragment = trackLengthsFragment;

        if (selectDestinationFragment.getTargetFragment() != null)
        {

            Intent intent = new Intent();
            intent.putExtra(TrackLengthsFragment.EXTRA_SELECTED_TRACK_LENGTH, iGet);
            selectDestinationFragment.getTargetFragment().onActivityResult(selectDestinationFragment.getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
    }
}
