package events;

/**
 * Base of events that carry the id of one entity.
 */
public abstract class IdEvent {

    /**
     * The id; may be null.
     */
    public final Long id;

    public IdEvent(Long id) {
        this.id = id;
    }
}
