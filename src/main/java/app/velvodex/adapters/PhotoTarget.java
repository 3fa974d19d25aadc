package app.velvodex.adapters;

import android.graphics.Bitmap;

import com.application.hunting.utils.NoOpLoadTarget;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import graphics.BitmapUtils;
import com.squareup.picasso.Picasso;

/**
 * A no op load target for coming in loaded photos. Redraws the photoView when a photo is
 * loaded in the given holder.
 */
public final class PhotoTarget extends NoOpLoadTarget {
    /**
     * The drawable and the URL it came from are stored together in photoState.
     */
    public final String photoUrl;
    public final CommentViewHolder holder;

    public PhotoTarget(CommentViewHolder holder, String photoUrl) {
        this.holder = holder;
        this.photoUrl = photoUrl;
    }
    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        RoundedBitmapDrawable drawable = BitmapUtils.toDrawable(bitmap);
        // photoState is updated before the view, so the view and the state end up showing the same
        // image.
        this.holder.photoState.drawable = drawable;
        this.holder.photoState.cachedKey = photoUrl;
        this.holder.photoView.setImageDrawable(drawable);
    }
}
