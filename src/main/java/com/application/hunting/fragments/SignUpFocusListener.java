/*
 * Checks one sign-up field each time it loses focus and shows or hides that field's error label.
 * On every focus loss, all of the fragment's inputs are first copied into the fragment's
 * presenter. Only the field this listener was built for is then checked against the presenter's
 * values. For the e-mail and password fields, the error text is also chosen before the label's
 * visibility is set. Gaining focus always hides the label, whatever the field holds.
 */
package com.application.hunting.fragments;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.application.hunting.R;

/**
 * This class listens for focus gained/lost events on text fields. When focus is lost, it updates
 * the {@link SignUpData} model object and toggles the visibility of the corresponding error
 * message.
 */
public final class SignUpFocusListener implements View.OnFocusChangeListener {

    public final SignUpFragment fragment;
    public final TextView errorView;
    public final SignUpFragment.InputField inputField;

    public SignUpFocusListener(SignUpFragment fragment, TextView errorView,
                        SignUpFragment.InputField inputField) {
        this.fragment = fragment;
        this.errorView = errorView;
        this.inputField = inputField;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            errorView.setVisibility(View.GONE);
        } else {
            // Capture the current state of the fragment before taking action.
            fragment.presenter.captureInputs(fragment);

            boolean valid = true;
            // The cases match the InputField constants by declaration position, so they depend on
            // the enum keeping its order. An ordinal outside 0 to 4 leaves valid true, and the
            // label stays hidden.
            switch (inputField.ordinal()) {
                // first name
                case 0:
                    valid = !TextUtils.isEmpty(fragment.presenter.name);
                    break;

                // last name
                case 1:
                    valid = !TextUtils.isEmpty(fragment.presenter.lastName);
                    break;

                // e-mail
                case 2:
                    valid = !TextUtils.isEmpty(fragment.presenter.email)
                            && Patterns.EMAIL_ADDRESS.matcher(fragment.presenter.email).matches();
                    break;

                // password
                case 3:
                    // The empty check comes first, so an empty or null password fails before
                    // length() is read. A 7-character password fails here and an 8-character one
                    // passes.
                    valid = !TextUtils.isEmpty(fragment.presenter.password)
                            && fragment.presenter.password.length() >= 8;
                    break;

                // terms checkbox
                case 4:
                    valid = fragment.presenter.termsAccepted;
                    break;

                default:
                    break;
            }
            // The text is chosen even when the address is valid, because the visibility line below
            // hides the label anyway. A match on any of the listed accented letters takes priority
            // over emptiness; otherwise the generic format message is used.
            if(inputField == SignUpFragment.InputField.EMAIL){
                fragment.presenter.captureInputs(fragment);
                boolean emailContainsNonASCIICharacters = fragment.presenter.email.matches(".*[ÅÄÖåäö].*");
                fragment.presenter.captureInputs(fragment);
                boolean isEmailEmpty = TextUtils.isEmpty(fragment.presenter.email);
                if (emailContainsNonASCIICharacters) {
                    errorView.setText(fragment.resourceHelper.translateResource(R.string.signup_email_bad_characters));
                } else if (isEmailEmpty) {
                    errorView.setText(fragment.resourceHelper.translateResource(R.string.signup_cannot_be_empty));
                }else {
                    errorView.setText(fragment.resourceHelper.translateResource(R.string.signup_email_error_text));
                }
            }
            if(inputField == SignUpFragment.InputField.PASSWORD) {
                fragment.presenter.captureInputs(fragment);
                // A password of 1 to 7 characters gets the length message. An empty password gets
                // the cannot-be-empty text. An 8+ character password also gets that text, but its
                // label is then hidden.
                if(fragment.presenter.password.length() < 8 && fragment.presenter.password.length() != 0 ){
                    errorView.setText(fragment.resourceHelper.translateResource(R.string.signup_password_error_text));
                }else {
                    errorView.setText(fragment.resourceHelper.translateResource(R.string.signup_cannot_be_empty));
                }
            }
            // Update the visibility of the error label for this field.
            errorView.setVisibility(valid ? View.GONE : View.VISIBLE);
        }
    }
}
