/*
 * Holds five text views and one EHDog for a recycled list row. The code that binds the row fills
 * these public fields.
 */
package app.quaterel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHDog;

import dogevents.ShowDogDetailsEvent;
import eventbus.EventHub;

/**
 * Row for a dog. Clicking it posts a ShowDogDetailsEvent carrying the bound dog on the event bus.
 */
public final class DogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView nameText;
    public TextView detailText;
    public TextView statusText;
    public TextView infoText;
    public TextView actionText;
    /**
     * Null until a binder sets it; while it is null, taps are ignored.
     */
    public EHDog dog;

    @Override
    public final void onClick(View view) {
        if(dog != null) {
            EventHub eventBus = EasyhuntApp.eventBus;
            eventBus.post(new ShowDogDetailsEvent(dog));
        }

    }

    /**
     * The view is stored by RecyclerView.ViewHolder; click registration happens elsewhere.
     */
    public DogViewHolder(View view) {
        super(view);
    }
}
