package kotlinx.coroutines.internal;

/**
 * Row-click link of a selection dialog: a row's view holder reads the dialog from b. kind tells
 * which list the rows belong to (1 = report weather options).
 */
public final class SelectionDialogHost {
    public final Object b;
    public final int kind;

    public SelectionDialogHost(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }
}
