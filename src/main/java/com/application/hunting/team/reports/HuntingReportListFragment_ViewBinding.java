/*
 * Binds the report list fragment's recycler view and offline-warning view from source into its
 * fields. unbind nulls both fields once; a second call throws IllegalStateException.
 */
package com.application.hunting.team.reports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import binding.ButterKnifeUtils;

public class HuntingReportListFragment_ViewBinding implements Unbinder {
  public HuntingReportListFragment target;

  public HuntingReportListFragment_ViewBinding(HuntingReportListFragment target, View source) {
    this.target = target;

    target.huntingReportsRecyclerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.reports_list_recycler_view, "field 'huntingReportsRecyclerView'", RecyclerView.class);
    // The warning is kept as a plain View, so no cast is needed.
    target.noNetworkConnectionWarning = ButterKnifeUtils.findRequiredView(source, R.id.no_network_connection_warning, "field 'noNetworkConnectionWarning'");
  }

  @Override
  public final void unbind() {
    HuntingReportListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huntingReportsRecyclerView = null;
    target.noNetworkConnectionWarning = null;
  }
}
