/*
 * Writes a list of feed users into the local database with insertOrReplace, so a user whose key
 * already exists is overwritten, then posts SyncCompletedEvent.
 */
package com.application.hunting.network.retrofit2;

import android.database.sqlite.SQLiteDatabase;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.EHFeedUser;

import app.database.HuntingDb;
import app.holder.SyncCompletedEvent;

import de.greenrobot.dao.AbstractDao;

import java.util.Iterator;
import java.util.List;

public final class InsertFeedUsersTask implements Runnable
{
    public final List users;

    public InsertFeedUsersTask(final List users) {
        this.users = users;
    }

    @Override
    public final void run() {
        final SQLiteDatabase writableDatabase = HuntingDb.getHelper().getWritableDatabase();
        final AbstractDao ehFeedUserDao = new DaoMaster(writableDatabase).newSession().getEHFeedUserDao();
        final Iterator<EHFeedUser> iterator = ((List<EHFeedUser>) this.users).iterator();
        // Each row is written by its own call; an empty list writes nothing, but the completion
        // event is still posted.
        while (iterator.hasNext()) {
            ehFeedUserDao.insertOrReplace(iterator.next());
        }
        EasyhuntApp.eventBus.post(new SyncCompletedEvent());
    }
}
