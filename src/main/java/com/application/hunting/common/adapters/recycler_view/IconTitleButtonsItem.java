/*
 * Holds the display data for a list row with an icon, a title, a subtitle, an info line and up to
 * three buttons. Each button has text, a drawable id and a checked flag. Lombok generates getters
 * and setters that return the item for chaining.
 */
package com.application.hunting.common.adapters.recycler_view;

import androidx.annotation.DrawableRes;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@Setter
@Accessors(chain = true)
@Getter
@NoArgsConstructor
public class IconTitleButtonsItem extends Item {

    private String iconUrl;
    private @DrawableRes
    int iconResId;
    private String title;
    private String subtitle;
    private String info;

    private String button1Text, button2Text, button3Text;
    private @DrawableRes
    int button1DrawableId, button2DrawableId, button3DrawableId;
    private boolean button1Checked, button2Checked, button3Checked;

    /**
     * Sets only the icon and text fields; button texts stay null, drawable ids 0 and checked flags
     * false until set.
     */
    public IconTitleButtonsItem(String iconUrl, int iconResId, String title, String subtitle, String info) {
        this.iconUrl = iconUrl;
        this.iconResId = iconResId;
        this.title = title;
        this.subtitle = subtitle;
        this.info = info;
    }

    @Override
    public String toString() {
        // Only the title, subtitle and icon URL go into the string.
        return "title: " + title + " | subtitle: " + subtitle + " | iconUrl: " + iconUrl;
    }
}
