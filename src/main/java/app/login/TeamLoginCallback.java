/*
 * Handles the result of selecting the stored team after a login or a reconnect. Success unpauses
 * requests, resets the shared counter, allows the position-sending service to run and updates that
 * service's state. An error goes to scheduleRetry, which retries only network or server errors
 * while no login is in progress.
 */
package app.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.hunting.AppPreferences;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.timers.SendPositionToServerService;

import network.BaseCallback;
import network.SharedCounter;

/**
 * A Callback for loading data after successful Team login
 */
public final class TeamLoginCallback extends BaseCallback<UsernameAndPasswordLogin$Response.Team> {
    @NonNull
    public final NetworkLoginManager loginManager;

    public TeamLoginCallback(@NonNull final NetworkLoginManager loginManager) {
        super(null);
        this.loginManager = loginManager;
    }

    @Override
    public void onSuccess(@Nullable final UsernameAndPasswordLogin$Response.Team response) {
        // If requests were paused, this emits a LoginStatus change on stateSubject.
        loginManager.setPaused(false);
        SharedCounter.getInstance().reset();

        String tag = SendPositionToServerService.TAG;
        AppPreferences.getPreferences().edit()
                .putBoolean("sendPositionServiceAllowedToRunPref", true).apply();
        SendPositionToServerService.updateServiceState();
    }

    @Override
    public void onError(@Nullable final EHAPIError error) {
        loginManager.scheduleRetry(error);
    }
}
