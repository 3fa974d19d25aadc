/*
 * Lists weather option strings as one text row each, and passes itself to each holder so that a
 * tap can reach the dialog host.
 */
package app.map.events;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.internal.SelectionDialogHost;

public final class WeatherOptionAdapter extends RecyclerView.Adapter
{
    /**
     * The holder's click handler casts its dialog to SimpleSelectionRowDialog to close it and read
     * the pending selection.
     */
    public SelectionDialogHost dialogHost;
    public ArrayList options;

    @Override
    public final int getItemCount() {
        List list = this.options;
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WeatherOptionViewHolder holder = (WeatherOptionViewHolder) viewHolder;
        // The bound position is stored on the holder so that the click handler knows which option
        // was chosen.
        String text = (String) this.options.get(position);
        holder.position = Integer.valueOf(position);
        holder.textView.setText(text);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutUtils.inflateLayout(parent, R.layout.item_text, parent, false);
        return new WeatherOptionViewHolder(this, view);
    }
}
