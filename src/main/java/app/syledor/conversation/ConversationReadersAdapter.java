/*
 * Selection-list adapter for the readers of a conversation item, with taps going to the
 * ConversationItemClickListener given to the constructor. Each reader becomes a row showing the
 * full name. The row is black and enabled when the fragment is online, and gray and disabled when
 * offline.
 */
package app.syledor.conversation;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHSyledorConversationItemReader;
import com.application.hunting.syledor.ConversationItemReadersFragment;
import com.application.hunting.network.retrofit2.ConversationItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.map.events.SelectionListAdapter;
import app.map.events.SelectionRow;

public final class ConversationReadersAdapter extends SelectionListAdapter {

    public final ConversationItemReadersFragment fragment;

    public ConversationReadersAdapter(ConversationItemReadersFragment fragment, List items, ConversationItemClickListener selectionListener) {
        super(new ArrayList(), -1, selectionListener);
        this.fragment = fragment;
        // The rows are made once the fragment is set: createRow reads it.
        setObjects(items);
    }

    @Override
    public final SelectionRow createRow(Object item) {
        EHSyledorConversationItemReader data = (EHSyledorConversationItemReader) item;
        // Online state is read when each row is created, so a row made while offline stays
        // disabled until rows are created again.
        boolean enabled = fragment.isOnline();
        String fullName = data.getFullName();
        int textColor = EasyhuntApp.appContext.getColor(enabled ? R.color.black : R.color.gray);
        return new SelectionRow(fullName, textColor, null, enabled);
    }
}
