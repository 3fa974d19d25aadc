package androidx.room;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * Menu item helpers for toolbars: show or hide an item and enable it, and colour an item's title.
 */
public final class MenuItemUtils {

    /** Alpha of the icon of a disabled item, so it looks greyed out in the toolbar. */
    private static final int DISABLED_ICON_ALPHA = 128;

    private MenuItemUtils() {
    }

    /** Sets the visibility and enabled state of the toolbar menu item; a missing item is skipped. */
    public static void setItemState(Toolbar toolbar, int itemId, boolean visible, boolean enabled) {
        if (toolbar != null) {
            setItemState(toolbar.getMenu(), itemId, visible, enabled);
        }
    }

    /** Sets the visibility and enabled state of the menu item; a missing item is skipped. */
    public static void setItemState(Menu menu, int itemId, boolean visible, boolean enabled) {
        MenuItem item = menu == null ? null : menu.findItem(itemId);
        if (item == null) {
            return;
        }
        item.setVisible(visible);
        item.setEnabled(enabled);
        Drawable icon = item.getIcon();
        if (icon != null) {
            icon.mutate().setAlpha(enabled ? 255 : DISABLED_ICON_ALPHA);
        }
    }

    /** Draws the title of the menu item in the given colour; a missing item or title is skipped. */
    public static void setTitleColor(Menu menu, int itemId, int color) {
        MenuItem item = menu == null ? null : menu.findItem(itemId);
        if (item == null || item.getTitle() == null) {
            return;
        }
        SpannableString title = new SpannableString(item.getTitle().toString());
        title.setSpan(new ForegroundColorSpan(color), 0, title.length(), 0);
        item.setTitle(title);
    }
}
