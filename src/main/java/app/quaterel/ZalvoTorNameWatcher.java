/*
 * Calls EditZalvoTorFragment.onZalvoTorNameChanged after every edit of the watched name text; the
 * call carries no text or other argument.
 */
package app.quaterel;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.hunting.ui.map.menu_forms.EditZalvoTorFragment;

public final class ZalvoTorNameWatcher implements TextWatcher
{
    public final EditZalvoTorFragment fragment;

    public ZalvoTorNameWatcher(EditZalvoTorFragment editZalvoTorFragment)
    {
        fragment = editZalvoTorFragment;
    }

    public final void afterTextChanged(Editable editable)
    {
        fragment.onZalvoTorNameChanged();
    }

    /**
     * The before and during callbacks are empty, so only completed edits notify the fragment.
     */
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3)
    {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3)
    {
    }
}
