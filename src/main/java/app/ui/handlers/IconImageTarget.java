/*
 * Picasso target that shows the placeholder and then the loaded bitmap in an
 * IconTitleDetailsFragment's icon view.
 */
package app.ui.handlers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.application.hunting.ui.IconTitleDetailsFragment;
import com.application.hunting.utils.NoOpLoadTarget;

import graphics.BitmapUtils;
import com.squareup.picasso.Picasso;

public final class IconImageTarget extends NoOpLoadTarget {

    public final IconTitleDetailsFragment fragment;  // The fragment hosting the view with the imageView to be used for image loading

    public IconImageTarget(IconTitleDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrepareLoad(Drawable placeholder) {
        // A null icon view makes both callbacks do nothing, so neither the placeholder nor the
        // bitmap is kept.
        if (fragment.iconImageView != null) {
            fragment.iconImageView.setImageDrawable(placeholder);
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if (fragment.iconImageView != null) {
            // With a presenter set, the bitmap goes in as a drawable made by BitmapUtils; without
            // one, it is set on the view directly.
            if (fragment.presenter != null) {
                Drawable drawable = BitmapUtils.toDrawable(bitmap);
                fragment.iconImageView.setImageDrawable(drawable);
            } else {
                fragment.iconImageView.setImageBitmap(bitmap);
            }
        }
    }
}
