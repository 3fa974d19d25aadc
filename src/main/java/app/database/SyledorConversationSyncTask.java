/*
 * Saves conversations and their participants through the session's two DAOs when run,
 * conversations first and participants second, each list in one insert-or-replace transaction.
 * With clearBeforeInsert set, both tables are emptied beforehand, so only the given lists remain.
 */
package app.database;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHSyledorConversation;
import com.application.hunting.dao.EHSyledorConversationParticipant;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public final class SyledorConversationSyncTask implements Runnable {

    public final DaoSession session;
    public final boolean clearBeforeInsert;
    public final List<EHSyledorConversation> conversations;
    public final ArrayList<EHSyledorConversationParticipant> participants;

    public SyledorConversationSyncTask(
            DaoSession session,
            boolean clearBeforeInsert,
            List<EHSyledorConversation> conversations,
            ArrayList<EHSyledorConversationParticipant> participants
    ) {
        this.session = session;
        this.clearBeforeInsert = clearBeforeInsert;
        this.conversations = conversations;
        this.participants = participants;
    }

    @Override
    public void run() {
        DaoSession daoSession = this.session;
        AbstractDao<EHSyledorConversation, ?> conversationDao = daoSession.getEHSyledorConversationDao();
        AbstractDao<EHSyledorConversationParticipant, ?> participantDao = daoSession.getEHSyledorConversationParticipantDao();

        // Clearing removes every conversation and participant, not only those the new lists
        // replace; for example, a conversation absent from the list is gone after the run.
        if (this.clearBeforeInsert) {
            conversationDao.deleteAll();
            participantDao.deleteAll();
        }

        conversationDao.insertOrReplaceInTx(this.conversations);
        participantDao.insertOrReplaceInTx(this.participants);
    }
}
