/*
 * Ignores its argument and returns whatever HuntingDb.findHuntingReport gives for the id fixed at
 * construction.
 */
package com.application.hunting.network.retrofit2;

import app.database.HuntingDb;

import java.util.function.Function;

public final class FetchByIdFunction implements Function {
    public final Long id;

    public FetchByIdFunction(Long id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        return HuntingDb.findHuntingReport(this.id);
    }
}
