/*
 * RecyclerView adapter with one row per EHDog showing name, breed and description, each value
 * preceded by a translated label. Each holder is the click listener of its own row and keeps the
 * dog bound to it.
 */
package app.quaterel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.map.events.LayoutUtils;
import app.strings.TranslationManager;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHDog;

import java.util.List;

public final class OwnDogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * Assigned by reference, not copied; a null list yields zero items, so onBindViewHolder is
	 * never reached with it.
	 */
	public List<EHDog> dogs;

	public TranslationManager translator;

	public final int getItemCount()
	{
		List<EHDog> list = dogs;
		return list != null ? list.size() : 0;
	}

	public final int getItemViewType(int i)
    {
		// Each position is its own view type, so a holder is only ever reused for the position it
		// was created for.
		return i;
	}

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{
		View view = LayoutUtils.inflateLayout(viewGroup, R.layout.item_own_dog, viewGroup, false);
		DogViewHolder viewHolder = new DogViewHolder(view);
		// Field names differ from the ids: detailText and infoText hold the breed and description
		// labels, statusText and actionText their values.
		viewHolder.nameText = view.findViewById(R.id.own_dog_name_text_view);
		viewHolder.detailText = view.findViewById(R.id.breed_label);
		viewHolder.statusText = view.findViewById(R.id.breed_text_view);
        viewHolder.infoText = view.findViewById(R.id.description_label);
        viewHolder.actionText = view.findViewById(R.id.description_text_view);

        view.setOnClickListener(viewHolder);
		return viewHolder;
	}

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
	{
		DogViewHolder holder = (DogViewHolder) viewHolder;
        EHDog dog = dogs.get(i);

        String breedStr = translator.translateText(EasyhuntApp.appContext.getString(R.string.dog_breed)) + ":";
		holder.detailText.setText(breedStr);

		String descriptionStr = translator.translateText(EasyhuntApp.appContext.getString(R.string.stand_dialog_description)) + ":";
        holder.infoText.setText(descriptionStr);

		holder.dog = dog;
		String name = dog.getName();
        holder.nameText.setText(name);

		// A missing or empty breed shows the translated none text instead.
		if(dog.getBreed() != null && dog.getBreed().length() != 0 ) {
            holder.statusText.setText(dog.getBreed());
        } else {
            holder.statusText.setText(TranslationManager.getInstance().translateResource(R.string.action_tracking_mode_none));
        }

        holder.actionText.setText(dog.getOwnDescriptionString());
	}

    public final long getItemId(int i)
	{
		// Ids equal positions, which the fragment declares stable.
		return i;
	}
}
