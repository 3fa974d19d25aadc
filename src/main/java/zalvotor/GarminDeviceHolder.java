/*
 * Opens a details screen when the details button of a Garmin device row is clicked, after
 * translating the row's views once at creation. onDetailsClicked casts the listener to
 * DevicesPresenter and acts only while the presenter is attached. A device that is not a connected
 * LTE tracker goes to GarminDeviceDetailsFragment. A connected LTE tracker with a non-null tracker
 * record goes to a GarminTrackerDetailsFragment whose arguments come from the record returned by
 * EditZalvoTorFragment.refreshTracker. Both fragments are passed to ImageHelper.enqueueWithFlag.
 */
package zalvotor;

import android.view.View;

import com.application.hunting.map.etrackers.GarminDeviceType;
import com.application.hunting.map.etrackers.GarminTrackerDetailsFragment;
import com.application.hunting.map.etrackers.adapters.GarminDeviceItem;
import com.application.hunting.network.model.brilario.ZalvoTor;
import com.application.hunting.network.model.brilario.GarminDevice;
import com.application.hunting.ui.map.menu_forms.ZalvoTorListFragment;
import com.application.hunting.ui.map.menu_forms.EditZalvoTorFragment;

import app.devices2.DevicesPresenter;
import app.devices2.GarminDeviceDetailsFragment;
import app.devices2.MapEventListener;

import app.loader.ImageHelper;

import app.strings.TranslationManager;

public class GarminDeviceHolder extends BaseGarminDeviceHolder {
    public GarminDeviceHolder(View view) {
        super(view);
        // Translation runs once per holder, at construction, over the whole row view tree.
        TranslationManager.getInstance().translateViewTree(view);
    }

    @Override
    public final void onDetailsClicked() {
        MapEventListener mapEventListener = this.listener;
        GarminDevice garminDevice = ((GarminDeviceItem) this.item).getGarminDevice();
        // The listener must be a DevicesPresenter, as GarminDeviceAdapter sets it; any other
        // MapEventListener fails this cast.
        DevicesPresenter devicesPresenter = (DevicesPresenter) mapEventListener;
        if (devicesPresenter.isAttached()) {
            // Both tests must pass for the tracker path: an LTE tracker that is not connected
            // still gets the generic details screen.
            if (garminDevice.getGarminDeviceType() != GarminDeviceType.GARMIN_LTE_TRACKER || !garminDevice.isTrackerConnected()) {
                ((ZalvoTorListFragment) devicesPresenter.view).getClass();
                ImageHelper.enqueueWithFlag(GarminDeviceDetailsFragment.newInstance(garminDevice));
                return;
            }
            ZalvoTor lteTracker = garminDevice.getLteTracker();
            // A connected LTE tracker without a tracker record opens nothing.
            if (lteTracker != null) {
                ((ZalvoTorListFragment) devicesPresenter.view).getClass();
                lteTracker = EditZalvoTorFragment.refreshTracker(lteTracker);
                GarminTrackerDetailsFragment garminTrackerDetailsFragment = new GarminTrackerDetailsFragment();
                garminTrackerDetailsFragment.setArguments(EditZalvoTorFragment.createArguments(lteTracker));
                ImageHelper.enqueueWithFlag(garminTrackerDetailsFragment);
            }
        }
    }
}
