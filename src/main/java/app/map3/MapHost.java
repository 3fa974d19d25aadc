package app.map3;

/**
 * Marks the screens that host the hunting map: the map activity and its map fragment. Code that
 * needs the map checks for this type before casting to the concrete class.
 */
public interface MapHost {
}
