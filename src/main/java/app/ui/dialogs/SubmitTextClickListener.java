/*
 * Send action for the chat: it shows the loading state, posts the typed text as a PendingText
 * event, then hides the keyboard and removes focus from the input.
 */
package app.ui.dialogs;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import app.ui.util.AppUtils;
import eventbus.EventHub;

public final class SubmitTextClickListener implements View.OnClickListener {

    public final ChatDialogFragment fragment;

    public SubmitTextClickListener(final ChatDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final ChatDialogFragment chatDialogFragment = this.fragment;
        chatDialogFragment.setLoadingVisible(true);
        final EventHub eventBus = EasyhuntApp.eventBus;
        final PendingText pendingText = new PendingText();
        // The text is posted as it is, with no empty check, and the field is not cleared here.
        pendingText.text = chatDialogFragment.messageEditText.getText().toString();
        eventBus.post(pendingText);
        AppUtils.hideKeyboard(EasyhuntApp.appContext, chatDialogFragment.messageEditText);
        chatDialogFragment.messageEditText.clearFocus();
    }
}
