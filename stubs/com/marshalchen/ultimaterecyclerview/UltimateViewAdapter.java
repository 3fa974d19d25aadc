package com.marshalchen.ultimaterecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the UltimateRecyclerView library's UltimateViewAdapter (not served): an adapter
 * with sticky-header hooks. Items are created by onCreateViewHolder(parent) and counted by
 * getAdapterItemCount() unless a subclass overrides the RecyclerView methods; getHeaderId gives
 * each position's header group from generateHeaderId.
 */
public abstract class UltimateViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A new holder for a sticky header. */
    public abstract RecyclerView.ViewHolder createHeaderHolder(RecyclerView parent);

    /** Fills a sticky header for the item at the position. */
    public abstract void bindHeaderHolder(RecyclerView.ViewHolder holder, int position);

    /** A new holder for an item row. */
    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract int getAdapterItemCount();

    /** The header group of the item at the position; a negative id means no header. */
    public abstract long generateHeaderId(int position);

    public long getHeaderId(int position) {
        return generateHeaderId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount();
    }
}
