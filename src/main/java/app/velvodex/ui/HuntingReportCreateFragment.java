/*
 * Edits a hunting report, new or existing, and saves it through ReportInfoPresenter. onCreate
 * builds the presenter from the optional report id argument. onViewCreated binds every form view
 * and only then calls the presenter's onAttach. onActivityResult feeds picked dates, hunters, dogs
 * and report items back into the form or into the ReportInfoAdapter's report. On save,
 * onOptionsItemSelected copies the form into that report, validates it, and sends it through
 * ApiClient with ReportItemsCreateCallback when there is no report id, or with
 * ReportUpdateCallback2 when there is. The save path reads the fragment's public view fields
 * through presenter.view, so those fields must be bound before a save runs.
 */
package app.velvodex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.MenuItemUtils;

import app.velvodex.adapters.AnimalListAdapter;
import app.velvodex.adapters.ReportInfoAdapter;
import app.map.BaseMapFragment;
import common.ReportTabSelectionHandler;
import app.reportform.ReportFormView;
import app.database.HuntingDb;
import app.injection.AppComponent;
import reporttext.ReportTextHelper;
import app.fieldview.TabDecorator;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHHuntType;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportDog;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.dao.EHHuntingReportMember;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dialogs.DatePickerDialog;
import com.application.hunting.dialogs.EnterTextDialog;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.team.calendar.enums.DateInputField;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;
import com.application.hunting.team.reports.ReportInfoTabMenuHelper$ReportInfoTabBarEnum;
import com.application.hunting.team.reports.enums.EditHuntingReportInputError;
import com.application.hunting.utils.DateFormatUtils;
import com.application.hunting.utils.GsonListHolder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class HuntingReportCreateFragment extends BaseMapFragment implements ReportFormView {

    public static final int DEFAULT_REQUEST_CODE = 0;
    public final ReportTextHelper huntTypeProvider = ReportTextHelper.getInstance();
    /**
     * Parses the JSON report item extras returned for request codes 3001 and 3002.
     */
    public final GsonListHolder entityCache = new GsonListHolder(0);
    /**
     * Created in onCreate; its reportId decides whether save creates a new report or updates an
     * existing one.
     */
    public ReportInfoPresenter reportPresenter;
    /**
     * Holds the report being edited: save reads its report, and the result handlers add hunters,
     * dogs and items to it.
     */
    public ReportInfoAdapter reportItemsPresenter;
    /**
     * Its animals list is sent along with the report on save.
     */
    public AnimalListAdapter selectedGamesAdapter;
    /**
     * Set to true when save validation fails.
     */
    public boolean hasInputError = false;
    public TextView errorTitleTextView;
    public TextView errorStartDateTextView;
    public TextView errorHuntTypeTextView;
    public TextView warningTextView;
    public EditText titleEditText;
    public EditText startDateEditText;
    public EditText endDateEditText;
    public Spinner huntTypeSpinner;
    public ImageButton huntTypeButton;
    public EditText huntTypeEditText;
    public RecyclerView selectedGamesRecyclerView;
    public EditText descriptionEditText;
    public SwitchCompat showInTeamUnionSwitch;
    public RecyclerView reportItemsRecyclerView;
    public Menu optionsMenu;

    public HuntingReportCreateFragment() {
        super();
        int initState = EasyhuntApp.timeoutMillis;
        AppComponent.getInstance().getClass();
    }

    /**
     * Does nothing unless the result is RESULT_OK. Date picker results are handled first and
     * return early; every other request code goes on to the switch below.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // A null here means the request code is not a date field, so the request is passed on
            // to the switch below.
            DateInputField dateInput = DateInputField.fromRequestCode(requestCode);
            if (dateInput != null) {
                DateTime dateTime = (DateTime) data
                        .getSerializableExtra(DatePickerDialog.PICKED_DATE_EXTRA);
                // The picked date is printed in UTC, the same zone that save uses when it parses
                // the text back with parseUtcDateTime.
                String dateText = DateFormatUtils.printDateTime(dateTime,
                        DateFormatUtils.getLocalizedDateTimeFormat().withZone(DateTimeZone.UTC));
                switch (dateInput) {
                    case START:
                        startDateEditText.setText(dateText);
                        return;
                    case END:
                        endDateEditText.setText(dateText);
                        return;
                }
            }

            // 0 adds a hunter, 1 adds a dog, 3001-3003 add, update and remove a report item.
            switch (requestCode) {
                // Each branch clears the recycler's views before changing the adapter's data, then
                // calls setTab with the current tab to rebuild its rows.
                case 0: {
                    String userName = (String) data.getSerializableExtra(EnterTextDialog.ENTER_TEXT_EXTRA);
                    if (reportItemsPresenter != null) {
                        reportItemsRecyclerView.removeAllViews();
                        ReportInfoAdapter adapter = reportItemsPresenter;
                        EHUser user = new EHUser();
                        user.setFullName(userName);
                        // The new hunter goes to index 0 of both the adapter's users and the
                        // report's hunters, so the newest entries of the two lists stay paired.
                        adapter.users.add(0, user);
                        EHHuntingReportMember member = new EHHuntingReportMember();
                        member.setFullName(user.getFullName());
                        adapter.report.getHunters().add(0, member);
                        adapter.setTab(adapter.tabType);
                    }
                    break;
                }
                case 1: {
                    String dogName = (String) data.getSerializableExtra(EnterTextDialog.ENTER_TEXT_EXTRA);
                    if (reportItemsPresenter != null) {
                        reportItemsRecyclerView.removeAllViews();
                        ReportInfoAdapter adapter = reportItemsPresenter;
                        EHDog dog = new EHDog();
                        dog.setName(dogName);
                        // As with hunters, the dog is put at the head of both the adapter list and
                        // the report list.
                        adapter.dogs.add(0, dog);
                        EHHuntingReportDog reportDog = new EHHuntingReportDog();
                        reportDog.setName(dog.getName());
                        adapter.report.getDogs().add(0, reportDog);
                        adapter.setTab(adapter.tabType);
                    }
                    break;
                }
                case 3001: {
                    EHHuntingReportItem item =
                            (EHHuntingReportItem) entityCache.fromJson(EHHuntingReportItem.class,
                                    (String) data.getSerializableExtra
                                            (HuntingReportItemCreateFragment.EXTRA_REPORT_ITEM));
                    if (reportItemsPresenter != null) {
                        reportItemsRecyclerView.removeAllViews();
                        ReportInfoAdapter adapter = reportItemsPresenter;
                        // If parsing gives null, the report is left unchanged, but the recycler
                        // views have still been cleared.
                        if (item != null) {
                            adapter.report.getShootingObservations().add(item);
                            adapter.setTab(adapter.tabType);
                        }
                    }
                    break;
                }
                case 3002: {
                    EHHuntingReportItem updItem =
                            (EHHuntingReportItem) entityCache.fromJson(EHHuntingReportItem.class,
                                    (String) data.getSerializableExtra
                                            (HuntingReportItemCreateFragment.EXTRA_REPORT_ITEM));

                    if (reportItemsPresenter != null) {
                        reportItemsRecyclerView.removeAllViews();
                        ReportInfoAdapter adapter = reportItemsPresenter;
                        if (updItem != null) {
                            // An update is a remove followed by an add, keyed on the creating id.
                            // If no item has that id, the updated item is dropped and the tab is
                            // not rebuilt. A replaced item moves to the end of the list.
                            if (adapter.report.removeReportItemByCreationId(updItem.getCreatingId())) {
                                adapter.report.getShootingObservations().add(updItem);
                                adapter.setTab(adapter.tabType);
                            }
                        }
                    }
                    break;
                }
                case 3003: {
                    Long itemCreateId = (Long) data.getSerializableExtra(HuntingReportItemCreateFragment.EXTRA_ITEM_CREATE_ID);
                    if (reportItemsPresenter != null) {
                        reportItemsRecyclerView.removeAllViews();
                        ReportInfoAdapter adapter = reportItemsPresenter;
                        // Removal goes by creating id alone; the tab is rebuilt only when an item
                        // was actually removed.
                        if (adapter.report.removeReportItemByCreationId(itemCreateId)) {
                            adapter.setTab(adapter.tabType);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * A missing HUNTING_REPORT_ID_ARG leaves reportId null, which save treats as a new report to
     * create; a present id makes save update that report.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        BaseBundle args = getArgumentsBundle();
        Long id = args.containsKey("HUNTING_REPORT_ID_ARG")
                ? Long.valueOf(args.getLong("HUNTING_REPORT_ID_ARG")) : null;
        ReportInfoPresenter presenter = new ReportInfoPresenter();
        // Starts with sharing to the team union off and no loaded report.
        presenter.shareToTu = Boolean.FALSE;
        presenter.report = null;
        presenter.reportId = id;
        reportPresenter = presenter;
        // Tied to the fragment's lifecycle here; the presenter's onAttach is called later from
        // onViewCreated, once the views exist.
        presenter.attach(this, getLifecycle());
    }

    /**
     * The inflated menu is kept in optionsMenu, and onPrepareOptionsMenu sets the save item's
     * state from isLoggedIn.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
        dialogHelper.translateMenu(menu);
        this.optionsMenu = menu;
    }

    /** Shows a message dialog with the given title and text. */
    public final void showErrorDialog(String title, String message) {
        // Skipped when the fragment has no context, for example after it has been detached.
        if (getContext() != null) {
            androidx.work.DialogUtils.showErrorDialog(getContext(), title, message);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hunting_report_create, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        reportPresenter.getClass();
    }

    /**
     * Handles only the save action and returns false for every other item, so something else can
     * handle it. For save it always returns true, even when the presenter is not attached and
     * nothing is saved.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_save) {
            return false;
        }
        ReportInfoPresenter presenter = reportPresenter;
        if (presenter.isAttached()) {
            HuntingReportCreateFragment view = (HuntingReportCreateFragment) presenter.view;
            EHHuntingReport report = view.reportItemsPresenter.report;
            report.setTitle(view.titleEditText.getText().toString());
            report.setText(view.descriptionEditText.getText().toString());
            // Team union visibility is copied only when sharing is offered and the loaded report
            // does not already share its booking; otherwise the report keeps its own value.
            if (view.reportPresenter.shareToTu && !view.reportPresenter.report.isShareBookingToTU()) {
                report.setShowInTeamUnion(view.showInTeamUnionSwitch.isChecked());
            }
            EditHuntingReportInputError inputError = null;
            // A visible spinner means hunt types come from HuntingDb, and the selected position
            // indexes that list. A hidden spinner means the hunt type is typed as free text.
            if (view.huntTypeSpinner.getVisibility() == View.VISIBLE) {
                int selectedItemPosition = view.huntTypeSpinner.getSelectedItemPosition();
                List huntTypes = HuntingDb.findAllHuntTypes();
                EHHuntType huntType;
                // Nothing selected or a position outside the loaded hunt types.
                if (selectedItemPosition < 0 || selectedItemPosition > huntTypes.size() - 1) {
                    huntType = null;
                } else {
                    huntType = (EHHuntType) huntTypes.get(selectedItemPosition);
                }
                if (huntType != null) {
                    report.setHuntType(huntType.getId());
                } else {
                    // An empty hunt type here makes the validation below report EMPTY_HUNT_TYPE.
                    report.setHuntType("");
                }
            } else {
                report.setHuntType(view.huntTypeEditText.getText().toString());
            }
            String startDate = view.startDateEditText.getText().toString();
            // An empty date field leaves the report's existing date untouched; a filled one is
            // parsed as UTC and stored as Unix seconds.
            if (startDate.length() != 0) {
                report.setStartDate(DateFormatUtils.toUnixSeconds(DateFormatUtils.parseUtcDateTime(startDate)));
            }
            String endDate = view.endDateEditText.getText().toString();
            if (endDate.length() != 0) {
                report.setEndDate(DateFormatUtils.toUnixSeconds(DateFormatUtils.parseUtcDateTime(endDate)));
            }
            HuntingReportCreateFragment formView = (HuntingReportCreateFragment) presenter.view;
            ArrayList selectedGames = formView.selectedGamesAdapter.animals;
            View[] errorViews = {formView.errorTitleTextView, formView.errorStartDateTextView, formView.errorHuntTypeTextView};
            // All three error labels are hidden first, so only the failure from this attempt is
            // shown.
            for (int i = 0; i < 3; i++) {
                errorViews[i].setVisibility(View.GONE);
            }
            // Checks run in the order title, date range, hunt type, and only the first failure is
            // reported: with both an empty title and an empty hunt type, only the title error
            // appears. Equal start and end dates pass, because the check is strictly greater than.
            if (TextUtils.isEmpty(report.getTitle())) {
                inputError = EditHuntingReportInputError.EMPTY_TITLE;
            } else if (report.getStartDate() != null && report.getEndDate() != null
                    && report.getStartDate() > report.getEndDate()) {
                inputError = EditHuntingReportInputError.START_LATER_THAN_END;
            } else if (TextUtils.isEmpty(report.getHuntType())) {
                inputError = EditHuntingReportInputError.EMPTY_HUNT_TYPE;
            }
            if (inputError != null) {
                HuntingReportCreateFragment errorView = (HuntingReportCreateFragment) presenter.view;
                switch (inputError) {
                    case EMPTY_TITLE:
                        errorView.hasInputError = true;
                        errorView.titleEditText.requestFocus();
                        errorView.errorTitleTextView.setVisibility(View.VISIBLE);
                        break;
                    case START_LATER_THAN_END:
                        errorView.hasInputError = true;
                        errorView.startDateEditText.requestFocus();
                        errorView.errorStartDateTextView.setVisibility(View.VISIBLE);
                        break;
                    case EMPTY_HUNT_TYPE:
                        errorView.hasInputError = true;
                        errorView.huntTypeSpinner.requestFocus();
                        errorView.errorHuntTypeTextView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            } else {
                Long reportId = presenter.reportId;
                // No id means a new report: it is sent with Boolean.TRUE, and
                // ReportItemsCreateCallback then uploads its items against the new id. A still
                // pending callback of the same kind is cancelled first, so only the latest save
                // reports back.
                if (reportId == null) {
                    if (presenter.infoLoadCallback != null) {
                        presenter.infoLoadCallback.cancel();
                    }
                    presenter.infoLoadCallback = new ReportItemsCreateCallback(presenter, report);
                    presenter.showLoading();
                    ((ApiClient) presenter.networkHelper).saveHuntingReport(report, selectedGames, Boolean.TRUE, presenter.infoLoadCallback);
                } else {
                    // An existing report is sent with its id and Boolean.FALSE; on success
                    // ReportUpdateCallback2 posts ReportSavedEvent.
                    report.setId(reportId);
                    if (presenter.loadCallback != null) {
                        presenter.loadCallback.cancel();
                    }
                    presenter.loadCallback = new ReportUpdateCallback2(presenter);
                    presenter.showLoading();
                    ((ApiClient) presenter.networkHelper).saveHuntingReport(report, selectedGames, Boolean.FALSE, presenter.loadCallback);
                }
            }
        }
        return true;
    }

    /**
     * Each time the menu is prepared, the save item's state follows isLoggedIn.
     */
    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        MenuItemUtils.setItemState(getToolbar(),
                R.id.action_save,
                true,
                isLoggedIn());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The date fields and the hunt type button share one click listener and one focus
        // listener; the add game button gets only the click listener.
        ReportFieldClickListener listener = new ReportFieldClickListener(this);
        ReportFocusListener huntTypeFocusListener = new ReportFocusListener(this);
        titleEditText = (EditText) getView().findViewById(R.id.title_value);
        startDateEditText = (EditText) getView().findViewById(R.id.start_date_edit_text);
        startDateEditText.setOnClickListener(listener);
        startDateEditText.setOnFocusChangeListener(huntTypeFocusListener);
        endDateEditText = (EditText) getView().findViewById(R.id.end_date_edit_text);
        endDateEditText.setOnClickListener(listener);
        endDateEditText.setOnFocusChangeListener(huntTypeFocusListener);
        huntTypeSpinner = (Spinner) getView().findViewById(R.id.hunt_type_value_spinner);
        huntTypeButton = (ImageButton) getView().findViewById(R.id.hunt_type_button);
        huntTypeButton.setOnClickListener(listener);
        huntTypeButton.setOnFocusChangeListener(huntTypeFocusListener);
        huntTypeEditText = (EditText) getView().findViewById(R.id.hunt_type_edit_text);
        TextView huntItendedTextView = (TextView) getView().findViewById(R.id.hunt_intended_text_view);
        Button addGameButton = (Button) getView().findViewById(R.id.hunt_intended_button);
        addGameButton.setOnClickListener(listener);
        selectedGamesRecyclerView = (RecyclerView) getView().findViewById(R.id.selected_games_recycler_view);
        descriptionEditText = (EditText) getView().findViewById(R.id.description_value);
        showInTeamUnionSwitch = (SwitchCompat) getView().findViewById(R.id.show_in_team_union_value);
        reportItemsRecyclerView = (RecyclerView) getView().findViewById(R.id.report_items_recycler_view);
        errorTitleTextView = (TextView) getView().findViewById(R.id.error_title_text_view);
        errorStartDateTextView = (TextView) getView().findViewById(R.id.error_start_date_text_view);
        errorHuntTypeTextView = (TextView) getView().findViewById(R.id.error_hunt_type_text_view);
        warningTextView = (TextView) getView().findViewById(R.id.warning_text_view);

        // TYPE_NULL stops the keyboard from opening on the date fields; their text is set from
        // date picker results in onActivityResult.
        startDateEditText.setInputType(InputType.TYPE_NULL);
        endDateEditText.setInputType(InputType.TYPE_NULL);

        TabLayout reportTabs = (TabLayout) getView().findViewById(R.id.report_tab_layout);

        // Tab selections are passed to a ReportTabSelectionHandler for this fragment.
        final TabDecorator reportTabHelper = new ReportInfoTabLayoutHelper(reportTabs, new ReportTabSelectionHandler(this));
        reportTabHelper.applyIcons();

        // The comments tab is hidden on this form, whatever isTabEnabled says for it.
        View tab = reportTabHelper.getTabView(ReportInfoTabMenuHelper$ReportInfoTabBarEnum.COMMENTS.ordinal());
        if (tab != null) {
            tab.setVisibility(View.GONE);
        }

        // Runs last, so every view field above is assigned before the presenter starts working
        // with the view.
        reportPresenter.onAttach();
    }

    /**
     * Shows navigation and the report info message only when the fragment becomes visible to the
     * user.
     */
    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (getUserVisibleHint()) {
            setNavigationVisible(true);
            showActivityMessage(getString(R.string.hunting_report_info));
        }
    }

}
