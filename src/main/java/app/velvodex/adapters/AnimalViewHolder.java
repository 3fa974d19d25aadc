package app.velvodex.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;


import com.application.hunting.R;
import com.application.hunting.dao.EHAnimal;

/**
 * Represents the view element for an animal in the animal list.
 */
public final class AnimalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * The list adapter sets this on each bind. The delete button removes this exact object from
     * the adapter list.
     */
    public EHAnimal animal;
    public final TextView nameView;
    public final AnimalListAdapter parentAdapter;

    /**
     * Creates an instance AnimalViewHolder.
     *
     * @param parentAdapter the list adapter this ViewHolder is represented in.
     * @param itemView the layout of this ViewHolder class.
     */
    public AnimalViewHolder(AnimalListAdapter parentAdapter, View itemView) {
        super(itemView);
        this.parentAdapter = parentAdapter;

        this.nameView = itemView.findViewById(R.id.text_view);
        ImageButton deleteButton = itemView.findViewById(R.id.remove_list_item);
        deleteButton.setOnClickListener(this);
    }

    /**
     * Handles on click events.
     */
    @Override
    public final void onClick(View view) {
        // remove(Object) drops only the first equal element. If the animal is null or no longer
        // listed, the list is unchanged.
        this.parentAdapter.animals.remove(this.animal);
        this.parentAdapter.notifyDataSetChanged();
    }
}
