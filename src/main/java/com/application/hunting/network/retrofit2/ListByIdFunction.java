/*
 * Ignores the incoming list and returns the conversation items stored locally under the id fixed
 * at construction.
 */
package com.application.hunting.network.retrofit2;

import app.database.HuntingDb;

import java.util.List;
import java.util.function.Function;

public final class ListByIdFunction implements Function {

    public final Long id;

    public ListByIdFunction(final Long id1) {
        id = id1;
    }

    @Override
    public final Object apply(Object o) {
        List conversations = (List) o;
        return HuntingDb.findConversationItems(id);
    }
}
