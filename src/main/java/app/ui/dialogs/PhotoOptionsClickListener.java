/*
 * Shows a popup menu anchored to the edit dialog's add-image button. Its items are handled by
 * StandPhotoMenuListener for the same fragment.
 */
package app.ui.dialogs;

import androidx.appcompat.view.menu.MenuBuilder;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.application.hunting.R;

/**
 * Click listener for the add photo button which shows
 * a popup menu for getting a photo of the stand
 */
public final class PhotoOptionsClickListener implements View.OnClickListener {
    private final StandEditDialog fragment;

    public PhotoOptionsClickListener(final StandEditDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Context is null when the fragment is detached, and the click is then ignored.
        if (fragment.getContext() != null) {
            PopupMenu addPhotoPopupMenu = new PopupMenu(fragment.getContext(), fragment.addImageButton);
            addPhotoPopupMenu.inflate(R.menu.menu_get_photo);
            addPhotoPopupMenu.setOnMenuItemClickListener(new androidx.core.widget.StandPhotoMenuListener(fragment));
            final MenuBuilder addPhotoPopupMenuMenu = (MenuBuilder) addPhotoPopupMenu.getMenu();
            // Menu titles are translated before the menu is shown.
            fragment.dialogHelper.translateMenu(addPhotoPopupMenuMenu);
            addPhotoPopupMenu.show();
        }
    }
}
