// Stand-in for the app's REST server, in memory: the logged user's account calls
// (musers/update-password, musers/unsubscribe-email/{answer}, musers/messagingtoken/save,
// musers/messagingcounter/decrease).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Changes to the calling user's own account. */
final class AccountHandlers {
    /** The app's CloudMessageData$Category names, the messagingType of a counter decrease. */
    static final List<String> CATEGORIES = Arrays.asList("FEED", "CHAT", "CALENDAR", "SYLEDOR");

    private AccountHandlers() {
    }

    static void register(Router router) {
        router.add("POST", "musers/update-password", Router.Access.ANY_SESSION, AccountHandlers::updatePassword)
                .add("POST", "musers/unsubscribe-email/{}", Router.Access.SESSION, AccountHandlers::answerEmailQuestion)
                .add("POST", "musers/messagingtoken/save", Router.Access.SESSION, AccountHandlers::saveMessagingToken)
                .add("POST", "musers/messagingcounter/decrease", Router.Access.SESSION, AccountHandlers::decreaseCounter);
    }

    /**
     * Body {oldPassword, newPassword, confirmPassword}. The old one must match, the new one has at
     * least 8 characters, equals the confirmation and differs from the old one. Clears a pending
     * password-change demand.
     */
    static JsonElement updatePassword(Router.Call call) {
        JsonObject body = call.object();
        Store.User user = call.user();
        String oldPassword = LoginHandlers.text(body, "oldPassword");
        String newPassword = LoginHandlers.text(body, "newPassword");
        String confirmPassword = LoginHandlers.text(body, "confirmPassword");
        if (user.password == null || !user.password.equals(oldPassword)) {
            throw ApiError.invalidData("The current password is wrong");
        }
        if (newPassword == null || newPassword.length() < 8) {
            throw ApiError.invalidData("The new password needs at least 8 characters");
        }
        if (!newPassword.equals(confirmPassword)) {
            throw ApiError.invalidData("The new password and its confirmation differ");
        }
        if (newPassword.equals(oldPassword)) {
            throw ApiError.invalidData("The new password must differ from the current one");
        }
        user.password = newPassword;
        user.mustChangePassword = false;
        user.changePasswordReason = null;
        return null;
    }

    /** The answer YES or NO to the login's e-mail question; it is stored and not asked again. */
    static JsonElement answerEmailQuestion(Router.Call call) {
        String answer = call.param(0).toUpperCase(Locale.ROOT);
        if (!answer.equals("YES") && !answer.equals("NO")) {
            throw ApiError.invalidData("The answer is YES or NO");
        }
        Store.User user = call.user();
        user.emailAnswer = answer;
        user.askEmailQuestion = false;
        return null;
    }

    /** Body {token}: the device's push messaging token, kept on the user. */
    static JsonElement saveMessagingToken(Router.Call call) {
        String token = LoginHandlers.text(call.object(), "token");
        if (LoginHandlers.isBlank(token)) {
            throw ApiError.invalidData("token is required");
        }
        call.user().messagingToken = token;
        return null;
    }

    /**
     * Body the app's MessagingInfo {messagingType, count}: count messages of that category were
     * read. CHAT lowers the caller's unread chat messages of the current team (not below 0); the
     * other categories are not counted here and change nothing. An empty 200 (Call<Void>).
     */
    static JsonElement decreaseCounter(Router.Call call) {
        JsonObject body = call.object();
        String category = LoginHandlers.text(body, "messagingType");
        if (!CATEGORIES.contains(category)) {
            throw ApiError.invalidData("messagingType is one of " + CATEGORIES);
        }
        Integer count = CalendarHandlers.parsed(body, "count", Integer::parseInt, "count has to be a whole number");
        if (count == null || count < 0) {
            throw ApiError.invalidData("count is required and not negative");
        }
        if (category.equals("CHAT")) {
            call.store.readChat(call.user(), call.user().selectedTeamId, count);
        }
        return null;
    }
}
