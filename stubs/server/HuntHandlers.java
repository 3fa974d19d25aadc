// Stand-in for the app's REST server, in memory: the team's hunting reports (mhunts, mhunts/{id},
// mhunts/types, mhunts/animals, mhunts/today, create, update, delete/{id}, {id}/feed and the
// report items under mhunts/{id}/activity), the team chat (mchatmessages), the map's sync
// (activity) and the team union link (mteamunion/connection).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports answer as the app's EHHuntingReport (with its EHHuntingReportMember, EHHuntingReportDog
 * and EHHuntingReportItem lists), years as EHHuntingYear, the sync as ActivityResponse. Dates are
 * seconds since the epoch. Everything is about the caller's current team, which has to be premium.
 * Each report has a post in the team's feed, so its comments go through mfeed/comment/*.
 */
public final class HuntHandlers {
    /** The item types the app's EHHuntingReportItem knows; any other would show as a shot. */
    static final List<String> ITEM_TYPES = Arrays.asList("SHOOTING", "OBSERVATION", "NOTFOUND_GAME");
    private static final int DEFAULT_PAGE_SIZE = 10;
    /** How far back a member's track goes in the sync, the app's default track length (120 minutes). */
    private static final long TRACK_SECONDS = 120L * 60L;

    private HuntHandlers() {
    }

    /** A hunter ({id, fullName}) or a dog ({id, name}) of a report; the id is null for a name typed in. */
    static final class Named {
        final Long id;
        final String name;

        Named(Long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** A hunting report of a team. */
    public static final class Report {
        final long id;
        final int teamId;
        final long authorId;
        final long created;
        long updated;
        /** Full name of who saved it last. */
        String lastAuthor;
        String title;
        String text;
        String huntType;
        Long startDate;
        Long endDate;
        Integer temperature;
        Long airPressure;
        Float windSpeed;
        String weather;
        String windDirection;
        Boolean showInTeamUnion;
        final List<String> huntIntended = new ArrayList<>();
        final List<Named> hunters = new ArrayList<>();
        final List<Named> dogs = new ArrayList<>();
        final List<Item> items = new ArrayList<>();
        /** The report's post in the team feed; null once that post is gone. */
        Long postId;

        Report(long id, int teamId, long authorId, long created) {
            this.id = id;
            this.teamId = teamId;
            this.authorId = authorId;
            this.created = created;
            this.updated = created;
        }
    }

    /** Game shot, observed or not found in a report. */
    public static final class Item {
        final long id;
        final long reportId;
        final long creatorId;
        long updated;
        String animalCode;
        String type;
        String direction;
        Long num;
        Long numTines;
        String person;
        String dog;
        String stand;
        String lat;
        String lon;
        String weight;
        String time;
        String comment;
        /** The picture, kept with the feed's pictures under /files/{owner id}/; null when none. */
        Store.User imageOwner;
        String imageFilename;

        Item(long id, long reportId, long creatorId, long updated) {
            this.id = id;
            this.reportId = reportId;
            this.creatorId = creatorId;
            this.updated = updated;
        }

        /** The item's image as the app keeps it: the path after its images URL, or null. */
        String image() {
            return imageFilename == null ? null : imageOwner.id + "/" + imageFilename;
        }
    }

    /** A team chat message or map notification (shot or observed game). */
    static final class ChatMessage {
        final long id;
        final int teamId;
        final Store.User sender;
        String message;
        Double latitude;
        Double longitude;
        long updated;
        boolean isNotification;
        Long shootObservedId;
        boolean deleted;

        ChatMessage(long id, int teamId, Store.User sender) {
            this.id = id;
            this.teamId = teamId;
            this.sender = sender;
        }
    }

    /**
     * The reports of all teams, the game animals and hunt types they may name, and the team chat.
     * Its public methods lock the store, so tests may call them while the server runs.
     */
    public static final class Hunts {
        private final Store store;
        /** Animal code, then its name (EHAnimal); the codes are the app's (lower case, as "roe_deer"). */
        final Map<String, String> animals = new LinkedHashMap<>();
        /** Hunt type id, then its name (EHHuntType). */
        final Map<String, String> huntTypes = new LinkedHashMap<>();
        final Map<Long, Report> reports = new LinkedHashMap<>();
        final List<ChatMessage> chatMessages = new ArrayList<>();
        private long nextReportId = 1;
        private long nextItemId = 1;
        private long nextChatMessageId = 1;

        Hunts(Store store) {
            this.store = store;
            animals.put("moose", "Moose");
            animals.put("roe_deer", "Roe deer");
            animals.put("wild_boar", "Wild boar");
            animals.put("fox", "Fox");
            huntTypes.put("DRIVE", "Drive hunt");
            huntTypes.put("STALK", "Stalking");
            huntTypes.put("DOG", "Hunting with dogs");
        }

        /**
         * Adds a report by the author (a member of the team) from startSec to endSec (null: the
         * same day), with its post in the team feed, as mhunts/create makes it; returns its id.
         */
        public long addReport(int teamId, String author, String title, String huntType, long startSec,
                              Long endSec, String... animalCodes) {
            synchronized (store) {
                Store.Team team = store.teams.get(teamId);
                Store.User user = store.user(author);
                if (team == null || user == null || !team.members.containsKey(user.id)) {
                    throw new IllegalArgumentException("No member " + author + " in team " + teamId);
                }
                if (title == null || title.trim().isEmpty() || !huntTypes.containsKey(huntType)
                        || (endSec != null && endSec < startSec)) {
                    throw new IllegalArgumentException("A report needs a title, a hunt type of "
                            + huntTypes.keySet() + " and no end before its start");
                }
                for (String code : animalCodes) {
                    if (!animals.containsKey(code)) {
                        throw new IllegalArgumentException("No animal " + code + "; known are " + animals.keySet());
                    }
                }
                Report report = newReport(teamId, user);
                report.title = title.trim();
                report.huntType = huntType;
                report.startDate = startSec;
                report.endDate = endSec;
                report.huntIntended.addAll(Arrays.asList(animalCodes));
                return report.id;
            }
        }

        /**
         * Adds a chat message of the user to the team, as mchatmessages stores it (unread for the
         * team's other members); returns its id.
         */
        public long addChatMessage(int teamId, String username, String message) {
            synchronized (store) {
                Store.User user = store.user(username);
                if (!store.teams.containsKey(teamId) || user == null) {
                    throw new IllegalArgumentException("No team " + teamId + " or no user " + username);
                }
                ChatMessage chat = newChatMessage(teamId, user);
                chat.message = message;
                return chat.id;
            }
        }

        /** The report's title, or null when there is no such report (or it was deleted). */
        public String title(long id) {
            synchronized (store) {
                Report report = reports.get(id);
                return report == null ? null : report.title;
            }
        }

        /** The ids of the team's reports, in the order they were made. */
        public List<Long> reportIds(int teamId) {
            synchronized (store) {
                List<Long> ids = new ArrayList<>();
                for (Report report : reports.values()) {
                    if (report.teamId == teamId) {
                        ids.add(report.id);
                    }
                }
                return ids;
            }
        }

        /**
         * The report's items as "TYPE animalCode num", e.g. "SHOOTING moose 1", plus " image"
         * when the item has a picture; empty for an unknown report.
         */
        public List<String> itemSummaries(long reportId) {
            synchronized (store) {
                List<String> summaries = new ArrayList<>();
                Report report = reports.get(reportId);
                if (report != null) {
                    for (Item item : report.items) {
                        summaries.add(item.type + " " + item.animalCode + " " + item.num
                                + (item.imageFilename == null ? "" : " image"));
                    }
                }
                return summaries;
            }
        }

        /** The texts of the team's chat messages that are not deleted, oldest first. */
        public List<String> chatMessages(int teamId) {
            synchronized (store) {
                List<String> texts = new ArrayList<>();
                for (ChatMessage chat : chatMessages) {
                    if (chat.teamId == teamId && !chat.deleted) {
                        texts.add(chat.message);
                    }
                }
                return texts;
            }
        }

        /** A new report of the user with its (empty) post in the team feed, lastAuthor the user. */
        private Report newReport(int teamId, Store.User author) {
            Report report = new Report(nextReportId++, teamId, author.id, Instant.now().getEpochSecond());
            report.lastAuthor = author.fullName();
            report.postId = FeedHandlers.addPost(store, author, teamId, "");
            store.feed.post(report.postId).velvoDexId = report.id;
            reports.put(report.id, report);
            return report;
        }

        private ChatMessage newChatMessage(int teamId, Store.User sender) {
            ChatMessage chat = new ChatMessage(nextChatMessageId++, teamId, sender);
            chat.updated = Instant.now().getEpochSecond();
            chatMessages.add(chat);
            store.countChatMessage(teamId, sender);
            return chat;
        }

        /** For tests: drops the team's reports, as their deletion does. */
        public void clear(int teamId) {
            synchronized (store) {
                for (Report report : new ArrayList<>(reports.values())) {
                    if (report.teamId == teamId) {
                        remove(report);
                    }
                }
            }
        }

        /** Drops the report with its items' pictures and its feed post. */
        private void remove(Report report) {
            for (Item item : report.items) {
                removePicture(item);
            }
            FeedHandlers.Post post = report.postId == null ? null : store.feed.post(report.postId);
            if (post != null) {
                store.feed.remove(post);
            }
            reports.remove(report.id);
        }

        /** Drops the item's picture from the feed's pictures. */
        private void removePicture(Item item) {
            if (item.imageFilename != null) {
                store.feed.removePicture(item.imageOwner, item.imageFilename);
                item.imageOwner = null;
                item.imageFilename = null;
            }
        }
    }

    static void register(Router router) {
        router.add("GET", "mhunts/types", Router.Access.SESSION, HuntHandlers::types)
                .add("GET", "mhunts/animals", Router.Access.SESSION, HuntHandlers::animals)
                .add("GET", "mhunts/today", Router.Access.SESSION, HuntHandlers::today)
                .add("POST", "mhunts/create", Router.Access.SESSION, HuntHandlers::create)
                .add("PUT", "mhunts/update", Router.Access.SESSION, HuntHandlers::update)
                .add("DELETE", "mhunts/delete/{}", Router.Access.SESSION, HuntHandlers::delete)
                .add("GET", "mhunts", Router.Access.SESSION, HuntHandlers::years)
                .add("GET", "mhunts/{}/feed", Router.Access.SESSION, HuntHandlers::feedEntry)
                .add("POST", "mhunts/{}/activity/create", Router.Access.SESSION, HuntHandlers::createItem)
                .add("PUT", "mhunts/{}/activity/update", Router.Access.SESSION, HuntHandlers::updateItem)
                .add("DELETE", "mhunts/{}/activity/delete/{}", Router.Access.SESSION, HuntHandlers::deleteItem)
                .add("GET", "mhunts/{}/activity/{}", Router.Access.SESSION, HuntHandlers::item)
                .add("GET", "mhunts/{}", Router.Access.SESSION, HuntHandlers::one)
                .add("GET", "mteamunion/connection", Router.Access.SESSION, HuntHandlers::teamUnion)
                .add("POST", "mchatmessages", Router.Access.SESSION, HuntHandlers::sendChatMessage)
                .add("DELETE", "mchatmessages/delete/{}", Router.Access.SESSION, HuntHandlers::deleteChatMessage)
                .add("GET", "activity", Router.Access.SESSION, HuntHandlers::activity);
    }

    /** The caller's membership in the current team, which has to be premium for hunting reports. */
    private static Store.Member currentMember(Router.Call call) {
        return CalendarHandlers.currentMember(call, "FreeUserNotAllowedException", "Hunting reports are for premium teams");
    }

    private static Store.Team currentTeam(Router.Call call) {
        currentMember(call);
        return call.store.teams.get(call.user().selectedTeamId);
    }

    /** A report of the current team; another team's report is not found. */
    private static Report report(Router.Call call, long id) {
        Store.Team team = currentTeam(call);
        Report report = call.store.hunts.reports.get(id);
        if (report == null || report.teamId != team.id) {
            throw new ApiError(404, "NotFoundHuntException", "No hunting report " + id);
        }
        return report;
    }

    /** An item of the report. */
    private static Item item(Report report, long itemId) {
        for (Item item : report.items) {
            if (item.id == itemId) {
                return item;
            }
        }
        throw new ApiError(404, "NotFoundHuntActivityException", "No item " + itemId + " in hunting report " + report.id);
    }

    /** Only the report's author and team admins change or delete a report. */
    private static void requireMayChange(Router.Call call, Report report) {
        Store.Member member = currentMember(call);
        if (report.authorId != call.user().id && !member.roles.contains("ROLE_TEAMADMIN")) {
            throw new ApiError(403, "NotHavePermissionException", "Only the author and team admins may change the report");
        }
    }

    /** An item is changed by the one who made it, the report's author and team admins. */
    private static void requireMayChange(Router.Call call, Report report, Item item) {
        Store.Member member = currentMember(call);
        long userId = call.user().id;
        if (item.creatorId != userId && report.authorId != userId && !member.roles.contains("ROLE_TEAMADMIN")) {
            throw new ApiError(403, "NotHavePermissionException", "Only its maker, the report's author and team admins may change the item");
        }
    }

    private static long id(String text) {
        return CalendarHandlers.id(text);
    }

    private static Long longValue(JsonObject body, String name) {
        return CalendarHandlers.parsed(body, name, Long::parseLong, name + " has to be a whole number");
    }

    /** The body's id, which is required. */
    private static long requiredId(JsonObject body) {
        Long id = longValue(body, "id");
        if (id == null) {
            throw ApiError.invalidData("id is required");
        }
        return id;
    }

    private static Integer intValue(JsonObject body, String name) {
        Long value = longValue(body, name);
        if (value != null && (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE)) {
            throw ApiError.invalidData(name + " is out of range");
        }
        return value == null ? null : value.intValue();
    }

    private static Double doubleValue(JsonObject body, String name) {
        return CalendarHandlers.parsed(body, name, Double::parseDouble, name + " has to be a number");
    }

    private static Boolean booleanValue(JsonObject body, String name) {
        String value = LoginHandlers.text(body, name);
        if (value == null) {
            return null;
        }
        if (!value.equals("true") && !value.equals("false")) {
            throw ApiError.invalidData(name + " has to be true or false");
        }
        return Boolean.valueOf(value);
    }

    /** The named member of the body as a JSON array, or null when it is missing or null. */
    private static JsonArray arrayValue(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (!value.isJsonArray()) {
            throw ApiError.invalidData(name + " has to be a list");
        }
        return value.getAsJsonArray();
    }

    /** GET mhunts/types: the hunt types, as EHHuntType {id, name}. */
    static JsonElement types(Router.Call call) {
        currentMember(call);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> type : call.store.hunts.huntTypes.entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", type.getKey());
            entry.addProperty("name", type.getValue());
            list.add(entry);
        }
        return list;
    }

    /** GET mhunts/animals: the game animals, as EHAnimal {code, name, icon}. */
    static JsonElement animals(Router.Call call) {
        currentMember(call);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> animal : call.store.hunts.animals.entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("code", animal.getKey());
            entry.addProperty("name", animal.getValue());
            entry.addProperty("icon", animal.getKey() + ".png");
            list.add(entry);
        }
        return list;
    }

    /** The current team's reports, newest start first (the later made first on a tie). */
    private static List<Report> teamReports(Router.Call call) {
        Store.Team team = currentTeam(call);
        List<Report> list = new ArrayList<>();
        for (Report report : call.store.hunts.reports.values()) {
            if (report.teamId == team.id) {
                list.add(report);
            }
        }
        list.sort(Comparator.comparing((Report report) -> report.startDate)
                .thenComparing(report -> report.id).reversed());
        return list;
    }

    /**
     * GET mhunts?start=&pageSize=: the page of the team's reports (newest start first, from
     * offset start), grouped by the calendar year (UTC) of their start as EHHuntingYear
     * {year, seasonTitle, huntList}, newest year first.
     */
    static JsonElement years(Router.Call call) {
        List<Report> list = teamReports(call);
        String startText = call.query("start");
        String sizeText = call.query("pageSize");
        long start = startText == null ? 0 : id(startText);
        long size = sizeText == null ? DEFAULT_PAGE_SIZE : id(sizeText);
        if (start < 0 || size < 0) {
            throw ApiError.invalidData("start and pageSize may not be negative");
        }
        Map<Integer, JsonArray> byYear = new LinkedHashMap<>();
        for (long i = start; i < list.size() && i < start + size; i++) {
            Report report = list.get((int) i);
            int year = Instant.ofEpochSecond(report.startDate).atZone(ZoneOffset.UTC).getYear();
            byYear.computeIfAbsent(year, y -> new JsonArray()).add(reportJson(call.store, report));
        }
        JsonArray answer = new JsonArray();
        for (Map.Entry<Integer, JsonArray> year : byYear.entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("year", year.getKey());
            entry.addProperty("seasonTitle", String.valueOf(year.getKey()));
            entry.add("huntList", year.getValue());
            answer.add(entry);
        }
        return answer;
    }

    /** Whether the report's start..end (seconds) covers the time; no end is the rest of the start's day (UTC). */
    private static boolean covers(Report report, long now) {
        long end = report.endDate != null ? report.endDate
                : LocalDate.ofEpochDay(Math.floorDiv(report.startDate, 86400L)).plusDays(1)
                        .atStartOfDay(ZoneOffset.UTC).toEpochSecond() - 1;
        return report.startDate <= now && now <= end;
    }

    private static List<Report> todayReports(Router.Call call) {
        long now = Instant.now().getEpochSecond();
        List<Report> list = new ArrayList<>();
        for (Report report : teamReports(call)) {
            if (covers(report, now)) {
                list.add(report);
            }
        }
        return list;
    }

    /** GET mhunts/today: the team's reports going on now. */
    static JsonElement today(Router.Call call) {
        JsonArray list = new JsonArray();
        for (Report report : todayReports(call)) {
            list.add(reportJson(call.store, report));
        }
        return list;
    }

    static JsonElement one(Router.Call call) {
        return reportJson(call.store, report(call, id(call.param(0))));
    }

    /** Body a VelvoDexForm without id; answers {id}. The report gets a post in the team feed. */
    static JsonElement create(Router.Call call) {
        currentMember(call);
        JsonObject body = call.object();
        Report checked = new Report(0, call.user().selectedTeamId, call.user().id, 0);
        fill(call, checked, body);
        Report report = call.store.hunts.newReport(checked.teamId, call.user());
        copy(checked, report);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", report.id);
        return answer;
    }

    /** Body a VelvoDexForm with its id; only the author and team admins change it. */
    static JsonElement update(Router.Call call) {
        JsonObject body = call.object();
        Report report = report(call, requiredId(body));
        requireMayChange(call, report);
        Report checked = new Report(report.id, report.teamId, report.authorId, report.created);
        fill(call, checked, body);
        copy(checked, report);
        report.updated = Instant.now().getEpochSecond();
        report.lastAuthor = call.user().fullName();
        return null;
    }

    /** Drops the report, its items' pictures and its feed post; only the author and team admins may. */
    static JsonElement delete(Router.Call call) {
        Report report = report(call, id(call.param(0)));
        requireMayChange(call, report);
        call.store.hunts.remove(report);
        return null;
    }

    /** The report's post as mfeed/{id} answers it, with velvoDexId and velvoDexName. */
    static JsonElement feedEntry(Router.Call call) {
        Report report = report(call, id(call.param(0)));
        FeedHandlers.Post post = report.postId == null ? null : call.store.feed.post(report.postId);
        if (post == null) {
            throw new ApiError(404, "NotFoundFeedException", "The hunting report has no post");
        }
        return FeedHandlers.entryJson(call, post);
    }

    /**
     * The VelvoDexForm's fields into the report: a title, a startDate not after endDate, a known
     * huntType and known huntIntended animals are required; hunters ({id, name}) and dogs ({id,
     * fullName}) with an id have to be the team's members and dogs. Throws before anything is set
     * on a report that is stored.
     */
    private static void fill(Router.Call call, Report report, JsonObject body) {
        Hunts hunts = call.store.hunts;
        String title = LoginHandlers.text(body, "title");
        if (LoginHandlers.isBlank(title)) {
            throw ApiError.invalidData("A title is required");
        }
        Long startDate = longValue(body, "startDate");
        Long endDate = longValue(body, "endDate");
        if (startDate == null) {
            throw ApiError.invalidData("A startDate is required");
        }
        if (endDate != null && endDate < startDate) {
            throw ApiError.invalidData("The startDate is later than the endDate");
        }
        String huntType = LoginHandlers.text(body, "huntType");
        if (LoginHandlers.isBlank(huntType)) {
            throw ApiError.invalidData("A huntType is required, one of " + hunts.huntTypes.keySet() + " or a typed one");
        }
        JsonArray intended = arrayValue(body, "huntIntended");
        if (intended != null) {
            for (JsonElement code : intended) {
                if (!code.isJsonPrimitive() || !hunts.animals.containsKey(code.getAsString())) {
                    throw ApiError.invalidData("Unknown animal " + code + " in huntIntended");
                }
                report.huntIntended.add(code.getAsString());
            }
        }
        Store.Team team = call.store.teams.get(report.teamId);
        JsonArray hunters = arrayValue(body, "hunters");
        if (hunters != null) {
            for (JsonElement element : hunters) {
                if (!element.isJsonObject()) {
                    throw ApiError.invalidData("A hunter has to be an object");
                }
                Long hunterId = longValue(element.getAsJsonObject(), "id");
                String name = LoginHandlers.text(element.getAsJsonObject(), "name");
                Store.Member member = hunterId == null ? null : team.members.get(hunterId);
                if (hunterId != null && member == null) {
                    throw ApiError.invalidData("Hunter " + hunterId + " is not in the team");
                }
                if (LoginHandlers.isBlank(name)) {
                    if (member == null) {
                        throw ApiError.invalidData("A hunter needs an id or a name");
                    }
                    name = member.user.fullName();
                }
                report.hunters.add(new Named(hunterId, name));
            }
        }
        JsonArray dogs = arrayValue(body, "dogs");
        if (dogs != null) {
            for (JsonElement element : dogs) {
                if (!element.isJsonObject()) {
                    throw ApiError.invalidData("A dog has to be an object");
                }
                Long dogId = longValue(element.getAsJsonObject(), "id");
                String name = LoginHandlers.text(element.getAsJsonObject(), "fullName");
                MemberData.Dog dog = null;
                for (MemberData.Dog each : call.store.memberData.dogs) {
                    if (dogId != null && each.id == dogId && each.teamId == team.id) {
                        dog = each;
                    }
                }
                if (dogId != null && dog == null) {
                    throw ApiError.invalidData("Dog " + dogId + " is not the team's");
                }
                if (LoginHandlers.isBlank(name)) {
                    if (dog == null) {
                        throw ApiError.invalidData("A dog needs an id or a name");
                    }
                    name = dog.name;
                }
                report.dogs.add(new Named(dogId, name));
            }
        }
        report.title = title.trim();
        report.text = LoginHandlers.text(body, "text");
        report.huntType = huntType;
        report.startDate = startDate;
        report.endDate = endDate;
        report.temperature = intValue(body, "temperature");
        report.airPressure = longValue(body, "airPressure");
        Double windSpeed = doubleValue(body, "windSpeed");
        report.windSpeed = windSpeed == null ? null : windSpeed.floatValue();
        report.weather = LoginHandlers.text(body, "weather");
        report.windDirection = LoginHandlers.text(body, "windDirection");
        report.showInTeamUnion = booleanValue(body, "showInTeamUnion");
    }

    /** The form's fields of a checked report into the stored one (not its id, author, dates made or items). */
    private static void copy(Report from, Report to) {
        to.title = from.title;
        to.text = from.text;
        to.huntType = from.huntType;
        to.startDate = from.startDate;
        to.endDate = from.endDate;
        to.temperature = from.temperature;
        to.airPressure = from.airPressure;
        to.windSpeed = from.windSpeed;
        to.weather = from.weather;
        to.windDirection = from.windDirection;
        to.showInTeamUnion = from.showInTeamUnion;
        to.huntIntended.clear();
        to.huntIntended.addAll(from.huntIntended);
        to.hunters.clear();
        to.hunters.addAll(from.hunters);
        to.dogs.clear();
        to.dogs.addAll(from.dogs);
    }

    /** The JSON of the multipart part "body", an object. */
    private static JsonObject bodyPart(Router.Call call) {
        Router.Part part = call.part("body");
        if (part == null) {
            throw ApiError.invalidData("The part \"body\" is missing");
        }
        return FeedHandlers.jsonObject(part.text(), "The part \"body\" is not a JSON object");
    }

    /**
     * Multipart: a part "body" with the JSON of a HuntingReportItemForm without id, and optionally
     * a part "file" with a picture. Any member of the team may add items. Answers {id, image}.
     */
    static JsonElement createItem(Router.Call call) {
        Report report = report(call, id(call.param(0)));
        JsonObject body = bodyPart(call);
        Item checked = new Item(0, report.id, call.user().id, 0);
        fillItem(call, checked, body);
        Item item = new Item(call.store.hunts.nextItemId++, report.id, call.user().id, Instant.now().getEpochSecond());
        copyItem(checked, item);
        if (item.num == null) {
            // The app counts items by unboxing num.
            item.num = 1L;
        }
        Router.Part image = call.part("file");
        if (image != null && image.bytes.length > 0) {
            putPicture(call, item, image);
        }
        report.items.add(item);
        report.updated = item.updated;
        return itemPhoto(item);
    }

    /**
     * Multipart as createItem, the form with the item's id. A new "file" replaces the picture; a
     * form without image and no file drops it. Answers {id, image}.
     */
    static JsonElement updateItem(Router.Call call) {
        Report report = report(call, id(call.param(0)));
        JsonObject body = bodyPart(call);
        Item item = item(report, requiredId(body));
        requireMayChange(call, report, item);
        Item checked = new Item(item.id, report.id, item.creatorId, 0);
        fillItem(call, checked, body);
        copyItem(checked, item);
        if (item.num == null) {
            item.num = 1L;
        }
        Router.Part image = call.part("file");
        if (image != null && image.bytes.length > 0) {
            call.store.hunts.removePicture(item);
            putPicture(call, item, image);
        } else if (LoginHandlers.isBlank(LoginHandlers.text(body, "image"))) {
            call.store.hunts.removePicture(item);
        }
        item.updated = Instant.now().getEpochSecond();
        report.updated = item.updated;
        return itemPhoto(item);
    }

    static JsonElement item(Router.Call call) {
        Report report = report(call, id(call.param(0)));
        return itemJson(item(report, id(call.param(1))));
    }

    static JsonElement deleteItem(Router.Call call) {
        Report report = report(call, id(call.param(0)));
        Item item = item(report, id(call.param(1)));
        requireMayChange(call, report, item);
        call.store.hunts.removePicture(item);
        report.items.remove(item);
        report.updated = Instant.now().getEpochSecond();
        return null;
    }

    /** Keeps the picture with the feed's pictures under /files/{caller's id}/ (and /images/). */
    private static void putPicture(Router.Call call, Item item, Router.Part image) {
        item.imageOwner = call.user();
        item.imageFilename = "hunt_item_" + item.id + FeedHandlers.extension(image.filename);
        call.store.feed.putPicture(item.imageOwner, item.imageFilename, image.bytes);
    }

    /**
     * The HuntingReportItemForm's fields: a known animalCode and type are required; lat and lon,
     * when given, have to be numbers (the app reads them as floats).
     */
    private static void fillItem(Router.Call call, Item item, JsonObject body) {
        String animalCode = LoginHandlers.text(body, "animalCode");
        if (animalCode == null || !call.store.hunts.animals.containsKey(animalCode)) {
            throw ApiError.invalidData("Unknown animalCode " + animalCode);
        }
        String type = LoginHandlers.text(body, "type");
        if (type == null || !ITEM_TYPES.contains(type)) {
            throw ApiError.invalidData("type has to be one of " + ITEM_TYPES);
        }
        doubleValue(body, "lat");
        doubleValue(body, "lon");
        item.animalCode = animalCode;
        item.type = type;
        item.num = longValue(body, "num");
        item.numTines = longValue(body, "numTines");
        item.direction = LoginHandlers.text(body, "direction");
        item.person = LoginHandlers.text(body, "person");
        item.dog = LoginHandlers.text(body, "dog");
        item.stand = LoginHandlers.text(body, "stand");
        item.lat = LoginHandlers.text(body, "lat");
        item.lon = LoginHandlers.text(body, "lon");
        item.weight = LoginHandlers.text(body, "weight");
        item.time = LoginHandlers.text(body, "time");
        item.comment = LoginHandlers.text(body, "comment");
    }

    private static void copyItem(Item from, Item to) {
        to.animalCode = from.animalCode;
        to.type = from.type;
        to.num = from.num;
        to.numTines = from.numTines;
        to.direction = from.direction;
        to.person = from.person;
        to.dog = from.dog;
        to.stand = from.stand;
        to.lat = from.lat;
        to.lon = from.lon;
        to.weight = from.weight;
        to.time = from.time;
        to.comment = from.comment;
    }

    /** The answer of the item uploads, as HuntingReportItemForm.ReportItemPhoto {id, image}. */
    private static JsonObject itemPhoto(Item item) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", item.id);
        answer.addProperty("image", item.image());
        return answer;
    }

    /** GET mteamunion/connection: the team's main team in a union, as MainTeamInfo; no team is in one here. */
    static JsonElement teamUnion(Router.Call call) {
        currentMember(call);
        JsonObject answer = new JsonObject();
        answer.add("mainTeamId", null);
        answer.add("mainTeamName", null);
        return answer;
    }

    /**
     * Body a ShootObservedNotification {message, latitude, longitude, isNotification,
     * shootObservedId, updated}: a chat message of the caller to the current team, stamped now,
     * unread for the team's other members.
     */
    static JsonElement sendChatMessage(Router.Call call) {
        Store.Team team = currentTeam(call);
        JsonObject body = call.object();
        String message = LoginHandlers.text(body, "message");
        if (LoginHandlers.isBlank(message)) {
            throw ApiError.invalidData("A message is required");
        }
        Double latitude = doubleValue(body, "latitude");
        Double longitude = doubleValue(body, "longitude");
        Boolean notification = booleanValue(body, "isNotification");
        Long shootObservedId = longValue(body, "shootObservedId");
        ChatMessage chat = call.store.hunts.newChatMessage(team.id, call.user());
        chat.message = message;
        chat.latitude = latitude;
        chat.longitude = longitude;
        chat.isNotification = notification != null && notification;
        chat.shootObservedId = shootObservedId;
        return null;
    }

    /** The writer or a team admin deletes a message; the sync then answers it as deleted. */
    static JsonElement deleteChatMessage(Router.Call call) {
        Store.Member member = currentMember(call);
        long id = id(call.param(0));
        for (ChatMessage chat : call.store.hunts.chatMessages) {
            if (chat.id == id && chat.teamId == call.user().selectedTeamId && !chat.deleted) {
                if (chat.sender != call.user() && !member.roles.contains("ROLE_TEAMADMIN")) {
                    throw new ApiError(403, "NotHavePermissionException", "Only the writer and team admins delete a message");
                }
                chat.deleted = true;
                chat.updated = Instant.now().getEpochSecond();
                return null;
            }
        }
        throw new ApiError(404, "NotFoundChatMessageException", "No chat message " + id);
    }

    /**
     * GET activity, the map's sync, as ActivityResponse: today's reports with their items as
     * EHMapVelvoDex, the team's chat messages as EHChatMessage (deleted ones flagged), the other
     * members' positions and no dog positions. The app reads all four lists without a null check.
     */
    static JsonElement activity(Router.Call call) {
        Store.Team team = currentTeam(call);
        Hunts hunts = call.store.hunts;
        JsonArray reports = new JsonArray();
        for (Report report : todayReports(call)) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", report.id);
            JsonArray items = new JsonArray();
            for (Item item : report.items) {
                JsonObject json = new JsonObject();
                json.addProperty("id", item.id);
                json.addProperty("lat", item.lat);
                json.addProperty("lon", item.lon);
                json.addProperty("direction", item.direction);
                json.addProperty("animalName", hunts.animals.get(item.animalCode));
                json.addProperty("image", item.image());
                json.addProperty("person", item.person);
                json.addProperty("stand", item.stand);
                json.addProperty("type", item.type);
                json.addProperty("updated", item.updated);
                json.addProperty("reportId", report.id);
                items.add(json);
            }
            entry.add("shootingObservations", items);
            reports.add(entry);
        }
        JsonArray chat = new JsonArray();
        for (ChatMessage message : hunts.chatMessages) {
            if (message.teamId != team.id) {
                continue;
            }
            JsonObject json = new JsonObject();
            json.addProperty("id", message.id);
            json.addProperty("teamId", message.teamId);
            json.addProperty("username", message.sender.username);
            json.addProperty("firstName", message.sender.firstName);
            json.addProperty("lastName", message.sender.lastName);
            json.addProperty("message", message.message);
            json.addProperty("latitude", message.latitude);
            json.addProperty("longitude", message.longitude);
            json.addProperty("updated", message.updated);
            json.addProperty("isNotification", message.isNotification);
            json.addProperty("shootObservedId", message.shootObservedId);
            json.addProperty("deleted", message.deleted);
            chat.add(json);
        }
        JsonObject answer = new JsonObject();
        answer.add("hunts", reports);
        answer.add("chatmessages", chat);
        answer.add("positions", positionsJson(call, team));
        answer.add("dogPositions", call.store.trackers.dogPositions(team.id));
        return answer;
    }

    /**
     * The latest position in the team of each member but the caller (whose app keeps its own, and
     * would send back any it is given), as EHUserPosition: degrees, updated in seconds, no
     * modified flag. pathPositions are the member's earlier positions of the last TRACK_SECONDS,
     * oldest first, without id, as the app inserts them as new rows.
     */
    private static JsonArray positionsJson(Router.Call call, Store.Team team) {
        long since = Instant.now().getEpochSecond() - TRACK_SECONDS;
        JsonArray list = new JsonArray();
        for (Store.Member member : team.members.values()) {
            List<JsonObject> positions = new ArrayList<>();
            for (JsonObject position : member.user.positions) {
                if (position.get("teamId").getAsInt() == team.id) {
                    positions.add(position);
                }
            }
            if (member.user == call.user() || positions.isEmpty()) {
                continue;
            }
            // A stable sort: of two with the same time, the one kept later counts as later.
            positions.sort(Comparator.comparingLong(HuntHandlers::updated));
            JsonObject latest = positions.remove(positions.size() - 1);
            JsonObject entry = positionJson(member.user, latest);
            entry.add("id", latest.get("id"));
            JsonArray path = new JsonArray();
            for (JsonObject position : positions) {
                if (updated(position) >= since) {
                    path.add(positionJson(member.user, position));
                }
            }
            entry.add("pathPositions", path);
            list.add(entry);
        }
        return list;
    }

    /** A kept position's fields as EHUserPosition has them, with the user's name. */
    private static JsonObject positionJson(Store.User user, JsonObject position) {
        JsonObject json = new JsonObject();
        json.addProperty("username", user.username);
        for (String name : new String[] {"latitude", "longitude", "accuracy", "bearing", "huntRole", "updated"}) {
            json.add(name, position.get(name));
        }
        return json;
    }

    /** The position's time in seconds; 0 when it was sent without one. */
    private static long updated(JsonObject position) {
        JsonElement updated = position.get("updated");
        return updated != null && updated.isJsonPrimitive() && updated.getAsJsonPrimitive().isNumber()
                ? updated.getAsLong() : 0L;
    }

    /**
     * A report as EHHuntingReport, with huntIntended (always a list), hunters {id, fullName}, dogs
     * {id, name} and shootingObservations; no huntingYear.
     */
    static JsonObject reportJson(Store store, Report report) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", report.id);
        entry.addProperty("title", report.title);
        entry.addProperty("text", report.text);
        entry.addProperty("huntType", report.huntType);
        entry.addProperty("startDate", report.startDate);
        entry.addProperty("endDate", report.endDate);
        entry.addProperty("created", report.created);
        entry.addProperty("updated", report.updated);
        entry.addProperty("authorId", report.authorId);
        entry.addProperty("lastAuthor", report.lastAuthor);
        entry.addProperty("temperature", report.temperature);
        entry.addProperty("airPressure", report.airPressure);
        entry.addProperty("windSpeed", report.windSpeed);
        entry.addProperty("weather", report.weather);
        entry.addProperty("windDirection", report.windDirection);
        entry.addProperty("showInTeamUnion", report.showInTeamUnion);
        entry.add("huntApproverId", null);
        JsonArray intended = new JsonArray();
        for (String code : report.huntIntended) {
            intended.add(code);
        }
        entry.add("huntIntended", intended);
        entry.add("hunters", namedJson(report.hunters, "fullName"));
        entry.add("dogs", namedJson(report.dogs, "name"));
        JsonArray items = new JsonArray();
        for (Item item : report.items) {
            items.add(itemJson(item));
        }
        entry.add("shootingObservations", items);
        return entry;
    }

    /** Hunters or dogs as [{id, nameKey}]. */
    private static JsonArray namedJson(List<Named> list, String nameKey) {
        JsonArray array = new JsonArray();
        for (Named named : list) {
            JsonObject json = new JsonObject();
            json.addProperty("id", named.id);
            json.addProperty(nameKey, named.name);
            array.add(json);
        }
        return array;
    }

    /** An item as EHHuntingReportItem; lat, lon, weight, time, person, dog, stand and image are text. */
    static JsonObject itemJson(Item item) {
        JsonObject json = new JsonObject();
        json.addProperty("id", item.id);
        json.addProperty("reportId", item.reportId);
        json.addProperty("animalCode", item.animalCode);
        json.addProperty("type", item.type);
        json.addProperty("direction", item.direction);
        json.addProperty("num", item.num);
        json.addProperty("numTines", item.numTines);
        json.addProperty("person", item.person);
        json.addProperty("dog", item.dog);
        json.addProperty("stand", item.stand);
        json.addProperty("lat", item.lat);
        json.addProperty("lon", item.lon);
        json.addProperty("weight", item.weight);
        json.addProperty("time", item.time);
        json.addProperty("comment", item.comment);
        json.addProperty("image", item.image());
        return json;
    }
}
