package app.dogs;

/**
 * Posted when the dog list is clicked.
 */
public final class DogListClickEvent {
}
