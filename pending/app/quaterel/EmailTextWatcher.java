package app.quaterel;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.hunting.ui.map.menu_forms.InviteMemberFragment;

/**
 * Forwards each finished edit of the email field to the invite fragment.
 */
public final class EmailTextWatcher implements TextWatcher
{
    public final InviteMemberFragment fragment;

    public EmailTextWatcher(InviteMemberFragment inviteMemberFragment)
    {
        fragment = inviteMemberFragment;
    }

    public final void afterTextChanged(Editable editable)
    {
        InviteMemberFragment inviteMemberFragment = fragment;
        int index = t2.c_2.a;

        Object obj;
        try {
            // An Editable is always a CharSequence, so this cast succeeds, and a null passes
            // through as null. Any cast failure would be rethrown as IllegalStateException.
            obj = CharSequence.class.cast(editable);
        } catch (ClassCastException e) {
            throw new IllegalStateException("Parameter #" + 1 + " of method 'afterTextChanged' was of the wrong type for parameter #" + 1 + " of method 'onEmailChanged'. See cause for more info.", e);
        }

        inviteMemberFragment.onEmailChanged((CharSequence) obj);
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3)
    {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3)
    {
    }
}
