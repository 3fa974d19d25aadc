/*
 * Wraps one target object that two methods treat as different types. As an RxJava predicate, test
 * treats the target as a PositionSyncManager and passes when a sync is scheduled, positions were
 * sent or an upload is running. commitContent treats the target as an AppCompatEditText and hands
 * keyboard-committed content to it through ViewCompat.performReceiveContent.
 */
package app.map.location;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.inputmethod.ContentInfo;
import io.reactivex.functions.Predicate;


public final class ClipboardContentCommitter implements Predicate {

    @Override
    public boolean test(Object id)
    {
        PositionSyncManager it = (PositionSyncManager)target;

        return  it.scheduled.get() || it.hasSentPositions.get() || it.uploading.get();
    }

    public boolean commitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts)
    {
        boolean retorn;
        retorn = false;
        // Flag bit 1 asks for a read permission grant. On API 25 and up it is requested here, and
        // a failure returns false before anything is delivered.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {

            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                return retorn;
            }

            Parcelable inputContentInfoCompat = (Parcelable) inputContentInfo.unwrap();
            // The platform info goes into a new Bundle, or a copy of opts, so the caller's bundle
            // is left unchanged.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }

            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoCompat);
        }

        // The clip holds the content URI under the info's description, and the link URI and extras
        // go onto the builder.
        ClipData clip = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));

        // The builder wraps the platform ContentInfo on API 31 and up and keeps its own fields on
        // older versions, with the same clip and source value either way.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, 2);
        builder.setLinkUri(inputContentInfo.getLinkUri());
        builder.setExtras(opts);
        // performReceiveContent returns the part the view did not consume, so null means
        // everything was taken and true is returned.
        retorn = ViewCompat.performReceiveContent((AppCompatEditText)target, builder.build()) == null;
        return  retorn;
    }

    public final Object target;

    public ClipboardContentCommitter(Object target) {
        this.target = target;
    }

}
