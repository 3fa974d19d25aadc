package dao;

/**
 * Posted when a dog owner change starts on the server.
 */
public final class ProgressStartedEvent {
}
