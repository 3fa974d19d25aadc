/*
 * Models a device entry that can belong to several teams, with extra Garmin unit fields that
 * matter when its type text names GARMIN. Nested Team records hold per-team settings, and Dog
 * records list the dogs available to a team. An entry is built from plain device data or from a
 * Garmin unit, then edited through setters. forSending makes a Gson copy with teams trimmed, and
 * syncWithTemplate pulls teams and the subscription flag from another entry. equals and hashCode
 * cover every scalar field but ignore teams.
 */
package com.application.hunting.network.model.brilario;

import androidx.core.widget.PushMessageUtils;

import builder.EqualityBuilder;
import builder.HashBuilder;
import app.devices.TrackerNameComparator;

import com.application.hunting.map.etrackers.ZalvoTorType;
import com.application.hunting.map.etrackers.GarminDeviceType;
import com.application.hunting.utils.DateFormatUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public class ZalvoTor implements Serializable {

    /**
     * Null until saved; isSaved reports exactly that.
     */
    private Long id;
    private String deviceModel;
    private String deviceId;
    private String deviceNumber;
    private String name;
    private String trackColor;
    /**
     * Copied from a template by syncWithTemplate.
     */
    private boolean needSubscription;
    private long lastUpdate; //timestamp in seconds
    private boolean isCallable;
    private boolean isSMSable;
    private boolean shared;
    /**
     * Not part of equals or hashCode; forSending trims it and updateTeam edits it in place.
     */
    private List<Team> teams;
    /**
     * Enum constant name as text; isGarminTracker compares it ignoring case, and getZalvoTorType
     * parses it.
     */
    private String type;

    // Garmin tracker fields
    private Long garminUnitId;
    private Long garminUnitDeviceNumber;
    private String garminUnitName;
    /**
     * Sub-index of a Garmin unit; the Garmin constructor joins it into deviceId.
     */
    private byte index;
    /**
     * Separate from deviceModel: setModel writes here, while getGarminDeviceType reads
     * deviceModel.
     */
    private String model;

    /**
     * Leaves every field at its default, which lets Gson build the copy in forSending.
     */
    public ZalvoTor() {
    }

    /**
     * Builds a plain device entry. Type, track color and Garmin fields stay unset, so
     * isGarminTracker returns false. teams is stored by reference, so later edits through
     * updateTeam change the caller's list too.
     */
    public ZalvoTor(Long id, String deviceId, String deviceNumber, String name, boolean needSubscription, long lastUpdate,
                    boolean isCallable, boolean isSMSable, List<Team> teams) {

        this.id = id;
        this.deviceId = deviceId;
        this.deviceNumber = deviceNumber;
        this.name = name;
        this.needSubscription = needSubscription;
        this.lastUpdate = lastUpdate;
        this.isCallable = isCallable;
        this.isSMSable = isSMSable;
        this.teams = teams;
    }

    /**
     * Builds a Garmin entry and requires garminUnitId. deviceId is the device number and index
     * joined by '-', e.g. 123456 and 2 give '123456-2'. type is set to the GARMIN name, so
     * isGarminTracker returns true. The number is used only for deviceId; the Long field
     * garminUnitDeviceNumber is set through its setter.
     */
    public ZalvoTor(Long id, Long garminUnitId, int garminUnitDeviceNumber,
                     byte index, String name, String trackColor) {
        super();

        if (garminUnitId == null) {
            throw new IllegalArgumentException("Argument 'garminUnitId' cannot be null");
        }

        this.id = id;
        this.garminUnitId = garminUnitId;
        this.deviceId = garminUnitDeviceNumber + "-" + index;
        this.index = index;
        this.name = name;
        this.trackColor = trackColor;
        ZalvoTorType trackerType = ZalvoTorType.GARMIN;
        this.type = trackerType.name();
    }

    /**
     * Returns a copy to send. A Gson round trip to the runtime class copies every field, then
     * teams is replaced by trimmed copies holding only team id, dog id and selection. A null teams
     * list becomes an empty one, and this object is left unchanged.
     */
    public ZalvoTor forSending() {
        Gson gson = new Gson();
        Class<? extends ZalvoTor> theClass = getClass();
        ZalvoTor tracker = gson.fromJson(gson.toJson(this), theClass);

        List<Team> teams = new ArrayList<Team>();
        List theTeams = this.teams;
        if (theTeams != null) {
            // The raw list is cast back to List<Team>, so an element of any other type would throw
            // ClassCastException here.
            for (Team team : (List<Team>)theTeams) {
                teams.add(team.forSending());
            }
        }
        tracker.setTeams(teams);

        return tracker;
    }

    public boolean getCallable() {
        return this.isCallable;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public String getDeviceNumber() {
        return this.deviceNumber;
    }

    /**
     * Asks PushMessageUtils.parseEnum for the constant matching type, passing UNKNOWN as the
     * fallback value.
     */
    public ZalvoTorType getZalvoTorType() {
        ZalvoTorType trackerType = (ZalvoTorType) PushMessageUtils.parseEnum(ZalvoTorType.class, type, ZalvoTorType.UNKNOWN);
        return trackerType;
    }

    /**
     * Reads deviceModel, not model, through GarminDeviceType.fromString on every call.
     */
    public GarminDeviceType getGarminDeviceType() {
        GarminDeviceType deviceType = GarminDeviceType.fromString(deviceModel);
        return deviceType;
    }

    public Long getGarminUnitDeviceNumber() {
        return this.garminUnitDeviceNumber;
    }

    public Long getGarminUnitId() {
        return this.garminUnitId;
    }
    
    public String getGarminUnitName() {
        return this.garminUnitName;
    }

    public Long getId() {
        return this.id;
    }

    public byte getIndex() {
        return this.index;
    }

    public long getLastUpdate() {
        return this.lastUpdate;
    }

    public String getModel() {
        return this.model;
    }

    public String getName() {
        return this.name;
    }

    public boolean getSMSable() {
        return this.isSMSable;
    }

    /**
     * A linear scan that returns the first team whose id equals teamId, or null when none matches
     * or teams is null. A null argument matches nothing, but a team with a null id throws
     * NullPointerException.
     */
    public Team getTeamById(Long teamId) {

        if (getTeams() != null) {
            for (Team team : getTeams()) {
                if (team.getTeamId().equals(teamId)) {
                    return team;
                }
            }
        }
        return null;
    }

    public List<Team> getTeams() {
        return this.teams;
    }

    public String getTrackColor() {
        return this.trackColor;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Compares type with GARMIN's text ignoring case, so 'garmin' also matches, and a null type
     * gives false.
     */
    public boolean isGarminTracker() {
        ZalvoTorType trackerTypeGarmin = ZalvoTorType.GARMIN;
        String trackerTypeGarminName = trackerTypeGarmin.toString();
        String currentType = this.type;
        return trackerTypeGarminName.equalsIgnoreCase(currentType);
    }

    public boolean isNeedSubscription() {
        return this.needSubscription;
    }

    /**
     * An entry counts as saved once it has an id, whatever its other fields hold.
     */
    public boolean isSaved() {
        return this.id != null;
    }

    public boolean isShared() {
        return this.shared;
    }

    public void setCallable(boolean callable) {
        this.isCallable = callable;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String garminUnitType) {
        this.deviceModel = garminUnitType;
    }

    public void setDeviceNumber(String phoneNumber) {
        this.deviceNumber = phoneNumber;
    }

    public void setGarminUnitDeviceNumber(Long garminUnitDeviceNumber) {
        this.garminUnitDeviceNumber = garminUnitDeviceNumber;
    }

    public void setGarminUnitId(Long garminUnitId) {
        this.garminUnitId = garminUnitId;
    }

    public void setGarminUnitName(String name) {
        this.garminUnitName = name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIndex(byte index) {
        this.index = index;
    }

    public void setLastUpdate(long lastUpdate)
    {
        this.lastUpdate = lastUpdate;
    }

    public void setModel(String deviceModel) {
        this.model = deviceModel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedSubscription(boolean needSubscription) {
        this.needSubscription = needSubscription;
    }

    public void setSMSable(boolean smsable) {
        this.isSMSable = smsable;
    }

    public void setShared(boolean inShare) {
        this.shared = inShare;
    }

    public void setTeams(List<Team> allTracker) {
        this.teams = allTracker;
    }

    public void setTrackColor(String trackColor) {
        this.trackColor = trackColor;
    }

    public void setType(String trackerType) {
        this.type = trackerType;
    }

    /**
     * Hashes the same fields in the same order that equals compares, leaving out teams, so entries
     * that differ only in teams share a hash. Changing any field while the object is a hash set
     * member or map key moves its hash.
     */
    @Override
    public int hashCode() {
        Long id = this.id;
        String deviceModel = this.deviceModel;
        String deviceId = this.deviceId;
        String deviceNumber = this.deviceNumber;
        String name = this.name;
        String trackColor = this.trackColor;
        boolean needSubscription = this.needSubscription;
        long lastUpdate = this.lastUpdate;
        boolean callable = this.isCallable;
        boolean smsable = this.isSMSable;
        boolean shared = this.shared;
        String type = this.type;
        Long garminUnitId = this.garminUnitId;
        Long garminUnitDeviceNumber = this.garminUnitDeviceNumber;
        String garminUnitName = this.garminUnitName;
        byte index = this.index;
        String model = this.model;

        HashBuilder hashBuilder = new HashBuilder();
        hashBuilder.append(id);
        hashBuilder.append(deviceModel);
        hashBuilder.append(deviceId);
        hashBuilder.append(deviceNumber);
        hashBuilder.append(name);
        hashBuilder.append(trackColor);
        hashBuilder.append(needSubscription);
        hashBuilder.append(lastUpdate);
        hashBuilder.append(callable);
        hashBuilder.append(smsable);
        hashBuilder.append(shared);
        hashBuilder.append(type);
        hashBuilder.append(garminUnitId);
        hashBuilder.append(garminUnitDeviceNumber);
        hashBuilder.append(garminUnitName);
        // the byte index is folded into the running hash directly
        hashBuilder.total = hashBuilder.total * 37 + index;
        hashBuilder.append(model);

        int hash = hashBuilder.total;
        return hash;
    }

    /**
     * Compares every scalar field but teams through EqualityBuilder and accepts subclasses via
     * instanceof; the first mismatch keeps the result false.
     */
    @Override
    public boolean equals(Object object) {
        boolean same = true;
        if (object == this) {
            return same;
        } else if (!(object instanceof ZalvoTor)) {
            return false;
        } else {
            ZalvoTor other = (ZalvoTor)object;
            EqualityBuilder equalityBuilder = new EqualityBuilder();
            equalityBuilder.append(this.id, other.id);
            equalityBuilder.append(this.deviceModel, other.deviceModel);
            equalityBuilder.append(this.deviceId, other.deviceId);
            equalityBuilder.append(this.deviceNumber, other.deviceNumber);
            equalityBuilder.append(this.name, other.name);
            equalityBuilder.append(this.trackColor, other.trackColor);
            equalityBuilder.append(this.needSubscription, other.needSubscription);
            equalityBuilder.append(this.lastUpdate, other.lastUpdate);
            equalityBuilder.append(this.isCallable, other.isCallable);
            equalityBuilder.append(this.isSMSable, other.isSMSable);
            equalityBuilder.append(this.shared, other.shared);
            equalityBuilder.append(this.type, other.type);
            equalityBuilder.append(this.garminUnitId, other.garminUnitId);
            equalityBuilder.append(this.garminUnitDeviceNumber, other.garminUnitDeviceNumber);
            equalityBuilder.append(this.garminUnitName, other.garminUnitName);
            byte index = this.index;
            byte otherIndex = other.index;
            // the byte index is compared directly
            if (equalityBuilder.equal) {
                // Guarded so that an earlier mismatch is not turned back into true.
                equalityBuilder.equal = index != otherIndex ? false : same;
            }
            equalityBuilder.append(this.model, other.model);
            return equalityBuilder.equal;
        }
    }

    /**
     * Prints the common fields, with lastUpdate turned from seconds into milliseconds for
     * DateFormatUtils. The Garmin fields are added only when isGarminTracker holds, and the call
     * flag, SMS flag and teams never appear.
     */
    @Override
    public String toString() {
        Long id = this.id;
        String deviceModel = this.deviceModel;
        String deviceId = this.deviceId;
        String deviceNumber = this.deviceNumber;
        String name = this.name;
        String trackColor = this.trackColor;
        boolean needSubscription = this.needSubscription;
        String dateString = DateFormatUtils.formatDateFromMillis(this.lastUpdate * 1000);
        boolean shared = this.shared;
        StringBuilder sb = new StringBuilder("id: ").append(id).append(" | deviceModel: ").append(deviceModel).append(" | deviceId: ");
        sb.append(deviceId).append(" | deviceNumber: ").append(deviceNumber).append(" | name: ");
        sb.append(name).append(" | trackColor: ").append(trackColor).append(" | needSubscription: ");
        sb.append(needSubscription).append(" | lastUpdate: ").append(dateString).append(" | shared: ").append(
                shared
        );

        String str = sb.toString();
        if (isGarminTracker()) {
            Long garminUnitId = this.garminUnitId;
            Long garminUnitDeviceNumber = this.garminUnitDeviceNumber;
            String garminUnitName = this.garminUnitName;
            byte index = this.index;
            String model = this.model;

            StringBuilder sb2 = new StringBuilder();
            sb2.append(str).append(" | garminUnitId: ").append(garminUnitId)
                .append(" | garminUnitDeviceNumber: ").append(garminUnitDeviceNumber)
                .append(" | garminUnitName: ").append(garminUnitName)
                .append(" | index: ").append(index);

            str = sb2.append(" | model: ").append(model).toString();
        }

        return str;
    }

    /**
     * Appends the teams to toString as '[{team}, {team}]', using the dog-listing form when asked.
     * An empty list gives '[]', and a null list leaves nothing after ' | teams: '.
     */
    public final String buildTeamsString(boolean withAvailableDogs) {

        String str = "";
        if (this.teams != null) {
            StringBuilder sb = new StringBuilder();
            for (Team team : this.teams) {
                // A comma goes before every team but the first.
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append("{");
                sb.append(withAvailableDogs ? team.toStringWithAvailableDogs() : team.toString());
                sb.append("}");
            }
            sb.insert(0, "[");
            sb.append("]");
            str = sb.toString();
        }

        String base = toString();
        return base + " | teams: " + str;
    }

    public String toStringWithTeams() {
        String result = buildTeamsString(false);
        return result;
    }

    public String toStringWithTeamsAndDogs() {
        String result = buildTeamsString(true);
        return result;
    }

    /**
     * Replaces the team that has the same id in place, or appends it when none matches; nothing
     * happens when the id or the teams list is null. team itself must not be null, and the list
     * must accept add.
     */
    public void updateTeam(Team team) {
        Long teamId = team.getTeamId();
        if (teamId != null && this.teams != null) {
            for (int i = 0; i < this.teams.size(); i++) {
                if (teamId.equals(this.teams.get(i).getTeamId())) {
                    this.teams.set(i, team);
                    return;
                }
            }
            this.teams.add(team);
        }
    }

    /**
     * Copies teams and the subscription flag from the template; a null template list sets teams to
     * null. Teams go through a Gson round trip into a new ArrayList, so the two entries share no
     * Team objects. Other fields stay as they were.
     */
    public void syncWithTemplate(ZalvoTor trackerTemplate) {
        if (trackerTemplate == null) {
            throw new IllegalArgumentException("Argument 'template' cannot be null");
        }

        Gson gson = new Gson();
        List<Team> t = trackerTemplate.getTeams();
        // The TypeToken over ArrayList<Team> gives Gson the element type that erasure would
        // otherwise lose, so entries come back as Team objects.
        List<Team> templateTeams = (t == null) ? null
                : gson.<List<Team>>fromJson(gson.toJson(t), new TypeToken<ArrayList<Team>>() {}.getType());
        this.teams = templateTeams;

        this.needSubscription = trackerTemplate.needSubscription;
    }

    /**
     * Sorts the given list in place with TrackerNameComparator, so the list must be mutable.
     */
    public static void sortByName(List<ZalvoTor> allTrackers) {
        Collections.sort(allTrackers, new TrackerNameComparator());
    }

    /**
     * A dog's id and name, printed as 'id: 7 | name: Rex'.
     */
    public static class Dog implements Serializable {
        private Long id;
        private String name;

        public Dog(Long id, String name) {
            super();

            this.id = id;
            this.name = name;
        }

        public Long getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        @Override
        public String toString() {
            Long id = this.id;
            String name = this.name;
            String str = "id: " + id + " | name: " + name;
            return str;
        }
    }

    /**
     * One team membership of the entry. isBasic and created are boxed, so a missing value stays
     * null, and their getters report false and 0 instead.
     */
    public static class Team implements Serializable {
        private Boolean isBasic;
        private Long created;
        private Long dogId;
        private String dogName;
        private boolean selected;
        private Long teamId;
        private String teamName;
        private List<Dog> availableDogs;

        /**
         * Delegates with created 0 and no dog or dog list.
         */
        public Team(Long teamId, String teamName, boolean isBasic, boolean selected) {
            this(teamId, teamName, isBasic, selected, 0, null, null, null);
        }

        /**
         * created is boxed from a long here, so a Team built through this constructor never holds
         * a null created.
         */
        public Team(Long teamId, String teamName, boolean isBasic, boolean selected,
                    long created, Long dogId, String dogName, List<Dog> availableDogs) {
            this.teamId = teamId;
            this.teamName = teamName;
            this.isBasic = isBasic;
            this.selected = selected;
            this.created = created;
            this.dogId = dogId;
            this.dogName = dogName;
            this.availableDogs = availableDogs;
        }
        
        public Team() {
        }

        /**
         * Keeps only team id, dog id and selection; names, created, the basic flag and the dog
         * list are left null for sending.
         */
        public Team forSending() {
            Team team = new Team();
            team.setTeamId(teamId);
            team.setDogId(dogId);
            team.setSelected(selected);
            return team;
        }

        public List<Dog> getAvailableDogs() {
            return this.availableDogs;
        }

        /**
         * Epoch seconds, 0 when unset; toString multiplies by 1000L, so an unset value shows as
         * the epoch start.
         */
        public long getCreated() {
            long created = 0;
            Long createdV = this.created;
            if (createdV != null) {
                created = createdV.longValue();
            }
            return created;
        }

        public Long getDogId() {
            return this.dogId;
        }

        public String getDogName() {
            return this.dogName;
        }
        
        public void setDogName(String dogName) {
            this.dogName = dogName;
        }

        public Long getTeamId() {
            return this.teamId;
        }
        public void setTeamId(Long teamId) {
            this.teamId = teamId;
        }

        public String getTeamName() {
            return this.teamName;
        }

        /**
         * Null counts as false.
         */
        public boolean isBasic() {
            boolean isBasic = false;
            Boolean basicV = this.isBasic;
            if (basicV != null) {
                isBasic = basicV;
            }
            return isBasic;
        }

        public boolean isSelected() {
            return this.selected;
        }

        public void setAvailableDogs(List<Dog> availableDogs) {
            this.availableDogs = availableDogs;
        }

        public void setBasic(boolean isBasic) {
            this.isBasic = isBasic;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public void setDogId(Long dogId) {
            this.dogId = dogId;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setTeamName(String teamName)
        {
            this.teamName = teamName;
        }

        /**
         * Prints the raw isBasic, so an unset value shows 'null' while isBasic() reports false;
         * created goes through getCreated.
         */
        @Override
        public String toString() {
            Long teamId = this.teamId;
            String teamName = this.teamName;
            Boolean isBasic = this.isBasic;
            boolean selected = this.selected;
            String dateString = DateFormatUtils.formatDateFromMillis(
                    getCreated() * 1000L
            );
            Long dogId = this.dogId;
            String dogName = this.dogName;
            StringBuilder sb = new StringBuilder("teamId: ").append(teamId).append(" | teamName: ").append(teamName).append(" | isBasic: ");
            sb.append(isBasic);
            sb.append(" | selected: ").append(selected).append(" | created: ").append(dateString).append(" | dogId: ").append(
                    dogId
            ).append(" | dogName: ").append(dogName);

            String str = sb.toString();
            return str;
        }

        /**
         * Uses the same bracket form as buildTeamsString: dogs appear as '[{dog}, {dog}]', an
         * empty list gives '[]', and a null list leaves nothing after ' | availableDogs: '.
         */
        public String toStringWithAvailableDogs() {
            String str = "";
            if (availableDogs != null) {
                StringBuilder sb = new StringBuilder();
                for (Dog dog : availableDogs) {
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    sb.append("{");
                    sb.append(dog.toString());
                    sb.append("}");
                }
                sb.insert(0, "[");
                sb.append("]");
                str = sb.toString();
            }
            return toString() + " | availableDogs: " + str;
        }
    }
}
