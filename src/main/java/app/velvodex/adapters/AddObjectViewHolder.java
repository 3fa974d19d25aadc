package app.velvodex.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;


import app.model.ids.FinalIdHolder;

import com.application.hunting.EasyhuntApp;

/**
 * Represents the view of the add object button element.
 */
public final class AddObjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Both fields are assigned outside the constructor. addButton must be set before a click
     * arrives, or onClick throws.
     */
    public Button addButton;
    public TextView titleView;

    /**
     * Creates an instance AddObjectViewHolder.
     *
     * @param itemView the layout of this ViewHolder class.
     */
    public AddObjectViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Handles on click event.
     *
     * @param view the entity which caused the event.
     */
    @Override
    public final void onClick(View view) {
        if (view.getId() == this.addButton.getId()) {
           // Only the add button reacts. It hands a FinalIdHolder holding null to
           // EasyhuntApp.eventBus.
           EasyhuntApp.eventBus.post(new FinalIdHolder(null));
        }
    }
}
