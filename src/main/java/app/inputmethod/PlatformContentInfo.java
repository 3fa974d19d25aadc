/*
 * Implements ContentInfo over one InputContentInfo that is either passed in or built from a
 * content URI, description and link URI; getPlatformInfo returns that same object.
 */
package app.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Content info backed by a framework {@link android.view.inputmethod.InputContentInfo};
 * every operation is passed through to it.
 */
public final class PlatformContentInfo implements ContentInfo {

    public final InputContentInfo info;

    /**
     * Takes an untyped object and casts it, so anything other than an InputContentInfo throws
     * ClassCastException here.
     */
    public PlatformContentInfo(Object obj) {
        info = (InputContentInfo) obj;
    }

    @Override
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override
    public final Object getPlatformInfo() {
        return this.info;
    }

    @Override
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override
    public final void requestPermission() {
        this.info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    public PlatformContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

}
