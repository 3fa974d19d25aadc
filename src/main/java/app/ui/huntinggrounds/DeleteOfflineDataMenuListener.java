/*
 * Handles the options popup of the hunting grounds screen. Choosing the delete-all item opens a
 * confirmation dialog with a checkbox, and the dialog's result goes back to the host fragment
 * under request code 7002. Dismissing the popup clears a stored menu reference.
 */
package app.ui.huntinggrounds;

import androidx.appcompat.widget.PopupMenu;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleCheckboxDialog;
import com.application.hunting.ui.map.menu_forms.ZalvoTorListFragment;

import app.map.BaseMapFragment;

import app.presenter.BasePresenter;

/**
 * Typed as BaseMapFragment, but each callback casts it: onDismiss to ZalvoTorListFragment,
 * onMenuItemClick to HuntingGroundsFragment.
 */
public final class DeleteOfflineDataMenuListener implements PopupMenu.OnMenuItemClickListener, PopupMenu.OnDismissListener {
   public final BaseMapFragment fragment;

   public DeleteOfflineDataMenuListener(BaseMapFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onDismiss(PopupMenu menu) {
      ((ZalvoTorListFragment)this.fragment).optionsMenu = null;
   }

   /**
    * Only the delete-all item is handled. It still reports the click as handled when the presenter
    * is detached or isStateSaved() blocks the dialog, so the click is never passed on.
    */
   @Override
   public boolean onMenuItemClick(MenuItem item) {
      HuntingGroundsFragment huntingGroundsFragment = (HuntingGroundsFragment)this.fragment;
      boolean handled;
      if (item.getItemId() == R.id.action_delete_all_offline_data) {
         BasePresenter presenter = huntingGroundsFragment.presenter;
         if (presenter.isAttached()) {
            // The dialog targets the presenter's view rather than this listener's fragment, so the
            // result reaches the fragment the presenter is attached to.
            Fragment hostFragment = (HuntingGroundsFragment)presenter.view;
            FragmentManager fragmentManager = hostFragment.getParentFragmentManager();
            // show() commits a fragment transaction, which the manager rejects with
            // IllegalStateException once state has been saved.
            if (!fragmentManager.isStateSaved()) {
               // The fixed tag lets a dialog that already exists, such as one restored after
               // recreation, be found and reused instead of duplicated.
               String tag = "com.application.hunting.dialogs.SimpleCheckboxDialog".concat(":DeleteAllOfflineData");
               SimpleCheckboxDialog dialog = (SimpleCheckboxDialog)fragmentManager.findFragmentByTag(tag);
               if (dialog == null) {
                  dialog = SimpleCheckboxDialog.newInstance(hostFragment.getString(R.string.dialog_delete_all_offline_data_title), hostFragment.getString(R.string.dialog_delete_all_offline_data_message), hostFragment.getString(R.string.text_clear_cache_after_deleting_data), false, hostFragment.getString(R.string.ok_button), hostFragment.getString(R.string.cancel_button), null);
                  // HuntingGroundsFragment.onActivityResult matches 7002 to start deleting every
                  // offline region.
                  dialog.setTargetFragment(hostFragment, 7002);
               }

               dialog.show(fragmentManager, tag);
            }
         }

         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
