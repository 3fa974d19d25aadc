/*
 * Handles the delete button of a map-object dialog. Offline, it shows the no-network dialog and
 * stops. Online, it shows a yes/no confirmation whose positive button is disabled while offline.
 * That confirmation's result comes back to the fragment's onActivityResult under request code
 * 8001, where OK calls onObjectRemoved.
 */
package app.ui.dialogs;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.utils.NoNetworkDialogHelper;

public final class DeleteMapObjectClickListener implements View.OnClickListener {

    public final BaseMapFragment fragment;

    public DeleteMapObjectClickListener(final BaseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final BaseMapFragment baseMapFragment = this.fragment;
        if (!baseMapFragment.isOnline()) {
            NoNetworkDialogHelper.showNoNetworkDialog(baseMapFragment.getParentFragmentManager());
            return;
        }
        FragmentManager fm = baseMapFragment.getParentFragmentManager();
        final String extraArg1 = SimpleDialog.EXTRA_ARG_1;
        String dialogTag = "com.application.hunting.dialogs.SimpleDialog:DeleteMapObject";
        // A confirmation already in the manager under this tag is reused instead of building a
        // second one; its setup was done when it was first created.
        SimpleDialog dialogFragment = (SimpleDialog)fm.findFragmentByTag(dialogTag);
        if (dialogFragment == null) {
            dialogFragment = SimpleDialog.newYesNoInstance(baseMapFragment.getString(R.string.remove_object_title), baseMapFragment.getString(R.string.remove_object_message), -1, null);
            dialogFragment.markOfflineDisabled();
            dialogFragment.setTargetFragment(baseMapFragment, 8001);
        }
        dialogFragment.show(fm, dialogTag);
    }
}
