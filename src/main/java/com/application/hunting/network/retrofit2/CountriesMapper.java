/*
 * Maps a SupportedLocales settings object to its countries field; any other input type throws
 * ClassCastException.
 */
package com.application.hunting.network.retrofit2;

import app.network.dto.SupportedLocales;

import java.util.function.Function;

public final class CountriesMapper implements Function {
    public CountriesMapper() {
    }

    @Override
    public final Object apply(Object settings) {
        return ((SupportedLocales) settings).countries;
    }
}
