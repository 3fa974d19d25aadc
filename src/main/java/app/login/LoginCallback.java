/*
 * Handles the result of a username and password login request for NetworkLoginManager and passes
 * it on to a LoginView. On success it marks auto login as attempted, resets the shared counter and
 * clears the session's need to log in before notifying the view. On failure, while a login is in
 * progress it sets the manager's paused flag from the error and the stored token. With no login in
 * progress, an invalid-credentials error logs the user out. Either way the view then gets the
 * failure with the error's title and message.
 */
package app.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

import network.BaseCallback;
import network.SharedCounter;
import session.SessionManager;

/**
 * A Callback for login requests
 */
public final class LoginCallback extends BaseCallback<UsernameAndPasswordLogin$Response> {
    /**
     * Receives onLoginSucceeded or onLoginFailed once the request finishes.
     */
    @NonNull
    public final LoginView callback;
    @NonNull
    public final NetworkLoginManager loginManager;

    public LoginCallback(@NonNull final NetworkLoginManager loginManager,
                         @NonNull final LoginView callback) {
        super(null);
        this.loginManager = loginManager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(@Nullable final UsernameAndPasswordLogin$Response response) {
        // Once this is set, a later reconnect in onConnectivityChanged selects the stored team
        // instead of running tryAutoLogin again.
        loginManager.autoLoginAttempted = true;
        SharedCounter.getInstance().reset();
        SessionManager.getInstance().setRequiresLogin(false);
        callback.onLoginSucceeded(response);
    }

    @Override
    public void onError(@Nullable final EHAPIError error) {
        int logLevel = EasyhuntApp.timeoutMillis;

        if (error != null) {
            error.getErrorType();
            error.toString();
        }

        boolean inProgressBeforeCheck = loginManager.loginInProgress;

        error.getErrorType();
        AppPreferences.hasValidAuthToken();

        boolean inProgress = loginManager.loginInProgress;
        boolean pause = false;
        // While a login is in progress, requests stay paused only for a network or server error
        // with a valid stored token; any other error calls setPaused(false).
        if (inProgress) {
            // Stay paused only for network or server errors while a valid token exists
            if (error.isNetworkOrServerError() && AppPreferences.hasValidAuthToken()) {
                pause = true;
            }
            loginManager.setPaused(pause);
        } else {
            // With no login in progress, only invalid credentials end the session, through logout
            // with false and the error type.
            if (error.getErrorType() == EHAPIErrorType.INVALID_CREDENTIALS_ERROR) {
                EasyhuntApp.syncManager.logout(false, error.getErrorType());
            }
        }

        callback.onLoginFailed(error, error.getErrorTitle(), error.getErrorMessage());
    }
}
