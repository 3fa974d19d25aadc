package events;

import java.util.List;

/**
 * Posted when the recipients of a conversation are clicked; carries the list of participants.
 */
public final class ParticipantsEvent {

    /**
     * The participants, the same list instance the sender holds.
     */
    public List participants;
}
