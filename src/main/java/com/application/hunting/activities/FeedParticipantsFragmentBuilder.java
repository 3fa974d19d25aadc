/*
 * Creates a ConversationParticipantsFragment for a SimpleFragmentDialog and hands it the
 * participant list captured at construction.
 */
package com.application.hunting.activities;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.syledor.ConversationParticipantsFragment;

import java.io.Serializable;
import java.util.List;

public final class FeedParticipantsFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {
    public final List participants;

    public FeedParticipantsFragmentBuilder(List participants) {
        this.participants = participants;
    }

    @Override
    public final Fragment createFragment() {
        ConversationParticipantsFragment ret = new ConversationParticipantsFragment();
        // The list is assigned by reference, not copied. Serializing the builder needs the list
        // and its elements to be serializable.
        ret.items = participants;
        return ret;
    }
}
