/*
 * Runnable posted to the details fragment's handler. It puts a collar list into the recycler
 * view's TrackerAdapter and toggles the empty-list footer. It reads the fragment's binding when it
 * runs, so it depends on running between onCreateView and onDestroyView, which removes pending
 * posts.
 */
package app.devices2;

import com.application.hunting.map.etrackers.GarminDeviceType;
import com.application.hunting.network.model.brilario.GarminDevice;

import java.util.List;

import app.map.events.TrackerAdapter;

public final class GarminDeviceListUpdater implements Runnable
{
    public final GarminDeviceDetailsFragment fragment;
    public final List trackers;

    public GarminDeviceListUpdater(GarminDeviceDetailsFragment garmindevicedetailsfragment, List list)
    {
        fragment = garmindevicedetailsfragment;
        trackers = list;
    }

    @Override
    public final void run() {
        GarminDeviceDetailsFragment fragment1 = fragment;
        TrackerAdapter trackeradapter = (TrackerAdapter) fragment1.binding.itemsRecyclerView.getAdapter();
        List list = trackers;
        // When the recycler view has no TrackerAdapter, the list is not applied, but the footer
        // below is still updated.
        if (trackeradapter != null)
        {
            trackeradapter.trackers = list;
            trackeradapter.notifyDataSetChanged();
        }
        DevicePresenter devicePresenter = fragment1.presenter;
        GarminDevice device;
        boolean flag;
        if (devicePresenter != null && (device = devicePresenter.device) != null
                && device.getGarminDeviceType() == GarminDeviceType.GARMIN_LTE_TRACKER) {
            flag = true;
        } else {
            flag = false;
        }
        // The footer shows only for an empty list on a device that is not an LTE tracker: 0
        // collars on an LTE tracker hides it, and any non-empty list hides it.
        fragment1.binding.footerView.setVisibility(list.size() != 0 || flag ? 8 : 0);
    }
}
