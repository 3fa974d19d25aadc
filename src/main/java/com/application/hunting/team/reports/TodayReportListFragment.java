/*
 * Lists the reports in reportList through a ReportRowFormatter adapter whose click handler is
 * built on the same list. onViewCreated binds the views and installs that adapter with the current
 * reportList. onConnectivityChanged rebuilds the rows from reportList and refreshes the list.
 * Events are registered in onResume and unregistered in onPause. The bindings are released in
 * onDestroyView, and onDestroy releases them only if they are still held.
 */
package com.application.hunting.team.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.mapbox.geojson.Point;

import app.velvodex.ui.ReportListClickHandler;
import app.velvodex.ui.ReportRowFormatter;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialogs.RecyclerLayoutHelper;

import app.strings.TranslationManager;

import app.map.BaseMapFragment;

import app.map.events.SelectionListAdapter;

public class TodayReportListFragment extends BaseMapFragment {
    public final TranslationManager store = TranslationManager.getInstance();
    public Point point;
    /**
     * Read when onViewCreated builds the adapter and again by onConnectivityChanged, so it should
     * be set before the view is created.
     */
    public ArrayList reportList;
    @BindView(R.id.reports_recycler_view)
    RecyclerView reportsRecyclerView;

    public Unbinder unbinder;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reports, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        final SelectionListAdapter adapter
                = new ReportRowFormatter(this,
                reportList,
                new ReportListClickHandler(this, reportList, 0));
        adapter.delimiterVisible = true;
        RecyclerLayoutHelper.setupLinearLayout(1, reportsRecyclerView);
        reportsRecyclerView.setAdapter(adapter);
    }

    @Override
    public final void onConnectivityChanged(boolean isAvailable) {
        // Skipped when no adapter is set or the adapter is of another type.
        if (reportsRecyclerView.getAdapter() instanceof ReportRowFormatter) {
            ReportRowFormatter adapt = (ReportRowFormatter) reportsRecyclerView.getAdapter();
            // Rebuild the displayed rows from the current report list
            List items = adapt.items = reportList;
            ArrayList rows = new ArrayList<>();
            for (Object item : items) {
                // One row per item, in list order, each produced by the adapter's own toRow.
                rows.add(adapt.toRow(item));
            }
            adapt.rows = rows;
            // Every row may have changed, so the whole list is refreshed.
            adapt.notifyDataSetChanged();
        }
    }

    /** True while the fragment is not on screen or is being removed; taps are then ignored. */
    public boolean isBusy() {
        return !isAdded() || isRemoving();
    }

    @OnClick
    public void onButtonClick(View view) {
        // Clicks on the root layout are consumed without further action
    }

    @Override
    public final void onDestroyView() {
        // The null check and reset make the later release in onDestroy a no-op, since a second
        // unbind throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Bindings are released before the super call tears the view down.
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // unbinder is set in onViewCreated and released in onDestroyView, so it may be null here.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistered here to pair with the registration in onResume, so events reach the
        // fragment only while it is resumed.
        unregisterEvents();
    }

    @Override
    public final void onResume() {
        super.onResume();
        registerEvents();
    }
}
