package app.ui.dialogs;

import android.view.View;

import androidx.appcompat.widget.e3_2;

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
        if (fragment.v() != null) {
            final e3_2 popup = new e3_2(fragment.v(), fragment.photoMenuAnchor);
            popup.a(R.menu.menu_get_photo);
            popup.d = new androidx.room.driver.g_2(fragment);

            final l.q_2 menu = popup.b;
            // The menu is inflated from R.menu.menu_get_photo first, because translateMenu works
            // on the items that inflation creates.
            fragment.dialogHelper.translateMenu(menu);
            popup.b();
        }
    }
}
