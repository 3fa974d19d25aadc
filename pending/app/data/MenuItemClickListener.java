/*
 * Toolbar menu-click listener that forwards each clicked item, along with 0, to onMenuItemSelected
 * on its target's e.c; target must be an h1_2 at click time, or the cast fails.
 */
package app.data;

import android.view.MenuItem;

import androidx.appcompat.app.h1_2;
import androidx.appcompat.widget.Toolbar;

public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public Object target;

    public MenuItemClickListener() {
        this.target = null;
    }

    public MenuItemClickListener(Object target) {
        this.target = target;
    }

    @Override // Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        return ((h1_2) this.target).e.c.onMenuItemSelected(0, menuItem);
    }
}
