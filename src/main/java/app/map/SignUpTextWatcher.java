/*
 * Revalidates the sign-up form after each text edit. Only afterTextChanged does any work: it
 * captures the inputs into SignUpData and enables or disables both send buttons from their
 * validity. These are the same steps as SignUpCheckedListener, without the titleView toggle.
 */
package app.map;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.hunting.fragments.SignUpData;
import com.application.hunting.fragments.SignUpFragment;

public final class SignUpTextWatcher implements TextWatcher {

    public final SignUpFragment fragment;

    public SignUpTextWatcher(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        final SignUpData presenter = fragment.presenter;
        // Inputs are captured first so that isValid checks the edited text.
        presenter.captureInputs(fragment);
        final boolean enabled = presenter.isValid();
        fragment.toolbarSendButton.setEnabled(enabled);
        fragment.bottomSendButton.setEnabled(enabled);
    }
}
