package dao;

/**
 * Posted when the owner row of a dog's details is tapped (in the feed), to pick the owner.
 */
public final class DeleteDogEvent {
}
