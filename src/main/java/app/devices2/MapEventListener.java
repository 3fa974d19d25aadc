/*
 * Declares the four event handlers an EventBusSubscriber receives for device and ZalvoTor changes.
 * DevicesPresenter implements them to keep its device list current.
 */
package app.devices2;

import app.presenter.EventBusSubscriber;
import com.application.hunting.events.map.ZalvoTorEvent;
import com.application.hunting.events.map.GarminDeviceAddedEvent;
import com.application.hunting.events.map.GarminDeviceEvent;
import com.application.hunting.events.map.GarminDeviceRemovedEvent;

public interface MapEventListener extends EventBusSubscriber {
    void onEventMainThread(ZalvoTorEvent zalvoTorEvent);

    void onEventMainThread(GarminDeviceEvent garminDeviceEvent);

    void onEventMainThread(GarminDeviceAddedEvent garminDeviceAddedEvent);

    void onEventMainThread(GarminDeviceRemovedEvent garminDeviceRemovedEvent);
}
