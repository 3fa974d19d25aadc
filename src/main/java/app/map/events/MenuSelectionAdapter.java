/*
 * Shows Android menu items as selection rows, drawing disabled items in gray with a
 * half-transparent icon.
 */
package app.map.events;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import app.ui.handlers.PopupMenuItemListener;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;

import java.util.List;

public final class MenuSelectionAdapter extends SelectionListAdapter
{
    public PopupMenuItemListener helper;

    public MenuSelectionAdapter(List objects, int selectedPosition, SelectionListener listener) {
        super(objects, selectedPosition, listener);
    }

    @Override
    public SelectionRow createRow(Object object)
    {
        MenuItem menuItem = (MenuItem) object;
        int colorId = menuItem.isEnabled() ? R.color.black : R.color.gray;
        
        Integer textColor = EasyhuntApp.appContext.getColor(colorId);
        
        Drawable icon = menuItem.getIcon();
        if (icon != null) {
            // Alpha 128 out of 255 dims a disabled item's icon; this changes the menu item's own
            // drawable.
            icon.setAlpha(menuItem.isEnabled() ? 255 : 128);
        }

        String title = menuItem.getTitle().toString();
        // Every row is built enabled, so disabled menu items stay clickable in the list.
        return new SelectionRow(title, textColor, icon, true);
    }
}
