/*
 * Reports a password-change result to the presenter's fragment: success hides loading and the
 * keyboard and shows a confirmation dialog, failure hides loading and schedules an error message.
 * Both paths skip all work once the presenter is detached and cast its view to
 * ChangePasswordFragment.
 */
package app.changepassword;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.DialogUtils;

import network.BaseCallback;
import app.text.CharSequenceUtils;
import app.ui.util.AppUtils;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.login.change_password.ChangePasswordFragment;
import com.application.hunting.network.error.EHAPIError;

public final class PasswordChangeCallback extends BaseCallback {

    public final ChangePasswordPresenter presenter;

    public PasswordChangeCallback(ChangePasswordPresenter presenter)
    {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object restResponse)
    {

        // A response that arrives after the screen detached is dropped, so no UI is touched.
        if (presenter.isAttached()) {

            presenter.hideLoading();
            ChangePasswordContract view = (ChangePasswordContract) presenter.view;
            Fragment fragment = (ChangePasswordFragment) view;
            AppUtils.hideKeyboardFromActivity(fragment.requireActivity());

            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            // DialogFragment.show commits a transaction, which throws IllegalStateException after
            // state is saved; in that case no dialog is shown at all.
            if (!fragmentManager.isStateSaved()) {

                // The tag is "com.application.hunting.dialogs.SimpleDialog:PasswordChanged".
                String dialogTag = "com.application.hunting.dialogs.SimpleDialog".concat(":PasswordChanged");
                SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(dialogTag);
                // The dialog is shown only when DialogUtils.isAdded is false for the fragment
                // found by tag, which may be null.
                if (!DialogUtils.isAdded(dialog)) {

                    // Reuse an existing dialog with the same tag, otherwise create it
                    if (dialog == null) {
                        dialog = SimpleDialog.newWithButtons(" ", fragment.getString(R.string.text_password_changed_successfully),
                                fragment.getString(R.string.ok_button), "", -1, null);
                        // Request code 7001 marks results delivered back to this fragment as
                        // coming from this dialog.
                        dialog.setTargetFragment(fragment, 7001);
                    }
                    dialog.show(fragmentManager, dialogTag);
                }
            }
        }
    }

    @Override
    public final void onError(EHAPIError error)
    {

        if (presenter.isAttached()) {

            presenter.hideLoading();

            ChangePasswordContract view = (ChangePasswordContract) presenter.view;
            String errorMessage = error.getCauseString();

            // The replace is one pass: a cause of "A &amp;amp; B" becomes "A &amp; B", not "A &
            // B".
            ChangePasswordFragment fragment = (ChangePasswordFragment) view;
            // An empty cause falls back to the generic message; otherwise "&amp;" entities are
            // turned back into "&".
            fragment.scheduleWork(fragment.getString(R.string.error_change_password_failed_title),
                    CharSequenceUtils.isEmpty(errorMessage) ? fragment.getString(R.string.error_generic_message)
                    : errorMessage.replace("&amp;", "&"));
        }
    }

}
