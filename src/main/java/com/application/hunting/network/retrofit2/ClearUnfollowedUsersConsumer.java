/*
 * Deletes every stored feed user whose following state is UNFOLLOW, then posts a
 * BlockedUsersClearedEvent on the app event bus.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.dao.EHFeedUserDao;

import app.database.HuntingDb;
import app.holder.BlockedUsersClearedEvent;

import de.greenrobot.dao.AbstractDao;

import java.util.List;
import java.util.function.Consumer;

public final class ClearUnfollowedUsersConsumer implements Consumer<Void> {
    @Override
    public void accept(Void v) {
        AbstractDao feedUserDao =
                new DaoMaster(HuntingDb.getHelper().getReadableDatabase()).newSession().getEHFeedUserDao();
        // The query is loaded into a list before any delete, so rows are removed one by one from
        // that loaded list rather than while a cursor is still open.
        final List<EHFeedUser> list = feedUserDao.queryBuilder()
                .where(EHFeedUserDao.Properties.FollowingState.eq(EHFeedUser.FeedFollowerState.UNFOLLOW))
                .list();
        for (EHFeedUser user : list) {
            feedUserDao.delete(user);
        }
        // The event is posted even when no user matched, so it follows every accept call that does
        // not throw.
        EasyhuntApp.eventBus.post(new BlockedUsersClearedEvent());
    }
}
