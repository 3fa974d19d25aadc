/*
 * Immutable content of one selection list row: either a plain title with an optional color and
 * icon, or a styled subtitle with an optional color.
 */
package app.map.events;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

public final class SelectionRow
{
    public final SpannableStringBuilder subtitle;
    public final boolean enabled;
    public final Drawable icon;
    /**
     * Null means the adapter's default text color is used.
     */
    public final Integer color;
    public final String title;

    public SelectionRow(String title, Integer color, Drawable icon, boolean enabled) {
        this.title = title;
        this.color = color;
        this.icon = icon;
        this.subtitle = null;
        this.enabled = enabled;
    }

    public SelectionRow(String title) {
        this(title, null, null, true);
    }

    public SelectionRow(String title, Drawable icon) {
        this(title, null, icon, true);
    }

    public SelectionRow(String title, Integer color) {
        this(title, color, null, true);
    }

    /**
     * A subtitle row has no title or icon and is always enabled. The adapter shows the subtitle
     * only while its list-wide subtitle flag is on.
     */
    public SelectionRow(SpannableStringBuilder subtitle, Integer color) {
        this.enabled = true;
        this.subtitle = subtitle;
        this.icon = null;
        this.title = null;
        this.color = color;
    }
}
