/*
 * Stores hunting reports and their members, dogs and items by insert-or-replace, with one
 * transaction per table, in the fixed order reports, members, dogs, items. Nothing is deleted
 * first, so stored rows missing from the lists remain and rows with matching keys are overwritten.
 * Unlike HuntingReportSyncTask, it does not touch hunting years and has no clearing step.
 */
package app.database;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportDog;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.dao.EHHuntingReportMember;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public final class HuntingReportChildrenSyncTask implements Runnable {

    public final DaoSession session;
    public final List<EHHuntingReport> reports;
    public final ArrayList<EHHuntingReportMember> members;
    public final ArrayList<EHHuntingReportDog> dogs;
    public final ArrayList<EHHuntingReportItem> reportItems;

    public HuntingReportChildrenSyncTask(
            DaoSession session,
            List<EHHuntingReport> reports,
            ArrayList<EHHuntingReportMember> members,
            ArrayList<EHHuntingReportDog> dogs,
            ArrayList<EHHuntingReportItem> reportItems
    ) {
        this.session = session;
        this.reports = reports;
        this.members = members;
        this.dogs = dogs;
        this.reportItems = reportItems;
    }

    @Override
    public void run() {
        DaoSession daoSession = this.session;
        AbstractDao<EHHuntingReport, ?> reportDao = daoSession.getEHHuntingReportDao();
        AbstractDao<EHHuntingReportMember, ?> memberDao = daoSession.getEHHuntingReportMemberDao();
        AbstractDao<EHHuntingReportDog, ?> dogDao = daoSession.getEHHuntingReportDogDao();
        AbstractDao<EHHuntingReportItem, ?> itemDao = daoSession.getEHHuntingReportItemDao();

        // Each of these four calls commits on its own, so if a later call throws, the tables
        // written before it keep their new rows.
        reportDao.insertOrReplaceInTx(this.reports);
        memberDao.insertOrReplaceInTx(this.members);
        dogDao.insertOrReplaceInTx(this.dogs);
        itemDao.insertOrReplaceInTx(this.reportItems);
    }
}
