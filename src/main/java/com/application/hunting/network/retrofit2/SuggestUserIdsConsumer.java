/*
 * Merges the ids of received feed users into a list of suggested user ids and saves that list as
 * JSON in preferences.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHFeedUser;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

public final class SuggestUserIdsConsumer implements Consumer {
    public final ArrayList userIds;

    public SuggestUserIdsConsumer(ArrayList userIds) {
        this.userIds = userIds;
    }

    @Override
    public final void accept(Object obj) {
        // The list is the one passed to the constructor, so added ids are visible to whoever holds
        // it.
        Iterator it = ((List) obj).iterator();
        while (it.hasNext()) {
            EHFeedUser feedUser = (EHFeedUser) it.next();
            // The contains check keeps ids unique; for example, stored ids 1, 2 and incoming users
            // 2, 3 give 1, 2, 3.
            if (!userIds.contains(feedUser.getId())) {
                userIds.add(feedUser.getId());
            }
        }
        // A null userIds writes a null value under the key.
        String json = userIds != null ? new Gson().toJson(userIds) : null;
        AppPreferences.prefs.edit().putString("suggestUsersPref", json).apply();
    }
}
