package menuevents;

/**
 * Posted when the team's users could not be saved to the database.
 */
public final class SaveUsersFailureError {
}
