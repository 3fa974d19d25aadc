/*
 * Handles the result of one of two requests, chosen by the kind set in the constructor: 0 for a
 * translations fetch and 1 for a login. For the fetch, a success, or a failure while stored
 * translations exist, activates the translation manager in the language held in target. A failure
 * with nothing stored is persisted and posted as a sticky error, which the next success removes.
 * For the login, a failure may pause the login manager or log out, then builds a title and details
 * for the view; a success resets login state and passes the response to the view.
 */
package com.application.hunting;

import app.database.TranslationDb;
import app.login.LoginErrorSwitchMap;
import app.login.LoginView;
import app.login.NetworkLoginManager;
import app.network.errors.ErrorHolder;
import app.network.errors.TranslationsFetchedEvent;
import app.network.errors.TranslationsAlreadyFetchedEvent;
import app.strings.TranslationManager;
import app.translation.TranslationSet;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;
import com.application.hunting.network.error.FetchTranslationsError;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import network.BaseCallback;
import network.SharedCounter;
import session.SessionManager;

public final class LoginResultHandler extends BaseCallback {
    /**
     * Selects the branch in onError and onSuccess; subject and target hold different types per
     * kind and are cast back in each branch.
     */
    public final int kind;
    public final Object subject;
    public final Object target;

    /**
     * Kind 0: subject is the app and target is the string later passed to setLanguage.
     */
    public LoginResultHandler(EasyhuntApp easyhuntApp, String str) {
        super("fetchTranslations()");
        this.kind = 0;
        this.subject = easyhuntApp;
        this.target = str;
    }

    /**
     * Kind 1: subject is the login manager and target is the view notified of the outcome.
     */
    public LoginResultHandler(NetworkLoginManager networkLoginManager, LoginView loginView) {
        super(null);
        this.kind = 1;
        this.subject = networkLoginManager;
        this.target = loginView;
    }

    @Override
    public final void onError(EHAPIError error) {
        switch (kind) {
            case 0:
                logError(error);
                boolean empty = TranslationDb.isEmpty();
                Object obj = target;
                // With no translations stored there is nothing to fall back on, so the error is
                // saved to preferences and posted sticky, letting subscribers that register later
                // still receive it.
                if (empty) {
                    AppPreferences.putJsonPref(new FetchTranslationsError(error), "fetchTranslationsErrorPref");
                    eventbus.EventHub eventBus = EasyhuntApp.eventBus;
                    ErrorHolder errorHolder = new ErrorHolder();
                    errorHolder.error = error;
                    eventBus.postSticky(errorHolder);
                } else {
                    // Stored translations exist, so they are activated in the target language
                    // instead, unless already active, in which case nothing is posted.
                    EasyhuntApp easyhuntApp = (EasyhuntApp) subject;
                    if (!easyhuntApp.sessionStore.isActive()) {
                        TranslationManager sessionStore = easyhuntApp.sessionStore;
                        sessionStore.enabled = true;
                        sessionStore.setLanguage((String) obj);
                        EasyhuntApp.eventBus.post(new TranslationsAlreadyFetchedEvent());
                    }
                }
                return;
            default:
                int i = EasyhuntApp.timeoutMillis;
                if (error != null) {
                    EHAPIErrorType errorType = error.getErrorType();
                    String errorTitle = error.toString();
                }
                NetworkLoginManager networkLoginManager = (NetworkLoginManager) subject;
                boolean z = networkLoginManager.loginInProgress;
                error.getErrorType();
                AppPreferences.hasValidAuthToken();
                boolean z2 = ((NetworkLoginManager) subject).loginInProgress;
                boolean z3 = false;
                // During a login in progress, the manager is paused only for a network or server
                // error while an unexpired token exists, and unpaused otherwise; outside a login,
                // invalid credentials trigger a logout.
                if (z2) {
                    if (error.isNetworkOrServerError() && AppPreferences.hasValidAuthToken()) {
                        z3 = true;
                    }
                    networkLoginManager.setPaused(z3);
                } else if (error.getErrorType() == EHAPIErrorType.INVALID_CREDENTIALS_ERROR) {
                    EasyhuntApp.syncManager.logout(false, error.getErrorType());
                }
                LoginView loginView = (LoginView) this.target;
                NetworkLoginManager networkLoginManager2 = (NetworkLoginManager) subject;
                int[] switchMap = LoginErrorSwitchMap.$SwitchMap$com$application$hunting$network$error$EHAPIErrorType;
                // A switch map value of 1 gets the localized login-failed message as title; any
                // other value uses the error's own title.
                String loginFailedErrorLocalized = switchMap[error.getErrorType().ordinal()] == 1
                        ? networkLoginManager2.appSettings.translateResource(R.string.error_login_failed_message)
                        : error.getErrorTitle();
                NetworkLoginManager networkLoginManager3 = (NetworkLoginManager) subject;
                int i2 = switchMap[error.getErrorType().ordinal()];
                TranslationManager translationManager = networkLoginManager3.appSettings;
                String details;
                // Values 1 and 2 pick guest-code messages for the details; every other value joins
                // two messages.
                if (i2 == 1) {
                    details = translationManager.translateResource(R.string.error_login_with_guest_code_existing_user);
                } else if (i2 == 2) {
                    details = translationManager.translateResource(R.string.error_wrong_guest_code_message);
                } else {
                    String failedMessage = translationManager.translateResource(R.string.error_login_failed_message);
                    String setTeamMessage = translationManager.translateResource(R.string.error_set_team_message);
                    // Ensures one period between the two messages: "Login failed" becomes "Login
                    // failed." followed by a newline and the set-team message, while a text
                    // already ending in a period is kept as is.
                    details = (!failedMessage.endsWith(".") ? failedMessage.concat(".") : failedMessage) + "\n"
                            + setTeamMessage;
                }
                loginView.onLoginFailed(error, loginFailedErrorLocalized, details);
                return;
        }
    }

    @Override
    public final void onSuccess(Object value) {
        switch (kind) {
            case 0:
                TranslationSet translationSet = (TranslationSet) value;
                eventbus.EventHub eventBus = EasyhuntApp.eventBus;
                // Clears any sticky error from an earlier failed fetch so it is not delivered
                // again.
                eventBus.removeStickyEvent(ErrorHolder.class);
                EasyhuntApp easyhuntApp = (EasyhuntApp) subject;
                // If translations are already active they are only marked to be read again on the
                // next setLanguage, with no second activation and no loaded event.
                if (easyhuntApp.sessionStore.isActive()) {
                    easyhuntApp.sessionStore.translations.loaded = true;
                    return;
                }
                Object obj = target;
                TranslationManager sessionStore = easyhuntApp.sessionStore;
                sessionStore.enabled = true;
                sessionStore.setLanguage((String) obj);
                eventBus.post(new TranslationsFetchedEvent());
                return;
            default:
                // Marks that an automatic login was tried, resets the shared counter and clears
                // the login requirement before passing the response to the view.
                UsernameAndPasswordLogin$Response result = (UsernameAndPasswordLogin$Response) value;
                ((NetworkLoginManager) subject).autoLoginAttempted = true;
                SharedCounter.getInstance().reset();
                SessionManager.getInstance().setRequiresLogin(false);
                ((LoginView) target).onLoginSucceeded(result);
                return;
        }
    }
}
