/*
 * Shows the reasons a user or a post can be reported for. onViewCreated reads the type and the
 * object id from the arguments and builds a ReportPresenter with the matching data source. It then
 * binds the views and fills the recycler with those items and the data source's subtitle. When the
 * fragment becomes visible inside FeedActivity, it shows the back arrow and the data source's
 * title.
 */
package com.application.hunting.feed.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.utils.ReportPostDialogInfo;

import app.functional.ReportUserOptions;
import app.map.BaseMapFragment;
import app.map.events.SelectionListAdapter;
import app.ui.dialogs.RecyclerLayoutHelper;
import listeners.ReportSelectionListener;
import app.cylavel.ReportSpinnerAdapter;
import app.cylavel.ReportSummary;
import app.cylavel.ReportView;

import java.util.ArrayList;

public class ReportFragment extends BaseMapFragment implements ReportView {
    /**
     * Created in onViewCreated, so setUserVisibleHint can read its data source only after the view
     * exists.
     */
    public ReportPresenter presenter;

    @BindView(R.id.question_text_view)
    TextView questionTextView;

    @BindView(R.id.reasons_recycler_view)
    RecyclerView reasonsRecyclerView;
    public Unbinder unbinder;

    /**
     * Picks the data source: USER uses ReportUserOptions and POST uses ReportPostDialogInfo.
     */
    public enum ReportType {
        USER,
        POST
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_report, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ReportType reportType = (ReportType) requireArguments().getSerializable("REPORT_TYPE_ARG");
        // getLong gives 0 when the argument is missing, and the result is boxed into a Long.
        Long objectId = requireArguments().getLong("OBJECT_ID_ARG");
        ReportPresenter reportPresenter = new ReportPresenter();
        reportPresenter.objectId = objectId;
        reportPresenter.reportType = reportType;
        // REPORT_TYPE_ARG must be USER or POST, because dataSource is read right after binding.
        ReportSummary dataSource = null;
        if (reportType != null) {
            if (reportType == ReportType.USER) {
                dataSource = new ReportUserOptions(3);
            } else if (reportType == ReportType.POST) {
                dataSource = new ReportPostDialogInfo();
            }
        }
        reportPresenter.dataSource = dataSource;
        this.presenter = reportPresenter;
        // The presenter is attached before the views are bound, so its data source is ready when
        // the views are filled.
        reportPresenter.attach(this, getLifecycle());
        this.unbinder = ButterKnife.bind(this, view);
        ArrayList items = this.presenter.dataSource.getItems();
        // The listener and the adapter share the same items list.
        ReportSelectionListener reportSelectionListener = new ReportSelectionListener(this, items);
        SelectionListAdapter reportSpinnerAdapter = new ReportSpinnerAdapter(this, items, reportSelectionListener);
        reportSpinnerAdapter.delimiterVisible = true;
        RecyclerLayoutHelper.setupLinearLayout(1, this.reasonsRecyclerView);
        this.reasonsRecyclerView.setAdapter(reportSpinnerAdapter);
        this.questionTextView.setText(this.presenter.dataSource.getSubtitle());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.unbinder.unbind();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a visible fragment whose host is FeedActivity changes the toolbar; any other host
        // skips both steps.
        if (getUserVisibleHint()) {
            if (requireActivity() instanceof FeedActivity) {
                ((FeedActivity) requireActivity()).setBackArrowVisible(true);
            }
            if (requireActivity() instanceof FeedActivity) {
                String title = this.presenter.dataSource.getTitle();
                ((FeedActivity) requireActivity()).setToolbarTitle(title);
            }
        }
    }
}
