/*
 * Holds the state behind the report info screen and drives its fragment: the report, its feed
 * entry, the chosen tab and the open requests. Event bus events about deleted or removed reports
 * and user ids all rebuild the view from the locally stored report. Connectivity changes refresh
 * menu, tab and row states, and comment actions either open a delete confirmation or start a new
 * comments request. Starting a comments or report request cancels the one before it.
 */
package app.velvodex.ui;

import android.view.Menu;

import androidx.fragment.app.FragmentManager;

import app.calendar.DateEventsLoadCallback;
import app.calendar.ReportLoadCallback;
import network.BaseCallback;
import app.database.HuntingDb;
import events.DeletedReportEvent;
import events.RemovedEventData;
import events.RemovedReportRange;
import app.model.ids.UserIdHolder;
import app.presenter.LifecyclePresenter;
import reportinfo.ReportEventSubscriber;
import reportitems.ReportItemsAdapter;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.MapOrFeedCallback;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.GetByIdCall;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.team.reports.ReportInfoTabMenuHelper$ReportInfoTabBarEnum;

public final class ReportInfoPresenter2 extends LifecyclePresenter implements ReportEventSubscriber {

	public EHHuntingReport report;
	public FeedEntry feedEntry;
	public MapOrFeedCallback commentsRequest;
	public ReportInfoTabMenuHelper$ReportInfoTabBarEnum selectedTab;
	public DateEventsLoadCallback dataCallback;
	public ReportLoadCallback reportRequest;

	/**
	 * Undoes the attach and register done in onViewCreated: the loading state is hidden,
	 * registration dropped and the view reference cleared.
	 */
	@Override public final void clearView() {
		hideLoading();
		unregister();
		view = null;
	}

	/**
	 * Beyond the base detach, any comments request still open is cancelled.
	 */
	@Override public final void detach() {
		super.detach();
		BaseCallback request = commentsRequest;
		if (request != null) {
			request.cancel();
		}
	}

	/**
	 * Lifecycle work starts on resume and stops on pause, while start and stop do nothing.
	 */
	@Override public final void onResume() {
		startLifecycle();
	}

	@Override public final void onPause() {
		stopLifecycle();
	}

	@Override public final void onStart() {

	}

	@Override public final void onStop() {

	}

	/**
	 * Shows a delete confirmation for one comment, reusing any dialog already present under the
	 * comment tag; the listener carries both ids. Nothing happens without an attached view or a
	 * fragment manager.
	 */
	public final void confirmDeleteComment(final long commentId, final long entryId) {
		if (isAttached()) {
			ReportInfoFragment view = (ReportInfoFragment) this.view;
			FragmentManager fragmentManager = view.getFragmentManager();
			String simpleDialogTag = SimpleDialog.TAG;
			String dialogTag = "com.application.hunting.dialogs.SimpleDialog".concat(":DeleteReportCommentEvent");
			if (fragmentManager != null) {
				// Reuse a dialog already shown under this tag
				SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(dialogTag);
				(dialog == null
						? SimpleDialog.newWithButtons(view.getString(R.string.feed_delete_comment_alert_title),
						view.getString(R.string.feed_delete_comment_alert_message), view.getString(R.string.ok_button),
						view.getString(R.string.cancel_button), -1, new ReportShareConfirmListener(view, commentId, entryId)) : dialog).show(fragmentManager, dialogTag);
			}
		}
	}

	/**
	 * Rereads the report by the current report's id, so report must be set; header and list are
	 * refreshed only once the adapter exists, keeping the adapter's selected tab.
	 */
	public final void updateViewsAndMainData() {
		if (isAttached()) {
			ReportInfoFragment view = (ReportInfoFragment) this.view;
			EHHuntingReport updatedReport = HuntingDb.findHuntingReport(report.getId());
			if (view.itemsAdapter != null) {
				view.bindReport(updatedReport);
				ReportItemsAdapter itemsAdapter = view.itemsAdapter;
				itemsAdapter.report = updatedReport;
				itemsAdapter.showTab(itemsAdapter.selectedTab);
			}
		}
	}

	/**
	 * The new callback is stored before the call is queued so a later reload or detach can cancel
	 * it. The request fetches by report id through the app's shared sync manager, so report must
	 * be set.
	 */
	public final void reloadComments() {
		BaseCallback previousRequest = commentsRequest;
		if (previousRequest != null) {
			previousRequest.cancel();
		}
		commentsRequest = new MapOrFeedCallback(this, 1);
		onEmpty();
		ApiClient dataManager = EasyhuntApp.syncManager;
		Long id = report.getId();
		MapOrFeedCallback callback = commentsRequest;
		RequestUtilsKt.enqueueCall(new GetByIdCall(dataManager, id), dataManager.createRequestTask(callback, true), callback);
	}

	/**
	 * All four events lead to the same full refresh.
	 */
	@Override public void onEventMainThread(DeletedReportEvent deletedReport) {
		updateViewsAndMainData();
	}

	@Override public void onEventMainThread(UserIdHolder event) {
		updateViewsAndMainData();
	}

	@Override public void onEventMainThread(RemovedEventData removedEventData) {
		updateViewsAndMainData();
	}

	@Override public void onEventMainThread(RemovedReportRange removedReportRange) {
		updateViewsAndMainData();
	}

	/**
	 * Reruns the fragment's menu preparation, updates tab states and asks every row to rebind.
	 */
	@Override public final void onConnectivityChanged(boolean connected) {
		if (isAttached()) {
			ReportInfoFragment view = (ReportInfoFragment) this.view;
			Menu menu = view.optionsMenu;
			if (menu != null) {
				view.onPrepareOptionsMenu(menu);
			}
			view.tabLayoutHelper.updateTabStates();
			ReportItemsAdapter itemsAdapter = view.itemsAdapter;
			if (itemsAdapter != null) {
				// Rebind every row with payload 1
				Integer payload = 1;
				// A payload reaches onBindViewHolder in its payload list; with 5 rows, positions 0
				// to 4 are notified.
				int count = itemsAdapter.getItemCount();
				itemsAdapter.notifyItemRangeChanged(0, count, payload);
			}
		}
	}
}
