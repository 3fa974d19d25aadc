/*
 * Image load target that behaves like ImageBitmapCallback: it sets a loaded bitmap on one
 * ImageView and then signals a bubble content change.
 */
package app.map.bubble;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.utils.NoOpLoadTarget;
import com.squareup.picasso.Picasso;

public final class ImageBitmapCallbackAlt extends NoOpLoadTarget {

    public final ImageView imageView;

    public ImageBitmapCallbackAlt(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        imageView.setImageBitmap(bitmap);
        // Posted only after setImageBitmap, so the event always follows the view update.
        EasyhuntApp.eventBus.post(new androidx.work.impl.BubbleContentChangedEvent());
    }
}
