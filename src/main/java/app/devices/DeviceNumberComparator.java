/*
 * Orders GarminDevice objects by device number, ascending.
 */
package app.devices;

import com.application.hunting.network.model.brilario.GarminDevice;

import java.util.Comparator;

public final class DeviceNumberComparator implements Comparator<GarminDevice> {

    @Override
    public final int compare(GarminDevice o1, GarminDevice o2) {
        // Long.compare avoids the overflow a subtraction could hit; device numbers 5 and 12 give a
        // negative result, so 5 sorts first.
        return Long.compare(o1.getDeviceNumber(), o2.getDeviceNumber());
    }
}
