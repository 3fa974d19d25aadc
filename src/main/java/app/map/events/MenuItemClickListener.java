/*
 * Callback contract for reacting to a single tapped menu item.
 */
package app.map.events;

import android.view.MenuItem;

public interface MenuItemClickListener
{
    void onMenuItemClick(MenuItem item);
}
