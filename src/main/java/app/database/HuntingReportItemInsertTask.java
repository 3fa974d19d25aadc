/*
 * Writes a list of hunting report items in a single insert-or-replace transaction through the
 * session's item DAO, overwriting items whose keys already exist and leaving all other stored
 * items as they are.
 */
package app.database;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHHuntingReportItem;

import java.util.List;

public final class HuntingReportItemInsertTask implements Runnable {

    public final DaoSession session;
    public final List<EHHuntingReportItem> reportItems;

    public HuntingReportItemInsertTask(DaoSession session, List<EHHuntingReportItem> reportItems) {
        this.session = session;
        this.reportItems = reportItems;
    }

    @Override
    public void run() {
        this.session.getEHHuntingReportItemDao().insertOrReplaceInTx(this.reportItems);
    }
}
