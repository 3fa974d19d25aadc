/*
 * Pairs a status string with a device number kept as a string; only the number has a getter, and
 * toString prints both as labelled fields.
 */
package app.devices;

public class DeviceStatusInfo {

    private String status;
    private String deviceNumber;

    public DeviceStatusInfo(String status, String deviceNumber) {
        this.status = status;
        this.deviceNumber = deviceNumber;
    }

    public final String getDeviceNumber() {
        return deviceNumber;
    }

    @Override
    public final String toString() {
        return "status: " + status + " | deviceNumber: " + deviceNumber;
    }
}
