/*
 * Participant picker screen opened by CreateConversationClickListener, built on
 * SyledorUserListFragment with a form-header action instead of an options menu. Once the view
 * exists, the header action gets a ViewListener for this fragment and is enabled only while
 * online. Each refresh runs the base refresh first and then applies that enabled rule again.
 */
package app.syledor.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.hunting.R;
import com.application.hunting.syledor.SyledorUserListFragment;
import com.application.hunting.ui.MenuFormHeaderFragment;

import userlist.ViewListener;

public class ConversationUserPickerFragment extends SyledorUserListFragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header fragment carries the action, so this screen adds no options menu.
        setHasOptionsMenu(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu_syledor_user_list, container, false);
    }

    @Override
    public final void refresh() {
        super.refresh();
        MenuFormHeaderFragment menuForm
            = (MenuFormHeaderFragment) this.getChildFragmentManager()
            .findFragmentById(R.id.form_header_fragment);
        // When the header child fragment is not found, the action state is left as it was.
        if (menuForm != null) {
            menuForm.setActionEnabled(this.isOnline());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MenuFormHeaderFragment menuForm
            = (MenuFormHeaderFragment) this.getChildFragmentManager()
            .findFragmentById(R.id.form_header_fragment);
        if (menuForm != null) {
            menuForm.setActionEnabled(this.isOnline());
            // The ViewListener is given this fragment, and it receives the header action's clicks.
            menuForm.actionListener = new ViewListener(this);
        }
    }
}
