/*
 * Recycler adapter whose holders are TeamViewHolder instances, each given the adapter's
 * item-picked listener when it is created.
 */
package app.login.team;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import recycler.BaseItemAdapter;
import recycler.RecyclerHolder;

public final class TeamAdapter extends BaseItemAdapter {

    public TeamAdapter(
            final List items,
            final int  resId,
            final Class clz
    ) {
        super(items, resId, clz);
    }

    @NonNull
    @Override
    public final RecyclerHolder createHolder(final View v) {
        final RecyclerHolder holder = new TeamViewHolder(v);
        // The reference is copied at creation, so a listener set on the adapter later does not
        // reach holders already made.
        holder.onItemPickedListener = onItemPickedListener;
        return holder;
    }

}
