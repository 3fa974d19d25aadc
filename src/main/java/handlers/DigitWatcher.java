package handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.application.hunting.ui.GuestCodeFragment;

/**
 * Watches one digit field of the guest code screen. A typed digit moves the focus on to the next
 * field; every change is passed to the screen's presenter, if one is set.
 */
public final class DigitWatcher implements TextWatcher {

    public final GuestCodeFragment fragment;
    public final EditText editText;

    public DigitWatcher(GuestCodeFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            EditText[] fields = {fragment.digit1EditText, fragment.digit2EditText,
                    fragment.digit3EditText, fragment.digit4EditText, fragment.digit5EditText,
                    fragment.digit6EditText};
            for (int i = 0; i < fields.length - 1; i++) {
                if (fields[i] == editText) {
                    fields[i + 1].requestFocus();
                    break;
                }
            }
        }
        if (fragment.presenter != null) {
            fragment.presenter.updateLoginButtonState();
        }
    }
}
