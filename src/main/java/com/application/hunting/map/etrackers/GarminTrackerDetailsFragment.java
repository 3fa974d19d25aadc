/*
 * Shows the details form for a Garmin tracker on top of the shared tracker edit form, with name,
 * device id and model locked, and track colour locked for LTE trackers. onViewCreated creates and
 * attaches the TrackerDetailsPresenter before the parent setup runs, then relabels and hides
 * fields by device type. Saving and deleting go through that presenter. Each request cancels the
 * presenter's previous callback of the same kind, stores a new one, calls onRequestStarted and
 * enqueues a callable paired with a follow-up function. Deletion runs only after the confirm
 * dialog returns RESULT_OK for REQUEST_CODE_DELETE.
 */
package com.application.hunting.map.etrackers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.room.RxRoom;

import butterknife.BindView;

import com.application.hunting.R;
import com.application.hunting.database.EHRoomDB;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.brilario.ZalvoTor;
import com.application.hunting.network.model.brilario.GarminDevice;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.SendTrackerCallable;
import com.application.hunting.network.retrofit2.InsertTrackerFunction;
import com.application.hunting.network.retrofit2.LoadCallable;
import com.application.hunting.network.retrofit2.InsertSingleFunction;
import com.application.hunting.network.retrofit2.LoadLongCallable;
import com.application.hunting.network.retrofit2.ClearOldRecordsFunction;
import com.application.hunting.network.retrofit2.FunctionErrorHandlingCallback;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.SaveTrackerCall;
import com.application.hunting.network.retrofit2.SaveTrackerFunction;
import com.application.hunting.ui.MenuFormHeaderFragment;
import com.application.hunting.ui.TextWithMarkView;
import com.application.hunting.ui.map.menu_forms.EditZalvoTorFragment;

import app.functional.Checks;

import app.presenter.BasePresenter;
import app.presenter.PresenterView;

import io.reactivex.schedulers.Schedulers;


import app.brilario.db.GetGarminDeviceById;
import app.brilario.db.GarminDeviceDao;

import network.RequestQueue;
import network.BaseCallback;

import app.strings.TranslationManager;

import app.devices2.DeviceDeleteWithTrackerCallback;
import app.devices2.TrackerDeleteCallback;
import app.devices2.TrackerDetailsPresenter;
import app.devices2.TrackerSaveCallback;
import app.devices2.TrackerUpdateCallback;

import io.reactivex.Scheduler;

public class GarminTrackerDetailsFragment extends EditZalvoTorFragment implements PresenterView {

    /**
     * Request code that ties the delete confirmation dialog's result back to onActivityResult.
     */
    private static final int REQUEST_CODE_DELETE = 7001;

    @BindView(R.id.zalvotor_name_label) protected TextWithMarkView zalvoTorNameLabel;

    @BindView(R.id.device_id_label) protected TextView deviceIdLabel;
    @BindView(R.id.device_id_description) protected TextView deviceIdDescription;

    @BindView(R.id.device_number_label) protected TextView deviceNumberLabel;
    @BindView(R.id.device_number_description) protected TextView deviceNumberDescription;

    /**
     * Created in onViewCreated; save and delete read it, so they rely on the view having been
     * created.
     */
    public TrackerDetailsPresenter presenter;

    @Override
    public final String getTitleText() {
        // New trackers get the add title; existing ones show the tracker name, which needs
        // zalvoTor to be set.
        if (isNewTracker()) {
            return getString(R.string.text_add_garmin_collar);
        }
        return zalvoTor.getName();
    }

    @Override
    public final void onDeviceIdChanged() {
        // Device id is read-only for Garmin trackers.
    }

    @Override
    public final void onDetailsReset() {}

    @Override
    public final int findValidationError() {
        // 0 means no error. An empty name moves focus to the name field and returns the empty-name
        // message.
        int messageId = 0;
        if (TextUtils.isEmpty(zalvoTorNameEditText.getText().toString())) {
            zalvoTorNameEditText.requestFocus();
            messageId = R.string.error_create_eTrack_failed_empty_name_message;
        }
        return messageId;
    }

    @Override
    public final String getDefaultTrackerName() {
        // An empty default means findValidationError reports an error until a name is typed.
        return "";
    }

    @Override
    public final String getSubtitleText() {
        // dialogHelper serves as the translation source for both warnings.
        final TranslationManager translationManager = this.dialogHelper;

        final String trackColorChangeGeneralWarning = translationManager.translateResource(R.string.warning_handheld_changing_color_general);
        final String trackColorChangeLteSpecificWarning = translationManager.translateResource(R.string.warning_handheld_changing_color_message_for_lte_tracker);

        // The general warning comes first, then the LTE one, joined by one space; the same text is
        // returned for every tracker type.
        return trackColorChangeGeneralWarning + " " + trackColorChangeLteSpecificWarning;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancelled dialog, does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_DELETE:

                    ZalvoTor tracker = this.zalvoTor;
                    // With no tracker restored, there is nothing to delete.
                    if (tracker == null) {
                        return;
                    }

                    TrackerDetailsPresenter presenter = this.presenter;
                    GarminDeviceType garminDeviceType = tracker.getGarminDeviceType();
                    RequestQueue api = presenter.networkHelper;
                    if (garminDeviceType == GarminDeviceType.GARMIN_LTE_TRACKER) {
                        // An LTE tracker is deleted through its Garmin device
                        Long garminUnitId = tracker.getGarminUnitId();
                        GarminDeviceDao garminDeviceDao = EHRoomDB.getInstance().getGarminDeviceDao();
                        GetGarminDeviceById getDeviceCallable = new GetGarminDeviceById(garminUnitId);
                        io.reactivex.Maybe deviceSource = RxRoom.createMaybe(garminDeviceDao.database, true, false, getDeviceCallable);
                        Scheduler scheduler = Schedulers.io();
                        Checks.requireNonNull(scheduler, "scheduler is null");
                        // The Room query runs on the io scheduler, and blockingGet waits for it,
                        // so the lookup finishes before the code goes on; an empty result gives
                        // null.
                        GarminDevice device = (GarminDevice) deviceSource.subscribeOn(scheduler).blockingGet();
                        // Only a device found locally that reports isSaved is deleted; otherwise
                        // no request is sent.
                        if (device != null && device.isSaved()) {
                            // Any earlier delete-with-device callback is cancelled before a new
                            // one replaces it on the presenter.
                            BaseCallback previousCallback = presenter.deleteWithDeviceCallback;
                            if (previousCallback != null) {
                                previousCallback.cancel();
                            }
                            ZalvoTor lteTracker = device.getLteTracker();
                            presenter.deleteWithDeviceCallback = new DeviceDeleteWithTrackerCallback(presenter, device, lteTracker);
                            presenter.onRequestStarted();
                            long deviceId = device.getId();
                            DeviceDeleteWithTrackerCallback callback = presenter.deleteWithDeviceCallback;
                            ApiClient apiClient = (ApiClient) api;
                            // enqueueCall runs LoadLongCallable for the device id, and the
                            // error-handling callback pairs the presenter's callback with
                            // ClearOldRecordsFunction for the same id.
                            FunctionErrorHandlingCallback requestCallback = new FunctionErrorHandlingCallback(apiClient, callback,
                                    new ClearOldRecordsFunction(apiClient, deviceId));
                            RequestUtilsKt.enqueueCall(new LoadLongCallable(apiClient, deviceId), requestCallback, callback);
                        }
                    } else if (tracker.getId() != null) {
                        BaseCallback previousCallback = presenter.deleteCallback;
                        if (previousCallback != null) {
                            previousCallback.cancel();
                        }
                        presenter.deleteCallback = new TrackerDeleteCallback(presenter, tracker);
                        presenter.onRequestStarted();
                        long trackerId = tracker.getId();
                        TrackerDeleteCallback callback = presenter.deleteCallback;
                        ApiClient apiClient = (ApiClient) api;
                        // Same pattern as the LTE branch, keyed by the tracker id: LoadCallable
                        // paired with InsertSingleFunction.
                        FunctionErrorHandlingCallback requestCallback = new FunctionErrorHandlingCallback(apiClient, callback,
                                new InsertSingleFunction(apiClient, trackerId));
                        RequestUtilsKt.enqueueCall(new LoadCallable(apiClient, trackerId), requestCallback, callback);
                    }
                    break;
            }
        }
    }

    @Override
    public final void hideDeleteButton() {
        // Hidden for new trackers and shown otherwise, but enabled only while the user is logged
        // in.
        final int deleteButtonVisibility = isNewTracker() ? View.GONE : View.VISIBLE;
        deleteButton.setVisibility(deleteButtonVisibility);
        deleteButton.setEnabled(isLoggedIn());
    }

    @Override
    public final void setupDeviceIdField() {
        final String deviceId;

        if (isLteTracker()) {
            // LTE trackers show the Garmin unit device number, or an empty field when it is
            // missing; other types show the stored device id.
            deviceId = zalvoTor.getGarminUnitDeviceNumber() != null ? zalvoTor.getGarminUnitDeviceNumber().toString() : "";
        } else {
            deviceId = zalvoTor.getDeviceId();
        }

        deviceIdEditText.setText(deviceId);
        deviceIdEditText.setEnabled(false);
    }

    @Override
    public final void setupDeviceNumber() {
        // Shows the tracker model in a disabled field; onViewCreated hides this field, its label
        // and its description for every type.
        deviceNumberEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);

        deviceNumberEditText.setText(zalvoTor.getModel());
        deviceNumberEditText.setEnabled(false);
    }

    @Override
    public final void restoreZalvoTor(Bundle savedInstanceState) {
        // Saved state takes priority over arguments and uses a different key (ZALVOTOR versus
        // ZALVOTOR_ARG). With neither present, tracker stays null.
        if (savedInstanceState != null) {
            zalvoTor = (ZalvoTor) savedInstanceState.getSerializable("ZALVOTOR");
        } else {
            Bundle arguments = getArguments();
            zalvoTor = arguments != null ? (ZalvoTor) arguments.getSerializable("ZALVOTOR_ARG") : null;
        }
    }

    @Override
    public final void setupNameField() {
        // The parent setup runs first, then the name field is locked, so the name cannot be edited
        // in this form.
        super.setupNameField();
        zalvoTorNameEditText.setEnabled(false);
    }

    @Override
    public final void setupFieldVisibility() {
        // LTE trackers bypass the parent layout: the colour spinner is filled and shown disabled,
        // and a tap on it explains why the colour cannot be changed.
        if (isLteTracker()) {
            setupTrackColorSpinner();
            setupTrackColorClickArea();
            trackColorLabel.setVisibility(View.VISIBLE);
            trackColorSpinner.setVisibility(View.VISIBLE);
            trackColorSpinner.setEnabled(false);
        } else {
            // Other types keep the parent form's visibility rules.
            super.setupFieldVisibility();
        }
    }

    @Override
    public final void saveZalvoTor() {
        // Nothing happens when no tracker is loaded, a save is already running or validation
        // fails; validateForm runs last, so it is skipped in the first two cases.
        if (this.zalvoTor != null && !isSaveInProgress() && validateForm()) {
            // Earlier errors are cleared only once validation has passed.
            clearErrors();
            TrackerDetailsPresenter presenter = this.presenter;
            ZalvoTor tracker = this.zalvoTor;
            boolean saved = tracker.isSaved();
            RequestQueue api = presenter.networkHelper;
            // An unsaved tracker is created with SendTrackerCallable followed by
            // InsertTrackerFunction; a saved one is updated with SaveTrackerCall followed by
            // SaveTrackerFunction. Create and update cancel only their own previous callback.
            if (!saved) {
                BaseCallback previousCallback = presenter.saveCallback;
                if (previousCallback != null) {
                    previousCallback.cancel();
                }
                presenter.saveCallback = new TrackerSaveCallback(presenter);
                presenter.onRequestStarted();
                TrackerSaveCallback callback = presenter.saveCallback;
                ApiClient apiClient = (ApiClient) api;
                FunctionErrorHandlingCallback requestCallback = new FunctionErrorHandlingCallback(apiClient, callback,
                        new InsertTrackerFunction(apiClient));
                RequestUtilsKt.enqueueCall(new SendTrackerCallable(apiClient, tracker), requestCallback, callback);
            } else {
                BaseCallback previousCallback = presenter.updateCallback;
                if (previousCallback != null) {
                    previousCallback.cancel();
                }
                presenter.updateCallback = new TrackerUpdateCallback(presenter);
                presenter.onRequestStarted();
                TrackerUpdateCallback callback = presenter.updateCallback;
                ApiClient apiClient = (ApiClient) api;
                FunctionErrorHandlingCallback requestCallback = new FunctionErrorHandlingCallback(apiClient, callback,
                        new SaveTrackerFunction(apiClient));
                RequestUtilsKt.enqueueCall(new SaveTrackerCall(apiClient, tracker), requestCallback, callback);
            }
        }
    }

    public final boolean isLteTracker() {
        // With no tracker loaded this returns false, so the non-LTE branches are taken.
        return zalvoTor != null && zalvoTor.getGarminDeviceType() == GarminDeviceType.GARMIN_LTE_TRACKER;
    }

    public final void showError(EHAPIError error) {
        // The error is shown next to the name field.
        showError(error, zalvoTorNameErrorTextView);
        // Scroll back to the top of the form
        NestedScrollView scrollView = this.scrollView;
        // Scrolling by minus the current offsets brings both axes to zero, for example from (0,
        // 480) it scrolls by (0, -480).
        scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // The presenter is set before super.onViewCreated runs, so it already exists during the
        // parent's setup; onAttach is held back until the end.
        presenter = new TrackerDetailsPresenter();
        presenter.attach(this, getLifecycle());

        super.onViewCreated(view, savedInstanceState);

        final TranslationManager translationManager = this.dialogHelper;

        // Handhelds relabel the device id and model as collar fields, LTE trackers relabel only
        // the device id as a unit id, and other types keep the parent labels.
        final boolean isGarminHandheldDevice = zalvoTor != null && zalvoTor.getGarminDeviceType() == GarminDeviceType.GARMIN_HANDHELD;

        if (isGarminHandheldDevice) {
            deviceIdLabel.setText(translationManager.translateResource(R.string.text_collar_id) + ":");
            deviceIdDescription.setText(translationManager.translateResource(R.string.text_collar_id_description));

            deviceNumberLabel.setText(translationManager.translateResource(R.string.text_collar_model) + ":");
            deviceNumberDescription.setText(translationManager.translateResource(R.string.text_collar_model_description));
        } else if (isLteTracker()) {
            deviceIdLabel.setText(translationManager.translateResource(R.string.text_unit_id) + ":");
        }

        // Same test as above. Handhelds hide the name and the whole device id group; LTE trackers
        // hide only the device id description.
        final boolean isHandHeld = zalvoTor != null && zalvoTor.getGarminDeviceType() == GarminDeviceType.GARMIN_HANDHELD;

        if (isHandHeld) {
            zalvoTorNameLabel.setVisibility(View.GONE);
            zalvoTorNameEditText.setVisibility(View.GONE);
            deviceIdLabel.setVisibility(View.GONE);
            deviceIdDescription.setVisibility(View.GONE);
            deviceIdEditText.setVisibility(View.GONE);
        } else if (isLteTracker()) {
            deviceIdDescription.setVisibility(View.GONE);
        }

        // The model fields are hidden for every type, so the collar model labels set above never
        // show.
        deviceNumberLabel.setVisibility(View.GONE);
        deviceNumberDescription.setVisibility(View.GONE);
        deviceNumberEditText.setVisibility(View.GONE);

        // The header is a child fragment and may be absent; then its action text is left as it is.
        MenuFormHeaderFragment menuFormHeaderFragment = (MenuFormHeaderFragment) getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
        if (menuFormHeaderFragment != null) {
            // Clear the header's action text
            menuFormHeaderFragment.setActionText("");
        }

        if (zalvoTor != null && zalvoTor.getGarminDeviceType() == GarminDeviceType.GARMIN_HANDHELD) {
            // Remove top margin of teams section
            View teamsSectionView = zalvoTorTeamsRecyclerView;
            // Only margin-aware layout params carry a top margin; other params are left unchanged.
            if (teamsSectionView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) teamsSectionView.getLayoutParams();
                layoutParams.topMargin = 0;
                teamsSectionView.setLayoutParams(layoutParams);
            }
        }

        // The presenter is told it is attached only after every view has been adjusted.
        presenter.onAttach();
    }

    @Override
    public final void onDeleteButtonClick(final View view) {
        // Nothing happens without a tracker or while the presenter is detached.
        if (zalvoTor != null) {
            BasePresenter presenter = this.presenter;
            if (presenter.isAttached()) {
                // The presenter's view is cast back to this class; it is the fragment attached in
                // onViewCreated.
                GarminTrackerDetailsFragment fragment = (GarminTrackerDetailsFragment) presenter.view;
                if (fragment.zalvoTor != null) {
                    FragmentManager fragmentManager = fragment.getParentFragmentManager();
                    // Looking up by tag reuses a dialog already held by the fragment manager
                    // instead of building a new one.
                    String tag = "com.application.hunting.dialogs.SimpleDialog".concat(":DeleteGarminTracker");
                    SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(tag);
                    if (dialog == null) {
                        // LTE trackers get the tracker title and a message that ends with the
                        // quoted name, so a tracker named Rex ends in "Rex"?; other types get the
                        // collar title and a fixed message.
                        dialog = SimpleDialog.newWithXlMargin(fragment.getString(fragment.isLteTracker()
                                        ? R.string.dialog_delete_tracker_title
                                        : R.string.dialog_delete_collar_title),
                                fragment.isLteTracker()
                                        ? fragment.dialogHelper.translateResource(R.string.dialog_delete_tracker_message) + " \""
                                        + fragment.zalvoTor.getName() + "\"?"
                                        : fragment.getString(R.string.dialog_delete_collar_message), null);
                        dialog.markOfflineDisabled();
                        // Targeting this fragment with REQUEST_CODE_DELETE sends the confirmation
                        // to onActivityResult, which carries out the delete.
                        dialog.setTargetFragment(fragment, REQUEST_CODE_DELETE);
                    }
                    dialog.show(fragmentManager, tag);
                }
            }
        }
    }
}
