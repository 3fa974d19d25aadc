/*
 * Snapshot of a GarminDevice's model, device number and name, filled only by the fromDevice
 * factory; the device number is copied into a primitive long field.
 */
package app.devices;

import com.application.hunting.network.model.brilario.GarminDevice;

public class DeviceSummary {

    private String deviceModel;
    private long deviceNumber;
    private String name;

    public static DeviceSummary fromDevice(GarminDevice device) {
        DeviceSummary summary = new DeviceSummary();
        summary.deviceModel = device.getDeviceModel();
        summary.deviceNumber = device.getDeviceNumber();
        summary.name = device.getName();
        return summary;
    }
}
