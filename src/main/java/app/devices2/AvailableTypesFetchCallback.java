/*
 * Receives the result of the request for available Garmin device models and hands it to the
 * presenter's availableTypesListener. On success it first stores the list in GarminDeviceType; on
 * error it forwards the error unchanged.
 */
package app.devices2;

import com.application.hunting.map.etrackers.GarminDeviceType;
import com.application.hunting.network.error.EHAPIError;

import java.util.List;

import app.presenter.PresenterErrorCallback;

public final class AvailableTypesFetchCallback extends PresenterErrorCallback {

    public final DevicePresenter presenter;

    public AvailableTypesFetchCallback(DevicePresenter devicepresenter2) {
        super(devicepresenter2, "Available Garmin device models fetching");
        presenter = devicepresenter2;
    }

    @Override
    public final void onError(EHAPIError ehapierror) {
        presenter.availableTypesListener.onError(ehapierror);
    }

    @Override
    public final void onSuccess(Object obj) {
        List types = (List) obj;
        types.size();
        GarminDeviceType.setAvailableTypesFromServer(types);
        // Reports the list as read back from GarminDeviceType, not the raw server list, so
        // listeners see what that class holds after setAvailableTypesFromServer.
        presenter.availableTypesListener.onSuccess(GarminDeviceType.getAvailableTypes());
    }
}
