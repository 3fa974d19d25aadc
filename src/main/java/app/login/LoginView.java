/*
 * Callbacks through which the login methods of NetworkLoginManager report progress and outcome. A
 * failure may carry a null error, title and message, as tryAutoLogin passes when the stored token
 * is no longer valid offline.
 */
package app.login;

import androidx.annotation.Nullable;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

/**
 * A login response callback
 */
public interface LoginView {
    void onLoginStarted();

    void onLoginSucceeded(@Nullable UsernameAndPasswordLogin$Response response);
    void onLoginFailed(@Nullable EHAPIError error, String errorTitle, String errorMessage);
    void onLoginPending();
}
