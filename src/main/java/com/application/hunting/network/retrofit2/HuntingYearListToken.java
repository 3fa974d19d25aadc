/*
 * Captures the full generic type List<EHHuntingYear>, which a plain class literal cannot express,
 * so Gson can convert such lists.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHHuntingYear;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson generic (TypeToken) mapping data */
class HuntingYearListToken extends TypeToken<List<EHHuntingYear>> {

    public HuntingYearListToken() {
    }
}
