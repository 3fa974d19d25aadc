/*
 * Clears the fragment's menu reference when its popup menu is dismissed, so the fragment stops
 * holding the closed PopupMenu.
 */
package app.syledor.conversation;

import android.widget.PopupMenu;

import com.application.hunting.syledor.SyledorInfoFragment;

public final class PopupDismissListener implements PopupMenu.OnDismissListener {
    public final SyledorInfoFragment infoFragment;

    public PopupDismissListener(SyledorInfoFragment infoFragment) {
        this.infoFragment = infoFragment;
    }

    @Override
    public final void onDismiss(PopupMenu menu) {
        this.infoFragment.menu = null;
    }
}
