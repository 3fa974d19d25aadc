/*
 * Copies a GarminDevice's id and name into a small standalone object through the static fromDevice
 * factory, the only place the private fields get set.
 */
package app.devices;

import com.application.hunting.network.model.brilario.GarminDevice;

public class DeviceIdName {

    private Long id;
    private String name;

    public static DeviceIdName fromDevice(GarminDevice device) {
        DeviceIdName item = new DeviceIdName();
        item.id = device.getId();
        item.name = device.getName();
        return item;
    }
}
