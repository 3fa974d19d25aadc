/*
 * Adapts one stored object to two roles. As a RemoteCall it treats the object as a PendingIntent
 * and sends it to a location service. As a LoginView it treats the object as the
 * NetworkLoginManager that created it for tryAutoLogin in onConnectivityChanged. On success while
 * the manager is paused, it stores the teams and language, starts the session, then selects the
 * stored team or unpauses. On failure it asks the manager to schedule a retry.
 */
package app.login;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.internal.RemoteCall;

import android.app.PendingIntent;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.google.gson.Gson;

import java.util.List;

import locationinternal.LocationClient;
import locationinternal.ParcelUtils;
import locationinternal.ServiceProxy;

/**
 * Combines login callbacks with remote calls, delegating them to a wrapped object.
 */
public final class LoginResponder implements
        LoginView,
        RemoteCall {
    /**
     * Cast in each method to the type that role needs: a PendingIntent for accept and a
     * NetworkLoginManager for the login callbacks, so any other type throws ClassCastException
     * there.
     */
    @NonNull
    public final Object target;

    public LoginResponder(@NonNull final Object target) {
        this.target = target;
    }

    @Override
    public void accept(final Object clientObject, final Object taskObject) {
        // Checks that the service is connected, writes the non-null PendingIntent into a parcel,
        // sends it through the service proxy with transaction code 6, and completes the task with
        // a null result.
        final LocationClient client = (LocationClient) clientObject;
        final TaskCompletionSource task = (TaskCompletionSource) taskObject;
        client.serviceBridge.serviceAccessor.checkConnected();
        final PendingIntent pendingIntent = (PendingIntent) target;
        Preconditions.checkNotNull(pendingIntent);
        final ServiceProxy proxy = client.serviceBridge.serviceAccessor.getService();
        final Parcel parcel = proxy.obtainParcel();
        ParcelUtils.writeParcelable(parcel, pendingIntent);
        proxy.transact(parcel, 6);
        task.setResult(null);
    }

    /**
     * Empty: neither a started nor a pending login needs any action here.
     */
    @Override
    public void onLoginStarted() {
    }

    @Override
    public void onLoginSucceeded(@Nullable final UsernameAndPasswordLogin$Response response) {
        final NetworkLoginManager networkLoginManager = (NetworkLoginManager) target;

        // Acts only while requests are paused; if they are already running, a success changes
        // nothing.
        if (networkLoginManager.paused.get()) {
            final String tag = LoginActivity.TAG;
            final List<UsernameAndPasswordLogin$Response.Team> teams =
                    response.getTeams();
            // An absent team list is stored as an empty string instead of JSON.
            final String teamsJson =
                    teams != null ? new Gson().toJson(teams) : "";
            AppPreferences.prefs.edit().putString("teamsPref", teamsJson).apply();

            final String language = response.getLanguage();
            AppPreferences.prefs.edit().putString("languagePref", language).apply();

            LoginActivity.initSession();

            final int teamId = AppPreferences.getTeamId();
            // With team id 0, requests resume at once. Otherwise TeamLoginCallback unpauses after
            // the team is selected, or schedules a retry on error.
            if (teamId != 0) {
                EasyhuntApp.syncManager.selectTeam(teamId,
                        new TeamLoginCallback(networkLoginManager));
            } else {
                networkLoginManager.setPaused(false);
            }
        }
    }

    /**
     * scheduleRetry decides whether this failure gets a retry: only network or server errors, and
     * only while no login is in progress.
     */
    @Override
    public void onLoginFailed(@Nullable final EHAPIError error, final String errorTitle,
                              final String errorMessage) {
        ((NetworkLoginManager) target).scheduleRetry(error);
    }

    @Override
    public void onLoginPending() {
    }
}
