/*
 * Wraps a GarminDevice as a list row item with four text fields, one button and a background
 * color. The constructor fills all of them from the device, and getListFrom turns a list of
 * devices into items.
 */
package com.application.hunting.map.etrackers.adapters;

import app.strings.TranslationManager;
import app.text.CharSequenceUtils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.common.adapters.recycler_view.TextFieldsButtonsItem;
import com.application.hunting.network.model.brilario.GarminDevice;

import java.util.List;

public class GarminDeviceItem extends TextFieldsButtonsItem {
    private final GarminDevice garminDevice;
    /**
     * Set to the primary background color in the constructor; subclasses and callers can replace
     * it through setBackgroundColor.
     */
    private int backgroundColor;

    public GarminDeviceItem(GarminDevice garminDevice) {
        this.garminDevice = garminDevice;

        TranslationManager translationManager = TranslationManager.getInstance();
        String name = garminDevice.getDisplayName();
        // Devices whose type has multiple trackers show their tracker count in field 3 and a
        // details button; other devices show an empty field 3 and an edit button.
        boolean isActive = garminDevice.getGarminDeviceType().hasMultipleTrackers();

        setItemId(garminDevice.getId());
        setField1Text(String.valueOf(garminDevice.getDeviceNumber()));
        // A name that CharSequenceUtils reports as empty is shown as an empty string.
        setField2Text(CharSequenceUtils.isEmpty(name) ? "" : name);
        setField3Text(isActive ? String.valueOf(garminDevice.getNumberOfTrackers()) : "");
        setField4Text(garminDevice.getDeviceModelLabel());
        setButton1Text(translationManager.translateResource(
                isActive
                        ? R.string.text_details
                        : R.string.edit_button
        ));

        setBackgroundColor(EasyhuntApp.appContext.getColor(R.color.primary_background));
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public GarminDevice getGarminDevice() {
        return garminDevice;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public static List<GarminDeviceItem> getListFrom(List<GarminDevice> objects) {
        // Each element is cast to GarminDevice and passed to the constructor.
        return Item.getListFrom(objects, device -> new GarminDeviceItem((GarminDevice) device));
    }
}
