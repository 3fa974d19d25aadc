/*
 * Sorts GarminDevice objects by display name, with devices that have no display name placed ahead
 * of named ones.
 */
package app.devices;

import com.application.hunting.network.model.brilario.GarminDevice;

import java.util.Comparator;

public final class DisplayNameComparator implements Comparator<GarminDevice> {

    @Override
    public final int compare(GarminDevice device1, GarminDevice device2) {
        // Null names sort first and two nulls compare equal, so no missing name is ever
        // dereferenced.
        if (device1.getDisplayName() == null) {
            return device2.getDisplayName() == null ? 0 : -1;
        } else if (device2.getDisplayName() == null) {
            return 1;
        } else {
            // String.compareTo is case-sensitive, so "Zed" sorts before "alpha" because 'Z' is
            // below 'a'.
            return device1.getDisplayName().compareTo(device2.getDisplayName());
        }
    }
}
