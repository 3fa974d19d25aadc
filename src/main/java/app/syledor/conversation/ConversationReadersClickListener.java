/*
 * Debounced click handler that forwards each accepted click to the
 * ConversationItemReadersFragment's onButtonClick. DebouncingOnClickListener drops clicks that
 * arrive too soon after a previous one.
 */
package app.syledor.conversation;

import android.view.View;

import com.application.hunting.syledor.ConversationItemReadersFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class ConversationReadersClickListener extends DebouncingOnClickListener {

    public final ConversationItemReadersFragment fragment;

    public ConversationReadersClickListener(ConversationItemReadersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onButtonClick(view);
    }
}
