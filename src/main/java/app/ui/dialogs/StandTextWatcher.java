package app.ui.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Any edit hides the number error and refreshes the positive button.
 */
public final class StandTextWatcher implements TextWatcher {
    public final StandEditDialog fragment;

    public StandTextWatcher(final StandEditDialog fragment) {
        this.fragment = fragment;
    }

    /**
     * This method is called to notify you that, within {@code s},
     * the {@code count} characters beginning at {@code start}
     * have just replaced old text that had length {@code before}.
     * It is an error to attempt to make changes to {@code s} from
     * this callback.
     *
     * @param s      the text
     * @param start  the start
     * @param before the before
     * @param count  the count
     */
    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }

    /**
     * This method is called to notify you that, within {@code s},
     * the {@code count} characters beginning at {@code start}
     * are about to be replaced by new text with length {@code after}.
     * It is an error to attempt to make changes to {@code s} from
     * this callback.
     *
     * @param s     the text
     * @param start the start
     * @param count the count
     * @param after the after
     */
    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    /**
     * This method is called to notify you that, somewhere within
     * {@code s}, the text has been changed.
     * Hides the number error and updates the positive button.
     *
     * @param s the text
     */
    @Override
    public final void afterTextChanged(final Editable s) {
        // The error stays hidden until a later confirm fails the length check in
        // StandConfirmClickListener and shows it again.
        this.fragment.numberErrorTextView.setVisibility(View.GONE);
        this.fragment.updatePositiveButton();
    }
}
