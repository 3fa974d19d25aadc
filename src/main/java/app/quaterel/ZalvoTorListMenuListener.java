/*
 * Acts on two item ids of the tracker list's popup menu. Adding a tracker either opens the editor
 * for the fragment's selected tracker or loads the list again. Adding a handheld device queues a
 * new device details fragment.
 */
package app.quaterel;

import androidx.appcompat.widget.PopupMenu;

import android.view.MenuItem;


import com.application.hunting.R;
import com.application.hunting.network.model.brilario.ZalvoTor;
import com.application.hunting.ui.map.menu_forms.ZalvoTorListFragment;

import app.devices2.GarminDeviceDetailsFragment;
import app.loader.ImageHelper;

/**
 * Handles menu item clicks for the zalvoTor list. Unknown item ids return false, meaning not
 * handled.
 */
public final class ZalvoTorListMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ZalvoTorListFragment fragment;

    public ZalvoTorListMenuListener(ZalvoTorListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        boolean handled = true;
        int id = item.getItemId();
        if (id == R.id.action_add_etrack) {
            ZalvoTor tracker = fragment.selectedZalvoTor;
            if(tracker != null) {
                ZalvoTorListFragment.openEditor(tracker);
            } else {
                // With no tracker selected, there is nothing to edit, so the trackers are loaded
                // again instead.
                fragment.loadETrackers(true);
            }
        } else if (id == R.id.action_add_garmin_handheld) {
            GarminDeviceDetailsFragment deviceFragment = GarminDeviceDetailsFragment.newInstance(null);
            ImageHelper.enqueueWithFlag(deviceFragment);
        } else {
            handled = false;
        }
        // Returning true tells PopupMenu the click was consumed; false lets it fall through to
        // other handling.
        return handled;
    }
}
