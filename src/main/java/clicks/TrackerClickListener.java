package clicks;

import app.map.events.ZalvoTorActionListener;

import com.application.hunting.network.model.brilario.ZalvoTor;
import com.application.hunting.ui.map.menu_forms.ZalvoTorListFragment;

/**
 * Opens the tracker editor when the edit button of a row in the tracker list is clicked.
 */
public final class TrackerClickListener implements ZalvoTorActionListener {
    public final ZalvoTorListFragment fragment;

    public TrackerClickListener(ZalvoTorListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTrackerClick(ZalvoTor zalvoTor) {
        ZalvoTorListFragment.openEditor(zalvoTor);
    }
}
