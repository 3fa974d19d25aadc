/*
 * When the chat input gains focus, scrolls the list to the last message at index size() - 1;
 * losing focus does nothing.
 */
package app.ui.dialogs;

import android.view.View;

public final class SelectLastOnFocusListener implements View.OnFocusChangeListener {

    public final ChatDialogFragment fragment;

    public SelectLastOnFocusListener(final ChatDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        final ChatDialogFragment chatDialogFragment = this.fragment;
        if (hasFocus) {
            chatDialogFragment.chatListView.setSelection(chatDialogFragment.chatMessages.size() - 1);
        }
    }
}
