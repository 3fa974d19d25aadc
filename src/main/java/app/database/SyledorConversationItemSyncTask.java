/*
 * Saves conversation items and their reader rows through the session's two DAOs when run. With
 * clearBeforeInsert set, both tables are wiped first, so afterwards they hold only the given
 * lists. Otherwise existing rows are kept, and those with matching keys are overwritten by
 * insert-or-replace.
 */
package app.database;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHSyledorConversationItem;
import com.application.hunting.dao.EHSyledorConversationItemReader;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public final class SyledorConversationItemSyncTask implements Runnable {

    public final DaoSession session;
    public final boolean clearBeforeInsert;
    public final List<EHSyledorConversationItem> conversationItems;
    public final ArrayList<EHSyledorConversationItemReader> conversationItemReaders;

    public SyledorConversationItemSyncTask(
            DaoSession session,
            boolean clearBeforeInsert,
            List<EHSyledorConversationItem> conversationItems,
            ArrayList<EHSyledorConversationItemReader> conversationItemReaders
    ) {
        this.session = session;
        this.clearBeforeInsert = clearBeforeInsert;
        this.conversationItems = conversationItems;
        this.conversationItemReaders = conversationItemReaders;
    }

    @Override
    public void run() {
        DaoSession daoSession = this.session;
        AbstractDao<EHSyledorConversationItem, ?> conversationItemDao = daoSession.getEHSyledorConversationItemDao();
        AbstractDao<EHSyledorConversationItemReader, ?> conversationItemReaderDao = daoSession.getEHSyledorConversationItemReaderDao();

        if (this.clearBeforeInsert) {
            conversationItemDao.deleteAll();
            conversationItemReaderDao.deleteAll();
        }

        // Items are written before readers, each in its own transaction, so a failure on the
        // readers leaves the new items stored; after a clear, that means items with no reader rows
        // at all.
        conversationItemDao.insertOrReplaceInTx(this.conversationItems);
        conversationItemReaderDao.insertOrReplaceInTx(this.conversationItemReaders);
    }
}
