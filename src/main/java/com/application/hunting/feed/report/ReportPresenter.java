/*
 * Holds the data source, object id and report type that ReportFragment sets before attaching. On a
 * connectivity change it rebuilds the reason rows of the fragment's adapter from fresh items.
 */
package com.application.hunting.feed.report;

import androidx.recyclerview.widget.RecyclerView;

import app.presenter.LifecyclePresenter;
import app.cylavel.ReportSpinnerAdapter;
import app.cylavel.ReportSummary;

import java.util.ArrayList;

public final class ReportPresenter extends LifecyclePresenter {
    /**
     * Set by ReportFragment before attach, and supplies both the items and the title texts.
     */
    public ReportSummary dataSource;
    public Long objectId;
    public ReportFragment.ReportType reportType;

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onPause() {
        stopLifecycle();
    }

    @Override
    public final void onResume() {
        startLifecycle();
    }

    @Override
    public final void onConnectivityChanged(boolean isAvailable) {
        // Nothing is rebuilt unless a view is attached and its adapter is a ReportSpinnerAdapter.
        if (isAttached()) {
            ReportFragment reportFragment = (ReportFragment) this.view;
            RecyclerView.Adapter adapter = reportFragment.reasonsRecyclerView.getAdapter();
            if (adapter instanceof ReportSpinnerAdapter) {
                ReportSpinnerAdapter reportSpinnerAdapter = (ReportSpinnerAdapter) adapter;
                ArrayList items = reportFragment.presenter.dataSource.getItems();
                // Items are fetched again from the data source instead of reusing the adapter's
                // old list.
                reportSpinnerAdapter.items = items;
                // One state entry is built per reason item.
                ArrayList itemStates = new ArrayList<>();
                for (Object item : items) {
                    itemStates.add(reportSpinnerAdapter.createRow(item));
                }
                // The rows are replaced as a whole, then the whole list is redrawn.
                reportSpinnerAdapter.rows = itemStates;
                reportSpinnerAdapter.notifyDataSetChanged();
            }
        }
    }
}
