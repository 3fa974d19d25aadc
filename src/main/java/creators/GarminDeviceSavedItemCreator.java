/*
 * Implements ItemConverter for GarminDevice, wrapping each device in a GarminDeviceSavedItem row.
 */
package creators;

import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.map.etrackers.adapters.GarminDeviceSavedItem;
import com.application.hunting.network.model.brilario.GarminDevice;

import recycler.ItemConverter;

/**
 * Makes the list row of a saved Garmin device.
 */
public final class GarminDeviceSavedItemCreator implements ItemConverter<GarminDevice> {

    @Override
    public Item convert(GarminDevice device) {
        // Each call builds a new item and passes the device through unchecked, so null reaches the
        // item's constructor.
        return new GarminDeviceSavedItem(device);
    }
}
