/*
 * Mutable holder for one string, which is null until a caller sets it.
 */
package app.ui.dialogs;

public final class PendingText {
    public String text;
}
