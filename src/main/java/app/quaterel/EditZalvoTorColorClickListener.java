/*
 * On click, shows a message dialog whose text comes from the fragment's getTrackColorMessage.
 */
package app.quaterel;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.EditZalvoTorFragment;

public final class EditZalvoTorColorClickListener implements View.OnClickListener
{
    public final EditZalvoTorFragment fragment;

    public EditZalvoTorColorClickListener(EditZalvoTorFragment editZalvoTorFragment)
    {
        fragment = editZalvoTorFragment;
    }

    public final void onClick(View view)
    {
        String s = fragment.getTrackColorMessage();
        // The dialog uses the fragment's activity, so requireActivity throws IllegalStateException
        // when the fragment is detached.
        androidx.work.DialogUtils.showMessageDialog(fragment.requireActivity(), s, "EditZalvoTor_TrackColorCannotBeChanged");
    }
}
