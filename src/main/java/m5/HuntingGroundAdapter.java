/*
 * Recycler adapter that shows hunting ground items in the text-fields, buttons and progress-bar
 * row layout. It hands the shared OfflineMapsPresenter to each holder it creates.
 */
package m5;

import android.view.View;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;

import java.util.List;

import app.ui.huntinggrounds.OfflineMapsPresenter;

import recycler.BaseItemAdapter;
import recycler.RecyclerHolder;

public final class HuntingGroundAdapter extends BaseItemAdapter {

    public final OfflineMapsPresenter downloadController;

    public HuntingGroundAdapter(
            final List<? extends Item> models, OfflineMapsPresenter presenter) {
        super(models, R.layout.item_text_fields_buttons_progress_bar, HuntingGroundViewHolder.class);
        downloadController = presenter;
    }

    @Override
    public final RecyclerHolder createHolder(View v) {
        HuntingGroundViewHolder holder = new HuntingGroundViewHolder(v);
        // Holders need the presenter to handle button taps; a null presenter makes
        // HuntingGroundViewHolder.onClick return without acting.
        holder.downloadController = downloadController;
        return holder;
    }
}
