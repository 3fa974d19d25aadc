/*
 * Menu variant of the Syledor info fragment. It inflates the menu layout, lets the parent set up
 * the view, and then connects the embedded form header to a FeedMenuListener for this fragment.
 */
package app.syledor.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.hunting.R;
import com.application.hunting.syledor.SyledorInfoFragment;
import com.application.hunting.fragments.feed.FeedMenuListener;
import com.application.hunting.ui.MenuFormHeaderFragment;

public class MenuSyledorInfoFragment extends SyledorInfoFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu_syledor_info, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment) getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
        // The header fragment may be missing from the layout, so the listener is set only when it
        // is found.
        if (headerFragment != null) {
            headerFragment.actionListener = new FeedMenuListener(this);
        }
    }
}
