/*
 * Saves each EHFeedUser in the list with insertOrReplace, so a row with an existing key is
 * overwritten. After the whole list is written, it posts SyncCompletedEvent on the app event bus.
 */
package com.application.hunting.network.retrofit2;

import android.database.sqlite.SQLiteDatabase;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.EHFeedUser;

import app.database.HuntingDb;
import de.greenrobot.dao.AbstractDao;
import app.holder.SyncCompletedEvent;

import java.util.List;

public final class FeedUserSaveTask implements Runnable {

    public final List users;

    public FeedUserSaveTask(List users) {
        this.users = users;
    }

    @Override
    public final void run() {
        SQLiteDatabase db = HuntingDb.getHelper().getWritableDatabase();
        // Each run opens a new session on the writable database; no transaction is opened here
        // around the inserts.
        AbstractDao dao = new DaoMaster(db).newSession().getEHFeedUserDao();
        for (EHFeedUser user : (List<EHFeedUser>) users) {
            dao.insertOrReplace(user);
        }
        // Posted only after the loop; an exception from a cast or an insert ends run() before this
        // point, so no event is sent.
        EasyhuntApp.eventBus.post(new SyncCompletedEvent());
    }
}
