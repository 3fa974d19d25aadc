/*
 * Plain holder pairing a list of items with a has-more flag.
 */
package app.feed.callbacks;

import java.util.ArrayList;

public final class ItemsState {

    public ItemsState() {
    }

    public ArrayList items;
    public boolean   hasMore;
}
