/*
 * Receives the pick from a searchable spinner dialog and writes the chosen country's name into the
 * fragment's country field.
 */
package app.ui.handlers;

import app.network.dto.CountryDto;
import com.application.hunting.dialogs.EHSpinnerWithSearchingDialog;
import com.application.hunting.dialogs.SpinnerResultCallback;
import com.application.hunting.ui.EditCurrentUserFragment;

public final class CountrySelectionListener implements SpinnerResultCallback {

    public final EditCurrentUserFragment fragment;  // The fragment hosting the view with the button

    public CountrySelectionListener(EditCurrentUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSpinnerResult(final Object object, EHSpinnerWithSearchingDialog.SpinnerType spinnerType) {
        // The cast requires the spinner to deliver CountryDto items, otherwise it throws;
        // spinnerType is ignored, so any spinner result lands in the country field.
        CountryDto dto = (CountryDto) object;
        fragment.countryEditText.setText(dto.name);
    }

}
