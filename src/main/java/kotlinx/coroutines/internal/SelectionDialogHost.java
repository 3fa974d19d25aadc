package kotlinx.coroutines.internal;

/**
 * Row-click link of a selection dialog: a row's view holder reads the dialog from dialog. kind tells
 * which list the rows belong to (1 = report weather options).
 */
public final class SelectionDialogHost {
    public final Object dialog;
    public final int kind;

    public SelectionDialogHost(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }
}
