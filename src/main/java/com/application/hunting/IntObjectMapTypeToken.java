package com.application.hunting;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Type token for a map of integer keys to arbitrary values.
 */
   class IntObjectMapTypeToken extends TypeToken<Map<Integer, Object>> {
    /**
     * Only keys are typed; values fall back to Gson's default types.
     */
    public IntObjectMapTypeToken() {}
}
