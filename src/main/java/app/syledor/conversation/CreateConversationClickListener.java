/*
 * Handles the create form's header action. Once validateInputs passes, a form with user id 0 opens
 * a ConversationUserPickerFragment through a ShowFragmentEvent. The picker gets a new
 * ConversationSearchPresenter holding the subject, message and attachment items. A form with a
 * fixed user calls sendConversation directly.
 */
package app.syledor.conversation;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.syledor.SyledorCreateFragment;
import com.application.hunting.syledor.SyledorUserListFragment;

import java.util.ArrayList;

import events.ShowFragmentEvent;
import app.ui.handlers.ViewClickListener;

public final class CreateConversationClickListener implements ViewClickListener {
    /**
     * Typed as Object, but it must hold a ConversationCreateFragment, or onClick throws
     * ClassCastException.
     */
    public Object fragment;

    @Override
    public void onClick(View view) {
        SyledorCreateFragment createFragment = (ConversationCreateFragment) this.fragment;
        // Invalid input stops here, and nothing is sent or opened.
        if (createFragment.validateInputs()) {
            if (createFragment.getUserId() == 0L) {
                String subject = createFragment.subjectEditText.getText()
                    .toString();
                String message = createFragment.messageEditText.getText()
                    .toString();
                ArrayList participants = createFragment.attachmentAdapter.items;
                SyledorUserListFragment fragment1 = new ConversationUserPickerFragment();
                fragment1.searchRequest
                    = new ConversationSearchPresenter(subject, message, participants);
                EasyhuntApp.eventBus.post(new ShowFragmentEvent(fragment1, false));
            } else {
                createFragment.sendConversation();
            }
        }
    }
}
