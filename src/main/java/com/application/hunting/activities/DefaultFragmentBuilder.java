/*
 * Supplies a SimpleFragmentDialog with the fragment from SupportFragment.newInstance(), holding no
 * state; each createFragment call goes back to that factory.
 */
package com.application.hunting.activities;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;

import java.io.Serializable;

import app.quaterel.SupportFragment;

public final class DefaultFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {
    public DefaultFragmentBuilder() {
    }

    @Override
    public final Fragment createFragment() {
        return SupportFragment.newInstance();
    }
}
