/*
 * Shows a no-network dialog on a FragmentManager under a fixed tag. A dialog already registered
 * under that tag is reused rather than built again.
 */
package com.application.hunting.utils;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.injection.AppComponent;
import app.strings.TranslationManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;

public abstract class NoNetworkDialogHelper {

    public static void showNoNetworkDialog(FragmentManager fm) {
        // Showing a dialog fragment commits a transaction, which is not allowed once the manager's
        // state is saved, so the call is dropped then.
        if (fm.isStateSaved()) return;
        final String TAG = "com.application.hunting.dialogs.SimpleDialog".concat(":NoNetwork");
        SimpleDialog networkDialog = (SimpleDialog) fm.findFragmentByTag(TAG);
        if (networkDialog == null) {
            final AppComponent component = AppComponent.getInstance();
            final Context fragContext = component.getContext();
            TranslationManager resourceHelper = TranslationManager.getInstance();
            // The title and the second button label are empty, while the message and the OK label
            // are translated.
            networkDialog = SimpleDialog.newWithButtons("", resourceHelper.translateResource(R.string.dialog_no_network_title),
                    resourceHelper.translateResource(R.string.ok_button), "" ,
                    fragContext.getResources().getDimensionPixelSize(R.dimen.xl_padding), null);
        }
        networkDialog.show(fm, TAG);
    }
}
