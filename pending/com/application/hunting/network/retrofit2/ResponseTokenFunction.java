package com.application.hunting.network.retrofit2;

import app.database.HuntingDb;

import java.util.function.Function;

public final class ResponseTokenFunction implements Function {

    @Override
    public final Object apply(Object o) {
        okhttp3.j1_2 response = (okhttp3.j1_2) o;
        // The result is read from the local database, whatever response arrives.
        return HuntingDb.findHuntingYears();
    }
}
