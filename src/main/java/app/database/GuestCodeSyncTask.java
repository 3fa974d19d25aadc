/*
 * Writes guest codes and guest-code join rows through the session's two DAOs when run. With
 * clearBeforeInsert set, both tables are emptied first, so afterwards they hold exactly the given
 * lists. Otherwise the lists are merged by key with insert-or-replace, and stored rows with other
 * keys remain.
 */
package app.database;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHGuestCode;
import com.application.hunting.dao.EHGuestCodeJoined;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public final class GuestCodeSyncTask implements Runnable {

    public final DaoSession session;
    public final boolean clearBeforeInsert;
    public final List<EHGuestCode> guestCodes;
    public final ArrayList<EHGuestCodeJoined> guestCodeJoins;

    public GuestCodeSyncTask(
            DaoSession session,
            boolean clearBeforeInsert,
            List<EHGuestCode> guestCodes,
            ArrayList<EHGuestCodeJoined> guestCodeJoins
    ) {
        this.session = session;
        this.clearBeforeInsert = clearBeforeInsert;
        this.guestCodes = guestCodes;
        this.guestCodeJoins = guestCodeJoins;
    }

    @Override
    public void run() {
        DaoSession daoSession = this.session;
        AbstractDao<EHGuestCode, ?> guestCodeDao = daoSession.getEHGuestCodeDao();
        AbstractDao<EHGuestCodeJoined, ?> guestCodeJoinedDao = daoSession.getEHGuestCodeJoinedDao();

        if (this.clearBeforeInsert) {
            guestCodeDao.deleteAll();
            guestCodeJoinedDao.deleteAll();
        }

        // Each list is written in its own transaction, codes before joins, so a failure on the
        // joins leaves the new codes stored.
        guestCodeDao.insertOrReplaceInTx(this.guestCodes);
        guestCodeJoinedDao.insertOrReplaceInTx(this.guestCodeJoins);
    }
}
