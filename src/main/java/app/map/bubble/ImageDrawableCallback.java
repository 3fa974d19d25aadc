/*
 * Image load target that is the same as HolderDrawableCallback but aimed at any ImageView: the
 * placeholder and then the loaded bitmap are shown, and each is followed by a
 * BubbleContentChangedEvent on the app event bus.
 */
package app.map.bubble;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.utils.NoOpLoadTarget;
import com.squareup.picasso.Picasso;

public final class ImageDrawableCallback extends NoOpLoadTarget {

    public final ImageView imageView;

    public ImageDrawableCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
        imageView.setImageDrawable(placeHolderDrawable);
        EasyhuntApp.eventBus.post(new androidx.work.impl.BubbleContentChangedEvent());
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // A failed load is not handled here and falls to the inherited NoOpLoadTarget callback.
        imageView.setImageBitmap(bitmap);
        EasyhuntApp.eventBus.post(new androidx.work.impl.BubbleContentChangedEvent());
    }
}
