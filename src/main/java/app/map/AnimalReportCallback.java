/*
 * Handles the server reply to submitting an animal report from the map. On either outcome the map
 * returns to its report-create screen. On failure the error message is shown in a snackbar. On
 * success a sync starts and a shoot/observation notification, built from the report, is sent. The
 * ReportSubmitCallback passed in supplies both the map fragment (its fragment field) and the
 * submitted report (its report field), and the notification's reply goes to an ApiResultCallback
 * of kind 0.
 */
package app.map;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.ShootObservedNotification;
import com.application.hunting.utils.SnackbarBuilder;

import network.BaseCallback;
import app.database.HuntingDb;
import snackbar.SnackbarHelper;

import java.util.Date;

public final class AnimalReportCallback extends BaseCallback {

    public final ReportSubmitCallback fragment;

    public AnimalReportCallback(ReportSubmitCallback fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public final void onError(EHAPIError error) {
        fragment.fragment.openReportCreateScreen();
        final SnackbarBuilder builder = SnackbarHelper.make(fragment.fragment.getActivity());
        builder.text = error.getErrorMessage();
        builder.show();
    }

    @Override
    public final void onSuccess(Object result) {
        fragment.fragment.openReportCreateScreen();
        EasyhuntApp.syncManager.sync(null);
        final HuntingMapFragment mapFragment = fragment.fragment;
        final EHHuntingReportItem reportItem = fragment.report;
        // The animal is looked up by the report's animal code so that its name can become the
        // notification text.
        final EHAnimal animal = HuntingDb.findAnimalByCode(reportItem.getAnimalCode());
        // timestamp in seconds
        final long timestamp = new Date().getTime() / 1000L;
        // Latitude and longitude are stored on the report as strings and are parsed to floats
        // here; Float.parseFloat throws NumberFormatException on a non-numeric value. The boolean
        // and the report id are passed to the notification unchanged.
        final ShootObservedNotification notification = new ShootObservedNotification(timestamp,
                animal.getName(), Float.parseFloat(reportItem.getLat()), Float.parseFloat(reportItem.getLon()), false, reportItem.getId());
        // Kind 0 routes the reply to the map branch of ApiResultCallback, which keeps the
        // notification as arg so it can post it on success.
        final ApiResultCallback callback = new ApiResultCallback(0, mapFragment, notification);
        EasyhuntApp.syncManager.sendShootObserved(notification, callback);
    }
}
