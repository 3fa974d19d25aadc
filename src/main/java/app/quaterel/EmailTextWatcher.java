/*
 * Forwards each completed edit of the watched text to InviteMemberFragment.onEmailChanged, handing
 * the edited text over as a CharSequence.
 */
package app.quaterel;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.hunting.ui.map.menu_forms.InviteMemberFragment;

import butterknife.internal.Utils;

public final class EmailTextWatcher implements TextWatcher
{
    public final InviteMemberFragment fragment;

    public EmailTextWatcher(InviteMemberFragment inviteMemberFragment)
    {
        fragment = inviteMemberFragment;
    }

    public final void afterTextChanged(Editable editable)
    {
        // Editable already implements CharSequence, so the castParam check passes for any
        // editable; the before and during callbacks do nothing.
        InviteMemberFragment inviteMemberFragment = fragment;
        // Any cast failure is rethrown as IllegalStateException naming both methods.
        inviteMemberFragment.onEmailChanged(Utils.castParam(editable, "afterTextChanged", 0, "onEmailChanged", 0, CharSequence.class));
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3)
    {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3)
    {
    }
}
