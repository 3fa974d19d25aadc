/*
 * Replaces any incoming list with every guest code stored in the local database; the input is cast
 * but not consulted.
 */
package com.application.hunting.network.retrofit2;

import app.database.HuntingDb;

import java.util.List;
import java.util.function.Function;

public final class ToResultFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        List symbols = (List) obj;
        return HuntingDb.findAllGuestCodes();
    }
}
