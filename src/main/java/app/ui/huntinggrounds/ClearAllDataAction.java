/*
 * Runs the last step of deleting all offline data: it refreshes every row's region state, then
 * either clears the Mapbox data cache through an ErrorForwarder wrapping a ClearDataHandler or
 * just hides the loading indicator, and finally shows an "all offline data deleted" dialog.
 * DeleteAllCallback calls execute when there are no regions, and RegionPurgeCallback calls it once
 * every purge has finished without error.
 */
package app.ui.huntinggrounds;

import androidx.fragment.app.FragmentManager;

import cleanup.ClearDataHandler;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;
import com.mapbox.maps.MapboxMap;

/** Finishes clearing offline data once all per-region purges have completed. */
public final class ClearAllDataAction {

    public final OfflineMapsPresenter host;
    /**
     * When true, execute also clears the SDK's cached map data; when false, it only hides the
     * loading indicator.
     */
    public final boolean clearMapData;

    public ClearAllDataAction(OfflineMapsPresenter host, boolean clearMapData) {
        this.host = host;
        this.clearMapData = clearMapData;
    }

    public final void execute() {
        // checkRegionStates iterates host.items, so the presenter's list must already be loaded
        // when this runs.
        host.checkRegionStates();
        if (clearMapData) {
            MapboxMap.clearData(new ErrorForwarder(new ClearDataHandler(this)));
        } else {
            host.hideLoading();
        }
        // The dialog is shown only while the view is attached and the fragment manager has not
        // saved its state, because showing a fragment after state has been saved throws an
        // exception.
        if (host.isAttached()) {
            HuntingGroundsFragment fragment = (HuntingGroundsFragment) host.view;
            FragmentManager fm = fragment.getParentFragmentManager();
            if (!fm.isStateSaved()) {
                String tag = "com.application.hunting.dialogs.SimpleDialog".concat(":AllOfflineDataDeleted");
                // Reuse a dialog that is already shown under this tag
                SimpleDialog dialog = (SimpleDialog) fm.findFragmentByTag(tag);
                // A new dialog is built only when none is registered under the tag, so a repeated
                // call shows the existing dialog instead of stacking a second one.
                if (dialog == null) {
                    dialog = SimpleDialog.newWithButtons(
                            "",
                            fragment.getString(R.string.text_all_offline_data_deleted),
                            fragment.getString(R.string.ok_button),
                            "",
                            fragment.getResources().getDimensionPixelSize(R.dimen.xl_padding), null);
                }
                dialog.show(fm, tag);
            }
        }
    }
}
