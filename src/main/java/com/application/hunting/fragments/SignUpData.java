package com.application.hunting.fragments;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * The model object for the data in the {@link SignUpFragment}. It also contains logic for
 * validating different parts of the model object.
 */
public final class SignUpData {
    public String name;
    public String lastName;
    public String email;
    public String password;
    public boolean termsAccepted;

    /**
     * Returns true only when all fields pass the same rules the focus listener applies one field
     * at a time. Both names must be non-empty, the e-mail must match the platform address pattern,
     * the password must be at least 8 characters, and the terms must be accepted.
     */
    public final boolean isValid() {
        return !TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(lastName)
                && !TextUtils.isEmpty(email)
                && Patterns.EMAIL_ADDRESS.matcher(email).matches()
                && !TextUtils.isEmpty(password)
                && password.length() >= 8
                && termsAccepted;
    }

    /**
     * Overwrites every field from the current widget state. It is called before each check so
     * validation sees what is on screen.
     */
    public final void captureInputs(SignUpFragment fragment) {
        name = fragment.firstNameField.getText().toString();
        lastName = fragment.lastNameField.getText().toString();
        email = fragment.emailField.getText().toString();
        password = fragment.passwordField.getText().toString();
        termsAccepted = fragment.binding.selectedCheckBox.isChecked();
    }
}
