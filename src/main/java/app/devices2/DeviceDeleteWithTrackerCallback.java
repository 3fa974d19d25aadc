/*
 * Finishes a device deletion started from a TrackerDetailsPresenter. On success it posts a
 * GarminDeviceEvent for the device given at construction and, if one was given, a ZalvoTorEvent
 * for the ZalvoTor, then hides loading. Both values are fixed in the constructor, so the events
 * describe what the request was made for, not any later presenter state.
 */
package app.devices2;

import app.loader.ImageHelper;
import app.presenter.BasePresenter;
import app.presenter.PresenterErrorCallback;
import com.application.hunting.events.map.ZalvoTorEvent;
import com.application.hunting.events.map.GarminDeviceEvent;
import com.application.hunting.network.model.brilario.ZalvoTor;
import com.application.hunting.network.model.brilario.GarminDevice;

public final class DeviceDeleteWithTrackerCallback extends PresenterErrorCallback<TrackerDetailsPresenter, Void> {
    public final TrackerDetailsPresenter presenter;
    public final GarminDevice device;
    public final ZalvoTor tracker;

    public DeviceDeleteWithTrackerCallback(TrackerDetailsPresenter trackerDetailsPresenter, GarminDevice garminDevice, ZalvoTor zalvoTor) {
        super(trackerDetailsPresenter, "Device deletion");
        this.presenter = trackerDetailsPresenter;
        this.device = garminDevice;
        this.tracker = zalvoTor;
    }

    @Override
    public final void onSuccess(Void result) {
        GarminDevice garminDevice = this.device;
        garminDevice.toString();
        BasePresenter basePresenter = this.presenter;
        basePresenter.registry.post(new GarminDeviceEvent(garminDevice));
        ZalvoTor zalvoTor = this.tracker;
        // The ZalvoTor is optional: a null one posts no ZalvoTorEvent, and the device event still
        // goes out.
        if (zalvoTor != null) {
            basePresenter.registry.post(new ZalvoTorEvent(zalvoTor));
        }
        basePresenter.hideLoading();
        ImageHelper.enqueueDefault();
    }
}
