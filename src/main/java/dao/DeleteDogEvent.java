package dao;

/**
 * Posted when deleting a dog has been confirmed in the dog details.
 */
public final class DeleteDogEvent {
}
