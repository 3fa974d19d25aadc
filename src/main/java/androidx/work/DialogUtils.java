package androidx.work;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;

/**
 * Dialog helpers shared by fragments and activities: whether a dialog fragment is up, screen-edge
 * margins for a dialog window, and showing a dialog fragment or a simple message dialog under a tag.
 */
public final class DialogUtils {

    /** Tag of the title-and-message dialog shown by {@link #showErrorDialog}. */
    public static final String ERROR_DIALOG_TAG = SimpleDialog.class.getCanonicalName() + ":ErrorDialog";

    private DialogUtils() {
    }

    /** True when the dialog fragment exists and is added to its fragment manager. */
    public static boolean isAdded(DialogFragment dialog) {
        return dialog != null && dialog.isAdded();
    }

    /**
     * Keeps the dialog window the given number of pixels away from the screen edges: the window
     * spans the screen width and its white background is inset by the margins.
     */
    public static void setScreenMargins(Dialog dialog, int left, int top, int right, int bottom) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.WHITE), left, top, right, bottom));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Shows a dialog with a title, a message and an OK button. */
    public static void showErrorDialog(Context context, String title, String message) {
        showMessage(context, title, message, ERROR_DIALOG_TAG);
    }

    /**
     * Shows the dialog fragment under the tag and puts the transaction on the back stack under the
     * same name, so it can be popped by that tag. Nothing happens once the state is saved.
     */
    public static void showOnBackStack(FragmentManager fragmentManager, DialogFragment dialog, String tag) {
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack(tag);
        dialog.show(transaction, tag);
    }

    /** Shows a dialog with only a message and an OK button, under the given tag. */
    public static void showMessageDialog(Context context, String message, String tag) {
        showMessage(context, null, message, tag);
    }

    /**
     * Reuses the dialog already under the tag when there is one: it is shown again if hidden and
     * left alone if up. Without a fragment activity behind the context nothing is shown.
     */
    private static void showMessage(Context context, String title, String message, String tag) {
        FragmentActivity activity = ContextUtils.findFragmentActivity(context);
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        Fragment existing = fragmentManager.findFragmentByTag(tag);
        if (existing == null) {
            SimpleDialog.newWithButtons(title, message, context.getString(R.string.ok_button), "", -1, null)
                    .show(fragmentManager, tag);
        } else if (!existing.isAdded() && existing instanceof DialogFragment) {
            ((DialogFragment) existing).show(fragmentManager, tag);
        } else if (existing.isHidden()) {
            fragmentManager.beginTransaction().show(existing).commit();
        }
    }
}
