/*
 * Holder for the empty-list placeholder row; it finds the title and subtitle text views once, so
 * binding code can set their text without new lookups.
 */
package com.application.hunting.fragments.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;

public final class EmptyStateViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView subTitleView;

    public EmptyStateViewHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.titleEmptyTextView);
        this.subTitleView = view.findViewById(R.id.subTitleEmptyTextView);
    }
}
