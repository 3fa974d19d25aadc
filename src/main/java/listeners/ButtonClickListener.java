package listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.ui.map.menu_forms.ZalvoTorListFragment;

/**
 * Sends clicks on the tracker list's root view to the fragment's onButtonClick. type is the route
 * number the binding passes; the tracker list is the only route this class serves.
 */
public final class ButtonClickListener extends DebouncingOnClickListener {
    public final ZalvoTorListFragment fragment;
    public final int type;

    public ButtonClickListener(ZalvoTorListFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void doClick(View view) {
        fragment.onButtonClick(view);
    }
}
