package team.presenters;

import android.view.View;

import androidx.appcompat.widget.e3_2;

import com.application.hunting.R;
import com.application.hunting.team.members.DogDetailsFragment;

import app.ui.handlers.ViewClickListener;

/**
 * Opens the edit/delete popup anchored at the clicked view.
 */
public final class DogMenuClickListener implements ViewClickListener {

    public final DogDetailsFragment fragment;

    public DogMenuClickListener(DogDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // No menu is built when fragment.v() returns null.
        if (fragment.v() != null) {
            e3_2 popupMenu = new e3_2(fragment.v(), view);
            popupMenu.a(R.menu.menu_edit);
            popupMenu.d = new DogEditMenuListener(fragment);
            l.q_2 menu = popupMenu.b;
            // The menu is tinted before it is shown.
            fragment.menuTinter.tint(menu);
            popupMenu.b();
        }
    }

}
