package listeners;

import com.application.hunting.fragments.login.LoginWithGuestCodeFragment;

import handlers.GuestCodePresenter;

/**
 * Re-checks the guest-code login form each time a digit of the code changes.
 */
public final class GuestCodeChangeListener implements GuestCodePresenter {

    public final LoginWithGuestCodeFragment fragment;

    public GuestCodeChangeListener(LoginWithGuestCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCodeChanged() {
        fragment.onTextChanged();
    }
}
