package com.application.hunting;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Type token used to deserialize a list of team ids from a JSON string with Gson.
 */
   class TeamIdListTypeToken extends TypeToken<List<Long>> {
    /**
     * Subclassing keeps the generic List<Long> type that erasure would lose.
     */
    public TeamIdListTypeToken() {}
}
