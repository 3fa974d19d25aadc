/*
 * Wraps an input connection so committed rich content goes first to a ClipboardContentCommitter;
 * because the || short-circuits, the wrapped connection sees a commit only when the callback
 * returns false.
 */
package app.inputmethod;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.map.location.ClipboardContentCommitter;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ClipboardContentCommitter callback;

    public ContentCommitConnection(InputConnection target, ClipboardContentCommitter clipboardContentCommitter) {
        super(target, false);
        this.callback = clipboardContentCommitter;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // The callback takes the compat wrapper, while super still receives the original framework
        // object.
        InputContentInfoCompat contentInfo = InputContentInfoCompat.wrap(inputContentInfo);

        return this.callback.commitContent(contentInfo, flags, opts) || super.commitContent(inputContentInfo, flags, opts);
    }
}
