// Stand-in for the app's REST server, in memory: the team calendar (mcalendar-events/list,
// mcalendar-events/{id}, create, update, delete/{id}, invitation and sms-message), with one
// invitation per invited member of the event's team.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * Answers are shaped as the app's EHCalendarEvent and EHCalendarInvitation; dates are seconds
 * since the epoch. Everything is about the caller's current team, which has to be premium.
 */
public final class CalendarHandlers {
    private static final List<String> ANSWERS = Arrays.asList("YES", "NO", "MAYBE");
    private static final List<String> TYPES_SENDING = Arrays.asList("SMS", "EMAIL", "BOTH", "NOSEND");
    private static final DateTimeFormatter SMS_DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ROOT).withZone(ZoneId.of("Europe/Stockholm"));

    private CalendarHandlers() {
    }

    /** A member's invitation to an event and the answer given. */
    public static final class Invitation {
        final long id;
        final long userId;
        String typeSending;
        String answer;
        String comment;

        Invitation(long id, long userId, String typeSending) {
            this.id = id;
            this.userId = userId;
            this.typeSending = typeSending;
        }

        public long getUserId() { return userId; }
        public String getAnswer() { return answer; }
        public String getComment() { return comment; }
        public String getTypeSending() { return typeSending; }
    }

    /** A calendar event of a team. */
    public static final class Event {
        final long id;
        final int teamId;
        final long creatorId;
        final long created;
        long updated;
        String title;
        String misc;
        Long start;
        Long end;
        Long osaDate;
        Long rem2Date;
        final List<Invitation> invitations = new ArrayList<>();

        Event(long id, int teamId, long creatorId, long created) {
            this.id = id;
            this.teamId = teamId;
            this.creatorId = creatorId;
            this.created = created;
            this.updated = created;
        }

        public long getId() { return id; }
        public int getTeamId() { return teamId; }
        public String getTitle() { return title; }
        public Long getStart() { return start; }
        public Long getEnd() { return end; }
        public List<Invitation> getInvitations() { return invitations; }

        /** The user's invitation, or null. */
        public Invitation invitationOf(long userId) {
            for (Invitation invitation : invitations) {
                if (invitation.userId == userId) {
                    return invitation;
                }
            }
            return null;
        }
    }

    /** The events of all teams. Its methods lock the store, so tests may call them while the server runs. */
    public static final class Calendar {
        private final Store store;
        final List<Event> events = new ArrayList<>();
        private long nextEventId = 1;
        private long nextInvitationId = 1;

        Calendar(Store store) {
            this.store = store;
        }

        /** Adds an event from start to end (seconds) by the creator, inviting the users by e-mail; returns its id. */
        public long addEvent(int teamId, String creator, String title, long start, long end, String... invited) {
            synchronized (store) {
                Store.Team team = store.teams.get(teamId);
                Store.User user = store.user(creator);
                if (team == null || user == null || !team.members.containsKey(user.id)) {
                    throw new IllegalArgumentException("No member " + creator + " in team " + teamId);
                }
                Event event = new Event(nextEventId++, teamId, user.id, Instant.now().getEpochSecond());
                event.title = title;
                event.misc = "";
                event.start = start;
                event.end = end;
                for (String name : invited) {
                    Store.User guest = store.user(name);
                    if (guest == null || !team.members.containsKey(guest.id)) {
                        throw new IllegalArgumentException("No member " + name + " in team " + teamId);
                    }
                    event.invitations.add(new Invitation(nextInvitationId++, guest.id, "EMAIL"));
                }
                events.add(event);
                return event.id;
            }
        }

        /** The team's events, in the order they were made. */
        public List<Event> events(int teamId) {
            synchronized (store) {
                List<Event> found = new ArrayList<>();
                for (Event event : events) {
                    if (event.teamId == teamId) {
                        found.add(event);
                    }
                }
                return found;
            }
        }
    }

    static void register(Router router) {
        router.add("GET", "mcalendar-events/list", Router.Access.SESSION, CalendarHandlers::list)
                .add("POST", "mcalendar-events/create", Router.Access.SESSION, CalendarHandlers::create)
                .add("PUT", "mcalendar-events/update", Router.Access.SESSION, CalendarHandlers::update)
                .add("PUT", "mcalendar-events/invitation", Router.Access.SESSION, CalendarHandlers::answer)
                .add("POST", "mcalendar-events/sms-message", Router.Access.SESSION, CalendarHandlers::smsMessage)
                .add("DELETE", "mcalendar-events/delete/{}", Router.Access.SESSION, CalendarHandlers::delete)
                .add("GET", "mcalendar-events/{}", Router.Access.SESSION, CalendarHandlers::one);
    }

    /** The caller's membership in the current team, which has to be premium for the calendar. */
    private static Store.Member currentMember(Router.Call call) {
        return currentMember(call, "NotPremiumTeamException", "The team calendar is for premium teams");
    }

    /** The caller's membership in the current team, which has to be premium; else a 403 with the error and message. */
    static Store.Member currentMember(Router.Call call, String error, String message) {
        Store.Member member = call.currentMember();
        if (!call.store.teams.get(call.user().selectedTeamId).premium) {
            throw new ApiError(403, error, message);
        }
        return member;
    }

    private static Store.Team currentTeam(Router.Call call) {
        currentMember(call);
        return call.store.teams.get(call.user().selectedTeamId);
    }

    private static void requireNotGuest(Store.Member member) {
        if (member.roles.contains("ROLE_GUEST")) {
            throw new ApiError(403, "NotHavePermissionException", "Guests may not do this");
        }
    }

    /** An event of the current team; another team's event is not found. */
    private static Event event(Router.Call call, long id) {
        Store.Team team = currentTeam(call);
        for (Event event : call.store.calendar.events) {
            if (event.id == id && event.teamId == team.id) {
                return event;
            }
        }
        throw new ApiError(404, "NotFoundCalendarEventException", "No calendar event " + id);
    }

    static long id(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw ApiError.invalidData("Not an id: " + text);
        }
    }

    private static Long seconds(JsonObject body, String name) {
        return parsed(body, name, Long::parseLong, name + " has to be seconds");
    }

    /** The body's named value read by parse, or null when it is missing; invalid data with the message when it does not parse. */
    static <T> T parsed(JsonObject body, String name, Function<String, T> parse, String message) {
        String value = LoginHandlers.text(body, name);
        if (value == null) {
            return null;
        }
        try {
            return parse.apply(value);
        } catch (NumberFormatException e) {
            throw ApiError.invalidData(message);
        }
    }

    /** Events of the current team that overlap start..end (seconds, both given). */
    static JsonElement list(Router.Call call) {
        Store.Team team = currentTeam(call);
        String startText = call.query("start");
        String endText = call.query("end");
        if (startText == null || endText == null) {
            throw ApiError.invalidData("start and end are required");
        }
        long start = id(startText);
        long end = id(endText);
        JsonArray list = new JsonArray();
        for (Event event : call.store.calendar.events) {
            long eventEnd = event.end == null || event.end < event.start ? event.start : event.end;
            if (event.teamId == team.id && event.start <= end && eventEnd >= start) {
                list.add(json(call, team, event));
            }
        }
        return list;
    }

    static JsonElement one(Router.Call call) {
        Event event = event(call, id(call.param(0)));
        return json(call, currentTeam(call), event);
    }

    /** Body an EHCalendarEvent without id; answers {id}. Guests may not make events. */
    static JsonElement create(Router.Call call) {
        Store.Member member = currentMember(call);
        requireNotGuest(member);
        Store.Team team = currentTeam(call);
        JsonObject body = call.object();
        Event event = new Event(call.store.calendar.nextEventId++, team.id, call.user().id,
                Instant.now().getEpochSecond());
        fill(event, body);
        invite(call, team, event, body);
        call.store.calendar.events.add(event);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", event.id);
        return answer;
    }

    /** Body an EHCalendarEvent with its id. Only its creator, editors and team admins change it. */
    static JsonElement update(Router.Call call) {
        JsonObject body = call.object();
        Long id = seconds(body, "id");
        if (id == null) {
            throw ApiError.invalidData("id is required");
        }
        Event event = event(call, id);
        requireMayChange(call, event);
        fill(event, body);
        invite(call, currentTeam(call), event, body);
        event.updated = Instant.now().getEpochSecond();
        return null;
    }

    static JsonElement delete(Router.Call call) {
        Event event = event(call, id(call.param(0)));
        requireMayChange(call, event);
        call.store.calendar.events.remove(event);
        return null;
    }

    private static void requireMayChange(Router.Call call, Event event) {
        Store.Member member = currentMember(call);
        if (event.creatorId != call.user().id && !member.roles.contains("ROLE_TEAMADMIN")
                && !member.roles.contains("ROLE_EDITOR")) {
            throw new ApiError(403, "NotHavePermissionException", "Only the creator, editors and admins may change the event");
        }
    }

    /** Title, text and dates from the body; a title is required and the start may not be after the end. */
    private static void fill(Event event, JsonObject body) {
        String title = LoginHandlers.text(body, "title");
        if (title == null || title.trim().isEmpty()) {
            throw ApiError.invalidData("A title is required");
        }
        Long start = seconds(body, "start");
        Long end = seconds(body, "end");
        if (start == null) {
            throw ApiError.invalidData("A start is required");
        }
        if (end != null && end < start) {
            throw ApiError.invalidData("The start is later than the end");
        }
        event.title = title.trim();
        event.misc = LoginHandlers.text(body, "misc");
        event.start = start;
        event.end = end;
        event.osaDate = seconds(body, "osaDate");
        event.rem2Date = seconds(body, "rem2Date");
    }

    /**
     * The body's invitations replace the event's: a user already invited keeps the invitation and
     * its answer, with the new way of sending; every invited user has to be in the team.
     */
    private static void invite(Router.Call call, Store.Team team, Event event, JsonObject body) {
        JsonElement sent = body.get("invitations");
        List<Invitation> invitations = new ArrayList<>();
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement element : sent.getAsJsonArray()) {
                if (!element.isJsonObject()) {
                    throw ApiError.invalidData("An invitation has to be an object");
                }
                Long userId = seconds(element.getAsJsonObject(), "userId");
                String typeSending = LoginHandlers.text(element.getAsJsonObject(), "typeSending");
                if (userId == null || !team.members.containsKey(userId)) {
                    throw ApiError.invalidData("Invited user " + userId + " is not in the team");
                }
                if (typeSending == null || !TYPES_SENDING.contains(typeSending)) {
                    throw ApiError.invalidData("Unknown typeSending " + typeSending);
                }
                Invitation invitation = event.invitationOf(userId);
                if (invitation == null) {
                    invitation = new Invitation(call.store.calendar.nextInvitationId++, userId, typeSending);
                }
                invitation.typeSending = typeSending;
                if (!invitations.contains(invitation)) {
                    invitations.add(invitation);
                }
            }
        }
        event.invitations.clear();
        event.invitations.addAll(invitations);
    }

    /**
     * Body a CalendarInvitationRequest {eventId, id, answer, comment}: the caller answers the own
     * invitation, as the team's whoCanAnswerInCalendar allows; answers the invitation.
     */
    static JsonElement answer(Router.Call call) {
        JsonObject body = call.object();
        Long eventId = seconds(body, "eventId");
        Long invitationId = seconds(body, "id");
        String answer = LoginHandlers.text(body, "answer");
        if (eventId == null || invitationId == null) {
            throw ApiError.invalidData("eventId and id are required");
        }
        if (answer != null && !ANSWERS.contains(answer)) {
            throw ApiError.invalidData("Unknown answer " + answer);
        }
        Event event = event(call, eventId);
        Store.Team team = currentTeam(call);
        Invitation invitation = null;
        for (Invitation each : event.invitations) {
            if (each.id == invitationId) {
                invitation = each;
            }
        }
        if (invitation == null) {
            throw new ApiError(404, "NotFoundInvitationException", "No invitation " + invitationId);
        }
        if (!mayAnswer(call, team, invitation)) {
            throw new ApiError(403, "NotHavePermissionException", "This invitation may not be answered by you");
        }
        invitation.answer = answer;
        invitation.comment = LoginHandlers.text(body, "comment");
        return invitationJson(call, event, invitation);
    }

    /** Who may answer an invitation: by the team's setting, the invited user, team admins or everybody. */
    private static boolean mayAnswer(Router.Call call, Store.Team team, Invitation invitation) {
        if (invitation.userId == call.user().id || "EVERYBODY".equals(team.whoCanAnswerInCalendar)) {
            return true;
        }
        return "PERSON_AND_TEAMADMIN".equals(team.whoCanAnswerInCalendar)
                && team.members.get(call.user().id).roles.contains("ROLE_TEAMADMIN");
    }

    /** Body a SmsMessageRequest: answers {message}, the text the invited get by SMS. */
    static JsonElement smsMessage(Router.Call call) {
        Store.Team team = currentTeam(call);
        JsonObject body = call.object();
        String title = LoginHandlers.text(body, "title");
        Long start = seconds(body, "start");
        Long end = seconds(body, "end");
        StringBuilder text = new StringBuilder(team.name).append(": ")
                .append(title == null ? "" : title.trim());
        if (start != null) {
            text.append(", ").append(SMS_DATE.format(Instant.ofEpochSecond(start)));
            if (end != null && !end.equals(start)) {
                text.append(" - ").append(SMS_DATE.format(Instant.ofEpochSecond(end)));
            }
        }
        String misc = LoginHandlers.text(body, "misc");
        if (misc != null && !misc.trim().isEmpty()) {
            text.append(". ").append(misc.trim());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text.toString());
        return answer;
    }

    private static JsonObject json(Router.Call call, Store.Team team, Event event) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", event.id);
        entry.addProperty("title", event.title);
        entry.addProperty("misc", event.misc);
        entry.addProperty("start", event.start);
        entry.addProperty("end", event.end);
        entry.addProperty("osaDate", event.osaDate);
        entry.addProperty("rem2Date", event.rem2Date);
        entry.addProperty("created", event.created);
        entry.addProperty("updated", event.updated);
        entry.addProperty("creatorId", event.creatorId);
        Store.Member creator = team.members.get(event.creatorId);
        entry.addProperty("creatorUsername", creator == null ? null : creator.user.username);
        int yes = 0;
        int no = 0;
        int maybe = 0;
        int none = 0;
        JsonArray invitations = new JsonArray();
        for (Invitation invitation : event.invitations) {
            if ("YES".equals(invitation.answer)) {
                yes++;
            } else if ("NO".equals(invitation.answer)) {
                no++;
            } else if ("MAYBE".equals(invitation.answer)) {
                maybe++;
            } else {
                none++;
            }
            invitations.add(invitationJson(call, event, invitation));
        }
        entry.addProperty("countYes", yes);
        entry.addProperty("countNo", no);
        entry.addProperty("countMayBe", maybe);
        entry.addProperty("countNoAnswer", none);
        Invitation own = event.invitationOf(call.user().id);
        entry.addProperty("canAnswer", own != null && mayAnswer(call, team, own));
        entry.add("invitations", invitations);
        return entry;
    }

    private static JsonObject invitationJson(Router.Call call, Event event, Invitation invitation) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", invitation.id);
        entry.addProperty("eventId", event.id);
        entry.addProperty("userId", invitation.userId);
        Store.User user = null;
        for (Store.User each : call.store.users.values()) {
            if (each.id == invitation.userId) {
                user = each;
            }
        }
        if (user != null) {
            entry.addProperty("fullName", user.fullName());
        }
        entry.addProperty("answer", invitation.answer);
        entry.addProperty("comment", invitation.comment);
        entry.addProperty("typeSending", invitation.typeSending);
        return entry;
    }
}
