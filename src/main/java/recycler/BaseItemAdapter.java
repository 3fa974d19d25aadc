package recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.common.adapters.recycler_view.Item;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import listadapters.OnItemPickedListener;

/**
 * List adapter for Item rows: every row is inflated from one layout and held by a holder of the
 * given class, built through its (View) constructor unless a subclass overrides createHolder. Each
 * new holder gets this adapter and its picked-item listener.
 */
public class BaseItemAdapter extends RecyclerView.Adapter<RecyclerHolder> {

    public List items;
    public final int layoutId;
    public final Class holderClass;
    public OnItemPickedListener onItemPickedListener;

    public BaseItemAdapter(List items, int layoutId, Class holderClass) {
        this.items = items;
        this.layoutId = layoutId;
        this.holderClass = holderClass;
    }

    /** A new holder for the inflated row. */
    public RecyclerHolder createHolder(View view) {
        try {
            return (RecyclerHolder) holderClass.getConstructor(View.class).newInstance(view);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException
                | InvocationTargetException e) {
            throw new IllegalStateException("Cannot create a holder of " + holderClass, e);
        }
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        RecyclerHolder holder = createHolder(view);
        holder.adapter = this;
        if (holder.onItemPickedListener == null) {
            holder.onItemPickedListener = onItemPickedListener;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        holder.bindItem((Item) items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.bind((Item) items.get(position), payloads);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /** Redraws every row from the current items. */
    public void refresh() {
        notifyDataSetChanged();
    }
}
