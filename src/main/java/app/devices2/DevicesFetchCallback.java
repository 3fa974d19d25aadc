/*
 * Delivers a fetched list of GarminDevice objects to a DevicesPresenter. It stores and sorts the
 * list and clears any pending selection. When the view is attached, it hides loading and refreshes
 * both the device list and the no-network state on the ZalvoTorListFragment.
 */
package app.devices2;

import app.presenter.PresenterErrorCallback;
import com.application.hunting.network.model.brilario.GarminDevice;
import com.application.hunting.ui.map.menu_forms.ZalvoTorListFragment;

import java.util.List;

public final class DevicesFetchCallback extends PresenterErrorCallback<DevicesPresenter, List<GarminDevice>> {
    public final DevicesPresenter presenter;

    public DevicesFetchCallback(DevicesPresenter devicesPresenter) {
        super(devicesPresenter, "Devices fetching");
        this.presenter = devicesPresenter;
    }

    @Override
    public final void onSuccess(List<GarminDevice> list) {
        list.size();
        DevicesPresenter devicesPresenter = this.presenter;
        // The loading flag is set only when a network is available, so without one the next
        // onAttach fetches again instead of reusing this list.
        if (devicesPresenter.isNetworkAvailable()) {
            devicesPresenter.loading = true;
        }
        devicesPresenter.devices = list;
        devicesPresenter.selectedDevice = null;
        GarminDevice.sortByDisplayName(list);
        if (devicesPresenter.isAttached()) {
            devicesPresenter.hideLoading();
            ((ZalvoTorListFragment) devicesPresenter.view).updateGarminDevicesList(devicesPresenter.devices);
            ((ZalvoTorListFragment) devicesPresenter.view).updateNoNetworkVisibility();
        }
    }
}
