/*
 * Discards the response body it receives and returns the hunting years found in the local database
 * instead.
 */
package com.application.hunting.network.retrofit2;

import app.database.HuntingDb;

import java.util.function.Function;
import okhttp3.ResponseBody;

public final class ResponseTokenFunction implements Function {

    @Override
    public final Object apply(Object o) {
        ResponseBody response = (ResponseBody) o;
        return HuntingDb.findHuntingYears();
    }
}
