/*
 * Binds the report list's recycler view to the fragment and sets a TeamListClickAdapter, built
 * with the fragment and 1, as the root layout's click listener. The root view is kept here so
 * unbind can remove that listener. unbind nulls the field and clears the listener, and throws if
 * called twice.
 */
package com.application.hunting.team.reports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import team.presenters.TeamListClickAdapter;

import binding.ButterKnifeUtils;

public class TodayReportListFragment_ViewBinding implements Unbinder {
  public TodayReportListFragment target;

  public View rootLayoutView;

  public TodayReportListFragment_ViewBinding(final TodayReportListFragment target, View source) {
    this.target = target;

    target.reportsRecyclerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.reports_recycler_view, "field 'reportsRecyclerView'", RecyclerView.class);
    View view;
    // The root layout is used only for click handling and has no field on target.
    view = ButterKnifeUtils.findRequiredView(source, R.id.fragment_reports_root_layout, "method 'onButtonClick'");
    rootLayoutView = view;
    view.setOnClickListener(new TeamListClickAdapter(target, 1));
  }

  @Override
  public final void unbind() {
    TodayReportListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportsRecyclerView = null;

    // Removing the listener drops the adapter that was given target.
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
