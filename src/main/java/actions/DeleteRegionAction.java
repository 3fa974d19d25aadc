package actions;

/**
 * A pending delete of one offline region: the presenter to report to and the list item being
 * deleted. The region deleter keeps it as its owner until the purge finishes.
 */
public final class DeleteRegionAction {
    public final Object presenter;
    public final Object item;

    public DeleteRegionAction(Object presenter, Object item) {
        this.presenter = presenter;
        this.item = item;
    }
}
