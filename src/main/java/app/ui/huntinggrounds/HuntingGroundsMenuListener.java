package app.ui.huntinggrounds;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import com.application.hunting.R;
import com.google.android.gms.internal.measurement.FragmentUtils;

import app.ui2.GameCameraDialogFragment;

import app.ui.handlers.AsyncCallback;
import app.ui.handlers.ViewClickListener;

import android.view.Menu;

/**
 * fragment is cast to HuntingGroundsFragment in onClick and to GameCameraDialogFragment in
 * cancel. Use each instance only through the method that matches its fragment.
 */
public final class HuntingGroundsMenuListener implements ViewClickListener, AsyncCallback {
   public final Fragment fragment;

   public HuntingGroundsMenuListener(Fragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      HuntingGroundsFragment huntingGroundsFragment = (HuntingGroundsFragment)this.fragment;
      // Nothing is shown when getContext() returns null, because the popup is built from it.
      if (huntingGroundsFragment.getContext() != null) {
         PopupMenu popupMenu = new PopupMenu(huntingGroundsFragment.getContext(), view);
         popupMenu.inflate(R.menu.menu_hunting_grounds_options);
         popupMenu.setOnMenuItemClickListener(new DeleteOfflineDataMenuListener(huntingGroundsFragment));
         Menu menu = popupMenu.getMenu();
         huntingGroundsFragment.dialogHelper.translateMenu(menu);
         popupMenu.show();
      }

   }

   @Override
   public void cancel() {
      GameCameraDialogFragment dialogFragment = (GameCameraDialogFragment)this.fragment;
      FragmentUtils.removeByTag(dialogFragment.requireActivity(), "com.application.hunting.ui.BigImageFragment:GameCameraDialog");
      Dialog dialog = dialogFragment.getDialog();
      if (dialog != null) {
         dialog.show();
      }

      // The flag is cleared even when getDialog() is null and no dialog was shown.
      dialogFragment.bigImageShown = false;
   }
}
