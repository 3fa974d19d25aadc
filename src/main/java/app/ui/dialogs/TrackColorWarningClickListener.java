/*
 * Explains in a message dialog why a dog's track color cannot be changed; the dialog is tagged
 * DogDialog_TrackColorCannotBeChanged.
 */
package app.ui.dialogs;

import android.view.View;

import com.application.hunting.R;
import com.application.hunting.dao.EHTracker;
import com.application.hunting.map.etrackers.GarminDeviceType;
import app.strings.TranslationManager;

public final class TrackColorWarningClickListener implements View.OnClickListener {
    public final DogTrackerDialog fragment;

    public TrackColorWarningClickListener(DogTrackerDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final EHTracker tracker = this.fragment.dog.getTracker();
        String message = "";
        if (tracker != null) {
            // Only Garmin trackers get text: a general warning, then a space, then a reason picked
            // by device type, either the LTE-specific one or the generic one. For any other
            // tracker type, or when there is no tracker, the dialog still opens with an empty
            // message.
            switch (tracker.getZalvoTorType()) {
                case GARMIN: {
                    // Strings are translated through the fragment's dialogHelper rather than
                    // fetched with plain getString.
                    final TranslationManager translator = this.fragment.dialogHelper;
                    final String prefix = translator.translateResource(
                            R.string.warning_handheld_changing_color_general);
                    final String intervalMessage =
                            tracker.getGarminDeviceType() == GarminDeviceType.GARMIN_LTE_TRACKER ?
                            translator.translateResource(
                                    R.string.warning_handheld_changing_color_message_for_lte_tracker) :
                            translator.translateResource(
                                    R.string.warning_handheld_changing_color_message);
                    message = prefix + " " + intervalMessage;
                    break;
                }
                default:
                    break;
            }
        }
        androidx.work.DialogUtils.showMessageDialog(
                this.fragment.requireContext(),
                message,
                "DogDialog_TrackColorCannotBeChanged");
    }
}
