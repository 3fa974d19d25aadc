package syncevents;

/**
 * Posted by the map once a refresh has been done from local data.
 */
public final class MapRefreshedEvent {
}
