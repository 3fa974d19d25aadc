/*
 * Builds a new language picker fragment for a simple dialog on each call, with SHOW_HEADER_ARG set
 * to false in its arguments; being Serializable, the builder can be stored in a Bundle.
 */
package app.feed.handlers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.ui.map.menu_forms.LanguageFragment;

import java.io.Serializable;

public final class LanguageFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {
    @Override
    public Fragment createFragment() {
        Fragment dialog = new LanguageFragment();
        Bundle args = new Bundle();
        args.putBoolean("SHOW_HEADER_ARG", false);
        dialog.setArguments(args);
        return dialog;
    }
}
