/*
 * Image load target bound to a MarkerInfoBinder: it shows the placeholder and then the loaded
 * bitmap in the binder's photo view, and posts a BubbleContentChangedEvent on the app event bus
 * after each change.
 */
package app.map.bubble;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.utils.NoOpLoadTarget;
import com.squareup.picasso.Picasso;

public final class HolderDrawableCallback extends NoOpLoadTarget {

    public final MarkerInfoBinder holder;

    public HolderDrawableCallback(MarkerInfoBinder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
        // The event is posted for the placeholder too, so one load that passes through here
        // signals a change twice.
        holder.photo.setImageDrawable(placeHolderDrawable);
        EasyhuntApp.eventBus.post(new androidx.work.impl.BubbleContentChangedEvent());
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        holder.photo.setImageBitmap(bitmap);
        EasyhuntApp.eventBus.post(new androidx.work.impl.BubbleContentChangedEvent());
    }
}
