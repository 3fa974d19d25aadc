/*
 * Shows why a tracker's update frequency cannot be changed and picks the message by tracker type.
 * PRO trackers get their interval warning, Garmin LTE trackers get a manage-frequency text, and
 * other Garmin devices get their own interval warning. Other types, or a null tracker, show an
 * empty message. The tracker used is the one passed at construction, and it is not re-read from
 * the dog on click.
 */
package app.ui.dialogs;

import android.view.View;

import com.application.hunting.R;
import com.application.hunting.dao.EHTracker;
import com.application.hunting.map.etrackers.GarminDeviceType;

public final class TrackerFrequencyClickListener implements View.OnClickListener {
    public final DogTrackerDialog fragment;
    public final EHTracker tracker;

    public TrackerFrequencyClickListener(DogTrackerDialog fragment, EHTracker tracker) {
        this.fragment = fragment;
        this.tracker = tracker;
    }

    @Override
    public final void onClick(View view) {
        String message = "";
        if (tracker != null) {
            switch (tracker.getZalvoTorType()) {
                case PRO:
                    message = this.fragment.getString(R.string.warning_etrack_pro_interval_message);
                    break;
                case GARMIN:
                    message = tracker.getGarminDeviceType() == GarminDeviceType.GARMIN_LTE_TRACKER
                            ? this.fragment.getString(R.string.text_garmin_lte_frequency_manage)
                            : this.fragment.getString(R.string.warning_etrack_garmin_interval_message);
                    break;
                default:
                    break;
            }
        }

        androidx.work.DialogUtils.showMessageDialog(
                this.fragment.requireContext(),
                message,
                "DogDialog_UpdateFrequencyCannotBeChanged");
    }
}
