/*
 * Named error carrying a retryable flag fixed at construction.
 */
package app.ui.dialogs;

public final class FlaggedError extends NamedItem {

    public final boolean retryable;

    public FlaggedError(final String label, final boolean allowRetry) {
        super(label);
        this.retryable = allowRetry;
    }
}
