/*
 * Handles the result of an email change request. Errors are shown through the presenter; on
 * success the loading state ends and, if a view is still attached, an alert tells the user the
 * email was changed. The alert's message comes from the TranslationManager rather than getString,
 * and its OK button only dismisses it.
 */
package app.ui.handlers;

import android.app.AlertDialog;

import network.BaseCallback;
import app.strings.TranslationManager;

import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.ui.EditCurrentUserFragment;
import com.application.hunting.ui.UserListPresenter;

public final class EmailChangedDialogCallback extends BaseCallback<Void> {

    public final UserListPresenter presenter;

    public EmailChangedDialogCallback(UserListPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onError(EHAPIError error) {
        presenter.showError(error, true);
    }

    @Override
    public final void onSuccess(Void result) {
        // Loading is hidden before the attach check, so it ends even when the fragment has gone.
        presenter.hideLoading();
        if (presenter.isAttached()) {
            // The cast requires the attached view to be an EditCurrentUserFragment.
            EditCurrentUserFragment fragment = (EditCurrentUserFragment) presenter.view;
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
            builder.setCancelable(true);
            builder.setTitle(fragment.getString(R.string.infobox_email_was_changed_title));

            TranslationManager popupHost = fragment.resources;
            int resId = R.string.infobox_email_was_changed_message;
            String text = popupHost.translateResource(resId);
            builder.setMessage(text);
            text = fragment.getString(R.string.ok_button);
            builder.setPositiveButton(text, new DialogDismissListenerB());
            AlertDialog dialog = builder.create();
            dialog.show();
            // Translation runs on the shown dialog, after show() has built its views.
            popupHost.translateDialog(dialog);
        }
    }
}
