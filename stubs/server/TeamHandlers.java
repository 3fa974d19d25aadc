// Stand-in for the app's REST server, in memory: the calls the app makes right after login
// (mswitch-team/{teamId}, mconversation/unread-ids, msettings/secrets[/{id}], mmap/settings,
// positions, positions/add-multiple, mfeed/profile).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** Team selection and the data the app syncs once a user is in. */
final class TeamHandlers {

    private TeamHandlers() {
    }

    static void register(Router router) {
        router.add("GET", "mswitch-team/{}", Router.Access.SESSION, TeamHandlers::switchTeam)
                .add("GET", "mconversation/unread-ids", Router.Access.SESSION, TeamHandlers::unreadConversationIds)
                .add("GET", "msettings/secrets", Router.Access.SESSION, TeamHandlers::secrets)
                .add("GET", "msettings/secrets/{}", Router.Access.SESSION, TeamHandlers::secret)
                .add("GET", "mmap/settings", Router.Access.SESSION, TeamHandlers::mapSettings)
                .add("POST", "positions/add-multiple", Router.Access.SESSION, TeamHandlers::addPositions)
                .add("POST", "positions", Router.Access.SESSION, TeamHandlers::addPosition)
                .add("GET", "mfeed/profile", Router.Access.SESSION, TeamHandlers::ownFeedProfile);
    }

    /**
     * Makes the team the user's current one and answers like the app's SwitchTeamResponse, with the
     * user's unread counters (msgcounters) as the login answer has them. A team the user is not in
     * is NotFoundTeamException; a member with BASIC status (no paid team) gets
     * FreeUserNotAllowedException.
     */
    static JsonElement switchTeam(Router.Call call) {
        int teamId;
        try {
            teamId = Integer.parseInt(call.param(0));
        } catch (NumberFormatException e) {
            throw ApiError.invalidData("The team id is a number");
        }
        Store.User user = call.user();
        Store.Team team = call.store.teams.get(teamId);
        Store.Member member = team == null ? null : team.members.get(user.id);
        if (member == null) {
            throw new ApiError(404, "NotFoundTeamException", "No such team for this user");
        }
        if (Store.BASIC.equalsIgnoreCase(member.status)) {
            throw new ApiError(403, "FreeUserNotAllowedException", "The team has no paid membership");
        }
        user.selectedTeamId = teamId;
        JsonObject answer = new JsonObject();
        answer.addProperty("teamId", team.id);
        answer.addProperty("teamName", team.name);
        answer.addProperty("fileServerUrl", call.store.fileServerUrl);
        answer.add("roles", LoginHandlers.roles(member));
        answer.add("teams", LoginHandlers.teams(call.store, user));
        answer.add("msgcounters", call.store.msgCounters(user));
        return answer;
    }

    static JsonElement unreadConversationIds(Router.Call call) {
        JsonArray ids = new JsonArray();
        for (Long id : call.user().unreadConversationIds) {
            ids.add(id);
        }
        return ids;
    }

    /** All stored secrets, as the app's SecretsResponse. */
    static JsonElement secrets(Router.Call call) {
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, String> secret : call.store.secrets.entrySet()) {
            answer.addProperty(secret.getKey(), secret.getValue());
        }
        return answer;
    }

    /** Only the named secret, in the same shape. */
    static JsonElement secret(Router.Call call) {
        String name = call.param(0);
        String value = call.store.secrets.get(name);
        if (value == null) {
            throw ApiError.notFound("No secret " + name);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty(name, value);
        return answer;
    }

    static JsonElement mapSettings(Router.Call call) {
        return call.store.mapSettings.deepCopy();
    }

    /**
     * A JSON array of positions {updated, accuracy, bearing, huntRole, latitude, longitude}; each
     * is kept on the user with the team that was current.
     */
    static JsonElement addPositions(Router.Call call) {
        JsonArray list = call.array();
        for (JsonElement element : list) {
            requirePosition(element);
        }
        for (JsonElement element : list) {
            keepPosition(call, element.getAsJsonObject());
        }
        return null;
    }

    /**
     * One position as addPositions takes them, kept the same way; an empty object (the app's
     * PositionPayload, sent when it has no position) keeps nothing. An empty 200 either way.
     */
    static JsonElement addPosition(Router.Call call) {
        JsonObject body = call.object();
        if (body.size() > 0) {
            requirePosition(body);
            keepPosition(call, body);
        }
        return null;
    }

    private static void requirePosition(JsonElement element) {
        if (!element.isJsonObject() || !isNumber(element.getAsJsonObject(), "latitude")
                || !isNumber(element.getAsJsonObject(), "longitude")) {
            throw ApiError.invalidData("Each position needs a latitude and a longitude");
        }
    }

    private static void keepPosition(Router.Call call, JsonObject position) {
        call.store.keepPosition(call.user(), call.user().selectedTeamId, position.deepCopy());
    }

    /**
     * The user's own feed profile, as the app's EHFeedUser; its id is the user's. The stored
     * fields and the number of NEW followers, as ProfileHandlers answers them.
     */
    static JsonElement ownFeedProfile(Router.Call call) {
        return ProfileHandlers.profileJson(call.store, call.user(), call.user());
    }

    private static boolean isNumber(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber();
    }
}
