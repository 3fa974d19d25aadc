/*
 * Lists the Garmin device kinds and records which of them the server offers in a static map from
 * constant name to label. setAvailableTypesFromServer fills that map and
 * resetAvailableTypesFromServer clears it. isAvailable and getAvailableTypes read it, and
 * getTranslation prefers the server label over the local string resource.
 */
package com.application.hunting.map.etrackers;

import androidx.core.widget.PushMessageUtils;

import app.devices.CodeLabelPair;

import app.text.CharSequenceUtils;

import com.application.hunting.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.strings.TranslationManager;

public enum GarminDeviceType {
    GARMIN_HANDHELD(R.string.text_garmin_handheld),
    GARMIN_LTE_TRACKER(R.string.text_garmin_lte_tracker);

    private final int translationResId;

    /**
     * Raw map from device code to label; null means no server list has been set, and isAvailable
     * then reports false for every type.
     */
    public static volatile HashMap serverDeviceTypes = null;

    public static GarminDeviceType fromString(final String value) {
        return PushMessageUtils.parseEnum(GarminDeviceType.class, value, null);
    }

    GarminDeviceType(int translationResId) {
        this.translationResId = translationResId;
    }

    public String getTranslation() {
        // get is called on the map with no null check, so the server list must have been set
        // before a translation is asked for.
        String deviceTypeTranslation = (String) serverDeviceTypes.get(name());
        if (CharSequenceUtils.isEmpty(deviceTypeTranslation)) {
            deviceTypeTranslation = TranslationManager.getInstance().translateResource(translationResId);
        }
        if (CharSequenceUtils.isNotEmpty(deviceTypeTranslation)) {
            return deviceTypeTranslation;
        }
        // When both the server label and the resource text are empty, the constant name such as
        // "GARMIN_HANDHELD" is shown.
        return name();
    }

    public boolean hasMultipleTrackers() {
        // Only handheld units report multiple trackers.
        return equals(GARMIN_HANDHELD);
    }

    public boolean isAvailable() {
        return serverDeviceTypes != null && serverDeviceTypes.containsKey(name());
    }

    public static List<GarminDeviceType> getAvailableTypes() {
        List<GarminDeviceType> types = new ArrayList<>();
        if (GarminDeviceType.class.getEnumConstants() != null) {
            for (GarminDeviceType deviceType : GarminDeviceType.class.getEnumConstants()) {
                if (deviceType.isAvailable()) {
                    types.add(deviceType);
                }
            }
        }
        return types;
    }

    public static boolean hasAvailableTypesFromServer() {
        return serverDeviceTypes != null;
    }

    public static void resetAvailableTypesFromServer() {
        serverDeviceTypes = null;
    }

    /**
     * A null list returns to the unset state. An empty list gives an empty map, so no type is
     * available but hasAvailableTypesFromServer is true. A code that appears twice keeps its last
     * label.
     */
    public static void setAvailableTypesFromServer(final List<CodeLabelPair> deviceModels) {
        if (deviceModels != null) {
            serverDeviceTypes = new HashMap<String, String>();
            for (CodeLabelPair codeLabelPair : deviceModels) {
                serverDeviceTypes.put(codeLabelPair.getCode(), codeLabelPair.getLabel());
            }
        } else {
            serverDeviceTypes = null;
        }
    }
}
