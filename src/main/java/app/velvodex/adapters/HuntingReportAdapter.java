/*
 * Lists hunting reports grouped by season in a RecyclerView. buildRows flattens the years into one
 * row list, with each season header followed by its reports. The adapter methods read only that
 * list, so years must be set and buildRows called before any change shows. Headers bind to a title
 * and a create button; reports bind to a title and three counts.
 */
package app.velvodex.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.login.NetworkLoginManager;
import app.map.events.LayoutUtils;
import app.strings.TranslationManager;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingYear;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class HuntingReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // View types: 0 = season header row, 1 = report row
    public ArrayList<ReportListRow> rows;
    /**
     * Input for buildRows; null or empty yields a single header for the current calendar year.
     */
    public List<EHHuntingYear> years;

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they change whenever rows shift.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // rows is null until buildRows runs; getItemCount then reports 0, so no position is
        // requested.
        return rows.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return rows != null ? rows.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than 1 gets the header layout, not only 0.
        if (viewType != 1) {
            View layout = LayoutUtils.inflateLayout(parent, R.layout.hunting_report_list_header, parent, false);

            AddObjectViewHolder viewHolder = new AddObjectViewHolder(layout);
            TranslationManager translations = TranslationManager.getInstance();
            viewHolder.titleView = (TextView) layout.findViewById(R.id.hunting_year_text_view);
            Button button = (Button) layout.findViewById(R.id.create_new_report_button);
            viewHolder.addButton = button;
            button.setText(translations.translateText(EasyhuntApp.appContext.getString(R.string.create_new_report)));
            // The header holder handles its own button clicks.
            button.setOnClickListener(viewHolder);
            return viewHolder;
        }

        View layout = LayoutUtils.inflateLayout(parent, R.layout.hunting_report_list_item, parent, false);
        HuntingReportViewHolder viewHolder = new HuntingReportViewHolder(layout);
        ViewGroup clickableLayout = (ViewGroup) layout.findViewById(R.id.hunting_report_item_layout);
        viewHolder.titleView = (TextView) layout.findViewById(R.id.hunting_report_text_view);
        viewHolder.usersButton = (Button) layout.findViewById(R.id.users_button);
        viewHolder.observedButton = (Button) layout.findViewById(R.id.observed_button);
        viewHolder.shotButton = (Button) layout.findViewById(R.id.shooted_button);
        // Taps anywhere on the item layout go to the report holder, which keeps the report id set
        // in bind.
        clickableLayout.setOnClickListener(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides the branch, matching the type chosen in onCreateViewHolder.
        if (holder instanceof HuntingReportViewHolder) {
            HuntingReportViewHolder viewHolder = (HuntingReportViewHolder) holder;
            EHHuntingReport item = (EHHuntingReport) rows.get(position).value;

            viewHolder.titleView.setText(item.getTitle());
            // Example: a report with 4 hunters, 2 shot items and 5 observed items shows 4, 2 and
            // 5.
            String usersCount = String.format("%d", item.getHunters().size());
            viewHolder.usersButton.setText(usersCount);
            String shootedCount = String.format("%d", item.getShootedItemsCount());
            viewHolder.shotButton.setText(shootedCount);
            String observedCount = String.format("%d", item.getObservedItemsCount());
            viewHolder.observedButton.setText(observedCount);
            // Kept on the holder, which is the click listener of the item layout.
            viewHolder.reportId = item.getId();
        } else {
            AddObjectViewHolder viewHolder = (AddObjectViewHolder) holder;
            String header = (String) rows.get(position).value;

            viewHolder.titleView.setText(header);
            //Show or hide create button
            int visibility = position == 0 ? View.VISIBLE : View.INVISIBLE;
            // Only the header at position 0 shows its button; later headers keep the space as
            // INVISIBLE rather than GONE.
            viewHolder.addButton.setVisibility(visibility);
            // The online state is read at bind time, so a change in connection shows only after
            // the row is bound again.
            viewHolder.addButton.setEnabled(NetworkLoginManager.getInstance().isOnline());
        }
    }

    /** Builds the rows again from years; same as buildRows. */
    public void rebuildRows() {
        buildRows();
    }

    public void buildRows() {
        // This replaces the list; callers must notify the adapter before the view redraws.
        rows = new ArrayList<>();
        if (years == null || years.size() == 0) {
            // Example: no years gives one header row whose text is the current year in digits, and
            // no report rows.
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            rows.add(new ReportListRow(String.valueOf(currentYear), 0));
            return;
        }
        // Example: two seasons with 2 and 0 reports give the rows header, report, report, header.
        for (EHHuntingYear item : years) {
            rows.add(new ReportListRow(item.getSeasonTitle(), 0));
            for (EHHuntingReport report : item.getHuntList()) {
                rows.add(new ReportListRow(report, 1));
            }
        }
    }
}
