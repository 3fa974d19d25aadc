package app.inputmethod;

import android.view.inputmethod.EditorInfo;

/**
 * Helper for accessing `initialSurroundingSubText` on an EditorInfo instance.
  */
public abstract class EditorInfoSubText {

    /**
     * Fill in a subset of the text around the current cursor position in the same TextView.
     *
     * @param editorInfo The input connection attribute to fill.
     * @param subText The portion of the text around the current cursor position to fill in.
     */
    public static void setSurroundingSubText(EditorInfo editorInfo, CharSequence subText) {
        // An offset of 0 states that subText begins at the very start of the editor's full text.
        editorInfo.setInitialSurroundingSubText(subText, /* subTextStart= */ 0);
    }

}
