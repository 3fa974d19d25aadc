package binding;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.hunting.fragments.login.LoginWithGuestCodeFragment;

/**
 * Tells the guest-code login fragment after each edit of the email field, so it can re-check the
 * form.
 */
public final class EmailTextWatcher implements TextWatcher {

    public final LoginWithGuestCodeFragment fragment;

    public EmailTextWatcher(LoginWithGuestCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        fragment.onTextChanged();
    }
}
