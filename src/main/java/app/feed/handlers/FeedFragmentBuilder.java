/*
 * Supplies a new SupportFragment each time the dialog asks for its content; being Serializable,
 * the builder can be stored in a Bundle.
 */
package app.feed.handlers;

import androidx.fragment.app.Fragment;

import app.quaterel.SupportFragment;

import com.application.hunting.dialogs.SimpleFragmentDialog;

import java.io.Serializable;

public final class FeedFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder, Serializable {

    @Override
    public Fragment createFragment() {
        return SupportFragment.newInstance();
    }
}
