/*
 * Completes a device save for a DevicePresenter. The GarminDevice returned by the request becomes
 * the presenter's device, loading is hidden, and a GarminDeviceAddedEvent is posted, which
 * DevicesPresenter merges into its list through updateDeviceInList.
 */
package app.devices2;

import app.loader.ImageHelper;
import app.presenter.PresenterErrorCallback;
import com.application.hunting.events.map.GarminDeviceAddedEvent;
import com.application.hunting.network.model.brilario.GarminDevice;

public final class DeviceSaveCallback extends PresenterErrorCallback<DevicePresenter, GarminDevice> {
    public final DevicePresenter presenter;

    public DeviceSaveCallback(DevicePresenter devicePresenter) {
        super(devicePresenter, "Device saving");
        this.presenter = devicePresenter;
    }

    @Override
    public final void onSuccess(GarminDevice garminDevice) {
        // Dereferencing the result makes a null response fail here, before any presenter state
        // changes.
        garminDevice.toString();
        DevicePresenter devicePresenter = this.presenter;
        devicePresenter.device = garminDevice;
        devicePresenter.hideLoading();
        GarminDeviceAddedEvent garminDeviceAddedEvent = new GarminDeviceAddedEvent(garminDevice);
        devicePresenter.registry.post(garminDeviceAddedEvent);
        ImageHelper.enqueueDefault();
    }
}
