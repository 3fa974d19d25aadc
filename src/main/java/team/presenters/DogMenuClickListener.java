/*
 * Opens the edit/delete popup menu anchored at the clicked view. Its item clicks go to a
 * DogEditMenuListener for the same fragment, and its captions are translated through the
 * fragment's dialog helper before it is shown.
 */
package team.presenters;

import androidx.appcompat.view.menu.MenuBuilder;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.application.hunting.R;
import com.application.hunting.team.members.DogDetailsFragment;

import app.ui.handlers.ViewClickListener;

public final class DogMenuClickListener implements ViewClickListener {

    public final DogDetailsFragment fragment;

    public DogMenuClickListener(DogDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // No menu is built when fragment.getContext() returns null.
        if (fragment.getContext() != null) {
            PopupMenu popupMenu = new PopupMenu(fragment.getContext(), view);
            popupMenu.inflate(R.menu.menu_edit);
            popupMenu.setOnMenuItemClickListener(new DogEditMenuListener(fragment));
            // translateMenu receives the menu as a MenuBuilder, so this cast relies on PopupMenu's
            // menu being that class at runtime.
            MenuBuilder menu = (MenuBuilder) popupMenu.getMenu();
            // The menu captions are translated before it is shown.
            fragment.dialogHelper.translateMenu(menu);
            popupMenu.show();
        }
    }

}
