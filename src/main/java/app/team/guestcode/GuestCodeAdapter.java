/*
 * Recycler adapter that builds guest code holders and hands each one the adapter's presenter.
 */
package app.team.guestcode;

import android.view.View;

import androidx.annotation.LayoutRes;

import app.team.guestcodes.GuestCodesPresenter;

import java.util.List;

import recycler.BaseItemAdapter;
import recycler.RecyclerHolder;

public final class GuestCodeAdapter extends BaseItemAdapter {

    public GuestCodesPresenter presenter;

    @Override
    public RecyclerHolder createHolder(View view) {
        final GuestCodeViewHolder viewHolder = new GuestCodeViewHolder(view);
        // The presenter is copied at creation, so it must be set before holders are made; later
        // changes do not reach existing holders.
        viewHolder.presenter = presenter;
        return viewHolder;
    }

    public GuestCodeAdapter(List data, @LayoutRes int layoutId, Class customViewHolderClass) {
        super(data, layoutId, customViewHolderClass);
    }
}
