/*
 * Base RecyclerView adapter that keeps a raw item list and the fragment callbacks. While items is
 * null it reports one row, so subclasses must bind position 0 without a list.
 */
package com.application.hunting.fragments.feed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemListAdapter extends RecyclerView.Adapter {

    public ArrayList items;

    public final BaseFeedFragment callbacks;

    public ItemListAdapter(BaseFeedFragment callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 1;
    }
}
