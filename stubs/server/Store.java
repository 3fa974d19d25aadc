// Stand-in for the app's REST server, in memory: the data it holds (users with their reported
// positions, teams with their members, guest codes, sessions, server settings).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Everything the stand-in server knows. All methods lock the store, and the HTTP handlers run
 * under the same lock, so tests may call it while the server runs.
 */
public final class Store {
    public static final String BASIC = "BASIC";
    public static final String PREMIUM = "PREMIUM";

    /** An account. Guests (from a guest code) have no password and cannot use mlogin. */
    public static final class User {
        final long id;
        final String username;
        String password;
        String email;
        String firstName;
        String lastName;
        String countryIsoCode;
        String language;
        boolean guest;
        boolean mustChangePassword;
        String changePasswordReason;
        /** The login answer asks whether to unsubscribe from e-mails until the user answers. */
        boolean askEmailQuestion;
        String emailQuestionText;
        String emailAnswer;
        String messagingToken;
        int selectedTeamId;
        /** The feed profile (ProfileHandlers); the mobile number is kept by MemberData. */
        String address;
        String zip;
        String city;
        String hunterDescription;
        String imageFilename;
        boolean autoApproveFollowers;
        /** When the profile last changed (ms). */
        long profileUpdated = System.currentTimeMillis();
        final List<Long> unreadConversationIds = new ArrayList<>();
        /** Unread team-chat messages by team id: a team member's message adds one for the others. */
        final Map<Integer, Integer> unreadChat = new LinkedHashMap<>();
        /** Reported positions as sent (degrees, updated in seconds), each with its id and teamId. */
        final List<JsonObject> positions = new ArrayList<>();
        /** The store: readers take its lock, as the handlers that write do. */
        private final Object lock;

        User(long id, String username, Object lock) {
            this.id = id;
            this.username = username;
            this.lock = lock;
        }

        public long getId() { return id; }
        public String getUsername() { return username; }

        /** First and last name with one space, either may be missing. */
        String fullName() {
            return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
        }

        public String getPassword() { synchronized (lock) { return password; } }
        public boolean mustChangePassword() { synchronized (lock) { return mustChangePassword; } }
        public String getMessagingToken() { synchronized (lock) { return messagingToken; } }
        public String getLanguage() { synchronized (lock) { return language; } }
        public String getEmailAnswer() { synchronized (lock) { return emailAnswer; } }
        public int getSelectedTeamId() { synchronized (lock) { return selectedTeamId; } }
        public int getPositionCount() { synchronized (lock) { return positions.size(); } }
        public boolean isGuest() { synchronized (lock) { return guest; } }
    }

    /** A team member: roles (ROLE_TEAMADMIN, ROLE_EDITOR, ROLE_USER, ROLE_GUEST) and status. */
    static final class Member {
        final User user;
        final List<String> roles = new ArrayList<>();
        String status = BASIC;

        Member(User user) {
            this.user = user;
        }
    }

    static final class Team {
        final int id;
        final String name;
        final String countryIsoCode;
        String subscription;
        String whoCanAnswerInCalendar = "EVERYBODY";
        boolean premium;
        final Map<Long, Member> members = new LinkedHashMap<>();

        Team(int id, String name, String countryIsoCode) {
            this.id = id;
            this.name = name;
            this.countryIsoCode = countryIsoCode;
        }
    }

    /** A team's guest code, valid from startDate to endDate (seconds). */
    static final class GuestCode {
        final long id;
        final String code;
        final int teamId;
        final long startDate;
        final long endDate;
        final List<Long> joinedUserIds = new ArrayList<>();

        GuestCode(long id, String code, int teamId, long startDate, long endDate) {
            this.id = id;
            this.code = code;
            this.teamId = teamId;
            this.startDate = startDate;
            this.endDate = endDate;
        }
    }

    static final class Session {
        final String token;
        final User user;
        final String deviceId;

        Session(String token, User user, String deviceId) {
            this.token = token;
            this.user = user;
            this.deviceId = deviceId;
        }
    }

    private final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Integer, Team> teams = new LinkedHashMap<>();
    final Map<String, GuestCode> guestCodes = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    /** Named secrets of msettings/secrets (map access tokens). */
    final Map<String, String> secrets = new LinkedHashMap<>();
    /** UI translations served under /translations/: language code, then text code, then text. */
    final Map<String, Map<String, String>> translations = new LinkedHashMap<>();
    /** Answer of mmap/settings. */
    final JsonObject mapSettings = new JsonObject();
    String fileServerUrl = "";
    /** Phone numbers, dogs and invitations of the team member endpoints. */
    public final MemberData memberData = new MemberData(this);
    /** Posts, their likes and comments, follows and pictures (FeedHandlers). */
    final FeedHandlers.Feed feed = new FeedHandlers.Feed();
    /** Conversations (direct messages) of ConversationHandlers. */
    public final Conversations conversations = new Conversations(this);
    public final CalendarHandlers.Calendar calendar = new CalendarHandlers.Calendar(this);
    /** Hunting reports, their items, the animals and hunt types, and the team chat (HuntHandlers). */
    public final HuntHandlers.Hunts hunts = new HuntHandlers.Hunts(this);
    /** The teams' map objects and trackers (MapHandlers). */
    public final MapHandlers.Maps maps = new MapHandlers.Maps(this);
    /** Dog trackers and Garmin units (TrackerHandlers). */
    public final TrackerHandlers.Trackers trackers = new TrackerHandlers.Trackers(this);
    private long nextUserId = 1;
    private long nextGuestCodeId = 1;
    private long nextPositionId = 1;

    static String key(String username) {
        return username == null ? "" : username.trim().toLowerCase(Locale.ROOT);
    }

    public synchronized User addUser(String username, String password, String email,
                                     String firstName, String lastName) {
        String key = key(username);
        if (key.isEmpty() || users.containsKey(key)) {
            throw new IllegalArgumentException("User name empty or taken: " + username);
        }
        User user = new User(nextUserId++, key, this);
        user.password = password;
        user.email = email;
        user.firstName = firstName;
        user.lastName = lastName;
        user.language = "en";
        users.put(key, user);
        return user;
    }

    public synchronized User user(String username) {
        return users.get(key(username));
    }

    /** The account with this user name or e-mail (case ignored), or null. */
    synchronized User userByNameOrEmail(String nameOrEmail) {
        String key = key(nameOrEmail);
        User user = users.get(key);
        if (user == null) {
            for (User other : users.values()) {
                if (other.email != null && key(other.email).equals(key)) {
                    return other;
                }
            }
        }
        return user;
    }

    /** Makes the user's next login demand a password change, with the given reason. */
    public synchronized void requirePasswordChange(String username, String reason) {
        User user = existing(username);
        user.mustChangePassword = true;
        user.changePasswordReason = reason;
    }

    /** Makes the user's next logins ask the e-mail question until it is answered. */
    public synchronized void askEmailQuestion(String username, String text) {
        User user = existing(username);
        user.askEmailQuestion = true;
        user.emailQuestionText = text;
    }

    public synchronized void addTeam(int id, String name, String countryIsoCode) {
        if (teams.containsKey(id)) {
            throw new IllegalArgumentException("Team id taken: " + id);
        }
        teams.put(id, new Team(id, name, countryIsoCode));
    }

    public synchronized void addMember(int teamId, String username, String role) {
        Team team = existingTeam(teamId);
        User user = existing(username);
        Member member = team.members.get(user.id);
        if (member == null) {
            member = new Member(user);
            member.status = team.premium ? PREMIUM : BASIC;
            team.members.put(user.id, member);
        }
        if (!member.roles.contains(role)) {
            member.roles.add(role);
        }
    }

    /**
     * The team's paid state, for tests only: every member's status becomes PREMIUM (true) or
     * BASIC (false). Nothing in the HTTP API reaches this.
     */
    public synchronized void setTeamPremium(int teamId, boolean premium) {
        Team team = existingTeam(teamId);
        team.premium = premium;
        for (Member member : team.members.values()) {
            member.status = premium ? PREMIUM : BASIC;
        }
    }

    /** For tests: the user's current team, as mswitch-team sets it. */
    public synchronized void selectTeam(String username, int teamId) {
        existing(username).selectedTeamId = teamId;
    }

    public synchronized String memberStatus(int teamId, String username) {
        Member member = existingTeam(teamId).members.get(existing(username).id);
        return member == null ? null : member.status;
    }

    public synchronized void addTranslation(String language, String code, String value) {
        translations.computeIfAbsent(language, l -> new LinkedHashMap<>()).put(code, value);
    }

    public synchronized void addGuestCode(String code, int teamId, long startDateSec, long endDateSec) {
        existingTeam(teamId);
        guestCodes.put(code, new GuestCode(nextGuestCodeId++, code, teamId, startDateSec, endDateSec));
    }

    /**
     * For tests: a post by another user, whose app the test does not run; with teamId null it is
     * shared with the user's followers.
     */
    public synchronized long addPost(String username, Integer teamId, String description) {
        return FeedHandlers.addPost(this, existing(username), teamId, description);
    }

    /** For tests: gives the post a picture, kept under /files/ as an uploaded one is. */
    public synchronized void addPicture(long postId, String filename, byte[] bytes) {
        FeedHandlers.Post post = feed.post(postId);
        post.imageFilename = filename;
        feed.putPicture(post.creator, filename, bytes);
    }

    /** The texts of the user's stored posts, oldest first; none for an unknown user. */
    public synchronized List<String> postsBy(String username) {
        User user = users.get(key(username));
        List<String> texts = new ArrayList<>();
        for (FeedHandlers.Post post : feed.posts.values()) {
            if (user != null && post.creator == user) {
                texts.add(post.description);
            }
        }
        return texts;
    }

    /** The abuse reports, as "feed|user id reporterId reason", in the order they came. */
    public synchronized List<String> reports() {
        return new ArrayList<>(feed.reports);
    }

    /** For tests: sets the follower's follow of the followed user to NEW, FOLLOW, BLOCKED or UNFOLLOW. */
    public synchronized void follow(String follower, String followed, String state) {
        User from = existing(follower);
        User to = existing(followed);
        if (from == to || !FeedHandlers.Follow.STATES.contains(state)) {
            throw new IllegalArgumentException("A user follows another user, in one of " + FeedHandlers.Follow.STATES);
        }
        feed.setFollow(from, to, state);
    }

    /** The state of the follower's follow of the followed user, or null when there is none. */
    public synchronized String followingState(String follower, String followed) {
        FeedHandlers.Follow follow = feed.follow(existing(follower), existing(followed));
        return follow == null ? null : follow.state;
    }

    /** Whether a follow of the user is FOLLOW at once (true) or NEW until the user allows it. */
    public synchronized void setAutoApproveFollowers(String username, boolean autoApprove) {
        existing(username).autoApproveFollowers = autoApprove;
    }

    /**
     * For tests: one field of the user's feed profile, named as in the app's EHFeedUser (firstName,
     * lastName, mobile, address, zip, city, country, hunterDescription), checked as musers/update
     * checks it.
     */
    public synchronized void setProfileField(String username, String field, String value) {
        ProfileHandlers.setField(this, existing(username), field, value);
    }

    /**
     * A field of the user's own feed profile as mfeed/profile answers it (e.g. "mobile", "city",
     * "hunterDescription", "imageFilename", "countNewFollowers"), or null when it is empty.
     */
    public synchronized String profileField(String username, String field) {
        JsonElement value = ProfileHandlers.profileJson(this, existing(username), existing(username)).get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * For tests: a position of the user in the team, in degrees, with the hunt role (SHOOTER,
     * BEATER or DOG_HANDLER) and time (seconds), kept as positions/add-multiple keeps one; returns
     * its id.
     */
    public synchronized long addPosition(int teamId, String username, double lat, double lon,
                                         String huntRole, long updatedSec) {
        existingTeam(teamId);
        if (!"SHOOTER".equals(huntRole) && !"BEATER".equals(huntRole) && !"DOG_HANDLER".equals(huntRole)) {
            throw new IllegalArgumentException("The hunt role is SHOOTER, BEATER or DOG_HANDLER");
        }
        JsonObject position = new JsonObject();
        position.addProperty("updated", updatedSec);
        position.addProperty("accuracy", 5.0);
        position.addProperty("bearing", 0.0);
        position.addProperty("huntRole", huntRole);
        position.addProperty("latitude", lat);
        position.addProperty("longitude", lon);
        return keepPosition(existing(username), teamId, position);
    }

    /** Keeps the position on the user with the team and a new id; returns the id. */
    synchronized long keepPosition(User user, int teamId, JsonObject position) {
        long id = nextPositionId++;
        position.addProperty("id", id);
        position.addProperty("teamId", teamId);
        user.positions.add(position);
        return id;
    }

    /** The user's unread team-chat messages in the team; 0 for none or an unknown team. */
    public synchronized int unreadChat(String username, int teamId) {
        return existing(username).unreadChat.getOrDefault(teamId, 0);
    }

    /** A chat message of the sender to the team: one more unread message for every other member. */
    synchronized void countChatMessage(int teamId, User sender) {
        for (Member member : existingTeam(teamId).members.values()) {
            if (member.user != sender) {
                member.user.unreadChat.merge(teamId, 1, Integer::sum);
            }
        }
    }

    /** Lowers the user's unread chat messages in the team by count, not below 0. */
    synchronized void readChat(User user, int teamId, int count) {
        int left = user.unreadChat.getOrDefault(teamId, 0) - count;
        if (left > 0) {
            user.unreadChat.put(teamId, left);
        } else {
            user.unreadChat.remove(teamId);
        }
    }

    /**
     * The user's unread counters as the app's FeedStatus (msgcounters of the login and
     * mswitch-team answers): {feedCount, teams: [{teamId, chatCount, calendarCount}]}, one entry
     * per team of the user. Only chat messages are counted; the feed and calendar counts are 0.
     */
    synchronized JsonObject msgCounters(User user) {
        JsonArray list = new JsonArray();
        for (Team team : teamsOf(user)) {
            JsonObject counts = new JsonObject();
            counts.addProperty("teamId", team.id);
            counts.addProperty("chatCount", user.unreadChat.getOrDefault(team.id, 0));
            counts.addProperty("calendarCount", 0);
            list.add(counts);
        }
        JsonObject counters = new JsonObject();
        counters.addProperty("feedCount", 0);
        counters.add("teams", list);
        return counters;
    }

    /** Number of live tokens of the user. */
    public synchronized int sessionCount(String username) {
        int count = 0;
        for (Session session : sessions.values()) {
            if (session.user.username.equals(key(username))) {
                count++;
            }
        }
        return count;
    }

    /** Whether the token is a live session (logout drops it). */
    public synchronized boolean hasSession(String token) {
        return sessions.containsKey(token);
    }

    /** A new random token for the user; an earlier token of the same device is dropped. */
    synchronized Session openSession(User user, String deviceId) {
        if (deviceId != null && !deviceId.isEmpty()) {
            Iterator<Session> it = sessions.values().iterator();
            while (it.hasNext()) {
                Session old = it.next();
                if (old.user == user && deviceId.equals(old.deviceId)) {
                    it.remove();
                }
            }
        }
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b & 0xff));
        }
        Session session = new Session(token.toString(), user, deviceId);
        sessions.put(session.token, session);
        return session;
    }

    synchronized User createUser(String username) {
        User user = new User(nextUserId++, key(username), this);
        users.put(user.username, user);
        return user;
    }

    /** The user's teams, in the order they were made. */
    synchronized List<Team> teamsOf(User user) {
        List<Team> result = new ArrayList<>();
        for (Team team : teams.values()) {
            if (team.members.containsKey(user.id)) {
                result.add(team);
            }
        }
        return result;
    }

    private User existing(String username) {
        User user = users.get(key(username));
        if (user == null) {
            throw new IllegalArgumentException("No user " + username);
        }
        return user;
    }

    private Team existingTeam(int teamId) {
        Team team = teams.get(teamId);
        if (team == null) {
            throw new IllegalArgumentException("No team " + teamId);
        }
        return team;
    }

    /** A readable listing of what the store holds (passwords included: the data is made up). */
    public synchronized String describe() {
        StringBuilder out = new StringBuilder();
        out.append("Users:\n");
        for (User u : users.values()) {
            out.append(String.format("  #%d %s  password=%s  %s %s <%s>%s%s%n", u.id, u.username,
                    u.guest ? "(guest, none)" : u.password, u.firstName, u.lastName, u.email,
                    u.mustChangePassword ? "  must change password" : "",
                    u.askEmailQuestion ? "  asked the e-mail question" : ""));
        }
        out.append("Teams:\n");
        for (Team t : teams.values()) {
            out.append(String.format("  #%d %s (%s)%n", t.id, t.name, t.countryIsoCode));
            for (Member m : t.members.values()) {
                out.append(String.format("      %s %s %s%n", m.user.username, m.roles, m.status));
            }
        }
        out.append("Guest codes:\n");
        for (GuestCode g : guestCodes.values()) {
            out.append(String.format("  %s  team #%d  valid %tF .. %tF%n", g.code, g.teamId,
                    g.startDate * 1000L, g.endDate * 1000L));
        }
        return out.toString();
    }
}
