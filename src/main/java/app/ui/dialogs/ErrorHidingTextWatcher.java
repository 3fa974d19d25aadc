package app.ui.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Any edit hides the name length error; it shows again only when a later confirm fails the check.
 */
public final class ErrorHidingTextWatcher implements TextWatcher {
    public final StandEditDialog fragment;

    public ErrorHidingTextWatcher(StandEditDialog fragment) {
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
     * Hides the name error.
     *
     * @param s the text
     */
    @Override
    public final void afterTextChanged(final Editable s) {
        // Unlike StandTextWatcher, this does not refresh the positive button.
        this.fragment.nameErrorTextView.setVisibility(View.GONE);
    }
}
