package com.application.hunting;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Type token for a map of string keys to maps of integer keys and long values.
 */
   class NestedLongMapTypeToken extends TypeToken<Map<String, Map<Integer, Long>>> {
    /**
     * Gson converts the inner JSON object keys into Integer.
     */
    public NestedLongMapTypeToken() {}
}
