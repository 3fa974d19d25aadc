package app.listeners;

import android.view.View;

import com.application.hunting.fragments.SignUpFragment;

/**
 * Shared by both send buttons of the sign-up form: a click submits the form. type is the route
 * number the fragment passes; sending the sign-up is the only route this class serves.
 */
public final class SignUpSendClickListener implements View.OnClickListener {

    public final SignUpFragment fragment;
    public final int type;

    public SignUpSendClickListener(SignUpFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        SignUpFragment.submitSignUp(fragment);
    }
}
