/*
 * Passes the held EditOwnDogFragment to the static showPhotoMenu on every click, whichever view
 * was clicked.
 */
package app.quaterel;

import android.view.View;

public final class EditOwnDogClickListener implements View.OnClickListener
{
    public final EditOwnDogFragment fragment;

    public EditOwnDogClickListener(EditOwnDogFragment editOwnDogFragment)
    {
        fragment = editOwnDogFragment;
    }

    public final void onClick(View view)
    {
        EditOwnDogFragment.showPhotoMenu(fragment);
    }
}
