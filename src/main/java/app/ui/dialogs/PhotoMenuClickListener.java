package app.ui.dialogs;

import androidx.appcompat.view.menu.MenuBuilder;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.application.hunting.R;

/**
 * Click listener that opens the get-photo popup menu of the symbol dialog.
 * Does nothing while the fragment has no context.
 */
public final class PhotoMenuClickListener implements View.OnClickListener {
    public final SymbolDialogFragment fragment;

    public PhotoMenuClickListener(SymbolDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.getContext() != null) {
            final PopupMenu popup = new PopupMenu(fragment.getContext(), fragment.addPhotoButton);
            popup.inflate(R.menu.menu_get_photo);
            popup.setOnMenuItemClickListener(new androidx.room.driver.SymbolPhotoMenuListener(fragment));

            final MenuBuilder menu = (MenuBuilder) popup.getMenu();
            // The menu is inflated from R.menu.menu_get_photo first, because translateMenu works
            // on the items that inflation creates.
            fragment.dialogHelper.translateMenu(menu);
            popup.show();
        }
    }
}
