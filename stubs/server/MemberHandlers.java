// Stand-in for the app's REST server, in memory: the current team's members and dogs, e-mail
// invitations and temporary guest codes (musers, mdogs, mdogs/{teamId}, the caller's own dogs:
// mdogs/own, POST/PUT mdogs, DELETE mdogs/{id}, mdogs/set-owner; musers/invitation/send,
// musers/invitation/temp-guest/code/{create,list,delete/{id},use/{code}}).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Answers are shaped as the app's EHUser, EHDog and EHGuestCode. Everything is about the caller's
 * current team (the one of the last login or mswitch-team).
 */
final class MemberHandlers {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    /** Roles from lowest to highest, as the app's NewMember$UserRole. */
    private static final List<String> ROLES = Arrays.asList("ROLE_GUEST", "ROLE_USER", "ROLE_EDITOR", "ROLE_TEAMADMIN");
    /** A temporary guest code is valid for a week from its start. */
    static final long GUEST_CODE_VALID_SECONDS = 7L * 24L * 60L * 60L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private MemberHandlers() {
    }

    static void register(Router router) {
        router.add("GET", "musers", Router.Access.SESSION, MemberHandlers::teamUsers)
                .add("GET", "mdogs", Router.Access.SESSION, MemberHandlers::currentTeamDogs)
                .add("GET", "mdogs/own", Router.Access.SESSION, MemberHandlers::ownDogs)
                .add("GET", "mdogs/{}", Router.Access.SESSION, MemberHandlers::teamDogs)
                .add("POST", "mdogs", Router.Access.SESSION, MemberHandlers::createDog)
                .add("PUT", "mdogs", Router.Access.SESSION, MemberHandlers::updateDog)
                .add("DELETE", "mdogs/{id}", Router.Access.SESSION, MemberHandlers::deleteDog)
                .add("POST", "mdogs/set-owner", Router.Access.SESSION, MemberHandlers::setDogOwner)
                .add("POST", "musers/invitation/send", Router.Access.SESSION, MemberHandlers::sendInvitation)
                .add("GET", "musers/invitation/temp-guest/code/create", Router.Access.SESSION, MemberHandlers::createGuestCode)
                .add("GET", "musers/invitation/temp-guest/code/list", Router.Access.SESSION, MemberHandlers::listGuestCodes)
                .add("DELETE", "musers/invitation/temp-guest/code/delete/{}", Router.Access.SESSION, MemberHandlers::deleteGuestCode)
                .add("POST", "musers/invitation/temp-guest/code/use/{}", Router.Access.SESSION, MemberHandlers::useGuestCode);
    }

    private static Store.Team currentTeam(Router.Call call) {
        call.currentMember();
        return call.store.teams.get(call.user().selectedTeamId);
    }

    private static boolean isGuest(Store.Member member) {
        return member.roles.contains("ROLE_GUEST");
    }

    private static void requireNotGuest(Store.Member member) {
        if (isGuest(member)) {
            throw new ApiError(403, "NotHavePermissionException", "Guests may not do this");
        }
    }

    /** The current team's users with their roles in it. */
    static JsonElement teamUsers(Router.Call call) {
        Store.Team team = currentTeam(call);
        JsonArray list = new JsonArray();
        for (Store.Member member : team.members.values()) {
            Store.User user = member.user;
            JsonObject entry = new JsonObject();
            entry.addProperty("id", user.id);
            entry.addProperty("username", user.username);
            entry.addProperty("firstName", user.firstName);
            entry.addProperty("lastName", user.lastName);
            entry.addProperty("fullName", user.fullName());
            entry.addProperty("email", user.email);
            entry.addProperty("mobile", call.store.memberData.mobiles.get(user.id));
            JsonArray roles = new JsonArray();
            for (String role : member.roles) {
                JsonObject entryRole = new JsonObject();
                entryRole.addProperty("name", role);
                roles.add(entryRole);
            }
            entry.add("roles", roles);
            list.add(entry);
        }
        return list;
    }

    /** The dogs of the team in the path; only the caller's current team may be asked. */
    static JsonElement teamDogs(Router.Call call) {
        Store.Team team = currentTeam(call);
        if (!String.valueOf(team.id).equals(call.param(0))) {
            throw new ApiError(404, "NotFoundTeamException", "Not the current team");
        }
        return dogs(call, team);
    }

    /** The dogs of the caller's current team, as teamDogs answers them. */
    static JsonElement currentTeamDogs(Router.Call call) {
        return dogs(call, currentTeam(call));
    }

    private static JsonArray dogs(Router.Call call, Store.Team team) {
        JsonArray list = new JsonArray();
        for (MemberData.Dog dog : call.store.memberData.dogs) {
            if (dog.teamId == team.id) {
                list.add(dog(call.store, dog));
            }
        }
        return list;
    }

    private static JsonObject dog(Store store, MemberData.Dog dog) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", dog.id);
        entry.addProperty("name", dog.name);
        entry.addProperty("breed", dog.breed);
        entry.addProperty("gender", dog.gender);
        entry.addProperty("dateOfBirth", dog.dateOfBirth);
        entry.addProperty("misc", dog.misc);
        entry.addProperty("imageFilename", dog.imageFilename);
        TrackerHandlers.Tracker tracker = store.trackers.worn(dog.teamId, dog.id);
        if (tracker != null) {
            entry.addProperty("deviceId", tracker.device.deviceId);
            entry.addProperty("trackColor", tracker.trackColor);
            entry.addProperty("trackerOwnerId", tracker.ownerId);
        }
        Store.Team team = store.teams.get(dog.teamId);
        Store.Member owner = dog.ownerId == 0 || team == null ? null : team.members.get(dog.ownerId);
        if (owner != null) {
            entry.addProperty("ownerId", owner.user.id);
            entry.addProperty("ownerName", owner.user.fullName());
        }
        return entry;
    }

    /** The dogs the caller added, in any team. */
    static JsonElement ownDogs(Router.Call call) {
        JsonArray list = new JsonArray();
        for (MemberData.Dog dog : call.store.memberData.dogs) {
            if (dog.creatorId == call.user().id) {
                list.add(dog(call.store, dog));
            }
        }
        return list;
    }

    /** A dog of the caller's own, by id; 404 otherwise. */
    private static MemberData.Dog ownDog(Router.Call call, String id) {
        for (MemberData.Dog dog : call.store.memberData.dogs) {
            if (String.valueOf(dog.id).equals(id) && dog.creatorId == call.user().id) {
                return dog;
            }
        }
        throw ApiError.notFound("No such dog of yours");
    }

    /**
     * Multipart: a part "dog" with the app's OwnDogInfo JSON and optionally a part "file" with its
     * photo. The dog joins the caller's current team.
     */
    static JsonElement createDog(Router.Call call) {
        MemberData data = call.store.memberData;
        MemberData.Dog dog = new MemberData.Dog(data.nextDogId++, call.user().selectedTeamId, null, null);
        dog.creatorId = call.user().id;
        saveDog(call, dog, dogPart(call));
        data.dogs.add(dog);
        return dog(call.store, dog);
    }

    /** As createDog, for a dog of the caller's own named by the id in the JSON. */
    static JsonElement updateDog(Router.Call call) {
        JsonObject request = dogPart(call);
        return dog(call.store, saveDog(call, ownDog(call, LoginHandlers.text(request, "id")), request));
    }

    private static JsonObject dogPart(Router.Call call) {
        Router.Part part = call.part("dog");
        return FeedHandlers.jsonObject(part == null ? "" : part.text(), "The part \"dog\" is missing or not a JSON object");
    }

    private static MemberData.Dog saveDog(Router.Call call, MemberData.Dog dog, JsonObject request) {
        String name = LoginHandlers.text(request, "name");
        if (LoginHandlers.isBlank(name)) {
            throw ApiError.invalidData("The dog needs a name");
        }
        dog.name = name.trim();
        dog.breed = LoginHandlers.text(request, "breed");
        dog.gender = LoginHandlers.text(request, "gender");
        dog.misc = LoginHandlers.text(request, "misc");
        dog.dateOfBirth = request.has("dateOfBirth") && !request.get("dateOfBirth").isJsonNull()
                ? request.get("dateOfBirth").getAsLong() : null;
        Router.Part image = call.part("file");
        if (image != null && image.bytes.length > 0) {
            call.store.feed.removePicture(dog.id, dog.imageFilename);
            dog.imageFilename = "dog_" + dog.id + "_" + System.nanoTime() + ".jpg";
            call.store.feed.putPicture(dog.id, dog.imageFilename, image.bytes);
        }
        return dog;
    }

    /** Only the caller's own dogs are deleted. */
    static JsonElement deleteDog(Router.Call call) {
        call.store.memberData.dogs.remove(ownDog(call, call.param(0)));
        return null;
    }

    /** Body {id, ownerId}: the owner, a member of the dog's team; the current team's members may set it. */
    static JsonElement setDogOwner(Router.Call call) {
        JsonObject request = call.object();
        Store.Team team = currentTeam(call);
        for (MemberData.Dog dog : call.store.memberData.dogs) {
            if (String.valueOf(dog.id).equals(LoginHandlers.text(request, "id")) && dog.teamId == team.id) {
                long ownerId = request.get("ownerId").getAsLong();
                if (!team.members.containsKey(ownerId)) {
                    throw ApiError.invalidData("The owner is not a member of the dog's team");
                }
                dog.ownerId = ownerId;
                return null;
            }
        }
        throw ApiError.notFound("No such dog in the team");
    }

    /**
     * Body {email, role}. The role may not be higher than the sender's, and only team admins
     * invite anything but guests; a member already in the team is not invited again.
     */
    static JsonElement sendInvitation(Router.Call call) {
        Store.Member sender = call.currentMember();
        requireNotGuest(sender);
        JsonObject body = call.object();
        String email = LoginHandlers.text(body, "email");
        String role = LoginHandlers.text(body, "role");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            throw ApiError.invalidData("A valid e-mail address is required");
        }
        if (role == null || !ROLES.contains(role)) {
            throw ApiError.invalidData("Unknown role " + role);
        }
        int senderRank = -1;
        for (String own : sender.roles) {
            senderRank = Math.max(senderRank, ROLES.indexOf(own));
        }
        boolean admin = sender.roles.contains("ROLE_TEAMADMIN");
        if (ROLES.indexOf(role) > senderRank || (!admin && !role.equals("ROLE_GUEST"))) {
            throw new ApiError(403, "NotHavePermissionException", "This role may not be invited by you");
        }
        Store.Team team = currentTeam(call);
        Store.User invited = call.store.userByNameOrEmail(email.trim());
        if (invited != null && team.members.containsKey(invited.id)) {
            throw new ApiError(409, "UserAlreadyInTeamException", "The user is already in the team");
        }
        call.store.memberData.invitations.add(new MemberData.Invitation(team.id,
                email.trim().toLowerCase(Locale.ROOT), role, call.user().id));
        return null;
    }

    /**
     * Query startDate (seconds): a new six-digit code for the current team, valid for a week
     * from then, kept with the Store's guest codes so the guest-code login takes it.
     */
    static JsonElement createGuestCode(Router.Call call) {
        Store.Member member = call.currentMember();
        requireNotGuest(member);
        String start = call.query("startDate");
        long startDate;
        try {
            startDate = Long.parseLong(start);
        } catch (NumberFormatException e) {
            throw ApiError.invalidData("startDate (seconds) is required");
        }
        String code;
        do {
            code = String.format("%06d", RANDOM.nextInt(1_000_000));
        } while (call.store.guestCodes.containsKey(code));
        call.store.addGuestCode(code, call.user().selectedTeamId, startDate, startDate + GUEST_CODE_VALID_SECONDS);
        return guestCode(call.store, call.store.guestCodes.get(code));
    }

    /** The current team's guest codes with the guests who joined with each. */
    static JsonElement listGuestCodes(Router.Call call) {
        requireNotGuest(call.currentMember());
        JsonArray list = new JsonArray();
        for (Store.GuestCode code : call.store.guestCodes.values()) {
            if (code.teamId == call.user().selectedTeamId) {
                list.add(guestCode(call.store, code));
            }
        }
        return list;
    }

    /** Only team admins and editors delete guest codes, as the app offers it to them only. */
    static JsonElement deleteGuestCode(Router.Call call) {
        Store.Member member = call.currentMember();
        if (!member.roles.contains("ROLE_TEAMADMIN") && !member.roles.contains("ROLE_EDITOR")) {
            throw new ApiError(403, "NotHavePermissionException", "Only admins and editors delete guest codes");
        }
        for (Store.GuestCode code : call.store.guestCodes.values()) {
            if (String.valueOf(code.id).equals(call.param(0)) && code.teamId == call.user().selectedTeamId) {
                call.store.guestCodes.remove(code.code);
                return null;
            }
        }
        throw ApiError.notFound("No such guest code in the team");
    }

    /** A code within its dates joins the caller to the code's team as ROLE_GUEST. */
    static JsonElement useGuestCode(Router.Call call) {
        Store.GuestCode code = call.store.guestCodes.get(call.param(0));
        long now = System.currentTimeMillis() / 1000L;
        if (code == null || now < code.startDate || now > code.endDate) {
            throw ApiError.invalidData("The guest code is not valid");
        }
        Store.User user = call.user();
        call.store.addMember(code.teamId, user.username, "ROLE_GUEST");
        if (!code.joinedUserIds.contains(user.id)) {
            code.joinedUserIds.add(user.id);
        }
        return new JsonObject();
    }

    private static JsonObject guestCode(Store store, Store.GuestCode code) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", code.id);
        entry.addProperty("code", code.code);
        entry.addProperty("startDate", code.startDate);
        entry.addProperty("endDate", code.endDate);
        JsonArray joined = new JsonArray();
        for (Long userId : code.joinedUserIds) {
            for (Store.User user : store.users.values()) {
                if (user.id == userId) {
                    JsonObject guest = new JsonObject();
                    guest.addProperty("id", user.id);
                    guest.addProperty("fullName", user.fullName());
                    guest.addProperty("guestCodeId", code.id);
                    joined.add(guest);
                }
            }
        }
        entry.add("joined", joined);
        return entry;
    }
}
