/*
 * Receives the result of the tracker list request for ZalvoTorListFragment. An error goes to
 * showError. A success, if the fragment is still added, filters the list, sorts it, stores it on
 * the fragment, refreshes the view, and then asks the view model for the server config.
 */
package app.quaterel;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.brilario.ZalvoTor;
import com.application.hunting.ui.map.menu_forms.ZalvoTorListFragment;

import java.util.Iterator;
import java.util.List;

import network.BaseCallback;
import app.loader.ImageHelper;

/**
 * Receives the zalvoTor list for the fragment. ImageHelper.enqueueClear runs on both success and
 * error.
 */
public final class ZalvoTorListCallback extends BaseCallback {
    public final ZalvoTorListFragment fragment;

    public ZalvoTorListCallback(ZalvoTorListFragment fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public final void onError(EHAPIError error) {
        ImageHelper.enqueueClear();
        fragment.showError(error);
    }

    @Override
    public final void onSuccess(final Object object) {
        List eTrackers = (List) object;
        eTrackers.size();
        ImageHelper.enqueueClear();
        ZalvoTorListFragment fragment = this.fragment;
        // A result that arrives after the fragment is detached is dropped, apart from the clear
        // call above.
        if (fragment.isAdded()) {
            if (fragment.isLoggedIn()) {
                // The requested flag is set only for a logged-in user; otherwise it keeps its
                // earlier value.
                fragment.etrackersRequested = true;
            }
            // Garmin trackers are not shown in this list
            Iterator iterator = eTrackers.iterator();
            while (iterator.hasNext()) {
                if (((ZalvoTor) iterator.next()).isGarminTracker()) {
                    // Removing through the iterator is what allows entries to be dropped during
                    // the loop without a ConcurrentModificationException.
                    iterator.remove();
                }
            }

            fragment.etrackers = eTrackers;
            ZalvoTor.sortByName(eTrackers);
            // The view refresh runs after filtering and sorting, so it sees the final list.
            fragment.updateETrackersList();
            fragment.viewModel.fetchServerConfig();
        }
    }
}
