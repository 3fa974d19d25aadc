package com.application.hunting.database.ehroom.type_converters;

public final class TeamListConverter extends GsonTypeConverter {

    /**
     * Fixes this converter's type to List<ZalvoTor.Team>.
     */
    public TeamListConverter() {
        super(new TeamListTypeToken().getType());
    }
}
