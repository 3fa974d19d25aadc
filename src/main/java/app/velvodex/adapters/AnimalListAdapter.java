package app.velvodex.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;


import app.map.events.LayoutUtils;

import com.application.hunting.R;
import com.application.hunting.dao.EHAnimal;

import java.util.ArrayList;

/**
 * Adapter to handle the list of EHAnimal.
 */
public final class AnimalListAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements must be EHAnimal, because binding casts them. A null list gives zero
     * rows.
     */
    public ArrayList animals;

    /**
     * Presents number of items in the adapter list.
     */
    @Override
    public final int getItemCount() {
        return animals != null ? animals.size() : 0;
    }

    /**
     * Returns the position as the item id.
     */
    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they shift when an animal is removed.
        return position;
    }

    /**
     * Bind model with ViewHolder depending on layout.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holder creation always returns an AnimalViewHolder. Any other holder is left unbound.
        if (holder instanceof AnimalViewHolder) {
            AnimalViewHolder animalViewHolder = (AnimalViewHolder) holder;
            EHAnimal animal = (EHAnimal) this.animals.get(position);
            animalViewHolder.animal = animal;
            animalViewHolder.nameView.setText(animal.getName());
        }
    }

    /**
     * Present the view of the animal.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses the same removable-item layout.
        View view = LayoutUtils.inflateLayout(parent, R.layout.item_remove_object_from_list, parent, false);
        return new AnimalViewHolder(this, view);
    }
}
