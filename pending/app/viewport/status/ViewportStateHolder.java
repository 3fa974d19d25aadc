package app.viewport.status;

/**
 * Holds one viewport state entry. The reference is fixed at construction.
 */
public final class ViewportStateHolder {
    public final ViewportStateEntry state;

    public ViewportStateHolder(ViewportStateEntry state) {
        this.state = state;
    }
}
