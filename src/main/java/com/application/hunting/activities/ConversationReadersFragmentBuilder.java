/*
 * Creates a ConversationItemReadersFragment for a SimpleFragmentDialog and hands it the readers
 * list captured at construction.
 */
package com.application.hunting.activities;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.syledor.ConversationItemReadersFragment;

import java.io.Serializable;
import java.util.List;

public final class ConversationReadersFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {
    public final List readers;

    public ConversationReadersFragmentBuilder(List readers) {
        this.readers = readers;
    }

    @Override
    public final Fragment createFragment() {
        ConversationItemReadersFragment ret = new ConversationItemReadersFragment();
        // The list is assigned by reference, not copied. Serializing the builder needs the list
        // and its elements to be serializable.
        ret.readers = readers;
        return ret;
    }
}
