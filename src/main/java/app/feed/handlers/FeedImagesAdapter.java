/*
 * Feeds ImageFileInfo entries from items into a grid of FeedImageViewHolder cells, with no header
 * rows. Each created holder gets eventListener so its clicks reach the presenter, and each bind
 * loads the item's best file path with Picasso, cropped to the holder's square size. When
 * recyclerView is set, setLoadMoreEnabled switches paging on it.
 */
package app.feed.handlers;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.map.events.LayoutUtils;
import app.network.dto.ImageFileInfo;

import com.application.hunting.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public final class FeedImagesAdapter extends UltimateViewAdapter {

    public int columnCount;
    public UltimateRecyclerView recyclerView;
    public ArrayList items;
    public int spacing;
    public FeedEventListener2 eventListener;

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(RecyclerView parent) {
        return null;
    }

    @Override
    public void bindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public long generateHeaderId(int pos) {
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty, so the grid shows no cells before items are set.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        ImageFileInfo item = (ImageFileInfo) items.get(position);
        // A null entry reports -1 as its id.
        if (item != null) {
            return item.getId();
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View content = LayoutUtils.inflateLayout(parent, R.layout.item_image, parent, false);
        FeedImageViewHolder holder = new FeedImageViewHolder(content);
        // The listener is copied at creation, so holders made before eventListener is set keep a
        // null listener and ignore clicks.
        holder.listener = eventListener;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        FeedImageViewHolder holder = (FeedImageViewHolder) _holder;
        ImageFileInfo item = (ImageFileInfo) items.get(position);
        holder.item = item;
        Picasso picasso = Picasso.get();
        ImageView imageView = holder.imageView;
        // Cancelling the old request and clearing the drawable first stops a recycled cell from
        // showing the previous image or receiving that image's late result.
        picasso.cancelRequest(imageView);
        imageView.setImageDrawable(null);
        String filepath = item.getBestFilepath();
        // An item with no usable path leaves the cell blank.
        if (!TextUtils.isEmpty(filepath)) {
            RequestCreator creator = Picasso.get().load(filepath);
            int imageSize = holder.imageSize;
            // Resizing to the holder's square size and then centre-cropping fills the cell and
            // trims the longer side; with a 360-pixel cell, a 1200x800 photo scales to 540x360 and
            // loses 90 pixels on each side.
            creator.resize(imageSize, imageSize);
            creator.centerCrop();
            creator.into(imageView);
        }
    }

    /**
     * Turns paging on or off on the recycler view this adapter is shown in.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        // Without a recycler view the call does nothing.
        if (recyclerView != null) {
            if (enabled) {
                recyclerView.reenableLoadmore();
            } else {
                recyclerView.disableLoadmore();
            }
        }
    }
}
