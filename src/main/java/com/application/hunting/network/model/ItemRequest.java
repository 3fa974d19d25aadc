/*
 * Holds account details (email, password, names and language), fixed by the constructor and read
 * by no getter, so toString is the only shown reader.
 */
package com.application.hunting.network.model;


public class ItemRequest {

    private String email;
    private String password;
    private String firstName;
    private String lastName;
    private String lang;

    public ItemRequest(String email, String password, String firstName,
                       String lastName, String lang) {
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.lang = lang;
    }

    /**
     * Joins the fields as 'name: value' pieces split by ' | ', e.g. 'email: e | password: p |
     * firstName: f | lastName: l | lang: sv'; a null field prints as 'null'.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("email: ");
        builder.append(this.email);
        builder.append(" | password: ");
        builder.append(this.password);
        builder.append(" | firstName: ");
        builder.append(this.firstName).append(" | lastName: ").append(this.lastName).append(" | lang: ");
        return builder.append(this.lang).toString();
    }
}
