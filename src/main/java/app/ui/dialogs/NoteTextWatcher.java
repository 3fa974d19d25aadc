package app.ui.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.hunting.dialogs.NoteDialog;

/**
 * TextWatcher for the note EditText in NoteDialog.
 * Calls the dialog's onTextChanged method after the text has changed.
 */
public final class NoteTextWatcher implements TextWatcher {
    public final NoteDialog dialog;

    public NoteTextWatcher(NoteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTextChanged(
            CharSequence s,
            int start,
            int before,
            int count) {
        // intentionally empty
    }

    @Override
    public final void beforeTextChanged(
            CharSequence s,
            int start,
            int count,
            int after) {
        // intentionally empty
    }

    /**
     * Only this callback forwards, so the dialog is notified once per edit, after the new text is
     * in place.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        dialog.onTextChanged();
    }
}
