package tasks;

import java.util.List;

import app.map.events.TrackerAdapter;

import com.application.hunting.ui.map.menu_forms.ZalvoTorListFragment;

/**
 * Posted by the tracker list to show a new list of trackers in its adapter. kind is the route
 * number the fragment passes; showing the trackers is the only route this class serves. The update
 * is dropped when the adapter is gone.
 */
public final class UpdateETrackersRunnable implements Runnable {

    public final int kind;
    public final ZalvoTorListFragment fragment;
    public final List trackers;

    public UpdateETrackersRunnable(int kind, ZalvoTorListFragment fragment, List trackers) {
        this.kind = kind;
        this.fragment = fragment;
        this.trackers = trackers;
    }

    @Override
    public void run() {
        TrackerAdapter adapter = fragment.eTrackersAdapter;
        if (adapter != null) {
            adapter.trackers = trackers;
            adapter.notifyDataSetChanged();
        }
    }
}
