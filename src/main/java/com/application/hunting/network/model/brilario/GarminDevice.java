/*
 * Holds the settings of a paired device and lazily attaches the trackers stored for it in the
 * local Room database. Trackers live in a map keyed by their byte index. setTrackers builds that
 * map from a list through mapTrackersByIndex. getTrackersMap, when the map is null, runs a
 * blocking query keyed on id and caches the result. getTrackers, getNumberOfTrackers and
 * getLteTracker all read through getTrackersMap, so resetTrackersMap makes the next read reload.
 * equals, hashCode and toString cover id and the scalar fields but never the trackers.
 */
package com.application.hunting.network.model.brilario;

import androidx.room.RxRoom;

import com.application.hunting.database.EHRoomDB;
import com.application.hunting.map.etrackers.GarminDeviceType;

import app.devices.DeviceNumberComparator;
import app.devices.DisplayNameComparator;

import builder.EqualityBuilder;
import builder.HashBuilder;

import app.functional.Checks;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import app.brilario.db.EHRoomDao;
import app.brilario.db.TrackersByUnitLoader;
import app.brilario.db.ZalvoTorDao;

public class GarminDevice implements Serializable {
    /**
     * Map key of the tracker that getLteTracker returns; it is compared against the
     * ZalvoTor.getIndex() values that mapTrackersByIndex uses as keys.
     */
    private static final byte LTE_TRACKER_INDEX = 1;

    private String deviceModel;
    private String deviceModelLabel;
    private long deviceNumber;
    private int manufacturerId;
    private int modelNumber;
    private String serialNumber;
    private String name;
    private String trackerName;
    private int numCollars;
    /**
     * Starts true for devices built by either constructor; only setKeepConnectionOpen changes it.
     */
    private boolean keepConnectionOpen = true;


    /**
     * Null until assigned, which is all isSaved tests; getTrackersMap passes it as the device key
     * of its database query.
     */
    private Long id;
    /**
     * Null means not loaded yet and makes getTrackersMap query the database, so a reload needs
     * null here rather than an empty map.
     */
    private Map<Byte, ZalvoTor> trackersMap;

    public GarminDevice() {
    }

    public GarminDevice(Long id, long deviceNumber, int manufacturerId, int modelNumber) {
        this.id = id;
        this.deviceNumber = deviceNumber;
        this.manufacturerId = manufacturerId;
        this.modelNumber = modelNumber;
    }

    /**
     * Always returns a new map: a null list gives an empty one, and when two trackers share an
     * index the later one in the list replaces the earlier.
     */
    public static HashMap<Byte, ZalvoTor> mapTrackersByIndex(List<ZalvoTor> trackers) {
        HashMap<Byte, ZalvoTor> trackerMap = new HashMap<>();
        if (trackers != null) {
            for (ZalvoTor tracker : trackers) {
                trackerMap.put(tracker.getIndex(), tracker);
            }
        }
        return trackerMap;
    }

    /**
     * Fallback that getGarminDeviceType returns when the model string yields no type.
     */
    public static GarminDeviceType getDefaultGarminDeviceType() {
        return GarminDeviceType.GARMIN_HANDHELD;
    }

    public static void sortByDeviceNumber(List<GarminDevice> devices) {
        Collections.sort(devices, new DeviceNumberComparator());
    }

    public static void sortByDisplayName(List<GarminDevice> devices) {
        Collections.sort(devices, new DisplayNameComparator());
    }

    /**
     * Compares field by field through EqualityBuilder, id included, and leaves the trackers map
     * out, so devices holding different tracker sets can still be equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GarminDevice)) {
            return false;
        }
        GarminDevice otherMyClass = (GarminDevice) other;
        EqualityBuilder builder = new EqualityBuilder();
        builder.append(id, otherMyClass.id);
        builder.append(deviceModel, otherMyClass.deviceModel);
        builder.append(deviceModelLabel, otherMyClass.deviceModelLabel);
        builder.append(deviceNumber, otherMyClass.deviceNumber);
        builder.append(manufacturerId, otherMyClass.manufacturerId);
        builder.append(modelNumber, otherMyClass.modelNumber);
        builder.append(serialNumber, otherMyClass.serialNumber);
        builder.append(name, otherMyClass.name);
        builder.append(trackerName, otherMyClass.trackerName);
        builder.append(numCollars, otherMyClass.numCollars);
        builder.append(keepConnectionOpen, otherMyClass.keepConnectionOpen);
        return builder.equal;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceModelLabel() {
        return deviceModelLabel;
    }

    public long getDeviceNumber() {
        return deviceNumber;
    }

    /**
     * Prefers trackerName whenever it is non-null, which is the whole test in isTrackerConnected;
     * otherwise returns name, which may itself be null.
     */
    public String getDisplayName() {
        if (isTrackerConnected()) {
            return trackerName;
        } else {
            return name;
        }
    }

    /**
     * Whenever fromString gives null for deviceModel, the handheld default is returned instead, so
     * callers never receive null from this method.
     */
    public GarminDeviceType getGarminDeviceType() {
        GarminDeviceType deviceType = GarminDeviceType.fromString(deviceModel);
        if (deviceType == null) {
            return getDefaultGarminDeviceType();
        }
        return deviceType;
    }

    public Long getId() {
        return id;
    }

    /**
     * Throws UnsupportedOperationException unless the model resolves to the LTE tracker type;
     * otherwise returns the tracker under index 1, or null if none has that index, and may trigger
     * the database load.
     */
    public ZalvoTor getLteTracker() {
        if (getGarminDeviceType() != GarminDeviceType.GARMIN_LTE_TRACKER) {
            throw new UnsupportedOperationException("The getLteTracker() method can only be used for Garmin LTE devices.");
        }
        return getTrackersMap().get(LTE_TRACKER_INDEX);
    }

    public int getManufacturerId() {
        return manufacturerId;
    }

    public int getModelNumber() {
        return modelNumber;
    }

    public String getName() {
        return name;
    }

    public int getNumCollars() {
        return numCollars;
    }

    /**
     * Counts map entries, so trackers that shared an index count once; may trigger the database
     * load.
     */
    public int getNumberOfTrackers() {
        return getTrackersMap().size();
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getTrackerName() {
        return trackerName;
    }

    /**
     * Copies the map values into a new list sorted with ZalvoTor.sortByName, so adding to or
     * removing from the list leaves the cached map as it is.
     */
    public List<ZalvoTor> getTrackers() {
        List<ZalvoTor> trackers = new ArrayList<>(getTrackersMap().values());
        ZalvoTor.sortByName(trackers);
        return trackers;
    }

    /**
     * Returns the cached map, loading it on first use: TrackersByUnitLoader for this device's id
     * is wrapped in a Room Single, subscribed on the io scheduler, and the caller blocks in
     * blockingGet until the rows arrive.
     */
    public Map<Byte, ZalvoTor> getTrackersMap() {
        if (trackersMap == null) {
            // Loads the trackers of this device from the database and waits for the result
            ZalvoTorDao dao = EHRoomDB.getInstance().getZalvoTorDao();
            Long deviceId = this.id;
            // The DAO is cast to EHRoomDao to reach its database field, which RxRoom.createSingle
            // takes as its first argument.
            EHRoomDao daoImpl = (EHRoomDao) dao;
            TrackersByUnitLoader query = new TrackersByUnitLoader(daoImpl, deviceId);
            Single source = RxRoom.createSingle(daoImpl.database, true, false, query);
            Scheduler scheduler = Schedulers.io();
            Checks.requireNonNull(scheduler, "scheduler is null");
            Single single = source.subscribeOn(scheduler);
            // The map is cached here once, so later database changes stay unseen until
            // resetTrackersMap or setTrackers replaces it.
            trackersMap = mapTrackersByIndex((List) single.blockingGet());
        }

        return trackersMap;
    }

    /**
     * Mixes in exactly the fields equals compares and leaves out the trackers map.
     */
    @Override
    public int hashCode() {
        HashBuilder hash = new HashBuilder();
        hash.append(id);
        hash.append(deviceModel);
        hash.append(deviceModelLabel);
        hash.append(deviceNumber);
        // The int fields are mixed in inline with multiplier 37, e.g. from a total of 10 with
        // manufacturerId 2 and modelNumber 3: (10*37+2)*37+3 = 13767; int overflow simply wraps.
        hash.total = (hash.total * 37 + manufacturerId) * 37 + modelNumber;
        hash.append(serialNumber);
        hash.append(name);
        hash.append(trackerName);
        hash.total = hash.total * 37 + numCollars;
        hash.append(keepConnectionOpen);
        return hash.total;
    }

    public boolean isKeepConnectionOpen() {
        return keepConnectionOpen;
    }

    /**
     * Depends only on id being non-null, so setId(null) makes the device count as unsaved again.
     */
    public boolean isSaved() {
        return id != null;
    }

    public boolean isTrackerConnected() {
        return trackerName != null;
    }

    /**
     * Drops the cached trackers so the next getTrackersMap call reloads them from the database.
     */
    public void resetTrackersMap() {
        setTrackersMap(null);
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceModelLabel(String deviceModelLabel) {
        this.deviceModelLabel = deviceModelLabel;
    }

    public void setDeviceNumber(long deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKeepConnectionOpen(boolean keepConnectionOpen) {
        this.keepConnectionOpen = keepConnectionOpen;
    }

    public void setManufacturerId(int manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public void setModelNumber(int modelNumber) {
        this.modelNumber = modelNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumCollars(int numCollars) {
        this.numCollars = numCollars;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setTrackerName(String trackerName) {
        this.trackerName = trackerName;
    }

    /**
     * A non-null list is indexed through mapTrackersByIndex; null clears the cache, so the next
     * read goes to the database instead of reporting no trackers.
     */
    public void setTrackers(List<ZalvoTor> trackers) {
        if (trackers != null) {
            setTrackersMap(mapTrackersByIndex(trackers));
        }
        else {
            setTrackersMap(null);
        }
    }

    /**
     * Stores the given map object itself, and getTrackersMap hands back that same object.
     */
    public void setTrackersMap(Map<Byte, ZalvoTor> trackersMap) {
        this.trackersMap = trackersMap;
    }

    /**
     * Includes every field except the trackers map, so logging a device never starts the database
     * load.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("id: ").append(id).append(" | deviceModel: ").append(deviceModel)
                .append(" | deviceModelLabel: ");
        builder.append(deviceModelLabel);
        builder.append(" | deviceNumber: ");
        builder.append(deviceNumber);
        builder.append(" | manufacturerId: ");
        builder.append(manufacturerId);
        builder.append(" | modelNumber: ");
        builder.append(modelNumber);
        builder.append(" | serialNumber: ").append(serialNumber).append(" | name: ").append(name);
        return builder.append(" | trackerName: ").append(trackerName).append(" | numCollars: ").append(numCollars)
                .append(" | keepConnectionOpen: ").append(keepConnectionOpen).toString();
    }
}
