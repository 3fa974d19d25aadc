/*
 * Completes a guest-code login once both the parsed login response and the raw Retrofit response
 * arrive: it stores the login result, remembers the guest-code login in preferences, and reloads
 * the message counters.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.events.login.LoginWithGuestCodeEvent$LogIn;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import app.hunting.messaging.MessageCounters;
import app.user.UserInfo;
import com.google.gson.Gson;

import java.util.function.BiConsumer;
import okhttp3.Response;

public final class GuestLoginConsumer implements BiConsumer {
    public final ApiClient dataManager;

    public final String guestCode;

    public final UserInfo userInfo;

    public GuestLoginConsumer(ApiClient dataManager, String guestCode, UserInfo userInfo) {
        this.dataManager = dataManager;
        this.guestCode = guestCode;
        this.userInfo = userInfo;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        UsernameAndPasswordLogin$Response response = (UsernameAndPasswordLogin$Response) obj;
        retrofit2.Response rsp = (retrofit2.Response) obj2;
        this.dataManager.getClass();
        Response rawResponse = rsp.raw();
        // Stores the login result from both responses, using the response's username and an empty
        // string as the third argument.
        ApiClient.saveLoginResult(2, response.getUsername(), "", response, rsp);
        // userInfo must be non-null; nothing here checks
        // either.
        UserInfo info = this.userInfo;
        String firstName = info.getFirstName();
        // The event bundles the guest code with the user's email and names so the login can be
        // serialized as one object.
        LoginWithGuestCodeEvent$LogIn logIn = new LoginWithGuestCodeEvent$LogIn(this.guestCode, info.getEmail(), firstName, info.getLastName());
        // Stored as JSON under loginWithGuestCodePref; apply writes asynchronously and does not
        // report failures.
        AppPreferences.prefs.edit().putString("loginWithGuestCodePref", new Gson().toJson(logIn)).apply();
        response.getMsgCounters();
        // Counters are reset before the response's counters are loaded into them.
        MessageCounters.reset(false).loadCounters(response.getMsgCounters());
    }
}
