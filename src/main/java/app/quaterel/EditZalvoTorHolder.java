/*
 * Holds a single final reference to an EditZalvoTorFragment and has no behavior of its own.
 */
package app.quaterel;

import com.application.hunting.ui.map.menu_forms.EditZalvoTorFragment;

public final class EditZalvoTorHolder
{
    public final EditZalvoTorFragment fragment;

    public EditZalvoTorHolder(EditZalvoTorFragment editZalvoTorFragment)
    {
        fragment = editZalvoTorFragment;
    }
}
