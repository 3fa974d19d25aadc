/*
 * Binds MapClickedFeaturesFragment's recycler view. It also gives the root layout a ClickDelegate
 * click listener built from the fragment and 0. unbind removes that listener and clears the
 * fields, and can succeed once.
 */
package com.application.hunting.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.map.ClickDelegate;
import butterknife.internal.Utils;

public class MapClickedFeaturesFragment_ViewBinding implements Unbinder {
    public MapClickedFeaturesFragment target;

    public View rootLayout;

    public MapClickedFeaturesFragment_ViewBinding(final MapClickedFeaturesFragment target, View source) {
        this.target = target;

        // Optional lookup, so the recycler field can be null if the layout lacks it. The root
        // layout lookup below is required and throws, with the method description, when that view
        // is missing.
        target.featuresRecyclerView = Utils.findOptionalViewAsType(source, R.id.clicked_features_recycler_view, "field 'featuresRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fragment_map_clicked_features_root_layout, "method 'onButtonClick'");
        rootLayout = view;
        rootLayout.setOnClickListener(new ClickDelegate(target, 0));
    }

    @Override
    public final void unbind() {
        MapClickedFeaturesFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.featuresRecyclerView = null;

        // Removing the listener drops the root view's reference to the delegate that holds the
        // fragment.
        rootLayout.setOnClickListener(null);
        rootLayout = null;
    }
}
