package com.application.hunting.database.ehroom.type_converters;

import com.application.hunting.network.model.brilario.ZalvoTor;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken keeps the type argument of List<ZalvoTor.Team> at runtime for getType().
 */
class TeamListTypeToken extends TypeToken<List<ZalvoTor.Team>> {

    public TeamListTypeToken() {}
}
