/*
 * Turns hunting reports into list rows. Each row holds the title, a date line and a hunt type
 * line, separated by blank lines. The title is bold and 1.2 times larger, and both labels are
 * bold. The text colour depends on whether the fragment reports a logged-in user. The hunt type
 * shows the database name when it resolves, the raw value when it does not, and nothing when it is
 * null.
 */
package app.velvodex.ui;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorRes;

import app.database.HuntingDb;
import app.map.events.SelectionListAdapter;
import app.map.events.SelectionRow;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHHuntType;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.team.reports.TodayReportListFragment;

import java.util.ArrayList;

public final class ReportRowFormatter extends SelectionListAdapter {

    public final TodayReportListFragment fragment;

    public ReportRowFormatter(TodayReportListFragment fragment,
                       ArrayList<EHHuntingReport> reports, ReportListClickHandler reportListClickHandler) {
        // The base is given an empty list and -1; the reports are set only after the fragment
        // field is assigned.
        super(new ArrayList(), -1, reportListClickHandler);
        this.fragment = fragment;
        // The rows are made once the fragment is set: createRow reads it.
        setObjects(reports);
    }

    /** The row shown for one report; same as createRow. */
    public final SelectionRow toRow(Object item) {
        return createRow(item);
    }

    @Override
    public final SelectionRow createRow(Object item) {
        EHHuntingReport report = (EHHuntingReport) item;
        StringBuilder sb = new StringBuilder(report.getTitle() + "\n\n");
        sb.append(fragment.store.translateResource(R.string.date)).append("  ").append(report.getDatesRangeString()).append("\n\n");
        sb.append(fragment.store.translateResource(R.string.hunting_type)).append("  ");
        String huntType = report.getHuntType();
        // A null hunt type gives empty text, and a value not found in the database is shown as
        // stored.
        if (report.getHuntType() != null) {
            EHHuntType type = HuntingDb.findHuntType(report.getHuntType());
            if (type != null) {
                huntType = type.getName();
            }
        } else {
            huntType = "";
        }
        sb.append(huntType);
        String reportText = sb.toString();

        SpannableStringBuilder ss = new SpannableStringBuilder(reportText);
        // The title occupies the range from 0 to its length, so both title spans cover exactly
        // that range.
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, report.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(1.2f), 0, report.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The date label starts after the title and its two newlines; for example, the title "Elk"
        // (3 chars) puts the label's start at 5.
        ss.setSpan(new StyleSpan(Typeface.BOLD), report.getTitle().length() + 2, report.getTitle().length() + 2 + fragment.store.translateResource(R.string.date).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The type label is located from the end, because the text ends with the label, two spaces
        // and the hunt type. For example, a total of 40, a label of 12 and a type of 6 give the
        // range 20 to 32.
        ss.setSpan(new StyleSpan(Typeface.BOLD), reportText.length() - fragment.store.translateResource(R.string.hunting_type).length() - 2 - huntType.length(), reportText.length() - 2 - huntType.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Rows are drawn in grey when no user is logged in.
        @ColorRes int textColorRes = fragment.isLoggedIn() ? R.color.off_black : R.color.gray;
        return new SelectionRow(ss, EasyhuntApp.appContext.getColor(textColorRes));
    }
}
