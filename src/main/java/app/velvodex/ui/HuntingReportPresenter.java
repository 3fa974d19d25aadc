/*
 * Presenter for the hunting report item form. It keeps the report being edited, its animals and
 * the request callbacks, and pushes state into an attached HuntingReportItemCreateFragment.
 * onResume and onPause start and stop the LifecyclePresenter lifecycle, onAttach binds the report,
 * and clearView detaches the view. onAttach and onConnectivityChanged check isAttached before they
 * cast view.
 */
package app.velvodex.ui;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import app.calendar.ItemLoadCallback;
import app.calendar.ParticipantsLoadCallback;
import app.presenter.LifecyclePresenter;
import com.application.hunting.R;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;
import com.application.hunting.utils.ToolbarVisibilityUpdater;

import java.util.List;

public final class HuntingReportPresenter extends LifecyclePresenter {
    /**
     * Null until a report is set. While it is null, onAttach binds nothing.
     */
    public EHHuntingReportItem report;
    public List animals;
    public ItemLoadCallback itemCallback;
    public ReportDeleteCallback deleteCallback;
    public ReportSubmitCallback submitCallback;
    public ReportUpdateCallback updateCallback;
    public ParticipantsLoadCallback participantsCallback;

    /** Shows the view's loading state before a request starts. */
    public final void startLoading() {
        showLoading();
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onAttach() {
        // The report is bound only while a view is attached.
        if (this.isAttached()) {
            EHHuntingReportItem report = this.report;
            if (report != null) {
                ((HuntingReportItemCreateFragment) this.view).bindItem(report);
            }
        }

    }

    @Override
    public final void clearView() {
        // Loading is hidden while the view is still set, before the reference is dropped.
        this.hideLoading();
        this.view = null;
    }

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        // Refreshes everything that depends on connectivity and edit rights: the options menu, the
        // toolbar save action's state and colours, the remove button and the rest of the form.
        if (this.isAttached()) {
            HuntingReportItemCreateFragment view = (HuntingReportItemCreateFragment) this.view;
            Menu menu = view.optionsMenu;
            if (menu != null) {
                view.onPrepareOptionsMenu(menu);
            }
            Toolbar toolbar = view.toolbar;
            if (toolbar != null) {
                boolean editable = view.canEdit();
                // canEdit is read now, and the toolbar update is posted so it runs later on the
                // toolbar's UI thread.
                toolbar.post(new ToolbarVisibilityUpdater(toolbar, R.id.action_save, true, editable, R.color.white,
                        R.color.dark_gray));
            }
            // The remove button is both enabled and activated from the same edit check.
            view.removeItemButton.setEnabled(view.canEdit());
            view.removeItemButton.setActivated(view.canEdit());
            view.updateViews();
        }

    }

    @Override
    public final void onPause() {
        this.stopLifecycle();
    }

    @Override
    public final void onResume() {
        this.startLifecycle();
    }
}
