/*
 * Links one popup window to its PopupMenuHelper so that an item pick reaches the helper's
 * listener.
 */
package app.ui.handlers;

import android.view.MenuItem;
import android.widget.PopupWindow;

import app.map.events.MenuItemClickListener;

/**
 * Forwards a menu item click to the owner's listener and closes the popup.
 */
public final class PopupMenuItemListener implements MenuItemClickListener {

    public final PopupMenuHelper owner;
    public final PopupWindow popup;

    public PopupMenuItemListener(PopupMenuHelper owner, PopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public final void onMenuItemClick(MenuItem item) {
        // A helper without an item listener still closes the popup on any pick; when present, the
        // listener runs before the dismiss.
        if (owner.itemListener != null) {
            owner.itemListener.onMenuItemClick(item);
        }
        popup.dismiss();
    }
}
