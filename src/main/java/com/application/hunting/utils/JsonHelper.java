package com.application.hunting.utils;

import com.google.gson.Gson;

/**
 * One Gson instance for turning objects into JSON and back.
 */
public final class JsonHelper {

    public final Gson gson = new Gson();

    /** Parses the JSON into the class; null or empty JSON gives null. */
    public Object fromJson2(Class<?> type, String json) {
        return gson.fromJson(json, type);
    }
}
