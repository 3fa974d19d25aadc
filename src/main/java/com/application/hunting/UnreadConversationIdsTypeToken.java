package com.application.hunting;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Type token used to deserialize unread conversation ids from a JSON string with Gson.
 */
class UnreadConversationIdsTypeToken extends TypeToken<List<Long>> {
    /**
     * Reading through this token yields Long ids instead of Double.
     */
    public UnreadConversationIdsTypeToken() {}
}
