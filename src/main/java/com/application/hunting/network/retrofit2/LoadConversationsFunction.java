/*
 * Ignores its input and returns every stored conversation, since the query builder has no
 * conditions.
 */
package com.application.hunting.network.retrofit2;

import app.database.HuntingDb;

import java.util.function.Function;

public final class LoadConversationsFunction implements Function
{
    @Override
    public final Object apply(final Object ignored) {
        return HuntingDb.openSession().getEHSyledorConversationDao().queryBuilder().list();
    }
}
