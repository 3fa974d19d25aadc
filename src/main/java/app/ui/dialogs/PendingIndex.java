/*
 * Mutable holder for a single int index, which starts at zero.
 */
package app.ui.dialogs;

public final class PendingIndex {
    public int index;
}
