package session;

import com.application.hunting.AppPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

import app.login.NetworkLoginManager;

/**
 * Login state of the process as the request layer sees it: whether a user is logged in and
 * whether the session still holds. A login makes the session active, a logout ends it; the state
 * is handed to the login manager, which resumes or pauses requests.
 */
public final class SessionManager {

    private static SessionManager instance;

    /**
     * Read as ApiClient.isUserLoggedIn. Its readers answer from local data while it is true ("Offline,
     * every stored conversation is read from the local database"), so it is the login manager's
     * pause flag itself: true while there is no network or no session.
     */
    public final AtomicBoolean userLoggedIn;

    /**
     * False once the session is logged out, until the next login.
     */
    public volatile boolean sessionActive;

    private SessionManager() {
        userLoggedIn = NetworkLoginManager.getInstance().paused;
        sessionActive = true;
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * Authenticated means a valid auth token is stored.
     */
    public Status loginStatus() {
        return new Status(AppPreferences.hasValidAuthToken(), sessionActive);
    }

    /**
     * False after a login, true after a logout. The login manager learns whether it holds an auth
     * token, and re-checks its online state when that changes.
     */
    public void setRequiresLogin(boolean requiresLogin) {
        sessionActive = !requiresLogin;
        NetworkLoginManager loginManager = NetworkLoginManager.getInstance();
        if (loginManager.hasAuthToken.compareAndSet(requiresLogin, !requiresLogin)) {
            loginManager.authSubject.onNext(!requiresLogin);
        }
    }

    /**
     * Snapshot of the session for one request.
     */
    public static final class Status {
        private final boolean authenticated;
        private final boolean active;

        public Status(boolean authenticated, boolean active) {
            this.authenticated = authenticated;
            this.active = active;
        }

        public boolean isAuthenticated() {
            return authenticated;
        }

        public boolean isActive() {
            return active;
        }
    }
}
