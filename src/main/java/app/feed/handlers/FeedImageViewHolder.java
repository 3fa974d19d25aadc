/*
 * Holds one square image cell of the feed images grid. The constructor sizes the cell from the
 * screen width and the column count and routes clicks on the root layout to onClick, which posts
 * the bound image's id as a LongHolder event on the presenter's registry. The adapter sets item
 * and listener before a click can do anything.
 */
package app.feed.handlers;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.holder.LongHolder;
import app.network.dto.ImageFileInfo;
import app.presenter.BasePresenter;
import holders.SectionViewHolder;

import com.application.hunting.R;
import com.application.hunting.feed.FeedImagesPresenter;
import com.application.hunting.utils.CommonUtils;

public final class FeedImageViewHolder extends SectionViewHolder implements View.OnClickListener {

    public final int imageSize;
    public final ImageView imageView;
    public ImageFileInfo item;
    public FeedEventListener2 listener;

    public FeedImageViewHolder(View view) {
        super(view);

        Context context = view.getContext();
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int numberOfColumns = resources.getInteger(R.integer.feed_images_number_of_columns);
        // Integer division: 1080 pixels over 3 columns gives 360, and 1080 over 7 gives 154 with
        // the remainder dropped; the adapter resizes images to this size.
        imageSize = screenWidth / numberOfColumns;
        ViewGroup rootLayout = view.findViewById(R.id.item_image_root_layout);
        imageView = view.findViewById(R.id.image_view);

        if (rootLayout != null) {
            CommonUtils.measureAndLayout(rootLayout, 0, 0, 0, 0);
            rootLayout.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Nothing is posted until the adapter has bound an item and set a listener.
        if (listener != null && item != null && view.getId() ==
                R.id.item_image_root_layout) {
            Long imageId = item.getId();
            // The listener must be a FeedImagesPresenter, or this cast throws ClassCastException.
            BasePresenter presenter = (FeedImagesPresenter) listener;
            LongHolder event = new LongHolder();
            event.value = imageId;
            presenter.registry.post(event);
        }
    }
}
