/*
 * Handles the collar list request for the device presenter. On success it stores the list as the
 * device's trackers, marks the presenter ready and passes the same list to collarsListener; on
 * error it forwards the error to that listener.
 */
package app.devices2;

import com.application.hunting.network.error.EHAPIError;

import java.util.List;

import app.presenter.PresenterErrorCallback;

public final class CollarsFetchCallback extends PresenterErrorCallback
{

    public final DevicePresenter presenter;

    public CollarsFetchCallback(DevicePresenter devicepresenter)
    {
        super(devicepresenter, "Collars fetching");
        presenter = devicepresenter;
    }

    @Override
    public final void onError(EHAPIError ehapierror)
    {
        presenter.collarsListener.onError(ehapierror);
    }

    @Override
    public final void onSuccess(Object obj)
    {
        List list = (List) obj;
        list.size();
        // Trackers and ready are updated before the listener runs, so the listener sees the device
        // with its new collars.
        presenter.device.setTrackers(list);
        DevicePresenter devicePresenter = presenter;
        devicePresenter.ready = true;
        devicePresenter.collarsListener.onSuccess(list);
    }
}
