// Stand-in for the app's REST server, in memory: the feed (mfeed/list, mfeed/listbyteam,
// mfeed/personallist/{id}, mfeed/{id}, mfeed/create, mfeed/update, mfeed/delete/{id},
// mfeed/like/{id}, mfeed/comment/{create,update,delete}, mfeed/report/{feed,user}) and the
// pictures of posts, profiles and hunting report items under /files/ (and /images/).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Posts answer as the app's FeedEntry, their writers as its EHFeedUser, comments as its FeedDto
 * and likes as its UserSummary. Lists are newest first, paged by currentFeedId (only posts with a
 * smaller id) and pageSize.
 */
final class FeedHandlers {

    /** The feed's data, held by the Store. */
    static final class Feed {
        final Map<Long, Post> posts = new LinkedHashMap<>();
        /** Who follows whom, one entry per pair, in the order they were made. */
        final List<Follow> follows = new ArrayList<>();
        /** "userId/filename", then the bytes served under /files/. */
        final Map<String, byte[]> files = new LinkedHashMap<>();
        /** Abuse reports: "feed" or "user", the reported id, the reporter's id and the reason. */
        final List<String> reports = new ArrayList<>();
        long nextPostId = 1;
        long nextCommentId = 1;

        /** The post with this id, for tests; null when there is none. */
        Post post(long id) {
            return posts.get(id);
        }

        /** Drops the post and its picture. */
        void remove(Post post) {
            posts.remove(post.id);
            removePicture(post.creator, post.imageFilename);
        }

        /** Keeps a picture and its thumbnail (the same bytes) under /files/{ownerId}/. */
        void putPicture(Store.User owner, String filename, byte[] bytes) {
            putPicture(owner.id, filename, bytes);
        }

        /** As above, under the id of the user or dog the picture shows. */
        void putPicture(long ownerId, String filename, byte[] bytes) {
            files.put(ownerId + "/" + filename, bytes);
            files.put(ownerId + "/thumb_" + filename, bytes);
        }

        /** Drops a picture and its thumbnail; a null filename drops nothing. */
        void removePicture(Store.User owner, String filename) {
            removePicture(owner.id, filename);
        }

        void removePicture(long ownerId, String filename) {
            if (filename != null) {
                files.remove(ownerId + "/" + filename);
                files.remove(ownerId + "/thumb_" + filename);
            }
        }

        /** The follower's follow of the followed user, or null when there is none. */
        Follow follow(Store.User follower, Store.User followed) {
            for (Follow follow : follows) {
                if (follow.follower == follower && follow.followed == followed) {
                    return follow;
                }
            }
            return null;
        }

        /** Sets the state of the follower's follow of the followed user, made when missing. */
        void setFollow(Store.User follower, Store.User followed, String state) {
            Follow follow = follow(follower, followed);
            if (follow == null) {
                follow = new Follow(follower, followed);
                follows.add(follow);
            }
            follow.state = state;
            follow.updated = System.currentTimeMillis();
        }

        /** Whether the follower sees the followed user's posts for followers (only FOLLOW does). */
        boolean follows(Store.User follower, Store.User followed) {
            Follow follow = follow(follower, followed);
            return follow != null && Follow.FOLLOW.equals(follow.state);
        }
    }

    /**
     * One user's follow of another, in a state named as the app's EHFeedUser.FeedFollowerState:
     * NEW (asked, not allowed yet), FOLLOW (allowed), BLOCKED (blocked by the followed user) or
     * UNFOLLOW (stopped by the follower).
     */
    static final class Follow {
        static final String NEW = "NEW";
        static final String FOLLOW = "FOLLOW";
        static final String BLOCKED = "BLOCKED";
        static final String UNFOLLOW = "UNFOLLOW";
        static final List<String> STATES = Arrays.asList(NEW, FOLLOW, BLOCKED, UNFOLLOW);

        final Store.User follower;
        final Store.User followed;
        String state;
        /** When the state last changed (ms). */
        long updated;

        Follow(Store.User follower, Store.User followed) {
            this.follower = follower;
            this.followed = followed;
        }
    }

    static final class Post {
        final long id;
        final Store.User creator;
        final long created;
        long updated;
        String description;
        boolean availableForFollowers;
        Integer teamId;
        String imageFilename;
        /** The hunting report (HuntHandlers) this post stands for, or null for an ordinary post. */
        Long velvoDexId;
        /** user id, then the time of the like (ms). */
        final Map<Long, Long> likes = new LinkedHashMap<>();
        final List<Comment> comments = new ArrayList<>();

        Post(long id, Store.User creator, long created) {
            this.id = id;
            this.creator = creator;
            this.created = created;
            this.updated = created;
        }
    }

    static final class Comment {
        final long id;
        final long feedId;
        final Store.User creator;
        final long created;
        String text;

        Comment(long id, long feedId, Store.User creator, long created, String text) {
            this.id = id;
            this.feedId = feedId;
            this.creator = creator;
            this.created = created;
            this.text = text;
        }
    }

    private static final int DEFAULT_PAGE_SIZE = 12;

    private FeedHandlers() {
    }

    static void register(Router router) {
        router.add("GET", "mfeed/list", Router.Access.SESSION, FeedHandlers::newsFeed)
                .add("GET", "mfeed/listbyteam", Router.Access.SESSION, FeedHandlers::teamFeed)
                .add("GET", "mfeed/personallist/{}", Router.Access.SESSION, FeedHandlers::personalFeed)
                .add("POST", "mfeed/create", Router.Access.SESSION, FeedHandlers::create)
                .add("PUT", "mfeed/update", Router.Access.SESSION, FeedHandlers::update)
                .add("DELETE", "mfeed/delete/{}", Router.Access.SESSION, FeedHandlers::delete)
                .add("POST", "mfeed/like/{}", Router.Access.SESSION, FeedHandlers::like)
                .add("POST", "mfeed/comment/create", Router.Access.SESSION, FeedHandlers::createComment)
                .add("PUT", "mfeed/comment/update", Router.Access.SESSION, FeedHandlers::updateComment)
                .add("DELETE", "mfeed/comment/delete/{}", Router.Access.SESSION, FeedHandlers::deleteComment)
                .add("POST", "mfeed/report/feed", Router.Access.SESSION, call -> report(call, "feed"))
                .add("POST", "mfeed/report/user", Router.Access.SESSION, call -> report(call, "user"))
                .add("GET", "mfeed/{id}", Router.Access.SESSION, FeedHandlers::entry);
    }

    /**
     * A post stored as mfeed/create stores it, a post without a team shared with the followers;
     * answers its id.
     */
    static long addPost(Store store, Store.User user, Integer teamId, String description) {
        Post post = new Post(store.feed.nextPostId++, user, System.currentTimeMillis());
        post.teamId = teamId;
        post.availableForFollowers = teamId == null;
        post.description = description;
        store.feed.posts.put(post.id, post);
        return post.id;
    }

    /** Posts of the user's teams, of the people they follow (shared with followers) and their own. */
    static JsonElement newsFeed(Router.Call call) {
        Store.User user = call.user();
        Set<Integer> teamIds = teamIds(call.store, user);
        return page(call, post -> post.creator == user
                || (post.teamId != null && teamIds.contains(post.teamId))
                || (post.availableForFollowers && call.store.feed.follows(user, post.creator)));
    }

    /** Posts sent to the user's current team. */
    static JsonElement teamFeed(Router.Call call) {
        int teamId = call.user().selectedTeamId;
        if (teamId == 0 || !teamIds(call.store, call.user()).contains(teamId)) {
            throw new ApiError(404, "NotFoundTeamException", "No current team");
        }
        return page(call, post -> post.teamId != null && post.teamId == teamId);
    }

    /** The posts of one user that the caller may see. */
    static JsonElement personalFeed(Router.Call call) {
        long profileId = longParam(call.param(0), "The feed profile id is a number");
        return page(call, post -> post.creator.id == profileId && visible(call, post));
    }

    static JsonElement entry(Router.Call call) {
        return entryJson(call, visiblePost(call, call.param(0)));
    }

    /**
     * Multipart: a part "feed" with the JSON of the app's FeedCreateRequest {description,
     * availableForFollowers, teamId}, and optionally a part "file" with a picture.
     */
    static JsonElement create(Router.Call call) {
        Router.Part feedPart = call.part("feed");
        if (feedPart == null) {
            throw ApiError.invalidData("The part \"feed\" is missing");
        }
        JsonObject request = jsonObject(feedPart.text(), "The part \"feed\" is not a JSON object");
        Store.User user = call.user();
        Feed feed = call.store.feed;
        Post post = new Post(feed.nextPostId++, user, System.currentTimeMillis());
        apply(call, post, request);
        Router.Part image = call.part("file");
        if (image != null && image.bytes.length > 0) {
            post.imageFilename = "feed_" + post.id + extension(image.filename);
            feed.putPicture(user, post.imageFilename, image.bytes);
        }
        if (LoginHandlers.isBlank(post.description) && post.imageFilename == null) {
            throw ApiError.invalidData("A post needs a text or a picture");
        }
        feed.posts.put(post.id, post);
        return entryJson(call, post);
    }

    /** Body: the app's FeedCreateRequest with the post's id; only its writer may change it. */
    static JsonElement update(Router.Call call) {
        JsonObject request = call.object();
        Post post = visiblePost(call, request.has("id") ? request.get("id").getAsString() : "");
        if (post.creator != call.user()) {
            throw new ApiError(403, "NotHavePermissionException", "Only the writer may edit a post");
        }
        if (LoginHandlers.isBlank(LoginHandlers.text(request, "description")) && post.imageFilename == null) {
            throw ApiError.invalidData("A post needs a text or a picture");
        }
        apply(call, post, request);
        post.updated = System.currentTimeMillis();
        return entryJson(call, post);
    }

    static JsonElement delete(Router.Call call) {
        Post post = visiblePost(call, call.param(0));
        if (post.creator != call.user()) {
            throw new ApiError(403, "NotHavePermissionException", "Only the writer may delete a post");
        }
        call.store.feed.remove(post);
        return null;
    }

    /** Likes the post, or takes the like back when the user liked it already. */
    static JsonElement like(Router.Call call) {
        Post post = visiblePost(call, call.param(0));
        long userId = call.user().id;
        if (post.likes.remove(userId) == null) {
            post.likes.put(userId, System.currentTimeMillis());
        }
        return null;
    }

    /** Body {feedId, text}; answers the comment as FeedDto. */
    static JsonElement createComment(Router.Call call) {
        JsonObject body = call.object();
        Post post = visiblePost(call, body.has("feedId") ? body.get("feedId").getAsString() : "");
        String text = LoginHandlers.text(body, "text");
        if (LoginHandlers.isBlank(text)) {
            throw ApiError.invalidData("A comment needs a text");
        }
        Comment comment = new Comment(call.store.feed.nextCommentId++, post.id, call.user(),
                System.currentTimeMillis(), text);
        post.comments.add(comment);
        return commentJson(comment);
    }

    /** Body {id, text}: the writer's new text. */
    static JsonElement updateComment(Router.Call call) {
        JsonObject body = call.object();
        Comment comment = ownComment(call, body.has("id") ? body.get("id").getAsString() : "");
        String text = LoginHandlers.text(body, "text");
        if (LoginHandlers.isBlank(text)) {
            throw ApiError.invalidData("A comment needs a text");
        }
        comment.text = text;
        return commentJson(comment);
    }

    static JsonElement deleteComment(Router.Call call) {
        Comment comment = ownComment(call, call.param(0));
        call.store.feed.posts.get(comment.feedId).comments.remove(comment);
        return null;
    }

    /** Body {id, text}: a visible post or a known user reported as abusive, with the reason. */
    static JsonElement report(Router.Call call, String kind) {
        JsonObject body = call.object();
        String id = body.has("id") ? body.get("id").getAsString() : "";
        String text = LoginHandlers.text(body, "text");
        if (LoginHandlers.isBlank(text)) {
            throw ApiError.invalidData("A report needs a reason");
        }
        long objectId = "feed".equals(kind) ? visiblePost(call, id).id : ProfileHandlers.user(call, id).id;
        call.store.feed.reports.add(kind + " " + objectId + " " + call.user().id + " " + text);
        return null;
    }

    /**
     * GET /files/{userId}/{filename}: a stored picture of a post, a profile or a hunting report
     * item; the same files are served under /images/, where the app looks for report item pictures.
     */
    static void serveFile(HttpExchange exchange, Store store) throws IOException {
        try {
            byte[] bytes;
            synchronized (store) {
                String path = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
                bytes = "GET".equals(exchange.getRequestMethod()) ? store.feed.files.get(path) : null;
            }
            if (bytes == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The receiver as the app's post screen sends it: a team id, none (all followers; as 0 or left
     * out) or -1 (no one). Without availableForFollowers a post without a team goes to followers.
     */
    /** Checks the request's team first, so a refused request changes nothing. */
    private static void apply(Router.Call call, Post post, JsonObject request) {
        JsonElement team = request.get("teamId");
        long receiver = team == null || team.isJsonNull() ? 0 : team.getAsLong();
        Integer teamId = receiver > 0 ? (int) receiver : null;
        if (teamId != null && !teamIds(call.store, call.user()).contains(teamId)) {
            throw new ApiError(404, "NotFoundTeamException", "The user is not in team " + teamId);
        }
        post.description = LoginHandlers.text(request, "description");
        JsonElement followers = request.get("availableForFollowers");
        post.availableForFollowers = followers != null && !followers.isJsonNull()
                ? followers.getAsBoolean() : receiver == 0;
        post.teamId = teamId;
    }

    private static JsonArray page(Router.Call call, Predicate<Post> filter) {
        return page(call, filter, post -> entryJson(call, post));
    }

    /** The posts that pass the filter, newest first and paged, each answered as json makes it. */
    static JsonArray page(Router.Call call, Predicate<Post> filter, Function<Post, JsonObject> json) {
        String currentFeedId = call.query("currentFeedId");
        String pageSize = call.query("pageSize");
        long before = currentFeedId != null ? longParam(currentFeedId, "currentFeedId is a number") : -1;
        long size = pageSize != null ? longParam(pageSize, "pageSize is a number") : DEFAULT_PAGE_SIZE;
        List<Post> posts = new ArrayList<>(call.store.feed.posts.values());
        JsonArray answer = new JsonArray();
        for (int i = posts.size() - 1; i >= 0 && answer.size() < size; i--) {
            Post post = posts.get(i);
            if ((before <= 0 || post.id < before) && filter.test(post)) {
                answer.add(json.apply(post));
            }
        }
        return answer;
    }

    /** The writer, members of the post's team, and followers when it is shared with them. */
    static boolean visible(Router.Call call, Post post) {
        Store.User user = call.user();
        if (post.creator == user) {
            return true;
        }
        if (post.teamId != null && teamIds(call.store, user).contains(post.teamId)) {
            return true;
        }
        return post.availableForFollowers && call.store.feed.follows(user, post.creator);
    }

    private static Post visiblePost(Router.Call call, String id) {
        Post post = call.store.feed.posts.get(longParam(id, "The post id is a number"));
        if (post == null || !visible(call, post)) {
            throw new ApiError(404, "NotFoundFeedException", "No such post");
        }
        return post;
    }

    private static Comment ownComment(Router.Call call, String id) {
        long commentId = longParam(id, "The comment id is a number");
        for (Post post : call.store.feed.posts.values()) {
            for (Comment comment : post.comments) {
                if (comment.id == commentId && visible(call, post)) {
                    if (comment.creator != call.user()) {
                        throw new ApiError(403, "NotHavePermissionException", "Only the writer may change a comment");
                    }
                    return comment;
                }
            }
        }
        throw new ApiError(404, "NotFoundCommentException", "No such comment");
    }

    /** A post as the app's FeedEntry; a hunting report's post also has velvoDexId and velvoDexName. */
    static JsonObject entryJson(Router.Call call, Post post) {
        boolean own = post.creator == call.user();
        JsonObject entry = new JsonObject();
        entry.addProperty("id", post.id);
        entry.addProperty("created", post.created);
        entry.addProperty("updated", post.updated);
        entry.add("creator", userJson(post.creator));
        entry.addProperty("description", post.description);
        entry.addProperty("availableForFollowers", post.availableForFollowers);
        if (post.velvoDexId != null) {
            HuntHandlers.Report report = call.store.hunts.reports.get(post.velvoDexId);
            entry.addProperty("velvoDexId", post.velvoDexId);
            entry.addProperty("velvoDexName", report == null ? null : report.title);
        }
        if (post.teamId != null) {
            Store.Team team = call.store.teams.get(post.teamId);
            entry.addProperty("teamId", post.teamId);
            entry.addProperty("teamName", team == null ? null : team.name);
        }
        entry.addProperty("canEdit", own);
        entry.addProperty("canDelete", own);
        entry.addProperty("isLiked", post.likes.containsKey(call.user().id));
        JsonArray likes = new JsonArray();
        for (Map.Entry<Long, Long> like : post.likes.entrySet()) {
            Store.User liker = userById(call.store, like.getKey());
            JsonObject summary = new JsonObject();
            summary.addProperty("id", like.getKey());
            summary.addProperty("userId", like.getKey());
            summary.addProperty("fullName", liker == null ? "" : liker.firstName + " " + liker.lastName);
            summary.addProperty("created", like.getValue());
            summary.addProperty("feedId", post.id);
            likes.add(summary);
        }
        entry.add("likes", likes);
        JsonArray comments = new JsonArray();
        for (Comment comment : post.comments) {
            comments.add(commentJson(comment));
        }
        entry.add("comments", comments);
        if (post.imageFilename != null) {
            entry.addProperty("imageFilename", post.imageFilename);
            entry.addProperty("imageFilePath", fileUrl(call.store, post.creator, post.imageFilename));
            entry.addProperty("thumbImageFilepath", fileUrl(call.store, post.creator, "thumb_" + post.imageFilename));
        }
        return entry;
    }

    private static JsonObject commentJson(Comment comment) {
        JsonObject json = new JsonObject();
        json.addProperty("id", comment.id);
        json.addProperty("feedId", comment.feedId);
        json.addProperty("text", comment.text);
        json.addProperty("created", comment.created);
        json.add("creator", userJson(comment.creator));
        return json;
    }

    /** The URL under which /files/ serves a picture kept for its owner. */
    static String fileUrl(Store store, Store.User owner, String filename) {
        return store.fileServerUrl + "/" + owner.id + "/" + filename;
    }

    /** A writer as the app's EHFeedUser: id, names, country (its name) and profile picture. */
    static JsonObject userJson(Store.User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("firstName", user.firstName);
        json.addProperty("lastName", user.lastName);
        json.addProperty("country", SettingsHandlers.countryName(user.countryIsoCode));
        json.addProperty("imageFilename", user.imageFilename);
        return json;
    }

    static Store.User userById(Store store, long id) {
        for (Store.User user : store.users.values()) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    private static Set<Integer> teamIds(Store store, Store.User user) {
        Set<Integer> ids = new HashSet<>();
        for (Store.Team team : store.teamsOf(user)) {
            ids.add(team.id);
        }
        return ids;
    }
    /** The text as a JSON object; anything else is invalid data with the message. */
    static JsonObject jsonObject(String text, String message) {
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (JsonParseException e) {
            // answered below
        }
        throw ApiError.invalidData(message);
    }

    static String extension(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 ? ".jpg" : filename.substring(dot).toLowerCase(Locale.ROOT);
    }

    static long longParam(String value, String message) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw ApiError.invalidData(message);
        }
    }
}
