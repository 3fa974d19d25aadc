/*
 * Click handler that pops the activity's fragment back stack, leaving the sign-up screen.
 */
package app.map;

import android.view.View;

import com.application.hunting.fragments.SignUpFragment;

public final class SignUpClickListener implements View.OnClickListener {

    public final SignUpFragment fragment;

    public SignUpClickListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.requireActivity() != null) {
            // popBackStack is asynchronous: the pop happens when the fragment manager next runs
            // its pending transactions.
            fragment.requireActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
