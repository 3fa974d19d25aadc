package app.map2;

import app.map.MapModel;

/**
 * Supplies a MapModel to callers that need only the map itself.
 */
public interface MapProvider {
    MapModel getMap();
}
