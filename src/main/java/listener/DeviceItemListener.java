package listener;

import app.devices2.GarminDeviceDetailsFragment;
import app.map.events.ZalvoTorActionListener;

import com.application.hunting.network.model.brilario.ZalvoTor;
import com.application.hunting.ui.map.menu_forms.ZalvoTorListFragment;

/**
 * Opens the tracker editor when the edit button of a tracker row on the handheld's details screen
 * is clicked.
 */
public final class DeviceItemListener implements ZalvoTorActionListener {
    public final GarminDeviceDetailsFragment fragment;

    public DeviceItemListener(GarminDeviceDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTrackerClick(ZalvoTor zalvoTor) {
        ZalvoTorListFragment.openEditor(zalvoTor);
    }
}
