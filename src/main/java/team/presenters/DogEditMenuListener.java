/*
 * Handles the dog details popup menu. Edit posts an EditDogEvent with the fragment's current dog,
 * and Delete asks the fragment's presenter to show the delete confirmation. Any other item is
 * reported as not handled.
 */
package team.presenters;

import androidx.appcompat.widget.PopupMenu;

import android.view.MenuItem;


import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHDog;
import com.application.hunting.team.members.DogDetailsFragment;

import dogevents.EditDogEvent;

public final class DogEditMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final DogDetailsFragment fragment;

    public DogEditMenuListener(DogDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        boolean handled = true;
        if (itemId == R.id.action_edit) {
            EHDog dog = fragment.presenter2.dog;
            // Edit hands the fragment's current dog to EasyhuntApp.eventBus in an EditDogEvent.
            EasyhuntApp.eventBus.post(new EditDogEvent(dog));
        } else if (itemId == R.id.action_delete) {
            fragment.presenter2.showDeleteDialog();
        } else {
            // Returning false tells PopupMenu the click was not consumed by this listener.
            handled = false;
        }
        return handled;
    }

}
