/*
 * RecyclerView adapter that lists trackers for editing, with one view type per ZalvoTorType
 * constant. Every row inflates item_zalvotor_edit. One tracker type gets a ZalvoTorHolder, which
 * also relabels the layout and makes the whole row clickable; every other type gets a plain
 * ZalvoTorViewHolder. Each holder receives the adapter's single listener, and binding hands the
 * tracker at that position to the holder's bind.
 */
package app.map.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.map.etrackers.ZalvoTorType;
import com.application.hunting.network.model.brilario.ZalvoTor;

import java.util.List;

import zalvotor.ZalvoTorHolder;

public final class TrackerAdapter extends RecyclerView.Adapter {

    public final ZalvoTorActionListener listener;
    public List<ZalvoTor> trackers;

    public TrackerAdapter(List<ZalvoTor> trackerList, ZalvoTorActionListener listener) {
        this.trackers = trackerList;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // A null list gives no rows, so getItemViewType and onBindViewHolder never index into it.
        return trackers != null ? trackers.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ZalvoTorViewHolder vh = (ZalvoTorViewHolder) viewHolder;
        ZalvoTor tracker = trackers.get(i);
        vh.bind(tracker);
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is the tracker type's ordinal, and onCreateViewHolder maps it back.
        // Reordering ZalvoTorType changes which rows share recycled holders.
        return trackers.get(position).getZalvoTorType().ordinal();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutUtils.inflateLayout(viewGroup, R.layout.item_zalvotor_edit, viewGroup, false);
        ZalvoTorViewHolder holder;
        ZalvoTorType findValue = null;
        // Maps the ordinal back to its constant; a view type outside 0 to constant count minus one
        // leaves findValue null, which falls through to the plain holder.
        if (viewType >= 0 && viewType < ZalvoTorType.class.getEnumConstants().length) {
            for (ZalvoTorType zalvoTorType : ZalvoTorType.class.getEnumConstants()) {
                if (zalvoTorType.ordinal() == viewType) {
                    findValue =  zalvoTorType;
                    break;
                }
            }
        }

        if (findValue == ZalvoTorType.GARMIN) {
            ZalvoTorHolder garminHolder = new ZalvoTorHolder(view);
            holder = garminHolder;
            // The not-found label view is reused to show the tracker id. The device id and number
            // labels become the translated collar id and model captions, each followed by a colon.
            garminHolder.trackerIdView = (TextView) view.findViewById(R.id.not_found_label_text_view);
            ((TextView) view.findViewById(R.id.device_id_label_text_view))
                    .setText(holder.resources.translateResource(R.string.text_collar_id) + ":");
            ((TextView) view.findViewById(R.id.device_number_label_text_view))
                    .setText(holder.resources.translateResource(R.string.text_model) + ":");
            garminHolder.trackerImage = (ImageView) view.findViewById(R.id.right_arrow_image_view);
            // The whole row, not only the edit button, forwards clicks to this holder.
            view.setOnClickListener(holder);
        } else {
            holder = new ZalvoTorViewHolder(view);
        }

        // Every holder shares the adapter's listener, set after construction.
        holder.listener = listener;
        return holder;
    }
}
