/*
 * Forwards login progress to LoginActivity. A pending login shows a progress dialog, and a success
 * passes the response to handleLoginResponse. A start, or a failure that cannot be retried, moves
 * on to team selection with the stored team id and the known teams.
 */
package com.application.hunting.activities;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.utils.TeamUtils;

import java.util.ArrayList;

import app.login.LoginView;

public class LoginCallbacks implements LoginView {
    public final LoginActivity activity;

    public LoginCallbacks(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoginStarted() {
        int teamId = AppPreferences.getTeamId();
        ArrayList list = TeamUtils.getTeams();
        this.activity.selectTeam(teamId, list);
    }

    @Override
    public final void onLoginFailed(EHAPIError errorType, String title, String message) {
        // A retryable failure shows its title and message. Otherwise the error is not shown and
        // the flow continues as if login had just started.
        if (activity.loginManager.canRetry()) {
            activity.showError(title, message);
        } else {
            this.onLoginStarted();
        }
    }

    @Override
    public void onLoginSucceeded(UsernameAndPasswordLogin$Response response) {
        LoginActivity.handleLoginResponse(this.activity, response);
    }

    @Override
    public void onLoginPending() {
        this.activity.showProgress(R.string.authentication_progress_dialog_title, R.string.authentication_progress_dialog_message);
    }
}
