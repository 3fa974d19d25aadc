package login;

/**
 * State emitted by the login manager each time sending requests is paused or resumed; notActive
 * is true while the app is offline or not logged in.
 */
public final class LoginStatus {

    public final boolean notActive;

    public LoginStatus(boolean notActive) {
        this.notActive = notActive;
    }

    @Override
    public String toString() {
        return "LoginStatus{notActive=" + notActive + "}";
    }
}
