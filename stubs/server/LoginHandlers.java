// Stand-in for the app's REST server, in memory: log in, log out, sign up and the guest-code
// login (mlogin, mlogout, msignup, msignup/temp-guest/{code}).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

/**
 * Login answers have the shape of the app's UsernameAndPasswordLogin$Response (with the unread
 * counters as msgcounters) and carry the new token in the X-Auth-Token response header.
 */
final class LoginHandlers {
    static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private LoginHandlers() {
    }

    static void register(Router router) {
        router.add("POST", "mlogin", Router.Access.OPEN, LoginHandlers::login)
                .add("POST", "mlogout", Router.Access.ANY_SESSION, LoginHandlers::logout)
                .add("POST", "msignup", Router.Access.OPEN, LoginHandlers::signup)
                .add("POST", "msignup/temp-guest/{}", Router.Access.OPEN, LoginHandlers::guestLogin);
    }

    /** Body {username, password, deviceId, language}. */
    static JsonElement login(Router.Call call) {
        JsonObject body = call.object();
        String username = text(body, "username");
        String password = text(body, "password");
        Store.User user = call.store.users.get(Store.key(username));
        if (user == null || user.guest || user.password == null || !user.password.equals(password)) {
            throw new ApiError(401, "InvalidUsernameOrPasswordException", "Invalid user name or password");
        }
        if (user.language == null) {
            user.language = text(body, "language");
        }
        return loginAnswer(call, user, text(body, "deviceId"));
    }

    /** Drops the caller's token; later calls with it get 401. */
    static JsonElement logout(Router.Call call) {
        call.store.sessions.remove(call.session.token);
        return null;
    }

    /** Body {email, password, firstName, lastName, lang}: a new account named by its e-mail. */
    static JsonElement signup(Router.Call call) {
        JsonObject body = call.object();
        String email = text(body, "email");
        String password = text(body, "password");
        String firstName = text(body, "firstName");
        String lastName = text(body, "lastName");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            throw ApiError.invalidData("A valid e-mail address is required");
        }
        if (password == null || password.length() < 8) {
            throw ApiError.invalidData("The password needs at least 8 characters");
        }
        if (isBlank(firstName) || isBlank(lastName)) {
            throw ApiError.invalidData("First and last name are required");
        }
        if (call.store.userByNameOrEmail(email) != null) {
            throw new ApiError(409, "DuplicateAccountException", "An account with this e-mail exists");
        }
        Store.User user = call.store.createUser(email);
        user.email = email.trim();
        user.password = password;
        user.firstName = firstName;
        user.lastName = lastName;
        user.language = text(body, "lang");
        return null;
    }

    /**
     * Body {email, firstName, lastName, deviceId, lang}. A valid code makes (or finds again) the
     * guest account of that e-mail, joins it to the code's team as ROLE_GUEST and logs it in.
     */
    static JsonElement guestLogin(Router.Call call) {
        Store.GuestCode code = call.store.guestCodes.get(call.param(0));
        long now = System.currentTimeMillis() / 1000L;
        if (code == null || now < code.startDate || now > code.endDate) {
            throw ApiError.invalidData("The guest code is not valid");
        }
        JsonObject body = call.object();
        String email = text(body, "email");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            throw ApiError.invalidData("A valid e-mail address is required");
        }
        String firstName = text(body, "firstName");
        String lastName = text(body, "lastName");
        if (isBlank(firstName) || isBlank(lastName)) {
            throw ApiError.invalidData("First and last name are required");
        }
        Store.User user = call.store.userByNameOrEmail(email);
        if (user != null && !user.guest) {
            throw new ApiError(409, "DuplicateGuestAccountException", "This e-mail belongs to an account; log in with it");
        }
        if (user == null) {
            user = call.store.createUser(email);
            user.guest = true;
            user.email = email.trim();
            user.language = text(body, "lang");
        }
        user.firstName = firstName;
        user.lastName = lastName;
        call.store.addMember(code.teamId, user.username, "ROLE_GUEST");
        if (!code.joinedUserIds.contains(user.id)) {
            code.joinedUserIds.add(user.id);
        }
        return loginAnswer(call, user, text(body, "deviceId"));
    }

    private static JsonObject loginAnswer(Router.Call call, Store.User user, String deviceId) {
        Store.Session session = call.store.openSession(user, deviceId);
        call.header("X-Auth-Token", session.token);

        Store.Team selected = call.store.teams.get(user.selectedTeamId);
        if (selected != null && !selected.members.containsKey(user.id)) {
            selected = null;
        }
        if (selected == null) {
            // With no current team, a user with exactly one paid team is put in it.
            int paidTeams = 0;
            for (Store.Team team : call.store.teamsOf(user)) {
                if (!Store.BASIC.equalsIgnoreCase(team.members.get(user.id).status)) {
                    selected = team;
                    paidTeams++;
                }
            }
            if (paidTeams != 1) {
                selected = null;
            }
            user.selectedTeamId = selected == null ? 0 : selected.id;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", user.id);
        answer.addProperty("username", user.username);
        answer.addProperty("email", user.email);
        answer.addProperty("countryIsoCode", user.countryIsoCode);
        answer.addProperty("language", user.language);
        answer.add("roles", selected == null ? new JsonArray() : roles(selected.members.get(user.id)));
        answer.addProperty("teamId", selected == null ? 0 : selected.id);
        if (selected != null) {
            answer.addProperty("teamName", selected.name);
        }
        answer.add("teams", teams(call.store, user));
        answer.add("msgcounters", call.store.msgCounters(user));
        answer.addProperty("fileServerUrl", call.store.fileServerUrl);
        answer.addProperty("needChangePassword", user.mustChangePassword);
        if (user.mustChangePassword) {
            answer.addProperty("needChangePasswordReason", user.changePasswordReason);
        }
        answer.addProperty("showUnsubscribeEmailPopup", user.askEmailQuestion);
        if (user.askEmailQuestion) {
            answer.addProperty("unsubscribeEmailPopupText", user.emailQuestionText);
        }
        return answer;
    }

    /** The user's teams as the app's Team entries: the user's roles and status in each. */
    static JsonArray teams(Store store, Store.User user) {
        JsonArray list = new JsonArray();
        for (Store.Team team : store.teamsOf(user)) {
            Store.Member member = team.members.get(user.id);
            JsonObject entry = new JsonObject();
            entry.addProperty("id", team.id);
            entry.addProperty("name", team.name);
            entry.add("roles", roles(member));
            entry.addProperty("countryIsoCode", team.countryIsoCode);
            entry.addProperty("memberStatus", member.status);
            entry.addProperty("subscription", team.subscription);
            entry.addProperty("whoCanAnswerInCalendar", team.whoCanAnswerInCalendar);
            list.add(entry);
        }
        return list;
    }

    static JsonArray roles(Store.Member member) {
        JsonArray roles = new JsonArray();
        for (String role : member.roles) {
            roles.add(role);
        }
        return roles;
    }

    static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (!value.isJsonPrimitive()) {
            throw ApiError.invalidData(name + " has to be a plain value");
        }
        return value.getAsString();
    }

    static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
