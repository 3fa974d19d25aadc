/*
 * Pairs an email with a role in private fields that have no getters.
 */
package app.network.dto;

public class EmailRole {

    private String email;

    private String role;

    public EmailRole(String email, String role) {
        this.email = email;
        this.role = role;
    }
}
