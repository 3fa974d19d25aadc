/*
 * Shows photos grouped by day in a RecyclerView. buildRows flattens photosByDate into one row list
 * of date headers, each followed by its photos, with the newest day first, and the count, type and
 * bind methods read that list. Changes to photosByDate show only after buildRows runs again.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.velvodex.ui.CommentAddCallback;
import app.injection.AppComponent;
import app.map.events.LayoutUtils;

import t5.Photo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

public final class GalleryAdapter extends RecyclerView.Adapter {
    /**
     * Column width in pixels; it stays 0 until the first image holder is created, and image
     * holders use it for their minimum height.
     */
    public int imageWidth;
    public CommentAddCallback owner;
    /**
     * Photos keyed by day as a Long of seconds since the epoch, each key mapping to a list of
     * Photo.
     */
    public HashMap photosByDate;
    /**
     * Flattened rows; null until buildRows runs, which makes the item count 0.
     */
    public ArrayList rows;

    // Number of rows.
    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList arrayList = this.rows;
        return arrayList != null ? arrayList.size() : 0;
    }

    // Row id, which is its position.
    @Override // RecyclerView.Adapter
    public final long getItemId(int i) {
        return i;
    }

    // View type of a row: 0 for a date header, 1 for an image.
    @Override // RecyclerView.Adapter
    public final int getItemViewType(int i) {
        return ((TypedItem) this.rows.get(i)).viewType;
    }

    // Binds a row to its holder.
    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            Photo photo = (Photo) ((TypedItem) this.rows.get(i)).item;
            // Kept on the holder so a click opens this photo.
            imageViewHolder.photo = photo;
            RequestCreator request = Picasso.get().load(photo.getThumbnailUrl());
            request.fit();
            request.centerCrop();
            request.error(R.drawable.tower_placeholder);
            request.into(imageViewHolder.imageView);
            imageViewHolder.timeTextView.setText(photo.getTimeText());
            return;
        }
        DateViewHolder dateViewHolder = (DateViewHolder) holder;
        dateViewHolder.textView.setText((String) ((TypedItem) this.rows.get(i)).item);
    }

    // Creates the holder for a view type.
    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            // Worked out only once, on the first image holder; for example, a 1080-pixel parent
            // with 3 columns gives 360.
            if (this.imageWidth == 0) {
                int width = viewGroup.getWidth();
                int i2 = EasyhuntApp.timeoutMillis;
                this.imageWidth = width / AppComponent.getInstance().getContext().getResources().getInteger(R.integer.game_camera_images_number_of_columns);
            }
            return new ImageViewHolder(this, LayoutUtils.inflateLayout(viewGroup, R.layout.item_game_camera_image, viewGroup, false));
        }
        View inflateLayout = LayoutUtils.inflateLayout(viewGroup, R.layout.date_text_item, viewGroup, false);
        DateViewHolder dateViewHolder = new DateViewHolder(inflateLayout);
        // The date holder's text view is wired here because its constructor leaves it unset.
        dateViewHolder.textView = (TextView) inflateLayout.findViewById(R.id.text_view_1);
        return dateViewHolder;
    }

    public final void buildRows() {
        // Always replaced, so a null or empty map leaves an empty list rather than stale rows.
        this.rows = new ArrayList();
        HashMap hashMap = this.photosByDate;
        if (hashMap != null && hashMap.size() != 0) {
            ArrayList arrayList = new ArrayList(this.photosByDate.keySet());
            Collections.sort(arrayList, new ReverseLongComparator());
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Long l = (Long) it.next();
                // Keys are seconds, so they are scaled to milliseconds and then formatted with the
                // report date pattern string.
                String dateTime = new DateTime(l.longValue() * 1000).toString(EasyhuntApp.appContext.getString(R.string.text_elapsed_time_for_report));
                ArrayList arrayList2 = this.rows;
                // For example, keys 100 and 200 give: header 200, its photos, header 100, its
                // photos.
                arrayList2.add(new TypedItem(dateTime, 0));
                for (Photo photo : (List<Photo>) this.photosByDate.get(l)) {
                    ArrayList arrayList3 = this.rows;
                    arrayList3.add(new TypedItem(photo, 1));
                }
            }
        }
    }
}
