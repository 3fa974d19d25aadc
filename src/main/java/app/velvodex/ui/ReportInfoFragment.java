/*
 * Shows one hunting report: its header fields, a tab bar and a list of report items, driven by a
 * ReportInfoPresenter2 created when the view is built. The report id comes from the fragment
 * arguments and is looked up in the local database. If the report is absent it is requested from
 * the server; otherwise the header is filled at once. The fragment also handles the edit and
 * delete menu actions and sends an edited comment to the server when the edit screen returns.
 */
package app.velvodex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.MenuItemUtils;

import app.calendar.FontCallback;
import app.calendar.ReportLoadCallback;
import network.BaseCallback;
import androidx.core.content.ContextCompat;
import app.database.HuntingDb;
import app.network.dto.CommentBody;
import app.model.ids.FinalIdHolder;
import app.injection.AppComponent;
import app.map.BaseMapFragment;
import app.presenter.BasePresenter;
import app.presenter.PresenterView;
import reportitems.ReportItemsAdapter;
import reporttext.ReportTextHelper;
import app.strings.TranslationManager;
import app.text.CharSequenceUtils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHHuntType;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.fragments.feed.UpdateFeedCommentFragment;
import com.application.hunting.network.retrofit2.ApiCallback;
import com.application.hunting.network.retrofit2.CombineToCompletable;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.ErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ErrorMessageConsumer;
import com.application.hunting.network.retrofit2.FetchByIdFunction;
import com.application.hunting.network.retrofit2.NumericServiceCall;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.ServiceQueryCall;
import com.application.hunting.team.reports.ReportInfoTabMenuHelper$ReportInfoTabBarEnum;
import com.google.android.material.tabs.TabLayout;

public class ReportInfoFragment extends BaseMapFragment implements PresenterView {

	public static final int DEFAULT_ID = 0;
	public TextView titleTextView;
	public TextView dateRangeTextView;
	public TextView huntTypeTextView;
	public TextView descriptionTextView;
	public TextView huntingGroundValueTextView;
	public TextView huntingGroundLabelTextView;
	public TextView huntIntendedTextView;
	public TextView warningTextView;
	public RecyclerView itemsRecyclerView;

	public ReportInfoTabLayoutHelper tabLayoutHelper;
	public ReportItemsAdapter itemsAdapter;
	/**
	 * Set in onViewCreated and null before it.
	 */
	public ReportInfoPresenter2 presenter;
	/**
	 * Kept so the presenter can rerun onPrepareOptionsMenu on it when connectivity changes; null
	 * until the menu is created.
	 */
	public Menu optionsMenu;

	public ReportInfoFragment() {
		int appState = EasyhuntApp.timeoutMillis;
		AppComponent.getInstance();
	}

	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle arguments = requireArguments();
		long velvoDexId = arguments.getLong("HUNTING_REPORT_ID_ARG");
		EHHuntingReport report = HuntingDb.findHuntingReport(velvoDexId);
		// The options menu is offered only for a report stored locally with no hunt approver id,
		// so a report not yet loaded gets no menu.
		if (report != null && report.getHuntApproverId() == null) {
			setHasOptionsMenu(true);
		}
	}

	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_hunting_report_info, container, false);
	}

	@Override public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		titleTextView = getView().findViewById(R.id.hunting_report_title);
		dateRangeTextView = getView().findViewById(R.id.report_date_range);
		huntTypeTextView = getView().findViewById(R.id.report_hunt_type);
		huntIntendedTextView = getView().findViewById(R.id.report_hunt_intended);
		descriptionTextView = getView().findViewById(R.id.report_description);
		huntingGroundValueTextView = getView().findViewById(R.id.belong_to_hunting_ground_value);
		huntingGroundLabelTextView = getView().findViewById(R.id.belong_to_hunting_ground_label);
		itemsRecyclerView = getView().findViewById(R.id.report_items_recycler_view);
		warningTextView = getView().findViewById(R.id.warning_text_view);
		Bundle arguments = requireArguments();
		long velvoDexId = arguments.getLong("HUNTING_REPORT_ID_ARG");
		EHHuntingReport report = HuntingDb.findHuntingReport(velvoDexId);
		if (report == null) {
			// The report is not stored locally yet, so it is loaded from the server
			Long reportId = velvoDexId;
			ReportInfoPresenter2 loadingPresenter = new ReportInfoPresenter2();
			loadingPresenter.selectedTab = null;
			BaseCallback previousRequest = loadingPresenter.reportRequest;
			if (previousRequest != null) {
				previousRequest.cancel();
			}
			// The callback is stored on the presenter first, then read back and passed to
			// enqueueCall both as the result target and as the request owner.
			loadingPresenter.reportRequest = new ReportLoadCallback(loadingPresenter, 1);
			loadingPresenter.onEmpty();
			ReportLoadCallback reportRequest = loadingPresenter.reportRequest;
			ApiClient dataManager = (ApiClient) loadingPresenter.networkHelper;
			CombineToCompletable completable = new CombineToCompletable(dataManager);
			FetchByIdFunction fetchFunction = new FetchByIdFunction(reportId);
			ApiCallback requestCallback = new ErrorHandlingCallback(dataManager, reportRequest, completable, fetchFunction);
			requestCallback.errorListener = null;
			// Unlike the branch below, this branch binds no header and leaves the presenter's
			// report unset.
			RequestUtilsKt.enqueueCall(new NumericServiceCall(dataManager, reportId, 0), requestCallback, reportRequest);
			presenter = loadingPresenter;
		} else {
			// A stored report fills the header at once and is handed to the presenter, which later
			// rereads it by id in updateViewsAndMainData.
			bindReport(report);
			ReportInfoPresenter2 reportPresenter = new ReportInfoPresenter2();
			reportPresenter.selectedTab = null;
			reportPresenter.report = report;
			presenter = reportPresenter;
		}
		// Attach comes before register, so any event handled after registration finds the view
		// attached; clearView later undoes both.
		presenter.attach(this, getLifecycle());
		presenter.register();
		TabLayout tabLayout = getView().findViewById(R.id.report_tab_layout);
		ReportTabSelectListener tabListener = new ReportTabSelectListener(this);
		tabLayoutHelper = new ReportInfoTabLayoutHelper(tabLayout, tabListener);
		tabLayoutHelper.applyIcons();

		ReportInfoTabMenuHelper$ReportInfoTabBarEnum.getDefault();

		// Orientation 1 is vertical, and the list is not reversed.
		itemsRecyclerView.setLayoutManager(new LinearLayoutManager(itemsRecyclerView.getContext(), 1, false));

		ReportInfoPresenter2 adapterPresenter = presenter;
		ReportItemsAdapter adapter = new ReportItemsAdapter();
		adapter.selectedTab = ReportInfoTabMenuHelper$ReportInfoTabBarEnum.AWARDS;
		adapter.report = null;
		adapter.feedEntry = null;
		adapter.translationManager = TranslationManager.getInstance();
		adapter.reportTextHelper = ReportTextHelper.getInstance();
		adapter.presenter = null;
		int appState = EasyhuntApp.timeoutMillis;
		AppComponent.getInstance();
		adapter.presenter = adapterPresenter;
		// Null when the report was not found locally, so in that case the adapter starts without
		// report data.
		adapter.report = report;
		itemsAdapter = adapter;
		// Stable ids require the adapter to return one fixed id per item, which lets the list keep
		// row views across updates.
		adapter.setHasStableIds(true);
		itemsRecyclerView.setAdapter(itemsAdapter);
		// The first tab is shown only after the adapter is attached to the list.
		adapter.showTab(adapter.selectedTab);
	}

	/**
	 * Fills the header from a report, which must not be null. Views are only ever set, never
	 * hidden or cleared, so a report without booking info keeps whatever the warning and hunting
	 * ground views showed before.
	 */
	public final void bindReport(EHHuntingReport report) {
		titleTextView.setText(report.getTitle());
		descriptionTextView.setText(report.getText());
		dateRangeTextView.setText(report.getDatesRangeString());
		huntIntendedTextView.setText(report.huntItemsString());

		// The hunt type code is shown as its stored name, or as the raw code when no local hunt
		// type matches; with no code the view keeps its text.
		if (report.getHuntType() != null) {
			EHHuntType huntType = HuntingDb.findHuntType(report.getHuntType());
			if (huntType != null) {
				huntTypeTextView.setText(huntType.getName());
			} else {
				huntTypeTextView.setText(report.getHuntType());
			}
		}
		if (CharSequenceUtils.isNotEmpty(report.getBookingInfo())) {
			// A non-zero approver id shows the booking text in dark red, while null or 0 shows it
			// in off-black.
			if (report.getHuntApproverId() != null && report.getHuntApproverId() != 0) {
				warningTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_red));
			} else {
				warningTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.off_black));
			}
			warningTextView.setText(report.getBookingInfo());
			warningTextView.setVisibility(View.VISIBLE);
		}

		if (CharSequenceUtils.isNotEmpty(report.getBookingObjectInfo())) {
			huntingGroundValueTextView.setText(report.getBookingObjectInfo());
			// The label is the translated hunting bounds text followed by a colon and a space.
			huntingGroundLabelTextView.setText(TranslationManager.getInstance().translateResource(R.string.text_hunting_bounds) +  ": ");
			huntingGroundValueTextView.setVisibility(View.VISIBLE);
			huntingGroundLabelTextView.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Only successful results with request code 8001 are handled; they carry an edited comment,
	 * which is then sent to the server.
	 */
	@Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case 8001: {
				// Missing id extras read as 0; the request body carries only the comment id and
				// text.
				long entryId = data.getLongExtra(UpdateFeedCommentFragment.EXTRA_FEED_ENTRY_ID, 0L);
				long id = data.getLongExtra(UpdateFeedCommentFragment.EXTRA_COMMENT_ID, 0L);
				String text = data.getStringExtra(UpdateFeedCommentFragment.EXTRA_COMMENT_TEXT);
				BasePresenter commentPresenter = presenter;
				commentPresenter.onEmpty();
				FontCallback callback = new FontCallback(commentPresenter, 3);
				ApiClient dataManager = (ApiClient) commentPresenter.networkHelper;
				CommentBody body = new CommentBody(id, text);
				ApiCallback requestCallback = new ConsumerErrorHandlingCallback(dataManager, callback, null, null);
				requestCallback.errorConsumer = new ErrorMessageConsumer();
				RequestUtilsKt.enqueueCall(new ServiceQueryCall(dataManager, body), requestCallback, callback);
				break;
			}
		}
	}

	/**
	 * Edit posts the report id on the app event bus as a FinalIdHolder, and delete shows a
	 * confirmation dialog. Both return true even when nothing is shown; other items return false
	 * so normal menu handling goes on.
	 */
	@Override public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_edit: {
				Bundle arguments = requireArguments();
				long id = arguments.getLong("HUNTING_REPORT_ID_ARG");
				EasyhuntApp.eventBus.post(new FinalIdHolder(id));
				return true;
			}
			case R.id.action_delete: {
				BasePresenter basePresenter = presenter;
				if (basePresenter.isAttached()) {
					ReportInfoFragment view = (ReportInfoFragment) basePresenter.view;
					FragmentManager fragmentManager = view.getFragmentManager();
					String simpleDialogTag = SimpleDialog.TAG;
					// The tag joins the dialog class name with a suffix, so report and comment
					// delete dialogs never share a tag.
					String dialogTag = "com.application.hunting.dialogs.SimpleDialog".concat(":DeleteReportEvent");
					if (fragmentManager != null) {
						// Reuse a dialog already shown under this tag
						SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(dialogTag);
						(dialog == null
								? SimpleDialog.newWithButtons(view.getString(R.string.dialog_delete_hunting_report_title),
								view.getString(R.string.dialog_delete_Hunting_report_message),
								view.getString(R.string.ok_button),
								view.getString(R.string.cancel_button), -1, new ReportDeleteListener(view)) : dialog).show(fragmentManager, dialogTag);
					}
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * The menu is kept so connectivity changes can rerun onPrepareOptionsMenu on it.
	 */
	@Override public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_edit, menu);
		dialogHelper.translateMenu(menu);
		optionsMenu = menu;
	}

	/**
	 * Both items are updated through the toolbar rather than the menu passed in, with true and the
	 * current login state.
	 */
	@Override public final void onPrepareOptionsMenu(Menu menu) {
		MenuItemUtils.setItemState(getToolbar(), R.id.action_edit, true, isLoggedIn());
		MenuItemUtils.setItemState(getToolbar(), R.id.action_delete, true, isLoggedIn());
	}

	/**
	 * Navigation and the activity title are set only when the fragment becomes visible; hiding it
	 * changes nothing here.
	 */
	@Override public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			setNavigationVisible(true);
			showActivityMessage(getString(R.string.hunting_report_info));
		}
	}
}
