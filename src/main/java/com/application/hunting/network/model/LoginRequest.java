/*
 * Builds a login payload from a method code and a credentials array, and stamps it with the app
 * language read from AppPreferences at construction time.
 */
package com.application.hunting.network.model;

import com.application.hunting.AppPreferences;

public class LoginRequest {

    private String username;
    private String password;
    private String deviceId;
    private String language;

    /**
     * Transient, so Java serialization and Gson skip it; it only steers the constructor and
     * appears in toString.
     */
    private transient int loginMethod;

    public final String getPassword() {
        return this.password;
    }

    public final String getUsername() {
        return this.username;
    }

    /**
     * Only method 0 is read: loginInfo must then hold username, password and device id at indexes
     * 0 to 2, or an ArrayIndexOutOfBoundsException follows. Any other method leaves those three
     * fields null and sets just language.
     */
    public LoginRequest(final int loginMethod, final String[] loginInfo) {

        super();

        String language;
        String username;
        String password;
        String deviceId;

        this.loginMethod = loginMethod;

        language = AppPreferences.getAppLanguage();
        this.language = language;

        // login method 0: username, password and device id
        if (loginMethod == 0) {
            username = loginInfo[0];
            password = loginInfo[1];
            deviceId = loginInfo[2];

            this.username = username;
            this.password = password;
            this.deviceId = deviceId;

        }
    }

    @Override
    public final String toString() {
        int loginMethod = this.loginMethod;
        String username = this.username;
        String password = this.password;
        String deviceId = this.deviceId;
        return "loginMethod: " + loginMethod + " | username: " + username + " | password: " + password + " | deviceId: " + deviceId + "";
    }
}
