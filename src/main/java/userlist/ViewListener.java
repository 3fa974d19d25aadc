package userlist;

import android.view.View;

import app.syledor.conversation.ConversationUserPickerFragment;
import app.ui.handlers.ViewClickListener;

/**
 * The header action of the conversation user picker: it sends the new conversation to the picked
 * users, as the picker's "next" menu item does.
 */
public final class ViewListener implements ViewClickListener {

    public final ConversationUserPickerFragment fragment;

    public ViewListener(ConversationUserPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.searchRequest.fetchConversations();
    }
}
