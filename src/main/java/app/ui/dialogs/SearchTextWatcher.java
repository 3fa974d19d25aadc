/*
 * Watches the chat input: before each edit the list jumps to the last message, and after it the
 * send button state is recomputed.
 */
package app.ui.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {

    public final ChatDialogFragment fragment;

    public SearchTextWatcher(final ChatDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        this.fragment.updateSendButton();
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        final ChatDialogFragment chatDialogFragment = this.fragment;
        // size() - 1 is the index of the newest message, which keeps it in view while typing.
        chatDialogFragment.chatListView.setSelection(chatDialogFragment.chatMessages.size() - 1);
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
