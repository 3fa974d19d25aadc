/*
 * Refreshes hunting years, reports and the reports' members, dogs and items in one run. With
 * clearBeforeInsert set, all five tables are emptied and then refilled, so the stored rows become
 * exactly the given lists. With it unset, the lists are merged in by key using insert-or-replace.
 * Deletes and inserts both follow the same table order, years through items, and each insert runs
 * in its own transaction.
 */
package app.database;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportDog;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.dao.EHHuntingReportMember;
import com.application.hunting.dao.EHHuntingYear;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public final class HuntingReportSyncTask implements Runnable {

    public final DaoSession session;
    public final boolean clearBeforeInsert;
    public final List<EHHuntingYear> years;
    public final ArrayList<EHHuntingReport> reports;
    public final ArrayList<EHHuntingReportMember> members;
    public final ArrayList<EHHuntingReportDog> dogs;
    public final ArrayList<EHHuntingReportItem> reportItems;

    public HuntingReportSyncTask(
            DaoSession session,
            boolean clearBeforeInsert,
            List<EHHuntingYear> years,
            ArrayList<EHHuntingReport> reports,
            ArrayList<EHHuntingReportMember> members,
            ArrayList<EHHuntingReportDog> dogs,
            ArrayList<EHHuntingReportItem> reportItems
    ) {
        this.session = session;
        this.clearBeforeInsert = clearBeforeInsert;
        this.years = years;
        this.reports = reports;
        this.members = members;
        this.dogs = dogs;
        this.reportItems = reportItems;
    }

    @Override
    public void run() {
        DaoSession daoSession = this.session;
        AbstractDao<EHHuntingYear, ?> yearDao = daoSession.getEHHuntingYearDao();
        AbstractDao<EHHuntingReport, ?> reportDao = daoSession.getEHHuntingReportDao();
        AbstractDao<EHHuntingReportMember, ?> memberDao = daoSession.getEHHuntingReportMemberDao();
        AbstractDao<EHHuntingReportDog, ?> dogDao = daoSession.getEHHuntingReportDogDao();
        AbstractDao<EHHuntingReportItem, ?> itemDao = daoSession.getEHHuntingReportItemDao();

        // The five deletes are separate statements with no shared transaction here, so an
        // exception midway can leave some tables emptied and others still full.
        if (this.clearBeforeInsert) {
            yearDao.deleteAll();
            reportDao.deleteAll();
            memberDao.deleteAll();
            dogDao.deleteAll();
            itemDao.deleteAll();
        }

        // An empty list adds no rows, so after a clear that table simply stays empty.
        yearDao.insertOrReplaceInTx(this.years);
        reportDao.insertOrReplaceInTx(this.reports);
        memberDao.insertOrReplaceInTx(this.members);
        dogDao.insertOrReplaceInTx(this.dogs);
        itemDao.insertOrReplaceInTx(this.reportItems);
    }
}
