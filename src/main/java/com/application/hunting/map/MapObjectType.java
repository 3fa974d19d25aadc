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
    LABEL
}
