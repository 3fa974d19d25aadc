/*
 * Base for the app's dialog fragments: it supplies rootView, translates it when shown as a dialog,
 * and can keep the positive button disabled while offline. A caller opts in with
 * markOfflineDisabled, which stores a flag in the arguments Bundle. onResume reads that flag,
 * subscribes onlineHelper and sets the button, and onConnectivityChanged then updates the button
 * on each change until onPause unsubscribes. The flag must be set before the fragment resumes,
 * since onResume is the only place that subscribes.
 */
package app.ui.dialogs;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.network.callbacks.CallbackAdapter;
import app.connectivity.ConnectivityListener;
import app.connectivity.ConnectivityMonitor;
import app.login.NetworkLoginManager;
import app.strings.HasLanguageState;
import app.strings.TranslationManager;

public abstract class BaseDialogFragment extends DialogFragment implements ConnectivityListener, HasLanguageState
{
    public View rootView;
    /**
     * Only exposed through getState here; the fragment's own code never reads it.
     */
    public final CallbackAdapter requestLimiter = new CallbackAdapter(2);

    public final TranslationManager dialogHelper = TranslationManager.getInstance();
    /**
     * Built with this fragment as its listener, and subscribed in onResume only when the offline
     * flag is set.
     */
    public final ConnectivityMonitor onlineHelper = new ConnectivityMonitor(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // As a dialog, rootView is translated but not returned, so the fragment view is null; when
        // embedded, rootView is returned untranslated.
        if (getShowsDialog()) {
            dialogHelper.translateView(rootView);
            return null;
        }
        else {
            return rootView;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribes on every pause, whether or not onResume subscribed.
        onlineHelper.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        final boolean isPositiveDisabled = getArgs().getBoolean("POSITIVE_BUTTON_DISABLED_OFFLINE", false);
        if (isPositiveDisabled) {
            onlineHelper.subscribe();
            // Applies the current online state right away instead of waiting for the first change.
            updatePositiveButton();
        }
    }

    @Override
    public final CallbackAdapter getState() {
        return requestLimiter;
    }

    @Override
    public void onConnectivityChanged(boolean isOnline) {
        updatePositiveButton();
    }

    public final Bundle getArgs() {
        // An empty Bundle is given to i0 when getArguments() is null. markOfflineDisabled relies on this to
        // store its flag.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        return getArguments();
    }

    public final boolean isOnline() {
        return NetworkLoginManager.getInstance().isOnline();
    }

    public boolean allowsPositive() {
        return true;
    }

    /**
     * Only offline plus the flag disables: offline and flagged gives !true = false, while online,
     * or offline without the flag, gives true.
     */
    public boolean isPositiveEnabled() {
        if (!isOnline()) {
            final boolean disabled = getArgs().getBoolean("POSITIVE_BUTTON_DISABLED_OFFLINE", false);
            return !disabled;
        }
        return true;
    }

    /**
     * Handles both platform and AndroidX AlertDialog; any other dialog, or none, leaves nothing to
     * update. -1 is the positive button.
     */
    public final void updatePositiveButton() {
        final View actionButton;
        if (getDialog() instanceof AlertDialog) {
            actionButton = ((AlertDialog) getDialog()).getButton(-1);
        }
        else if (getDialog() instanceof androidx.appcompat.app.AlertDialog) {
            actionButton = ((androidx.appcompat.app.AlertDialog) getDialog()).getButton(-1);
        }
        else {
            actionButton = null;
        }
        if (actionButton != null) {
            final boolean enabled = isPositiveEnabled();
            actionButton.setEnabled(enabled);
            final boolean allowed = allowsPositive();
            actionButton.setActivated(allowed);
        }
    }

    public final void markOfflineDisabled() {
        getArgs().putBoolean("POSITIVE_BUTTON_DISABLED_OFFLINE", true);
    }
}
