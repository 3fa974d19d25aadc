package binding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.fragments.login.LoginWithGuestCodeFragment;

/**
 * Sends clicks on the guest-code login screen's back button to the fragment's onClick.
 */
public final class BackButtonClickListener extends DebouncingOnClickListener {

    public final LoginWithGuestCodeFragment fragment;

    public BackButtonClickListener(LoginWithGuestCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
