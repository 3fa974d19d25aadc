/*
 * Holds a user's email, first and last name, device id and language as values set once in the
 * constructor. Only the email and the two names have getters, and toString joins all five fields.
 */
package app.user;

public class UserInfo {
    private String email;
    private String firstName;
    private String lastName;
    private String deviceId;
    private String lang;

    public UserInfo(
        String email,
        String firstName,
        String lastName,
        String deviceId,
        String lang
    ) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.deviceId = deviceId;
        this.lang = lang;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    @Override
    public final String toString() {
        String email = this.email;
        // Unset fields print as "null", for example "email: null | firstName: Ann | ...".
        return "email: " + email + " | firstName: " + this.firstName + " | lastName: " + this.lastName + " | deviceId: " + this.deviceId + " | lang: " + this.lang;
    }
}
