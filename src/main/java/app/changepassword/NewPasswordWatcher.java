/*
 * Forwards each finished edit of the new-password field to the fragment, which rechecks the form;
 * the other two watcher callbacks do nothing.
 */
package app.changepassword;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.hunting.login.change_password.ChangePasswordFragment;

public final class NewPasswordWatcher implements TextWatcher {

    public final ChangePasswordFragment fragment;

    public NewPasswordWatcher(ChangePasswordFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    /**
     * Called once the edit is applied; the Editable argument goes unused.
     */
    @Override
    public void afterTextChanged(Editable editable)
    {

        this.fragment.onTextChanged();
    }

}
