/*
 * Takes a list of guest codes, assigns their ids first and then saves them with updateGuestCodes,
 * so the save sees the assigned ids.
 */
package com.application.hunting.network.retrofit2;

import app.database.HuntingDb;

import java.util.List;
import java.util.function.Consumer;

public final class ListSaveConsumer implements Consumer {
    @Override
    public final void accept(Object contacts) {
        List contacts1 = (List) contacts;
        HuntingDb.assignGuestCodeIds(contacts1);
        HuntingDb.updateGuestCodes(contacts1, true);
    }

}
