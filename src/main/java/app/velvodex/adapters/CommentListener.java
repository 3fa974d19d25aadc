package app.velvodex.adapters;

/**
 * Link from a comment row of the report details list to the list's adapter (target), through
 * which the row reaches the screen's presenter.
 */
public final class CommentListener {
    public final Object target;

    public CommentListener(Object target) {
        this.target = target;
    }
}
