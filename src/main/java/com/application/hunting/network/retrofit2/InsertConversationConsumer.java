/*
 * Writes a stream value into the local database, with the branch chosen by the mode fixed at
 * construction.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHSyledorConversation;

import app.database.HuntingDb;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public final class InsertConversationConsumer implements Consumer {

    public final int mode;

    public InsertConversationConsumer(final int mode1) {
        mode = mode1;
    }

    @Override
    public final void accept(Object o) {
        // mode 0 stores a single conversation, any other mode a list of users
        switch (mode) {
            case 0: {
                EHSyledorConversation conversation = (EHSyledorConversation) o;
                // Both helpers take lists, so the single conversation is wrapped in a one-element
                // list. Ids are assigned first, so the update works on the prepared object.
                HuntingDb.assignConversationIds(Collections.singletonList(conversation));
                HuntingDb.updateConversations(Collections.singletonList(conversation), false);
                return;
            }
            default: {
                List users = (List) o;
                // Runs on the same list just before saveUsers, so any change it makes is part of
                // what gets saved.
                HuntingDb.propagateUsernames(users);
                HuntingDb.saveUsers(users);
                return;
            }
        }
    }
}
