package animation;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Remembers the tag of the dialog fragment an activity had on screen, so it can be saved with the
 * activity's state and shown again once the activity is back.
 */
public final class FrameCallback {

    public final FragmentActivity activity;
    public String tag;

    public FrameCallback(FragmentActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    /**
     * Shows the remembered dialog again if its fragment still exists but its dialog is hidden.
     * Without a tag, or without such a fragment, nothing happens.
     */
    public void start() {
        if (tag == null) {
            return;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) fragment).getDialog();
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /** Closes the remembered dialog, if it is still there, and forgets its tag. */
    public void clear() {
        if (tag != null) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
        tag = null;
    }
}
