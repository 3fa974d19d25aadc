/*
 * Sorts hunting reports by start date, newest first, because the second report's date is compared
 * against the first's.
 */
package app.database;

import com.application.hunting.dao.EHHuntingReport;

import java.util.Comparator;

public final class HuntingReportStartDateComparator implements Comparator<EHHuntingReport> {

    @Override
    public final int compare(final EHHuntingReport report1, final EHHuntingReport report2) {

        return report2.getStartDate().compareTo(report1.getStartDate());
    }

}
