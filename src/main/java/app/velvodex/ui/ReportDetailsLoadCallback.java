/*
 * Fills the report form once the dog list arrives. On success, and only while the presenter still
 * has a view, it writes the title, dates, hunt type and description into the fragment. It locks
 * the title and date fields for reports tied to a booking and shows booking info as a warning. It
 * then builds two lists: the report items, starting on the awards tab with users and dogs, and the
 * selected game. Members and dogs stored in the report without an id come before the users from
 * the database and the dogs in the response. On error the presenter shows the error.
 */
package app.velvodex.ui;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;

import network.BaseCallback;
import app.database.HuntingDb;
import app.velvodex.adapters.AnimalListAdapter;
import app.velvodex.adapters.ReportInfoAdapter;
import reporttext.ReportTextHelper;
import app.injection.AppComponent;
import app.strings.TranslationManager;
import app.text.CharSequenceUtils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHHuntType;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportDog;
import com.application.hunting.dao.EHHuntingReportMember;
import com.application.hunting.dao.EHUser;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.reports.ReportInfoTabMenuHelper$ReportInfoTabBarEnum;
import com.application.hunting.utils.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class ReportDetailsLoadCallback extends BaseCallback<List<EHDog>> {

    public final ReportInfoPresenter presenter;
    public final EHHuntingReport report;

    public ReportDetailsLoadCallback(ReportInfoPresenter presenter, EHHuntingReport report) {
        super(null);
        this.presenter = presenter;
        this.report = report;
    }

    @Override
    public final void onSuccess(List<EHDog> data) {
        // A result arriving after the view is gone is dropped, so no field of a released fragment
        // is touched.
        if (presenter.isAttached()) {
            presenter.hideLoading();
            HuntingReportCreateFragment fragment = (HuntingReportCreateFragment) presenter.view;
            fragment.titleEditText.setText(report.getTitle());
            // Report dates are kept in seconds and DateTime takes milliseconds; for example, 1,000
            // s becomes 1,000,000 ms.
            long startMillis = report.getStartDate() * 1000L;
            fragment.startDateEditText.setText(DateFormatUtils.formatLocalizedDateTime(new DateTime(startMillis)));
            long endMillis = report.getEndDate() * 1000L;
            fragment.endDateEditText.setText(DateFormatUtils.formatLocalizedDateTime(new DateTime(endMillis)));
            String huntType = report.getHuntType();
            ArrayList huntTypeNames = ReportTextHelper.getHuntTypeNames();
            Spinner spinner = fragment.huntTypeSpinner;
            Context context = fragment.getContext();
            // The spinner shows the hunt type names in list order, so an index found in the loop
            // below is also the spinner position.
            spinner.setAdapter(new ArrayAdapter(context, R.layout.spinner_item_view, huntTypeNames));
            ArrayList names = ReportTextHelper.getHuntTypeNames();

            // Position of the report's hunt type among the known names, -1 if it is a custom one
            int index = -1;
            // The stored value is first resolved through the database, and the resolved name is
            // then searched for in the list. If the value is null, is not in the database, or its
            // name is not in the list, index stays -1.
            if (huntType != null) {
                EHHuntType type = HuntingDb.findHuntType(huntType);
                if (type != null) {
                    for (int i = 0; i < names.size(); i++) {
                        if (((String) names.get(i)).equals(type.getName())) {
                            index = i;
                            break;
                        }
                    }
                }
            }
            // For index -1 the spinner is hidden but keeps its layout space (INVISIBLE, not GONE),
            // and the raw stored value goes into the free-text field. For a known type the text
            // field is cleared, so only the spinner selection counts.
            if (index == -1) {
                fragment.huntTypeSpinner.setVisibility(View.INVISIBLE);
                fragment.huntTypeEditText.setText(huntType);
            } else {
                fragment.huntTypeEditText.getText().clear();
                fragment.huntTypeSpinner.setVisibility(View.VISIBLE);
                fragment.huntTypeSpinner.setSelection(index);
            }
            fragment.descriptionEditText.setText(report.getText());
            // A booking id that is non-null and non-zero marks a report created from a booking;
            // its title and dates become read-only and grey. A null or zero id leaves these fields
            // as they are.
            if (report.getBookingId() != null && report.getBookingId().intValue() != 0) {
                fragment.titleEditText.setEnabled(false);
                fragment.titleEditText.setBackgroundResource(R.drawable.button_gray_border_gray);
                fragment.startDateEditText.setEnabled(false);
                fragment.startDateEditText.setBackgroundResource(R.drawable.button_gray_border_gray);
                fragment.endDateEditText.setEnabled(false);
                fragment.endDateEditText.setBackgroundResource(R.drawable.button_gray_border_gray);
            }
            // The warning is shown only when booking info has text; this branch never hides it.
            if (CharSequenceUtils.isNotEmpty(report.getBookingInfo())) {
                fragment.warningTextView.setText(report.getBookingInfo());
                fragment.warningTextView.setVisibility(View.VISIBLE);
            }
            ReportInfoTabMenuHelper$ReportInfoTabBarEnum.getDefault();
            // Orientation 1 is vertical, and the layout is not reversed.
            fragment.reportItemsRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.reportItemsRecyclerView.getContext(), 1, false));
            ReportInfoPresenter formPresenter = fragment.reportPresenter;
            ReportInfoAdapter adapter = new ReportInfoAdapter();
            adapter.tabType = ReportInfoTabMenuHelper$ReportInfoTabBarEnum.AWARDS;
            adapter.report = null;
            adapter.resources = TranslationManager.getInstance();
            adapter.weatherHelper = ReportTextHelper.getInstance();
            adapter.dialogPresenter = null;
            int stateFlag = EasyhuntApp.timeoutMillis;
            AppComponent.getInstance();
            // The form's own presenter becomes the dialog presenter, replacing the null assigned a
            // few lines above.
            adapter.dialogPresenter = formPresenter;
            adapter.report = report;
            adapter.users = new ArrayList<>();
            // Each member saved without an id becomes a user that holds only a full name. These
            // users come first, followed by every user from the database.
            for (EHHuntingReportMember member : adapter.report.getMembersWithoutId()) {
                EHUser user = new EHUser();
                user.setFullName(member.getFullName());
                adapter.users.add(user);
            }
            adapter.users.addAll(HuntingDb.findAllUsers());
            adapter.setTab(adapter.tabType);
            fragment.reportItemsPresenter = adapter;
            adapter.dogs = new ArrayList<>();
            // Dogs are ordered the same way. For example, 2 report dogs without ids and 3 loaded
            // dogs give 5 entries, with the report's 2 at positions 0 and 1.
            for (EHHuntingReportDog reportDog : adapter.report.getDogsWithoutId()) {
                EHDog dog = new EHDog();
                dog.setName(reportDog.getName());
                adapter.dogs.add(dog);
            }
            adapter.dogs.addAll(data);
            // With stable ids, the RecyclerView can match item views to items by id across data
            // changes.
            fragment.reportItemsPresenter.setHasStableIds(true);
            fragment.reportItemsRecyclerView.setAdapter(fragment.reportItemsPresenter);
            fragment.selectedGamesRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.selectedGamesRecyclerView.getContext(), 1, false));
            ArrayList<EHAnimal> animals = report.huntItemList();
            AnimalListAdapter animalAdapter = new AnimalListAdapter();
            animalAdapter.animals = new ArrayList<>();
            int stateFlag1 = EasyhuntApp.timeoutMillis;
            AppComponent.getInstance();
            // The animal adapter receives the report's hunt item list, replacing the empty list it
            // was given first.
            animalAdapter.animals = animals;
            fragment.selectedGamesAdapter = animalAdapter;
            animalAdapter.setHasStableIds(true);
            fragment.selectedGamesRecyclerView.setAdapter(fragment.selectedGamesAdapter);
        }
    }

    @Override
    public final void onError(EHAPIError error) {
        presenter.showError(error, false);
    }
}
