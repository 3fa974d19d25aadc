package callbacks;

/**
 * A screen part that can bring its views up to date with the current state on request.
 */
public interface Refreshable {

    void refresh();
}
