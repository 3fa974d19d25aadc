/*
 * Screen for writing a new conversation, built on SyledorCreateFragment with a form-header action
 * in place of the options menu. When the view is created, the header action gets its label and a
 * CreateConversationClickListener, and it is enabled only while isOnline is true; refreshMenu
 * applies that rule again. The fragment is registered on the app event bus only between onResume
 * and onPause. In that window a ConversationCreatedEvent reaches onEventMainThread, which posts a
 * ConversationSavedEvent when a user is already fixed.
 */
package app.syledor.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.syledor.SyledorCreateFragment;
import com.application.hunting.ui.MenuFormHeaderFragment;

import app.strings.TranslationManager;

import events.ConversationCreatedEvent;
import navigation.ConversationSavedEvent;

public class ConversationCreateFragment extends SyledorCreateFragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header fragment carries the action, so this screen adds no options menu.
        setHasOptionsMenu(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu_syledor_create, container, false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // This balances the register in onResume, so no bus events are delivered while the
        // fragment is paused.
        EasyhuntApp.eventBus.unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EasyhuntApp.eventBus.register(this);
    }

    @Override
    public final void refreshMenu() {
        // The header is a child fragment found by id; when it is not present, the refresh does
        // nothing.
        MenuFormHeaderFragment menuForm
            = (MenuFormHeaderFragment) this.getChildFragmentManager()
            .findFragmentById(R.id.form_header_fragment);
        if (menuForm != null) {
            menuForm.setActionEnabled(this.isOnline());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MenuFormHeaderFragment menuForm
            = (MenuFormHeaderFragment) this.getChildFragmentManager()
            .findFragmentById(R.id.form_header_fragment);
        if (menuForm != null) {
            // A user id of 0 means no recipient is fixed yet, so the action reads "next" and, as
            // CreateConversationClickListener shows, opens the participant picker. Any other id
            // makes the action send at once.
            int actionText = this.getUserId() == 0L
                ? R.string.next
                : R.string.send_button;
            menuForm.setActionText(TranslationManager.getInstance().translateResource(actionText));
            menuForm.setActionEnabled(this.isOnline());
            CreateConversationClickListener listener = new CreateConversationClickListener();
            // The listener reads this field only when clicked, so it is set before the listener is
            // installed on the header.
            listener.fragment = this;
            menuForm.actionListener = listener;
        }
    }

    public void onEventMainThread(ConversationCreatedEvent event) {
        // With user id 0 the created event is ignored here and no saved event is posted.
        if (this.getUserId() != 0L) {
            EasyhuntApp.eventBus.post(new ConversationSavedEvent());
        }
    }
}
