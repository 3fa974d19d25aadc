/*
 * Plain fragment that only inflates fragment_menu_syledor_list. It adds no wiring of its own,
 * since its onViewCreated is empty.
 */
package app.syledor.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.application.hunting.R;

public class MenuSyledorListFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu_syledor_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }
}
