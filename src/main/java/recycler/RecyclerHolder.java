package recycler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.common.adapters.recycler_view.Item;

import java.util.List;

import listadapters.OnItemPickedListener;

/**
 * Row holder of a BaseItemAdapter list: keeps the row's item, its adapter and the listener told
 * when the row is picked. Subclasses fill their views in bindItem and handle clicks in onClick.
 */
public abstract class RecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final Context context;
    public final View rootView;
    public Item item;
    public BaseItemAdapter adapter;
    public OnItemPickedListener onItemPickedListener;

    public RecyclerHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.context = itemView.getContext();
    }

    /** Shows the item in the row. */
    public void bindItem(Item item) {
        this.item = item;
    }

    /** Shows the item again after a partial change; by default the whole row is bound. */
    public void bind(Item item, List payloads) {
        bindItem(item);
    }

    @Override
    public void onClick(View view) {
    }
}
