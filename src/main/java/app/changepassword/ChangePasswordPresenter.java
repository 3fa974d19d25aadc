/*
 * Each time it attaches, the presenter enables the change-password send button only if the
 * fragment reports a valid form.
 */
package app.changepassword;

import android.view.View;

import app.presenter.LifecyclePresenter;

import com.application.hunting.login.change_password.ChangePasswordFragment;

public final class ChangePasswordPresenter extends LifecyclePresenter
{

    public PasswordChangeCallback callback;

    @Override
    public final void onAttach()
    {
        if (isAttached()) {

            // Both casts throw ClassCastException if the attached view is not a
            // ChangePasswordFragment.
            ChangePasswordContract view = (ChangePasswordContract) this.view;
            ChangePasswordFragment fragment = ((ChangePasswordFragment) view);
            View sendButton = fragment.sendButton;

            boolean isFormValid = fragment.isFormValid();

            sendButton.setEnabled( isFormValid);
        }
    }

}
