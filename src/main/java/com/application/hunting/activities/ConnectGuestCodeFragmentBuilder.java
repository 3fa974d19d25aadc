/*
 * Builds the guest-code connection fragment shown inside a SimpleFragmentDialog, and passes it
 * arguments that turn its header off.
 */
package com.application.hunting.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.ui.map.menu_forms.ConnectWithGuestCodeFragment;

import java.io.Serializable;

/**
 * Implementing Serializable lets the builder be stored in a Bundle; it holds no fields, so nothing
 * else is written.
 */
public final class ConnectGuestCodeFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {
    public ConnectGuestCodeFragmentBuilder() {
    }

    @Override
    public final Fragment createFragment() {
        Fragment ret = new ConnectWithGuestCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_HEADER_ARG", false);
        ret.setArguments(bundle);
        return ret;
    }
}
