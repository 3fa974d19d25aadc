/*
 * Handles the reply to a hunting report request. On success, the returned id, the report item and
 * an optional image Uri go to the sync manager's saveHuntingReportItem, and AnimalReportCallback
 * handles that call. On error, openReportCreateScreen is called and the API error message is shown
 * in a snackbar.
 */
package app.map;

import android.net.Uri;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.utils.SnackbarBuilder;

import app.report.VelvoDexForm;
import snackbar.SnackbarHelper;

public final class ReportSubmitCallback extends network.BaseCallback {

    public final HuntingMapFragment fragment;
    public final String imagePath;
    public final EHHuntingReportItem report;

    public ReportSubmitCallback(HuntingMapFragment fragment,
                                EHHuntingReportItem huntingReportItem, String string) {

        super(null);
        this.fragment = fragment;
        this.report = huntingReportItem;
        this.imagePath = string;
    }

    @Override
    public final void onError(EHAPIError error) {
        HuntingMapFragment f;
        SnackbarBuilder builder;

        f = this.fragment;
        // The report item screen is closed before the message is shown, on every error, as
        // AnimalReportCallback does for the upload step.
        f.openReportCreateScreen();
        builder = SnackbarHelper.make(f.getActivity());
        builder.text = error.getErrorMessage();
        // The error text uses show(), not showError().
        builder.show();
    }

    @Override
    public final void onSuccess(Object object) {
        ApiClient manager;
        VelvoDexForm.ReportIdHolder holder;
        Uri imageUri ;

        // The success result must be a VelvoDexForm.ReportIdHolder, or the cast throws.
        holder = (VelvoDexForm.ReportIdHolder) object;

        manager = EasyhuntApp.syncManager;

        // A null imagePath means no image, so null is passed instead of a Uri.
        imageUri = this.imagePath != null ? Uri.parse(imagePath) : null;

        manager.saveHuntingReportItem(holder.getId(), this.report,
                imageUri, Boolean.TRUE, new AnimalReportCallback(this));
    }
}
