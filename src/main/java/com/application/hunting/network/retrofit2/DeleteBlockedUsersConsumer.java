/*
 * Removes every locally stored feed user marked BLOCKED and then announces it on the app event
 * bus; the DAO is built from a new session on each call.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.dao.EHFeedUserDao;
import app.holder.BlockedUsersClearedEvent;
import app.database.HuntingDb;

import java.util.List;
import java.util.function.Consumer;

public final class DeleteBlockedUsersConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        Void unused = (Void) obj;
        EHFeedUserDao eHFeedUserDao = new DaoMaster(HuntingDb.getHelper().getReadableDatabase()).newSession().getEHFeedUserDao();
        List<EHFeedUser> list = eHFeedUserDao.queryBuilder().where(EHFeedUserDao.Properties.FollowerState.eq(EHFeedUser.FeedFollowerState.BLOCKED)).list();
        for (EHFeedUser entity : list) {
            // Rows are deleted one at a time, each with its own delete call.
            eHFeedUserDao.delete(entity);
        }
        // Posted even when no blocked users were found, so listeners hear of the clear every time.
        EasyhuntApp.eventBus.post(new BlockedUsersClearedEvent());
    }
}
