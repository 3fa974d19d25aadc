/*
 * Implements the app's ViewClickListener by forwarding each click to
 * EditZalvoTorFragment.onActionClicked, which receives no view, so every bound control triggers
 * the same action.
 */
package app.quaterel;

import android.view.View;

import app.ui.handlers.ViewClickListener;

import com.application.hunting.ui.map.menu_forms.EditZalvoTorFragment;

public final class EditZalvoTorClickListener implements ViewClickListener
{
    public final EditZalvoTorFragment fragment;

    public EditZalvoTorClickListener(EditZalvoTorFragment editZalvoTorFragment)
    {
        fragment = editZalvoTorFragment;
    }

    public final void onClick(View view)
    {
        fragment.onActionClicked();
    }
}
