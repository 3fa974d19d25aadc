/*
 * Keeps the list of GarminDevice objects shown by a ZalvoTorListFragment in step with device
 * events. Until a list is loaded, onAttach starts a fetch whose result reaches
 * DevicesFetchCallback: from the local database when ApiClient reports a logged-in user, otherwise
 * through a network request. Once loaded, onAttach redraws the cached list and scrolls to any
 * pending selection. The device handlers change the list by id only while the loading flag is
 * true. init registers for events, and detach unregisters and cancels the fetch.
 */
package app.devices2;

import androidx.room.RxRoom;

import network.BaseCallback;
import app.brilario.db.GarminDeviceDao;
import app.brilario.db.LoadAllGarminDevices;
import app.presenter.LifecyclePresenter;
import com.application.hunting.R;
import com.application.hunting.events.map.ZalvoTorEvent;
import com.application.hunting.events.map.GarminDeviceAddedEvent;
import com.application.hunting.events.map.GarminDeviceEvent;
import com.application.hunting.events.map.GarminDeviceRemovedEvent;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.brilario.GarminDevice;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.FunctionErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ListToCompletableMapper;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.YearCallable;
import com.application.hunting.ui.map.menu_forms.ZalvoTorListFragment;
import com.application.hunting.ui.map.menu_forms.ScrollToPositionTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;

public final class DevicesPresenter extends LifecyclePresenter implements MapEventListener {
    /**
     * Callback of the latest fetch; the previous one is cancelled before a new one is made, and
     * again on detach.
     */
    public DevicesFetchCallback fetchCallback;
    /**
     * True once a list was fetched while the network was available; while false, onAttach
     * refetches and the device handlers ignore events.
     */
    public boolean loading;
    public List<GarminDevice> devices;
    /**
     * Device to scroll to on the next attach; set by updateDeviceInList and cleared after the
     * scroll or on each fetch.
     */
    public GarminDevice selectedDevice;

    /**
     * Inserts or replaces a device by id and re-sorts, but only once the list is loaded. Example:
     * with ids [3, 7], an update for 7 overwrites the second entry, while one for 9 is appended
     * and the sort then places it by display name. The device also becomes selectedDevice, so the
     * next attach scrolls to it.
     */
    public final void updateDeviceInList(GarminDevice garminDevice) {
        if (this.loading) {
            this.selectedDevice = garminDevice;
            Long id = garminDevice.getId();
            int index = 0;
            while (true) {
                if (index >= this.devices.size()) {
                    index = -1;
                    break;
                }
                GarminDevice device = this.devices.get(index);
                // Ids are boxed Long values, so equals is needed; == would compare references.
                if (device != null && device.getId().equals(id)) {
                    break;
                }
                index++;
            }
            // Replace the known device, or add it when it is new.
            if (index >= 0) {
                this.devices.set(index, garminDevice);
            } else {
                this.devices.add(garminDevice);
            }
            GarminDevice.sortByDisplayName(this.devices);
        }
    }

    /** Subscribes to the device events; called once when the presenter is built. */
    public final void init() {
        register();
    }

    /**
     * Loads the Garmin devices, or shows the loaded list again; called once the trackers are in.
     */
    public final void fetchServerConfig() {
        onAttach();
    }

    @Override
    public final void onAttach() {
        if (!this.loading) {
            BaseCallback baseCallback = this.fetchCallback;
            if (baseCallback != null) {
                baseCallback.cancel();
            }
            this.fetchCallback = new DevicesFetchCallback(this);
            onEmpty();
            DevicesFetchCallback devicesFetchCallback = this.fetchCallback;
            ApiClient dataManager = (ApiClient) networkHelper;
            if (ApiClient.isUserLoggedIn()) {
                // Load the stored devices and wait for the query result.
                if (devicesFetchCallback != null) {
                    GarminDeviceDao garminDeviceDao = ApiClient.getDatabase().getGarminDeviceDao();
                    LoadAllGarminDevices loadAllGarminDevices = new LoadAllGarminDevices();
                    // Room query over all stored devices. blockingGet waits on the calling thread
                    // for the io-scheduled result and hands it straight to the callback, so this
                    // branch makes no network call.
                    Single single = RxRoom.createSingle(garminDeviceDao.database, true, false, loadAllGarminDevices);
                    Scheduler scheduler = Schedulers.io();
                    ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                    Single subscribedSingle = single.subscribeOn(scheduler);
                    devicesFetchCallback.onSuccess((List) subscribedSingle.blockingGet());
                }
            } else {
                FunctionErrorHandlingCallback functionErrorHandlingCallback =
                        new FunctionErrorHandlingCallback(dataManager, devicesFetchCallback, new ListToCompletableMapper(dataManager));
                RequestUtilsKt.enqueueCall(new YearCallable(dataManager), functionErrorHandlingCallback, devicesFetchCallback);
            }
        } else if (isAttached()) {
            hideLoading();
            ZalvoTorListFragment zalvoTorListFragment = (ZalvoTorListFragment) this.view;
            if (this.devices == null) {
                this.devices = new ArrayList<>();
            }
            zalvoTorListFragment.updateGarminDevicesList(this.devices);
            GarminDevice garminDevice = this.selectedDevice;
            if (garminDevice != null) {
                ZalvoTorListFragment selectedListFragment = (ZalvoTorListFragment) this.view;
                // indexOf relies on GarminDevice.equals; a selection that is no longer in the list
                // gives -1, and no scroll happens.
                int indexOf = this.devices.indexOf(garminDevice);
                if (indexOf >= 0) {
                    // The row height and the index go to ScrollToPositionTask, which is posted to
                    // the fragment's handler rather than run at once.
                    int dimensionPixelSize = selectedListFragment.getResources().getDimensionPixelSize(R.dimen.garmin_handheld_list_item_height);
                    selectedListFragment.handler.post(new ScrollToPositionTask(selectedListFragment, indexOf, dimensionPixelSize));
                }
                this.selectedDevice = null;
            }
        }
    }

    @Override
    public final void detach() {
        super.detach();
        unregister();
        BaseCallback baseCallback = this.fetchCallback;
        if (baseCallback != null) {
            baseCallback.cancel();
        }
    }

    /**
     * Finds the device whose id equals the ZalvoTor's garminUnitId and calls resetTrackersMap on
     * it. Nothing happens when the unit id is null or no device matches.
     */
    @Override
    public void onEventMainThread(ZalvoTorEvent zalvoTorEvent) {
        Long garminUnitId = zalvoTorEvent.zalvoTor.getGarminUnitId();
        GarminDevice garminDevice = null;
        if (garminUnitId != null) {
            // Unlike the other handlers, this one runs before the list is loaded, creating an
            // empty list if none exists.
            if (this.devices == null) {
                this.devices = new ArrayList<>();
            }
            Iterator<GarminDevice> it = this.devices.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                GarminDevice next = it.next();
                if (next != null && next.getId().equals(garminUnitId)) {
                    garminDevice = next;
                    break;
                }
            }
        }
        if (garminDevice != null) {
            garminDevice.resetTrackersMap();
        }
    }

    @Override
    public final void onError(EHAPIError eHAPIError) {
        ((ZalvoTorListFragment) this.view).showError(eHAPIError);
    }

    /**
     * Removes the first device with the event's id and redraws the list when attached. Before
     * loading, or when the id is not found, the list is unchanged.
     */
    @Override
    public void onEventMainThread(GarminDeviceEvent garminDeviceEvent) {
        GarminDevice garminDevice = garminDeviceEvent.garminDevice;
        if (this.loading) {
            Long id = garminDevice.getId();
            for (int i = 0; i < this.devices.size(); i++) {
                GarminDevice listedDevice = this.devices.get(i);
                if (listedDevice != null && listedDevice.getId().equals(id)) {
                    this.devices.remove(i);
                    break;
                }
            }
            if (isAttached()) {
                ((ZalvoTorListFragment) this.view).updateGarminDevicesList(this.devices);
            }
        }
    }

    @Override
    public void onEventMainThread(GarminDeviceAddedEvent garminDeviceAddedEvent) {
        updateDeviceInList(garminDeviceAddedEvent.garminDevice);
    }

    /**
     * This event also goes through updateDeviceInList, so it replaces or inserts the device rather
     * than removing it; DeviceUpdateCallback posts it after an update.
     */
    @Override
    public void onEventMainThread(GarminDeviceRemovedEvent garminDeviceRemovedEvent) {
        updateDeviceInList(garminDeviceRemovedEvent.garminDevice);
    }
}
