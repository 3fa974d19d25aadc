/*
 * Completes a device update for a DevicePresenter using the GarminDevice passed at construction,
 * because the request returns no body (Void). It stores that device on the presenter, hides
 * loading and posts a GarminDeviceRemovedEvent. DevicesPresenter handles that event the same way
 * as an added device, replacing or inserting it by id.
 */
package app.devices2;

import app.loader.ImageHelper;
import app.presenter.PresenterErrorCallback;
import com.application.hunting.events.map.GarminDeviceRemovedEvent;
import com.application.hunting.network.model.brilario.GarminDevice;

public final class DeviceUpdateCallback extends PresenterErrorCallback<DevicePresenter, Void> {
    public final DevicePresenter presenter;
    public final GarminDevice device;

    public DeviceUpdateCallback(DevicePresenter devicePresenter, GarminDevice garminDevice) {
        super(devicePresenter, "Device updating");
        this.presenter = devicePresenter;
        this.device = garminDevice;
    }

    @Override
    public final void onSuccess(Void result) {
        GarminDevice garminDevice = this.device;
        garminDevice.toString();
        DevicePresenter devicePresenter = this.presenter;
        devicePresenter.device = garminDevice;
        devicePresenter.hideLoading();
        GarminDeviceRemovedEvent garminDeviceRemovedEvent = new GarminDeviceRemovedEvent(garminDevice);
        devicePresenter.registry.post(garminDeviceRemovedEvent);
        ImageHelper.enqueueDefault();
    }
}
