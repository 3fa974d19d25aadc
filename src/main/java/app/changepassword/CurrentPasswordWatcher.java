package app.changepassword;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.hunting.login.change_password.ChangePasswordFragment;

public final class CurrentPasswordWatcher implements TextWatcher {

    public final ChangePasswordFragment fragment;

    public CurrentPasswordWatcher(ChangePasswordFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {

    }

    /**
     * Only afterTextChanged forwards, so the fragment hears once per edit, after the text has
     * changed.
     */
    @Override
    public void afterTextChanged(Editable editable)
    {
        this.fragment.onTextChanged();
    }

}
