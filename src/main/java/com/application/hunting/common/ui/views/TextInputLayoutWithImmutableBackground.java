/*
 * A TextInputLayout that clears any color filter on its EditText's background after drawable-state
 * changes and after setError. The background therefore keeps its own colours while the layout
 * shows states and errors. setError also gives the EditText focus when nothing in its window is
 * focused.
 */
package com.application.hunting.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputLayoutWithImmutableBackground extends TextInputLayout {

    public TextInputLayoutWithImmutableBackground(Context context) {
        super(context);
    }

    @Override
    public final void drawableStateChanged() {
        // The filter is cleared after the superclass has updated drawable state, so whatever
        // filter that left in place is removed.
        super.drawableStateChanged();
        if (getEditText() != null && getEditText().getBackground() != null) {
            getEditText().getBackground().clearColorFilter();
        }
    }

    @Override
    public void setError(CharSequence value) {
        super.setError(value);
        // Focus moves only for a non-null error and only when the root view has no focused view,
        // so existing focus is never taken away. Passing null clears the error without touching
        // focus.
        if (getEditText() != null && value != null && getEditText().getRootView().findFocus() == null) {
            getEditText().requestFocus();
        }
        if (getEditText() != null && getEditText().getBackground() != null) {
            getEditText().getBackground().clearColorFilter();
        }
    }

    public TextInputLayoutWithImmutableBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputLayoutWithImmutableBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
