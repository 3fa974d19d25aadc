/*
 * Picasso target that shows a loaded bitmap in the symbol dialog's photo view; all other load
 * events keep NoOpLoadTarget's behaviour.
 */
package app.ui.dialogs;

import android.graphics.Bitmap;

import com.application.hunting.utils.NoOpLoadTarget;
import com.squareup.picasso.Picasso;

public final class SymbolImageCallback extends NoOpLoadTarget {
    public final SymbolDialogFragment fragment;

    public SymbolImageCallback(SymbolDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        fragment.photoImage.setImageBitmap(bitmap);
    }
}
