/*
 * Handles the result of a device status lookup made from EditZalvoTorFragment. On success it
 * writes the returned device number into the form's device number field. When shouldSave is set,
 * it goes on to save the tracker: it applies the form values, replaces the fragment's pending
 * TrackerSaveCallback and enqueues a SendTrackerCallable through EasyhuntApp.syncManager. Errors
 * are shown in the device id error view only when shouldSave is set; otherwise they are dropped.
 */
package com.application.hunting.ui.map.menu_forms;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.FunctionErrorHandlingCallback;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.SendTrackerCallable;
import com.application.hunting.network.retrofit2.SaveTrackerFunction;

import app.devices.DeviceStatusInfo;

import app.loader.ImageHelper;

import network.BaseCallback;

public final class DeviceNumberCallback extends BaseCallback<DeviceStatusInfo> {
    public final EditZalvoTorFragment fragment;
    public final boolean shouldSave;

    public DeviceNumberCallback(EditZalvoTorFragment fragment, boolean shouldSave) {
        super(null);
        this.fragment = fragment;
        this.shouldSave = shouldSave;
    }

    @Override
    public final void onError(EHAPIError error) {
        if (shouldSave) {
            ImageHelper.enqueueClear();
            fragment.showError(error, fragment.deviceIdErrorTextView);
        }
    }

    @Override
    public final void onSuccess(DeviceStatusInfo result) {
        fragment.deviceNumberEditText.setText(result.getDeviceNumber());

        // Order: hide progress, reset state, cancel the previous save callback, then show progress
        // before issuing the new save request.
        if (shouldSave) {
            ImageHelper.enqueueClear();
            fragment.applyFormValues();
            // The old callback is cancelled before the field is overwritten, because once the new
            // one is stored the fragment no longer holds a reference to it.
            if (fragment.trackerSaveCallback != null) {
                fragment.trackerSaveCallback.cancel();
            }
            fragment.trackerSaveCallback = new TrackerSaveCallback(fragment);
            ImageHelper.enqueueRefresh();
            ApiClient apiClient = EasyhuntApp.syncManager;
            TrackerSaveCallback callback = fragment.trackerSaveCallback;
            FunctionErrorHandlingCallback errorHandlingCallback =
                    new FunctionErrorHandlingCallback(apiClient, callback, new SaveTrackerFunction(apiClient));
            // fragment.zalvoTor is read here, after applyFormValues has run. The same
            // TrackerSaveCallback is given both to the error-handling wrapper and directly to
            // enqueueCall.
            RequestUtilsKt.enqueueCall(new SendTrackerCallable(apiClient, fragment.zalvoTor), errorHandlingCallback, callback);
        }
    }
}
