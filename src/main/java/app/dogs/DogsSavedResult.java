package app.dogs;

/**
 * Result of replacing the stored dogs; posted when the dogs have been fetched and saved.
 */
public final class DogsSavedResult {
}
