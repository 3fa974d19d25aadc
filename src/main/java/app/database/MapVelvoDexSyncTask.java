/*
 * Merges map reports and their items into storage through two DAOs, reports first and items
 * second, each list in its own insert-or-replace transaction. Nothing is cleared beforehand, so
 * stored rows absent from the lists stay and rows with matching keys are overwritten.
 */
package app.database;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHMapVelvoDex;
import com.application.hunting.dao.EHMapVelvoDexItem;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public final class MapVelvoDexSyncTask implements Runnable {

    public final DaoSession session;
    public final List<EHMapVelvoDex> mapReports;
    public final ArrayList<EHMapVelvoDexItem> mapReportItems;

    public MapVelvoDexSyncTask(DaoSession session, List<EHMapVelvoDex> mapReports, ArrayList<EHMapVelvoDexItem> mapReportItems) {
        this.session = session;
        this.mapReports = mapReports;
        this.mapReportItems = mapReportItems;
    }

    @Override
    public void run() {
        DaoSession daoSession = this.session;
        AbstractDao<EHMapVelvoDex, ?> mapReportDao = daoSession.getEHMapVelvoDexDao();
        AbstractDao<EHMapVelvoDexItem, ?> mapReportItemDao = daoSession.getEHMapVelvoDexItemDao();

        // If the items write fails, the reports written here stay committed.
        mapReportDao.insertOrReplaceInTx(this.mapReports);
        mapReportItemDao.insertOrReplaceInTx(this.mapReportItems);
    }
}
