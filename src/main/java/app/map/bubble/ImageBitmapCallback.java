/*
 * Image load target that puts a loaded bitmap into one ImageView and then posts a
 * BubbleContentChangedEvent on the app event bus; every other callback is inherited from
 * NoOpLoadTarget.
 */
package app.map.bubble;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.utils.NoOpLoadTarget;
import com.squareup.picasso.Picasso;

public final class ImageBitmapCallback extends NoOpLoadTarget {

    public final ImageView imageView;

    public ImageBitmapCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        imageView.setImageBitmap(bitmap);
        EasyhuntApp.eventBus.post(new androidx.work.impl.BubbleContentChangedEvent());
    }

}
