/*
 * Returns the content URI, description and link URI exactly as passed to the constructor, with
 * none of them checked for null; getPlatformInfo and requestPermission do nothing useful.
 */
package app.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content info that keeps its metadata in its own fields, without a framework object.
 */
public final class FallbackContentInfo implements ContentInfo {

    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public FallbackContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public final ClipDescription getDescription() {
        return this.description;
    }

    @Override
    public final Object getPlatformInfo() {
        // Returns null, unlike PlatformContentInfo, which hands back its wrapped object.
        return null;
    }

    @Override
    public final Uri getContentUri() {
        return this.contentUri;
    }

    @Override
    public final void requestPermission() {
        // noop
    }

    @Override
    public final Uri getLinkUri() {
        return this.linkUri;
    }
    
}
