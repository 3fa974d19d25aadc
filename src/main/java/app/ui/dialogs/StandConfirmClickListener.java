/*
 * Handles the stand edit dialog's confirm button. It checks connectivity and validates the number
 * and name lengths. When both pass, it builds an EHStand.Request from the form fields and fragment
 * arguments, passes it with any newly chosen photo to the fragment's uploadStandWithPhoto, then
 * dismisses the dialog. StandDialogShowListener puts this listener straight on the positive
 * button, so a failed check leaves the dialog open.
 */
package app.ui.dialogs;

import android.content.DialogInterface;
import android.view.View;

import app.map3.MapHelpers;
import app.media.PhotoCaptureHelper;
import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.dao.EHStand;
import com.application.hunting.map.enums.StandMarkerTextType;
import com.application.hunting.utils.NoNetworkDialogHelper;

import java.io.File;

public final class StandConfirmClickListener implements View.OnClickListener {
    public final StandDialogShowListener host;
    public final DialogInterface dialog;

    public StandConfirmClickListener(StandDialogShowListener host, DialogInterface dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final StandEditDialog fragment = host.fragment;
        // When offline it shows the no-network dialog and returns without uploading or dismissing.
        if (!fragment.isOnline()) {
            NoNetworkDialogHelper.showNoNetworkDialog(fragment.getParentFragmentManager());
            return;
        }

        boolean shouldShowError = false;

        // The 6-character number limit applies only when the stand marker text preference is
        // NUM_WITH_BACKGROUND; otherwise the number's length is not checked.
        if (StandMarkerTextType.fromString(AppPreferences.prefs.getString(
                        "standMarkerTextTypePref", null)) ==
                StandMarkerTextType.NUM_WITH_BACKGROUND
                && fragment.numberEditText.getText().toString().length() > 6) {

            // shouldShowError is still false at this point, so a number that fails the check
            // always takes focus.
            if (!shouldShowError) {
                fragment.numberEditText.requestFocus();
            }
            fragment.numberErrorTextView.setVisibility(View.VISIBLE);
            shouldShowError = true;
        }

        // The name limit is 25 characters. For example, a 7-character number under
        // NUM_WITH_BACKGROUND together with a 30-character name shows both errors, and focus stays
        // on the number field.
        if (fragment.nameEditText.getText().toString().length() > 25) {
            if (!shouldShowError) {
                fragment.nameEditText.requestFocus();
            }
            fragment.nameErrorTextView.setVisibility(View.VISIBLE);
            shouldShowError = true;
        }

        if (shouldShowError) {
            return;
        }

        final long id = fragment.getArguments().getLong("id");
        final File newPhoto =
                PhotoCaptureHelper.uriToFile(fragment.getNewImageUri());
        // Coordinates are sent as spherical Mercator meters, so longitude 18 becomes 18 ×
        // 20037508.34 / 180 ≈ 2003750.83. The icon color is the standColorNames entry at the
        // spinner's selected position.
        fragment.uploadStandWithPhoto(
                id,
                new EHStand.Request(
                        fragment.numberEditText.getText().toString(),
                        fragment.getArguments().getString(
                                fragment.appContext
                                        .getString(R.string.stand_arguments_type)
                        ),
                        fragment.nameEditText.getText().toString(),
                        fragment.directionsEditText.getText().toString(),
                        fragment.descriptionEditText.getText().toString(),
                        fragment.todoEditText.getText().toString(),
                        StandEditDialog.standColorNames[
                                fragment.iconSpinner.getSelectedItemPosition()
                        ],
                        StandEditDialog.blackColorName,
                        fragment.getImageFilename(),
                        fragment.getArguments().getBoolean(
                                fragment.appContext
                                        .getString(R.string.stand_arguments_delete_image)
                        ),
                        MapHelpers.latToMercatorY(fragment.latitude),
                        // longitude to spherical Mercator X in meters
                        fragment.longitude * 2.0037508342789244E07 / 180.0
                ),
                newPhoto
        );
        dialog.dismiss();
    }
}
