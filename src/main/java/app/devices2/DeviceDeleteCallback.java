/*
 * Reacts to a successful device deletion on a DevicePresenter. It posts a GarminDeviceEvent for
 * the presenter's device, then clears that device and hides loading. Failures go to the
 * PresenterErrorCallback base.
 */
package app.devices2;

import app.loader.ImageHelper;
import app.presenter.PresenterErrorCallback;
import com.application.hunting.events.map.GarminDeviceEvent;

public final class DeviceDeleteCallback extends PresenterErrorCallback<DevicePresenter, Void> {
    public final DevicePresenter presenter;

    public DeviceDeleteCallback(DevicePresenter devicePresenter) {
        super(devicePresenter, "Device deletion");
        this.presenter = devicePresenter;
    }

    @Override
    public final void onSuccess(Void result) {
        DevicePresenter devicePresenter = this.presenter;
        devicePresenter.device.toString();
        GarminDeviceEvent garminDeviceEvent = new GarminDeviceEvent(devicePresenter.device);
        devicePresenter.registry.post(garminDeviceEvent);
        // The device is cleared only after the event holds it, so subscribers still get its id.
        devicePresenter.device = null;
        devicePresenter.hideLoading();
        ImageHelper.enqueueDefault();
    }
}
