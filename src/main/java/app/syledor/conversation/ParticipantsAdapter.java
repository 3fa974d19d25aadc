/*
 * Selection-list adapter for a conversation's participants, with taps going to the given
 * ParticipantSelectListener. Each participant becomes a row showing the full name. The row is
 * black and enabled while the fragment is online, and gray and disabled offline.
 */
package app.syledor.conversation;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHSyledorConversationParticipant;
import com.application.hunting.syledor.ConversationParticipantsFragment;

import java.util.ArrayList;
import java.util.List;

import app.map.events.SelectionListAdapter;
import app.map.events.SelectionRow;

public final class ParticipantsAdapter extends SelectionListAdapter {

    public final ConversationParticipantsFragment fragment;

    public ParticipantsAdapter(ConversationParticipantsFragment fragment, List participants, ParticipantSelectListener selectionListener) {
        super(new ArrayList(), -1, selectionListener);
        this.fragment = fragment;
        // The rows are made once the fragment is set: createRow reads it.
        setObjects(participants);
    }

    @Override
    public final SelectionRow createRow(Object item) {
        EHSyledorConversationParticipant data = (EHSyledorConversationParticipant) item;
        // Online state is read when each row is created, so rows made offline stay disabled until
        // they are created again.
        boolean enabled = fragment.isOnline();
        String fullName = data.getFullName();
        int textColor = EasyhuntApp.appContext.getColor(enabled ? R.color.black : R.color.gray);
        return new SelectionRow(fullName, textColor, null, enabled);
    }
}
