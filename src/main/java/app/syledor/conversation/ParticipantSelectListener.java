/*
 * Turns a row selection in a participant list into an EntityKey event with that participant's id,
 * posted on the app event bus.
 */
package app.syledor.conversation;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHSyledorConversationParticipant;

import java.util.List;

import dao.EntityKey;
import app.map.events.SelectionListener;

public final class ParticipantSelectListener implements SelectionListener {
    /**
     * Held as Object but read as a List of EHSyledorConversationParticipant. The selected position
     * indexes it directly, so position 2 posts the third participant's id.
     */
    public final Object participants;

    public ParticipantSelectListener(Object participants) {
        this.participants = participants;
    }

    @Override
    public void onItemSelected(int position) {
        EHSyledorConversationParticipant participant =
            ((List<EHSyledorConversationParticipant>) participants)
                .get(position);
        EasyhuntApp.eventBus.post(new EntityKey(participant.getId()));
    }
}
