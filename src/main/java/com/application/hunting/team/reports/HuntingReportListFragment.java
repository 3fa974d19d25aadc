/*
 * Shows hunting reports in a RecyclerView driven by HuntingReportListPresenter. onViewCreated
 * binds the views, then creates the presenter and attaches it to this view and the lifecycle. It
 * sets a linear layout manager and an adapter seeded with an empty list, adds a scroll listener,
 * then registers the presenter and asks it to reload. loadData reacts to results by showing the
 * no-network warning only for an empty result while the presenter reports no network. The bindings
 * are released in onDestroy.
 */
package com.application.hunting.team.reports;

import util.CollectionUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;

import app.presenter.PresenterView;

import app.injection.AppComponent;

import app.velvodex.ui.ReportListScrollListener;
import app.velvodex.ui.HuntingReportListPresenter;

import app.velvodex.adapters.HuntingReportAdapter;

import java.util.ArrayList;
import java.util.List;

import app.map.BaseMapFragment;

public class HuntingReportListFragment extends BaseMapFragment implements PresenterView {
    @BindView(R.id.reports_list_recycler_view)
    public RecyclerView huntingReportsRecyclerView;

    @BindView(R.id.no_network_connection_warning)
    public View noNetworkConnectionWarning;
    public Unbinder unbinder;
    public HuntingReportListPresenter presenter;
    public HuntingReportAdapter adapter;

    public ReportListScrollListener scrollListener;

    public HuntingReportListFragment() {
        super();
        int initState = EasyhuntApp.timeoutMillis;
        AppComponent.getInstance();
    }

    /**
     * Worked example: an empty result while offline gives VISIBLE. An empty result while online,
     * or any non-empty result, gives GONE.
     */
    public final void updateNoNetworkWarning(final List result) {
        final boolean shouldShowWarning = CollectionUtils.isEmpty(result)
                && !presenter.isNetworkAvailable();
        noNetworkConnectionWarning.setVisibility(shouldShowWarning ? View.VISIBLE : View.GONE);
    }

    /** Shows the loaded reports' state: the offline warning for an empty result. */
    public final void loadData(List reports) {
        // Touches only the warning; the adapter contents are not changed here.
        updateNoNetworkWarning(reports);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view.
        return inflater.inflate(R.layout.fragment_hunting_report_list, container,
                false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // unbinder is set in onViewCreated, so it is only present once the view has been created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        presenter = new HuntingReportListPresenter();
        // Attached before register and reload below, so the presenter has its view before any data
        // arrives.
        presenter.attach(this, getLifecycle());

        final ArrayList reports = new ArrayList<>();
        // Set before the scroll listener is built, because the listener reads it back through
        // getLayoutManager and casts it to LinearLayoutManager.
        huntingReportsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts out with the still empty report list
        final HuntingReportAdapter reportAdapter = new HuntingReportAdapter();
        // The adapter is cleared, then given the empty list, and rebuildRows derives its rows from
        // that list.
        reportAdapter.years = null;
        reportAdapter.rows = null;
        int initState = EasyhuntApp.timeoutMillis;
        AppComponent.getInstance();
        reportAdapter.years = reports;
        reportAdapter.rebuildRows();
        adapter = reportAdapter;
        // Stable ids must be set before setAdapter, because RecyclerView rejects this change once
        // the adapter has registered observers.
        reportAdapter.setHasStableIds(true);
        huntingReportsRecyclerView.setAdapter(adapter);
        // The size passed here is 0, because the list is still empty.
        scrollListener = new ReportListScrollListener(this,
                (LinearLayoutManager) huntingReportsRecyclerView.getLayoutManager(), reports.size());
        huntingReportsRecyclerView.addOnScrollListener(scrollListener);

        // Registration and reload come last, after the adapter and scroll listener are in place.
        presenter.register();
        presenter.reload();
    }
}
