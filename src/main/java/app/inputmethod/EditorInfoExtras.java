package app.inputmethod;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

/**
 * Helper for accessing features in EditorInfo
 * ({@link android.view.inputmethod.EditorInfo}) in a backwards compatible fashion.
  */
public abstract class EditorInfoExtras {

    /**
     * A single shared zero-length array. It has no elements to change, so one instance can be
     * handed out everywhere.
     */
    public static final String[] EMPTY_STRINGS = new String[0];

    /**
     * Fill in a subset of the text around the current cursor position in the same TextView.
     * <p>
     * Pass {@code null} to {@code text} to indicate that the editor does not support retrieving
     * surrounding text.
     *
     * @param editorInfo The input connection attribute to fill.
     * @param text The substring of the cursor's TextView that is around the cursor position.
     * @param selStart The location of the beginning of any selected text within text.
     *                 If there isn't any selection, this will be the position of the cursor.
     * @param selEnd The location of the end of any selected text within text.
     *               If there isn't any selection, this will have the same value as selStart.
     */
    public static void setSurroundingText(EditorInfo editorInfo, CharSequence text,
                                          int selStart, int selEnd) {
        // extras can be null on a fresh EditorInfo. A bundle is created first so the puts below
        // have a target.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        final CharSequence truncated;
        if (text == null) {
            truncated = null;
        } else {
            // Copies the text into a new builder, so later edits to the caller's text do not reach
            // the bundle. A null text stays null to signal that surrounding text is not supported.
            truncated = new SpannableStringBuilder(text);
        }
        // These keys must match the androidx EditorInfoCompat names exactly, or readers looking
        // them up will not find the values.
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", truncated);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selStart);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selEnd);
    }

}
