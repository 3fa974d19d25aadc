/*
 * A GarminDeviceItem for saved devices, with the same fields and background color. Its static
 * getListFrom hides the parent's and builds the list through a GarminDeviceSavedItemCreator
 * instead of the parent's constructor lambda.
 */
package com.application.hunting.map.etrackers.adapters;

import creators.GarminDeviceSavedItemCreator;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.network.model.brilario.GarminDevice;

import java.util.List;

public class GarminDeviceSavedItem extends GarminDeviceItem {
    public GarminDeviceSavedItem(GarminDevice garminDevice) {
        super(garminDevice);

        setBackgroundColor(EasyhuntApp.appContext.getColor(R.color.primary_background));
    }

    public static List<GarminDeviceItem> getListFrom(List<GarminDevice> objects) {
        return Item.getListFrom(objects, new GarminDeviceSavedItemCreator());
    }

}
