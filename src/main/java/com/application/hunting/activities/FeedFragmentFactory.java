package com.application.hunting.activities;

import androidx.fragment.app.Fragment;

import app.quaterel.SupportFragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;

import java.io.Serializable;

/** Fragment builder for the support fragment. */
public final class FeedFragmentFactory implements SimpleFragmentDialog.FragmentBuilder, Serializable {
	@Override
	public final Fragment createFragment() {
		// Builds the fragment shown inside a SimpleFragmentDialog; the builder holds no fields, so
		// serializing it stores nothing.
		return SupportFragment.newInstance();
	}
} // end class FeedFragmentFactory
