package app.velvodex.adapters;

/**
 * Link from the new-comment row of the report details list to the list's adapter (host), through
 * which the row sends the comment with the screen's presenter.
 */
public final class CommentHandler {
    public final Object host;

    public CommentHandler(Object host) {
        this.host = host;
    }
}
