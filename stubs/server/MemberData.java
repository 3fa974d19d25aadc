// Stand-in for the app's REST server, in memory: what the team member endpoints keep besides the
// Store's users and teams (phone numbers, the teams' dogs and the invitations sent).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data of MemberHandlers. Its methods lock the store, as the handlers do, so tests may call them
 * while the server runs.
 */
public final class MemberData {

    /**
     * A team's dog, as the app's EHDog; ownerId 0 is a dog with no owner. creatorId is the user
     * who added it in the app (mdogs/own), 0 for a test's dog.
     */
    static final class Dog {
        final long id;
        final int teamId;
        String name;
        String breed;
        long ownerId;
        long creatorId;
        String gender;
        Long dateOfBirth;
        String misc;
        String imageFilename;

        Dog(long id, int teamId, String name, String breed) {
            this.id = id;
            this.teamId = teamId;
            this.name = name;
            this.breed = breed;
        }
    }

    /** An e-mail invitation to a team with a role, sent by a member. */
    public static final class Invitation {
        final int teamId;
        final String email;
        final String role;
        final long invitedBy;

        Invitation(int teamId, String email, String role, long invitedBy) {
            this.teamId = teamId;
            this.email = email;
            this.role = role;
            this.invitedBy = invitedBy;
        }

        public int getTeamId() { return teamId; }
        public String getEmail() { return email; }
        public String getRole() { return role; }
        public long getInvitedBy() { return invitedBy; }
    }

    private final Store store;
    /** Mobile numbers by user id. */
    final Map<Long, String> mobiles = new LinkedHashMap<>();
    final List<Dog> dogs = new ArrayList<>();
    final List<Invitation> invitations = new ArrayList<>();
    long nextDogId = 1;

    MemberData(Store store) {
        this.store = store;
    }

    public void setMobile(String username, String mobile) {
        synchronized (store) {
            Store.User user = store.user(username);
            if (user == null) {
                throw new IllegalArgumentException("No user " + username);
            }
            mobiles.put(user.id, mobile);
        }
    }

    /** Adds a dog to the team, owned by the user (null: no owner); returns its id. */
    public long addDog(int teamId, String name, String breed, String ownerUsername) {
        synchronized (store) {
            if (!store.teams.containsKey(teamId)) {
                throw new IllegalArgumentException("No team " + teamId);
            }
            Dog dog = new Dog(nextDogId++, teamId, name, breed);
            if (ownerUsername != null) {
                Store.User owner = store.user(ownerUsername);
                if (owner == null) {
                    throw new IllegalArgumentException("No user " + ownerUsername);
                }
                dog.ownerId = owner.id;
            }
            dogs.add(dog);
            return dog.id;
        }
    }

    /** The names of the dogs the user added in the app. */
    public List<String> ownDogNames(String username) {
        synchronized (store) {
            List<String> names = new ArrayList<>();
            for (Dog dog : dogs) {
                if (dog.creatorId == store.user(username).id) {
                    names.add(dog.name + (dog.imageFilename != null ? " (photo)" : ""));
                }
            }
            return names;
        }
    }

    /** The username of the dog's owner, or null when it has none. */
    public String dogOwner(long dogId) {
        synchronized (store) {
            for (Dog dog : dogs) {
                for (Store.User user : store.users.values()) {
                    if (dog.id == dogId && user.id == dog.ownerId) {
                        return user.username;
                    }
                }
            }
            return null;
        }
    }

    public List<Invitation> invitations() {
        synchronized (store) {
            return new ArrayList<>(invitations);
        }
    }

    /** The codes of the team's guest codes (kept in the Store, where the guest login finds them). */
    public List<String> guestCodes(int teamId) {
        synchronized (store) {
            List<String> codes = new ArrayList<>();
            for (Store.GuestCode code : store.guestCodes.values()) {
                if (code.teamId == teamId) {
                    codes.add(code.code);
                }
            }
            return codes;
        }
    }

    /** The guest code's start, in seconds, or null for no such code. */
    public Long guestCodeStart(String code) {
        synchronized (store) {
            Store.GuestCode guestCode = store.guestCodes.get(code);
            return guestCode == null ? null : guestCode.startDate;
        }
    }
}
