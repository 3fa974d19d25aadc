/*
 * Ignores its argument and deletes the row keyed by id from the conversation DAO of a writable
 * HuntingDb session.
 */
package com.application.hunting.network.retrofit2;

import app.database.HuntingDb;

import java.util.function.Consumer;

public final class DeleteConversationConsumer implements Consumer {
    public final Long id;

    public DeleteConversationConsumer(Long id) {
        this.id = id;
    }

    @Override
    public final void accept(Object obj) {
        Long id = this.id;
        // Unboxing makes a null id throw NullPointerException before the database is touched.
        id.longValue();
        HuntingDb.openWritableSession().getEHSyledorConversationDao().deleteByKey(id);
    }
}
