/*
 * Connects ZalvoTorListFragment to its layout. The constructor looks up each view by id in source,
 * casts it to the field's type and assigns it to the fragment. It also routes clicks on the root
 * layout to a ButtonClickListener wrapping the fragment. unbind reverses all of this and may be
 * called only once.
 */
package com.application.hunting.ui.map.menu_forms;

import listeners.ButtonClickListener;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import binding.ButterKnifeUtils;

public class ZalvoTorListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value marks the bindings as cleared.
     */
    public ZalvoTorListFragment target;

    /**
     * Kept so its click listener can be removed in unbind.
     */
    public View rootView;

    public ZalvoTorListFragment_ViewBinding(final ZalvoTorListFragment target, View source) {
        this.target = target;

        // Each lookup passes the view id and a description naming the field it fills.
        target.scrollView = (NestedScrollView) ButterKnifeUtils.findRequiredViewAsType(source,
                R.id.tracker_list_scroll_view, "field 'scrollView'",
                NestedScrollView.class);
        target.eTrackersHeader = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source,
                R.id.etrackers_header, "field 'eTrackersHeader'"),
                R.id.etrackers_header, "field 'eTrackersHeader'",
                TextView.class);
        target.eTrackersRecyclerView = (RecyclerView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source,
                R.id.etrackers_recycler_view, "field 'eTrackersRecyclerView'"),
                R.id.etrackers_recycler_view, "field 'eTrackersRecyclerView'",
                RecyclerView.class);
        target.eTrackersGroup = (Group) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source,
                R.id.etrackers_group, "field 'eTrackersGroup'"),
                R.id.etrackers_group, "field 'eTrackersGroup'", Group.class);
        target.garminDevicesHeader = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source,
                R.id.garmin_handhelds_header, "field 'garminDevicesHeader'"),
                R.id.garmin_handhelds_header, "field 'garminDevicesHeader'",
                TextView.class);
        target.garminDevicesRecyclerView = (RecyclerView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source,
                R.id.garmin_handhelds_recycler_view, "field 'garminDevicesRecyclerView'"),
                R.id.garmin_handhelds_recycler_view, "field 'garminDevicesRecyclerView'",
                RecyclerView.class);
        target.garminDevicesGroup = (Group) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source,
                R.id.garmin_handhelds_group, "field 'garminDevicesGroup'"),
                R.id.garmin_handhelds_group, "field 'garminDevicesGroup'", Group.class);
        // Stored as a plain View without a cast.
        target.noNetworkConnectionWarning = ButterKnifeUtils.findRequiredView(source,
                R.id.no_network_connection_warning, "field 'noNetworkConnectionWarning'");
        // Its description names onButtonClick, the fragment method the listener reaches.
        rootView = ButterKnifeUtils.findRequiredView(source,
                R.id.fragment_zalvotor_list_root_layout, "method 'onButtonClick'");
        rootView.setOnClickListener(new ButtonClickListener(target, 3));
    }

    @Override
    public final void unbind() {
        final ZalvoTorListFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call hits the guard above.
        this.target = null;

        target.scrollView = null;
        target.eTrackersHeader = null;
        target.eTrackersRecyclerView = null;
        target.eTrackersGroup = null;
        target.garminDevicesHeader = null;
        target.garminDevicesRecyclerView = null;
        target.garminDevicesGroup = null;
        target.noNetworkConnectionWarning = null;

        // The listener is removed before the reference is dropped, so the root view no longer
        // holds the fragment.
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
