/*
 * Keeps a final reference to an IconTitleDetailsFragment and has no behaviour of its own.
 */
package app.ui.handlers;

import com.application.hunting.ui.IconTitleDetailsFragment;

public final class IconTitleHolder {

    public final IconTitleDetailsFragment fragment;

    public IconTitleHolder(IconTitleDetailsFragment fragment) {
        this.fragment = fragment;
    }

}
