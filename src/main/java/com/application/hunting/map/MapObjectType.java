package com.application.hunting.map;

/**
 * Kinds of map object the map search lists. The name is stored as the search-type preference and
 * read back with valueOf.
 */
public enum MapObjectType {
    GROUND,
    STAND,
    USER,
    DOG,
    LABEL;

    /** Place of this kind in the search results: the kinds are listed in declaration order. */
    public int getSearchResultsOrder() {
        return ordinal();
    }
}
