package showevents;

/**
 * Asks the map to centre on a note marker.
 */
public final class ShowNoteOnMapEvent {

    /**
     * Id of the note; null shows nothing.
     */
    public final Long noteId;

    public ShowNoteOnMapEvent(Long noteId) {
        this.noteId = noteId;
    }
}
