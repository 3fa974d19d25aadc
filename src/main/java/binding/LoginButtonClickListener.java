package binding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.fragments.login.LoginWithGuestCodeFragment;

/**
 * Sends clicks on the guest-code login screen's log-in button to the fragment's onClick.
 */
public final class LoginButtonClickListener extends DebouncingOnClickListener {

    public final LoginWithGuestCodeFragment fragment;

    public LoginButtonClickListener(LoginWithGuestCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
