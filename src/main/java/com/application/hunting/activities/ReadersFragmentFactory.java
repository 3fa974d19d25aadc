/*
 * Serializable fragment builder for the simple fragment dialog that creates a conversation readers
 * fragment holding the given readers list.
 */
package com.application.hunting.activities;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.syledor.ConversationItemReadersFragment;

import java.io.Serializable;
import java.util.List;

public final class ReadersFragmentFactory implements SimpleFragmentDialog.FragmentBuilder, Serializable {
	public final List readers;
	
	public ReadersFragmentFactory(List readers) {
		this.readers = readers;
	}
	
	@Override
	public final Fragment createFragment() {
		ConversationItemReadersFragment fragment = new ConversationItemReadersFragment();
		// The same list reference is handed to each fragment this builder creates.
		fragment.readers = this.readers;
		
		return fragment;
	}
} // end class ReadersFragmentFactory
