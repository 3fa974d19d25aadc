/*
 * Immutable, serializable carrier of a guest code, email, first name and last name, all set once
 * in the constructor and read through getters.
 */
package com.application.hunting.events.login;

import java.io.Serializable;

public class LoginWithGuestCodeEvent$LogIn implements Serializable {

    private String guestCode, email, firstName, lastName;

    public LoginWithGuestCodeEvent$LogIn(String guestCode, String email, String firstName, String lastName) {
        this.guestCode = guestCode;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGuestCode() {
        return guestCode;
    }

    public String getLastName() {
        return lastName;
    }

    @Override
    public String toString() {
        // Joins all four fields with " | " separators, and a null field prints as the word null.
        return "guestCode: " + guestCode + " | email: " + email + " | firstName: " + firstName + " | lastName: " + lastName;
    }
}
