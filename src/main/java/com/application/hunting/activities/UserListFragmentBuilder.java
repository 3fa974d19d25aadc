/*
 * Gives a SimpleFragmentDialog a new UserListFragment on each createFragment call; the builder
 * holds no state.
 */
package com.application.hunting.activities;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.team.members.UserListFragment;

import java.io.Serializable;

public final class UserListFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {
    public UserListFragmentBuilder() {
    }

    @Override
    public final Fragment createFragment() {
        return new UserListFragment();
    }
}
