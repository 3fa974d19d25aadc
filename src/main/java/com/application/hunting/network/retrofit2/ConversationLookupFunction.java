/*
 * Maps a stream value to current database state, chosen by the mode fixed at construction. A
 * conversation is replaced by the copy stored under its id, and a user list is replaced by every
 * user the database holds.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHSyledorConversation;
import com.application.hunting.dao.EHSyledorConversationDao;

import app.database.HuntingDb;

import java.util.List;
import java.util.function.Function;

public final class ConversationLookupFunction implements Function {

    public final int mode;

    public ConversationLookupFunction(final int mode1) {
        mode = mode1;
    }

    @Override
    public final Object apply(Object object) {
        // mode 0 reloads the conversation from the database, any other mode returns all users
        switch (mode) {
            case 0: {
                final Long lookup = ((EHSyledorConversation) object).getId();
                // greenDAO's unique() gives one row or null, so a conversation that was never
                // stored sends null downstream.
                return (EHSyledorConversation) HuntingDb.openSession().getEHSyledorConversationDao().queryBuilder().where(EHSyledorConversationDao.Properties.Id.eq(lookup)).unique();
            }
            default: {
                List users = (List) object;
                return HuntingDb.findAllUsers();
            }
        }
    }
}
