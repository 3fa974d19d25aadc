/*
 * Pairs a row's payload with the view type the adapter uses to render it.
 */
package app.gallery;

public final class TypedItem {
    public final Object item;
    public final int viewType;

    public TypedItem(Object item, int viewType) {
        this.item = item;
        this.viewType = viewType;
    }
}
