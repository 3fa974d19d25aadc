package app.ui;

import android.view.ViewGroup;

/**
 * A floating menu and the original, untranslated labels of its buttons, indexed by child
 * position. Children that are not buttons have a null label.
 */
public final class MenuHolder {
    public ViewGroup menu;
    public String[] labels;
}
