/*
 * Wraps one token string, set once by the constructor and never exposed.
 */
package app.messaging;

public class AuthToken {

    private String token;

    public AuthToken(String token) {
        this.token = token;
    }

}
