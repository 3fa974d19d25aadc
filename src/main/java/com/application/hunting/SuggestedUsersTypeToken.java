package com.application.hunting;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Type token used to deserialize the suggested user ids from a JSON string with Gson.
 */
   class SuggestedUsersTypeToken extends TypeToken<ArrayList<Long>> {
    /**
     * Gson yields an ArrayList of Long here, not of Double.
     */
    public SuggestedUsersTypeToken() {}
}
