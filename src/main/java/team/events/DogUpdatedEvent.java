package team.events;

/**
 * Posted when a dog has been updated.
 */
public final class DogUpdatedEvent {

    /**
     * Id of the updated dog.
     */
    public final Long dogId;

    public DogUpdatedEvent(Long dogId) {
        this.dogId = dogId;
    }
}
