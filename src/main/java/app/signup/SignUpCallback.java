package app.signup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.fragments.SignUpFragment;
import com.application.hunting.network.error.EHAPIError;

import app.events.signup.SignupConfirmationEvent;
import network.BaseCallback;

import java.util.Locale;

/**
 * Answer to a sign-up request. On success the sign-up form closes and the login screen asks the
 * user to confirm the address by mail; on failure it shows the error. Nothing happens once the
 * form has left its activity.
 */
public final class SignUpCallback extends BaseCallback {

    public final SignUpFragment fragment;

    public SignUpCallback(SignUpFragment fragment) {
        super("signup()");
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof LoginActivity) {
            // The progress dialog of the send is not cancelable, so it is closed here.
            ((LoginActivity) activity).dismissProgress();
            ((LoginActivity) activity).hideLoading();
        }
        // The address is sent lowercased, so it is shown the same way.
        String email = fragment.emailField.getText().toString().toLowerCase(Locale.ROOT);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (!fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack();
        }
        EasyhuntApp.eventBus.post(new SignupConfirmationEvent(email));
    }

    @Override
    public void onError(EHAPIError error) {
        logError(error);
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).showError(error.getErrorTitle(), error.getErrorMessage());
        }
    }
}
