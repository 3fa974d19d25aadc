package app.devices2;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.brilario.GarminDevice;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.CountCallable;
import com.application.hunting.network.retrofit2.DeviceFunction;
import com.application.hunting.network.retrofit2.DeviceSyncCall;
import com.application.hunting.network.retrofit2.FunctionErrorHandlingCallback;
import com.application.hunting.network.retrofit2.GarminDeviceFunction;
import com.application.hunting.network.retrofit2.LoadByIdCall;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.SendGarminDeviceCallable;

import java.util.Collections;
import java.util.List;

import app.presenter.LifecyclePresenter;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import network.ResponseCallback;

/**
 * Presenter of the Garmin handheld form. It loads the device models the server offers and, for a
 * saved handheld, its collars; once both are in, the form is filled. A null device means the form
 * adds a new handheld.
 */
public final class DevicePresenter extends LifecyclePresenter {
    public GarminDevice device;
    /** False while the collars of a saved device are being loaded. */
    public boolean ready;
    /** Set by the form updater once the form has been filled. */
    public boolean formPopulated;
    public DeviceDeleteCallback deleteCallback;
    /** Receives the available device models; set while they are loading. */
    public ResponseCallback availableTypesListener;
    /** Receives the collars of the device; set while they are loading. */
    public ResponseCallback collarsListener;
    public Disposable loadSubscription;
    public DeviceSaveCallback saveCallback;
    public DeviceUpdateCallback updateCallback;

    /**
     * Loads the device models and the collars together, then fills the form; an error of either
     * hides loading and is shown.
     */
    public final void loadData() {
        if (loadSubscription != null) {
            loadSubscription.dispose();
        }
        onEmpty();
        final ApiClient client = (ApiClient) networkHelper;
        Single<List> types = Single.create(emitter -> {
            availableTypesListener = new EmitterCallback(emitter);
            AvailableTypesFetchCallback callback = new AvailableTypesFetchCallback(this);
            RequestUtilsKt.enqueueCall(new CountCallable(client), client.createRequestTask(callback, true), callback);
        });
        Single<List> collars;
        if (device != null && device.isSaved()) {
            ready = false;
            collars = Single.create(emitter -> {
                collarsListener = new EmitterCallback(emitter);
                CollarsFetchCallback callback = new CollarsFetchCallback(this);
                RequestUtilsKt.enqueueCall(new LoadByIdCall(client, device.getId()), client.createRequestTask(callback, true), callback);
            });
        } else {
            collars = Single.just((List) Collections.emptyList());
        }
        loadSubscription = Single.zip(types, collars, new PairCombiner())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GarminDeviceFormUpdater(this), new ErrorConsumer(this));
    }

    /**
     * Creates a new handheld, or sends the new name of a saved one; either way the device is then
     * stored locally. An earlier request of the same kind is cancelled first.
     */
    public final void saveDevice(GarminDevice formDevice) {
        final ApiClient client = (ApiClient) networkHelper;
        onEmpty();
        if (!formDevice.isSaved()) {
            if (saveCallback != null) {
                saveCallback.cancel();
            }
            saveCallback = new DeviceSaveCallback(this);
            RequestUtilsKt.enqueueCall(new SendGarminDeviceCallable(client, formDevice),
                    new FunctionErrorHandlingCallback(client, saveCallback, new GarminDeviceFunction(client)), saveCallback);
        } else {
            if (updateCallback != null) {
                updateCallback.cancel();
            }
            updateCallback = new DeviceUpdateCallback(this, formDevice);
            RequestUtilsKt.enqueueCall(new DeviceSyncCall(client, formDevice),
                    new FunctionErrorHandlingCallback(client, updateCallback, new DeviceFunction(client, formDevice)), updateCallback);
        }
    }

    /** Drops the loads, the save and the delete in flight, so no result reaches a detached form. */
    @Override
    public final void detach() {
        super.detach();
        if (loadSubscription != null) {
            loadSubscription.dispose();
        }
        if (deleteCallback != null) {
            deleteCallback.cancel();
        }
        if (saveCallback != null) {
            saveCallback.cancel();
        }
        if (updateCallback != null) {
            updateCallback.cancel();
        }
    }

    /** Hands one request's result or error to the waiting Single. */
    public static final class EmitterCallback implements ResponseCallback<Object> {
        public final SingleEmitter<List> emitter;

        public EmitterCallback(SingleEmitter<List> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onSuccess(Object result) {
            emitter.onSuccess((List) result);
        }

        @Override
        public void onError(EHAPIError error) {
            emitter.tryOnError(error);
        }
    }
}
