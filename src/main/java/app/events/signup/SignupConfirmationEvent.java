package app.events.signup;

/**
 * Posted when a sign-up needs confirmation by email.
 */
public final class SignupConfirmationEvent {

    /**
     * The address the confirmation was sent to.
     */
    public final String email;

    public SignupConfirmationEvent(String email) {
        this.email = email;
    }
}
