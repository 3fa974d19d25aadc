/*
 * Named error holding only the label passed to NamedItem.
 */
package app.ui.dialogs;

public final class MessageError extends NamedItem {

    public MessageError(final String label) {
        super(label);
    }
}
