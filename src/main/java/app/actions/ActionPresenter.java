package app.actions;

/**
 * A presenter that runs a numbered action picked by the view, such as a click on a list row.
 */
public interface ActionPresenter {
    void performAction(int action);
}
