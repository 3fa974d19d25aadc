package app.ui.dialogs;

import android.graphics.Bitmap;

import com.application.hunting.utils.NoOpLoadTarget;

/**
 * Puts a loaded bitmap into the symbol dialog's photo view; other load outcomes keep
 * NoOpLoadTarget behavior.
 */
public final class SymbolImageCallback extends NoOpLoadTarget {
    public final SymbolDialogFragment fragment;

    public SymbolImageCallback(SymbolDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        fragment.photoImage.setImageBitmap(bitmap);
    }
}
