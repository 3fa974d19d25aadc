/*
 * Named error with no fields beyond the name given to NamedItem.
 */
package app.ui.dialogs;

public final class EmptyError extends NamedItem {

    public EmptyError(final String name) {
        super(name);
    }
}
