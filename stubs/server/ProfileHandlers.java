// Stand-in for the app's REST server, in memory: feed profiles and follows (mfeed/profile/{userId},
// mfeed/following/{follow,unfollow}/{userId}, mfeed/following/clear-unfollowed,
// mfeed/followers/{allow,block}/{userId}, mfeed/followers/clear-blocked, mfeed/followers/new,
// mfeed/followers, mfeed/following, mfeed/follows/search, mfeed/follows/suggested,
// mfeed/personalimages/{feedProfileId}) and the caller's own profile (musers/update,
// musers/update-email, musers/update-hunter-description, musers/update-image,
// musers/delete-image, musers/{feedProfileId}).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Profiles answer as the app's EHFeedUser, pictures as its ImageFileInfo. A follow is kept per
 * pair of users (FeedHandlers.Follow); a follow of a user who approves followers automatically is
 * FOLLOW at once, otherwise NEW until that user allows it.
 */
final class ProfileHandlers {
    /** The app's SearchFields: the profile fields a search looks in. */
    private static final List<String> SEARCH_TYPES = Arrays.asList("name", "email", "city");
    private static final int SEARCH_PAGE_SIZE = 10;
    private static final int SUGGESTIONS = 10;
    /** As the app's edit form says. */
    private static final int MAX_DESCRIPTION = 500;

    private ProfileHandlers() {
    }

    static void register(Router router) {
        router.add("GET", "mfeed/profile/{}", Router.Access.SESSION, ProfileHandlers::profile)
                .add("POST", "mfeed/following/follow/{}", Router.Access.SESSION, ProfileHandlers::follow)
                .add("POST", "mfeed/following/unfollow/{}", Router.Access.SESSION, ProfileHandlers::unfollow)
                .add("DELETE", "mfeed/following/clear-unfollowed", Router.Access.SESSION,
                        call -> clear(call, true, FeedHandlers.Follow.UNFOLLOW))
                .add("POST", "mfeed/followers/allow/{}", Router.Access.SESSION,
                        call -> answerFollower(call, FeedHandlers.Follow.FOLLOW))
                .add("POST", "mfeed/followers/block/{}", Router.Access.SESSION,
                        call -> answerFollower(call, FeedHandlers.Follow.BLOCKED))
                .add("DELETE", "mfeed/followers/clear-blocked", Router.Access.SESSION,
                        call -> clear(call, false, FeedHandlers.Follow.BLOCKED))
                .add("GET", "mfeed/followers/new", Router.Access.SESSION,
                        call -> list(call, false, FeedHandlers.Follow.NEW))
                .add("GET", "mfeed/followers", Router.Access.SESSION,
                        call -> list(call, false, FeedHandlers.Follow.FOLLOW, FeedHandlers.Follow.BLOCKED))
                .add("GET", "mfeed/following", Router.Access.SESSION,
                        call -> list(call, true, FeedHandlers.Follow.STATES.toArray(new String[0])))
                .add("GET", "mfeed/follows/search", Router.Access.SESSION, ProfileHandlers::search)
                .add("POST", "mfeed/follows/suggested", Router.Access.SESSION, ProfileHandlers::suggested)
                .add("GET", "mfeed/personalimages/{}", Router.Access.SESSION, ProfileHandlers::personalImages)
                .add("POST", "musers/update", Router.Access.SESSION, ProfileHandlers::update)
                .add("POST", "musers/update-email", Router.Access.SESSION, ProfileHandlers::updateEmail)
                .add("POST", "musers/update-hunter-description", Router.Access.SESSION, ProfileHandlers::updateDescription)
                .add("POST", "musers/update-image", Router.Access.SESSION, ProfileHandlers::updateImage)
                .add("POST", "musers/delete-image", Router.Access.SESSION, ProfileHandlers::deleteImage)
                .add("DELETE", "musers/{}", Router.Access.SESSION, ProfileHandlers::deleteAccount);
    }

    /**
     * The user as the viewer sees it. The own profile carries the contact fields and the number
     * of NEW followers; another user's carries both follow states, UNFOLLOW where there is no
     * follow (the app's follow buttons need a state to act on).
     */
    static JsonObject profileJson(Store store, Store.User viewer, Store.User user) {
        JsonObject json = FeedHandlers.userJson(user);
        json.addProperty("city", user.city);
        json.addProperty("hunterDescription", user.hunterDescription);
        json.addProperty("autoApproveFollowers", user.autoApproveFollowers);
        json.addProperty("updated", user.profileUpdated);
        if (viewer == user) {
            json.addProperty("email", user.email);
            json.addProperty("mobile", store.memberData.mobiles.get(user.id));
            json.addProperty("address", user.address);
            json.addProperty("zip", user.zip);
            json.addProperty("countNewFollowers", follows(store, user, false, FeedHandlers.Follow.NEW).size());
        } else {
            json.addProperty("followerState", state(store, user, viewer));
            json.addProperty("followingState", state(store, viewer, user));
        }
        return json;
    }

    /**
     * Sets one profile field, named as in EHFeedUser (firstName, lastName, mobile, address, zip,
     * city, country, hunterDescription); a blank value empties it.
     */
    static void setField(Store store, Store.User user, String field, String value) {
        check(field, value);
        String text = LoginHandlers.isBlank(value) ? null : value.trim();
        switch (field) {
            case "firstName": user.firstName = text; break;
            case "lastName": user.lastName = text; break;
            case "address": user.address = text; break;
            case "zip": user.zip = text; break;
            case "city": user.city = text; break;
            case "country": user.countryIsoCode = text == null ? null : text.toUpperCase(Locale.ROOT); break;
            case "hunterDescription": user.hunterDescription = text; break;
            case "mobile":
                if (text == null) {
                    store.memberData.mobiles.remove(user.id);
                } else {
                    store.memberData.mobiles.put(user.id, text);
                }
                break;
            default:
                throw new IllegalArgumentException("No profile field " + field);
        }
        user.profileUpdated = System.currentTimeMillis();
    }

    /** The names may not be empty and the description has at most 500 characters. */
    private static void check(String field, String value) {
        if ((field.equals("firstName") || field.equals("lastName")) && LoginHandlers.isBlank(value)) {
            throw ApiError.invalidData("First and last name are required");
        }
        if (field.equals("hunterDescription") && value != null && value.length() > MAX_DESCRIPTION) {
            throw ApiError.invalidData("The description has at most " + MAX_DESCRIPTION + " characters");
        }
    }

    /** Any user's profile, the caller's own included. */
    static JsonElement profile(Router.Call call) {
        return profileJson(call.store, call.user(), userParam(call));
    }

    /** A pending, allowed or blocked follow stays as it is; answers the followed user. */
    static JsonElement follow(Router.Call call) {
        Store.User user = otherUser(call);
        FeedHandlers.Follow follow = call.store.feed.follow(call.user(), user);
        if (follow == null || FeedHandlers.Follow.UNFOLLOW.equals(follow.state)) {
            call.store.feed.setFollow(call.user(), user,
                    user.autoApproveFollowers ? FeedHandlers.Follow.FOLLOW : FeedHandlers.Follow.NEW);
        }
        return profileJson(call.store, call.user(), user);
    }

    /** A pending or allowed follow becomes UNFOLLOW, a blocked one stays; answers the user. */
    static JsonElement unfollow(Router.Call call) {
        Store.User user = otherUser(call);
        FeedHandlers.Follow follow = call.store.feed.follow(call.user(), user);
        if (follow == null) {
            throw ApiError.forbidden("You do not follow this user");
        }
        if (FeedHandlers.Follow.NEW.equals(follow.state) || FeedHandlers.Follow.FOLLOW.equals(follow.state)) {
            call.store.feed.setFollow(call.user(), user, FeedHandlers.Follow.UNFOLLOW);
        }
        return profileJson(call.store, call.user(), user);
    }

    /** Allows (FOLLOW) or blocks (BLOCKED) a user who follows or asked to follow the caller. */
    static JsonElement answerFollower(Router.Call call, String state) {
        Store.User user = otherUser(call);
        FeedHandlers.Follow follow = call.store.feed.follow(user, call.user());
        if (follow == null || FeedHandlers.Follow.UNFOLLOW.equals(follow.state)) {
            throw ApiError.forbidden("This user does not follow you");
        }
        call.store.feed.setFollow(user, call.user(), state);
        return null;
    }

    /** Drops the caller's follows in that state, as follower or as the followed user. */
    static JsonElement clear(Router.Call call, boolean asFollower, String state) {
        call.store.feed.follows.removeAll(follows(call.store, call.user(), asFollower, state));
        return null;
    }

    /**
     * The other users of the caller's follows in these states, with the time of the follow's last
     * change as updated. currentFeedId is the profile whose list it is, as the app sends it: only
     * the caller's own may be asked.
     */
    static JsonElement list(Router.Call call, boolean asFollower, String... states) {
        Store.User me = call.user();
        String profileId = call.query("currentFeedId");
        if (profileId != null && FeedHandlers.longParam(profileId, "currentFeedId is a number") != me.id) {
            throw ApiError.forbidden("Only your own follows are listed");
        }
        JsonArray answer = new JsonArray();
        for (FeedHandlers.Follow follow : follows(call.store, me, asFollower, states)) {
            JsonObject json = profileJson(call.store, me, asFollower ? follow.followed : follow.follower);
            // A follower the caller blocked and never followed carries BLOCKED, not UNFOLLOW: the app
            // keeps it and lists UNFOLLOW as a follow the caller ended (its Allow needs a state).
            if (!asFollower && FeedHandlers.Follow.BLOCKED.equals(follow.state)
                    && call.store.feed.follow(me, follow.follower) == null) {
                json.addProperty("followingState", FeedHandlers.Follow.BLOCKED);
            }
            json.addProperty("updated", follow.updated);
            answer.add(json);
        }
        return answer;
    }

    /**
     * Query text (required), searchType (name, email or city; all three when left out), startWith
     * (an offset) and pageSize: the other users whose field contains the text, case ignored.
     */
    static JsonElement search(Router.Call call) {
        String text = call.query("text");
        String type = call.query("searchType");
        if (LoginHandlers.isBlank(text)) {
            throw ApiError.invalidData("A search needs a text");
        }
        if (type != null && !SEARCH_TYPES.contains(type)) {
            throw ApiError.invalidData("searchType is one of " + SEARCH_TYPES);
        }
        String needle = text.trim().toLowerCase(Locale.ROOT);
        List<Store.User> found = new ArrayList<>();
        for (Store.User user : call.store.users.values()) {
            if (user != call.user() && matches(user, type == null ? SEARCH_TYPES : List.of(type), needle)) {
                found.add(user);
            }
        }
        return users(call, found, intQuery(call, "startWith", 0), intQuery(call, "pageSize", SEARCH_PAGE_SIZE));
    }

    /**
     * Body: a JSON array of user ids to leave out. Up to 10 users the caller has no follow of
     * yet, the members of the caller's teams first.
     */
    static JsonElement suggested(Router.Call call) {
        Set<Long> leftOut = new HashSet<>();
        for (JsonElement id : call.array()) {
            if (!id.isJsonPrimitive() || !id.getAsJsonPrimitive().isNumber()) {
                throw ApiError.invalidData("The ids to leave out are numbers");
            }
            leftOut.add(id.getAsLong());
        }
        Store.User me = call.user();
        Set<Store.User> candidates = new LinkedHashSet<>();
        for (Store.Team team : call.store.teamsOf(me)) {
            for (Store.Member member : team.members.values()) {
                candidates.add(member.user);
            }
        }
        candidates.addAll(call.store.users.values());
        candidates.removeIf(user -> user == me || leftOut.contains(user.id) || call.store.feed.follow(me, user) != null);
        return users(call, new ArrayList<>(candidates), 0, SUGGESTIONS);
    }

    /** The pictures of the user's posts that the caller may see, newest first, paged as the feed. */
    static JsonElement personalImages(Router.Call call) {
        Store.User owner = userParam(call);
        return FeedHandlers.page(call,
                post -> post.creator == owner && post.imageFilename != null && FeedHandlers.visible(call, post),
                post -> {
                    JsonObject image = new JsonObject();
                    image.addProperty("id", post.id);
                    image.addProperty("imageFilename", post.imageFilename);
                    image.addProperty("imageFilepath", FeedHandlers.fileUrl(call.store, owner, post.imageFilename));
                    image.addProperty("thumbImageFilepath", FeedHandlers.fileUrl(call.store, owner, "thumb_" + post.imageFilename));
                    return image;
                });
    }

    /**
     * Body: the app's HunterProfile {firstName, lastName, mobile, hunterDescription, address:
     * {address, city, zip, country: {isoCode}}}. A field left out keeps its value, an empty one
     * is emptied; when one field is invalid nothing changes.
     */
    static JsonElement update(Router.Call call) {
        JsonObject body = call.object();
        JsonObject address = child(body, "address");
        Map<String, String> fields = new LinkedHashMap<>();
        for (String name : new String[] {"firstName", "lastName", "mobile", "hunterDescription"}) {
            fields.put(name, LoginHandlers.text(body, name));
        }
        for (String name : new String[] {"address", "city", "zip"}) {
            fields.put(name, LoginHandlers.text(address, name));
        }
        fields.put("country", LoginHandlers.text(child(address, "country"), "isoCode"));
        fields.values().removeIf(Objects::isNull);
        fields.forEach(ProfileHandlers::check);
        fields.forEach((name, value) -> setField(call.store, call.user(), name, value));
        return null;
    }

    /** Body {email}: the caller's new e-mail address, which no other account may have. */
    static JsonElement updateEmail(Router.Call call) {
        String email = LoginHandlers.text(call.object(), "email");
        if (email == null || !LoginHandlers.EMAIL.matcher(email.trim()).matches()) {
            throw ApiError.invalidData("A valid e-mail address is required");
        }
        Store.User owner = call.store.userByNameOrEmail(email);
        if (owner != null && owner != call.user()) {
            throw new ApiError(409, "DuplicateAccountException", "An account with this e-mail exists");
        }
        call.user().email = email.trim();
        call.user().profileUpdated = System.currentTimeMillis();
        return null;
    }

    /** Body {hunterDescription}: the caller's description; an empty text empties it. */
    static JsonElement updateDescription(Router.Call call) {
        JsonObject body = call.object();
        if (!body.has("hunterDescription")) {
            throw ApiError.invalidData("hunterDescription is required");
        }
        setField(call.store, call.user(), "hunterDescription", LoginHandlers.text(body, "hunterDescription"));
        return null;
    }

    /**
     * Multipart part "file" (as the app's toFilePart names it): the caller's new profile picture,
     * served with its thumbnail under /files/{userId}/ as the post pictures are.
     */
    static JsonElement updateImage(Router.Call call) {
        Router.Part photo = call.part("file");
        if (photo == null || photo.bytes.length == 0) {
            throw ApiError.invalidData("The part \"file\" with the picture is missing");
        }
        Store.User user = call.user();
        call.store.feed.removePicture(user, user.imageFilename);
        user.imageFilename = "profile_" + System.currentTimeMillis() + FeedHandlers.extension(photo.filename);
        call.store.feed.putPicture(user, user.imageFilename, photo.bytes);
        user.profileUpdated = System.currentTimeMillis();
        return null;
    }

    /** Drops the caller's profile picture, if any. */
    static JsonElement deleteImage(Router.Call call) {
        Store.User user = call.user();
        call.store.feed.removePicture(user, user.imageFilename);
        user.imageFilename = null;
        user.profileUpdated = System.currentTimeMillis();
        return null;
    }

    /**
     * Deletes the caller's own account (no other): the user with its sessions, team memberships,
     * mobile number, posts, comments, likes, follows and pictures.
     */
    static JsonElement deleteAccount(Router.Call call) {
        Store.User user = call.user();
        if (FeedHandlers.longParam(call.param(0), "The feed profile id is a number") != user.id) {
            throw ApiError.forbidden("Only your own account can be deleted");
        }
        Store store = call.store;
        store.users.remove(user.username);
        store.sessions.values().removeIf(session -> session.user == user);
        for (Store.Team team : store.teams.values()) {
            team.members.remove(user.id);
        }
        store.memberData.mobiles.remove(user.id);
        FeedHandlers.Feed feed = store.feed;
        for (FeedHandlers.Post post : new ArrayList<>(feed.posts.values())) {
            if (post.creator == user) {
                feed.remove(post);
            } else {
                post.likes.remove(user.id);
                post.comments.removeIf(comment -> comment.creator == user);
            }
        }
        feed.follows.removeIf(follow -> follow.follower == user || follow.followed == user);
        feed.removePicture(user, user.imageFilename);
        return null;
    }

    /** The user's follows as follower (true) or as the followed user, in one of the states. */
    private static List<FeedHandlers.Follow> follows(Store store, Store.User user, boolean asFollower, String... states) {
        List<FeedHandlers.Follow> found = new ArrayList<>();
        for (FeedHandlers.Follow follow : store.feed.follows) {
            if ((asFollower ? follow.follower : follow.followed) == user && Arrays.asList(states).contains(follow.state)) {
                found.add(follow);
            }
        }
        return found;
    }

    /** The state of the follower's follow of the followed user; UNFOLLOW when there is none. */
    private static String state(Store store, Store.User follower, Store.User followed) {
        FeedHandlers.Follow follow = store.feed.follow(follower, followed);
        return follow == null ? FeedHandlers.Follow.UNFOLLOW : follow.state;
    }

    private static boolean matches(Store.User user, List<String> fields, String needle) {
        for (String field : fields) {
            String value = field.equals("name") ? user.fullName() : field.equals("email") ? user.email : user.city;
            if (value != null && value.toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    /** The users from the offset on, at most size of them, as the caller sees them. */
    private static JsonArray users(Router.Call call, List<Store.User> users, int start, int size) {
        JsonArray answer = new JsonArray();
        for (int i = start; i < users.size() && answer.size() < size; i++) {
            answer.add(profileJson(call.store, call.user(), users.get(i)));
        }
        return answer;
    }

    /** The user named by the path's id; an unknown one is 404. */
    private static Store.User userParam(Router.Call call) {
        return user(call, call.param(0));
    }

    /** The user with this id; an unknown one is 404. */
    static Store.User user(Router.Call call, String id) {
        Store.User user = FeedHandlers.userById(call.store, FeedHandlers.longParam(id, "The user id is a number"));
        if (user == null) {
            throw ApiError.notFound("No such user");
        }
        return user;
    }

    /** As userParam, but the caller's own id is 403. */
    private static Store.User otherUser(Router.Call call) {
        Store.User user = userParam(call);
        if (user == call.user()) {
            throw ApiError.forbidden("Not with yourself");
        }
        return user;
    }

    /** The named object of the body; an empty one when it is left out. */
    private static JsonObject child(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull()) {
            return new JsonObject();
        }
        if (!value.isJsonObject()) {
            throw ApiError.invalidData(name + " has to be an object");
        }
        return value.getAsJsonObject();
    }

    /** A query number of at least 0, or the default when the request has none. */
    private static int intQuery(Router.Call call, String name, int defaultValue) {
        String value = call.query(name);
        long number = value == null ? defaultValue : FeedHandlers.longParam(value, name + " is a number");
        if (number < 0 || number > Integer.MAX_VALUE) {
            throw ApiError.invalidData(name + " may not be negative");
        }
        return (int) number;
    }
}
