/*
 * Opens the photo menu through the static EditOwnDogFragment.showPhotoMenu on any click; the
 * clicked view is ignored.
 */
package app.quaterel;

import android.view.View;

public final class EditOwnDogButtonListener implements View.OnClickListener
{
    public final EditOwnDogFragment fragment;

    public EditOwnDogButtonListener(EditOwnDogFragment editOwnDogFragment)
    {
        fragment = editOwnDogFragment;
    }

    public final void onClick(View view)
    {
        EditOwnDogFragment.showPhotoMenu(fragment);
    }
}
