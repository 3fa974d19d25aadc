// Stand-in for the app's REST server, in memory: the users' dog trackers and Garmin handhelds
// (mtrackers*, mgarmin/*, msettings/brilario, msettings/etrack/*).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers are shaped as the app's ZalvoTor (a user's tracker with its teams), GarminDevice and
 * EHTracker (a tracker's settings as a team sees it). A tracker is registered by the id its maker
 * gave the device (the IMEI), which the server knows with the SIM's number and the model.
 */
final class TrackerHandlers {

    /** A device as its maker registered it. */
    static final class Device {
        final String deviceId;
        final String deviceNumber;
        /** The app's ZalvoTorType: MINI, PRO or GARMIN. */
        final String type;

        Device(String deviceId, String deviceNumber, String type) {
            this.deviceId = deviceId;
            this.deviceNumber = deviceNumber;
            this.type = type;
        }
    }

    /** A user's tracker; teams it is shared with by team id, each with its dog (0: none). */
    static final class Tracker {
        final long id;
        final long ownerId;
        final Device device;
        String name;
        String trackColor = "ORANGE";
        /** Unpaid until a test's own call pays it; an unpaid tracker is not shared. */
        boolean needSubscription = true;
        long garminUnitId;
        /** The tracker's place on its Garmin unit; an LTE unit's own tracker is 1. */
        int index;
        final Map<Integer, Long> sharedTeams = new LinkedHashMap<>();
        int transmissionInterval = 60;
        boolean turnedOn = true;
        String barkIndicator = "ALL";
        /** How often the owner restarted the device from the app. */
        int restarts;
        final List<Integer> hiddenInTeams = new ArrayList<>();
        /** The last fix the device sent (degrees, battery per cent, seconds); 0 before the first. */
        double latitude;
        double longitude;
        int battery;
        long updated;
        /** Signal levels of the last fix, as the app's EHTracker counts them (GPS 0-3, GSM 0-4). */
        int gpsLevel = 2;
        int gsmLevel = 3;

        Tracker(long id, long ownerId, Device device) {
            this.id = id;
            this.ownerId = ownerId;
            this.device = device;
        }
    }

    /** A user's Garmin handheld or LTE unit. */
    static final class GarminUnit {
        final long id;
        final long ownerId;
        final String deviceModel;
        final long deviceNumber;
        String name;
        /** The name of the tracker a connected LTE unit carries; null for a handheld. */
        String trackerName;

        GarminUnit(long id, long ownerId, String deviceModel, long deviceNumber, String name) {
            this.id = id;
            this.ownerId = ownerId;
            this.deviceModel = deviceModel;
            this.deviceNumber = deviceNumber;
            this.name = name;
        }
    }

    /** The trackers and units. Its public methods lock the store, so tests may call them while the server runs. */
    public static final class Trackers {
        private final Store store;
        final Map<String, Device> devices = new LinkedHashMap<>();
        final List<Tracker> trackers = new ArrayList<>();
        final List<GarminUnit> units = new ArrayList<>();
        private long nextTrackerId = 1;
        private long nextUnitId = 1;

        Trackers(Store store) {
            this.store = store;
        }

        /** A device the maker sold: its IMEI, the SIM's number and its type (MINI, PRO, GARMIN). */
        public void addDevice(String deviceId, String deviceNumber, String type) {
            synchronized (store) {
                devices.put(deviceId, new Device(deviceId, deviceNumber, type));
            }
        }

        /** Pays, or stops paying, the subscription of the tracker on that device. */
        public void setPaid(String deviceId, boolean paid) {
            synchronized (store) {
                tracker(deviceId).needSubscription = !paid;
            }
        }

        /** A tracker the user registered earlier on a device added with addDevice. */
        public void addTracker(String username, String deviceId, String name) {
            synchronized (store) {
                Tracker tracker = new Tracker(nextTrackerId++, store.user(username).id, devices.get(deviceId));
                tracker.name = name;
                trackers.add(tracker);
            }
        }

        /** Removes the tracker on that device, as the maker's or the web site's side may. */
        public void removeTracker(String deviceId) {
            synchronized (store) {
                trackers.remove(tracker(deviceId));
            }
        }

        /** Shares the tracker with the team, worn by the team's dog (0: none), as the app's editor does. */
        public void share(String deviceId, int teamId, long dogId) {
            synchronized (store) {
                tracker(deviceId).sharedTeams.put(teamId, dogId);
            }
        }

        /** A fix the device sends now. */
        public void report(String deviceId, double latitude, double longitude, int battery) {
            synchronized (store) {
                Tracker tracker = tracker(deviceId);
                tracker.latitude = latitude;
                tracker.longitude = longitude;
                tracker.battery = battery;
                tracker.updated = System.currentTimeMillis() / 1000L;
            }
        }

        /** The settings of the tracker on that device, e.g. "interval=60 color=ORANGE bark=ALL hidden=[] restarts=0 on=true". */
        public String settingsOf(String deviceId) {
            synchronized (store) {
                Tracker tracker = tracker(deviceId);
                return "interval=" + tracker.transmissionInterval + " color=" + tracker.trackColor + " bark=" + tracker.barkIndicator
                        + " hidden=" + tracker.hiddenInTeams + " restarts=" + tracker.restarts + " on=" + tracker.turnedOn;
            }
        }

        /** The tracker the team's dog wears in that team, or null. */
        Tracker worn(int teamId, long dogId) {
            for (Tracker tracker : trackers) {
                Long worn = tracker.sharedTeams.get(teamId);
                if (worn != null && worn == dogId) {
                    return tracker;
                }
            }
            return null;
        }

        /** The last fix of each tracker a dog of the team wears, as the app's EHDogPosition. */
        JsonArray dogPositions(int teamId) {
            JsonArray list = new JsonArray();
            for (Tracker tracker : trackers) {
                Long dogId = tracker.sharedTeams.get(teamId);
                if (dogId == null || dogId == 0 || tracker.updated == 0 || tracker.hiddenInTeams.contains(teamId)) {
                    continue;
                }
                JsonObject position = new JsonObject();
                position.addProperty("id", tracker.id);
                position.addProperty("deviceId", tracker.device.deviceId);
                position.addProperty("dogId", dogId);
                position.addProperty("trackerId", tracker.id);
                position.addProperty("trackColor", tracker.trackColor);
                position.addProperty("battery", tracker.battery);
                position.addProperty("updated", tracker.updated);
                position.addProperty("latitude", tracker.latitude);
                position.addProperty("longitude", tracker.longitude);
                list.add(position);
            }
            return list;
        }

        /** A connected Garmin LTE unit of the user, with the tracker it carries. */
        public void addLteUnit(String username, long unitNumber, String deviceId, String name) {
            synchronized (store) {
                GarminUnit unit = new GarminUnit(nextUnitId++, store.user(username).id, "GARMIN_LTE_TRACKER", unitNumber, name);
                unit.trackerName = name;
                units.add(unit);
                addUnitTracker(unit, deviceId, name, 1);
            }
        }

        /** A Garmin collar the user's unit of that number found, as Garmin's service reports it. */
        public void addCollar(String username, long unitNumber, String deviceId, String name) {
            synchronized (store) {
                for (GarminUnit unit : units) {
                    if (unit.ownerId == store.user(username).id && unit.deviceNumber == unitNumber) {
                        addUnitTracker(unit, deviceId, name,
                                1 + (int) trackers.stream().filter(tracker -> tracker.garminUnitId == unit.id).count());
                        return;
                    }
                }
                throw new IllegalArgumentException("No unit " + unitNumber + " of " + username);
            }
        }

        /** A Garmin tracker that the unit carries at that place. */
        private void addUnitTracker(GarminUnit unit, String deviceId, String name, int index) {
            Tracker tracker = new Tracker(nextTrackerId++, unit.ownerId, new Device(deviceId, null, "GARMIN"));
            tracker.name = name;
            tracker.garminUnitId = unit.id;
            tracker.index = index;
            trackers.add(tracker);
        }

        /** The user's trackers as "name: team ids with their dog ids", e.g. "Bella's collar: 10=2". */
        public List<String> describe(String username) {
            synchronized (store) {
                List<String> list = new ArrayList<>();
                for (Tracker tracker : trackers) {
                    if (tracker.ownerId == store.user(username).id) {
                        StringBuilder text = new StringBuilder(tracker.name + ":");
                        tracker.sharedTeams.forEach((team, dog) -> text.append(' ').append(team).append('=').append(dog));
                        list.add(text.toString());
                    }
                }
                return list;
            }
        }

        /** The Garmin units of the user, by name. */
        public List<String> unitNames(String username) {
            synchronized (store) {
                List<String> names = new ArrayList<>();
                for (GarminUnit unit : units) {
                    if (unit.ownerId == store.user(username).id) {
                        names.add(unit.name);
                    }
                }
                return names;
            }
        }

        Tracker tracker(String deviceId) {
            for (Tracker tracker : trackers) {
                if (tracker.device.deviceId.equals(deviceId)) {
                    return tracker;
                }
            }
            throw ApiError.notFound("No tracker on device " + deviceId);
        }
    }

    private TrackerHandlers() {
    }

    static void register(Router router) {
        router.add("GET", "mtrackers", Router.Access.SESSION, TrackerHandlers::ownTrackers)
                .add("GET", "mtrackers/template-for-creation", Router.Access.SESSION, TrackerHandlers::template)
                .add("GET", "mtrackers/device-number-by-device-id/{}", Router.Access.SESSION, TrackerHandlers::deviceNumber)
                .add("POST", "mtrackers", Router.Access.SESSION, TrackerHandlers::create)
                .add("PUT", "mtrackers", Router.Access.SESSION, TrackerHandlers::update)
                .add("POST", "mtrackers/visibility/{id}", Router.Access.SESSION, TrackerHandlers::share)
                .add("DELETE", "mtrackers/delete/{id}", Router.Access.SESSION, TrackerHandlers::delete)
                .add("GET", "mtrackers/list-by-handheld/{id}", Router.Access.SESSION, TrackerHandlers::unitTrackers)
                .add("GET", "mgarmin/device-models", Router.Access.SESSION, TrackerHandlers::deviceModels)
                .add("GET", "mgarmin/garmin-units", Router.Access.SESSION, TrackerHandlers::units)
                .add("POST", "mgarmin/garmin-units", Router.Access.SESSION, TrackerHandlers::createUnit)
                .add("PUT", "mgarmin/garmin-units", Router.Access.SESSION, TrackerHandlers::renameUnit)
                .add("DELETE", "mgarmin/garmin-units/{id}", Router.Access.SESSION, TrackerHandlers::deleteUnit)
                .add("GET", "msettings/brilario", Router.Access.SESSION, TrackerHandlers::teamTrackers)
                .add("GET", "msettings/etrack/{}", Router.Access.SESSION, TrackerHandlers::liveSettings)
                .add("POST", "msettings/etrack/transmission-interval/{}/{id}", Router.Access.SESSION, TrackerHandlers::interval)
                .add("POST", "msettings/etrack/visible/{}/{id}", Router.Access.SESSION, TrackerHandlers::visible)
                .add("POST", "msettings/etrack/restart/{}", Router.Access.SESSION, call -> {
                    owned(call, call.param(0)).restarts++;
                    return null;
                })
                .add("POST", "msettings/etrack/shutdown/{}", Router.Access.SESSION, call -> {
                    owned(call, call.param(0)).turnedOn = false;
                    return null;
                })
                .add("POST", "mtrackers/set-track-color", Router.Access.SESSION, call -> {
                    JsonObject body = call.object();
                    owned(call, LoginHandlers.text(body, "deviceId")).trackColor = LoginHandlers.text(body, "trackColor");
                    return null;
                })
                .add("POST", "mtrackers/set-bark-indicator", Router.Access.SESSION, call -> {
                    JsonObject body = call.object();
                    owned(call, LoginHandlers.text(body, "deviceId")).barkIndicator = LoginHandlers.text(body, "barkIndicator");
                    return null;
                });
    }

    private static Trackers trackers(Router.Call call) {
        return call.store.trackers;
    }

    /** The caller's teams, each as the app's ZalvoTor.Team with the team's dogs to pick from. */
    private static JsonArray teams(Router.Call call, Tracker tracker) {
        JsonArray teams = new JsonArray();
        for (Store.Team team : call.store.teams.values()) {
            if (!team.members.containsKey(call.user().id)) {
                continue;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("teamId", team.id);
            entry.addProperty("teamName", team.name);
            entry.addProperty("isBasic", !team.premium);
            Long dogId = tracker == null ? null : tracker.sharedTeams.get(team.id);
            entry.addProperty("selected", dogId != null);
            JsonArray dogs = new JsonArray();
            for (MemberData.Dog dog : call.store.memberData.dogs) {
                if (dog.teamId == team.id) {
                    JsonObject available = new JsonObject();
                    available.addProperty("id", dog.id);
                    available.addProperty("name", dog.name);
                    dogs.add(available);
                    if (dogId != null && dogId == dog.id) {
                        entry.addProperty("dogId", dog.id);
                        entry.addProperty("dogName", dog.name);
                    }
                }
            }
            entry.add("availableDogs", dogs);
            teams.add(entry);
        }
        return teams;
    }

    private static JsonObject json(Router.Call call, Tracker tracker) {
        JsonObject json = new JsonObject();
        json.addProperty("id", tracker.id);
        json.addProperty("deviceId", tracker.device.deviceId);
        json.addProperty("deviceNumber", tracker.device.deviceNumber);
        json.addProperty("type", tracker.device.type);
        json.addProperty("name", tracker.name);
        json.addProperty("trackColor", tracker.trackColor);
        json.addProperty("needSubscription", tracker.needSubscription);
        json.addProperty("isCallable", true);
        json.addProperty("isSMSable", true);
        json.addProperty("shared", !tracker.sharedTeams.isEmpty());
        for (GarminUnit unit : trackers(call).units) {
            if (unit.id == tracker.garminUnitId) {
                json.addProperty("garminUnitId", unit.id);
                json.addProperty("garminUnitName", unit.name);
                json.addProperty("deviceModel", unit.deviceModel);
                json.addProperty("index", tracker.index);
            }
        }
        json.add("teams", teams(call, tracker));
        return json;
    }

    private static Tracker own(Router.Call call, String id) {
        for (Tracker tracker : trackers(call).trackers) {
            if (String.valueOf(tracker.id).equals(id) && tracker.ownerId == call.user().id) {
                return tracker;
            }
        }
        throw ApiError.notFound("No such tracker of yours");
    }

    static JsonElement ownTrackers(Router.Call call) {
        JsonArray list = new JsonArray();
        for (Tracker tracker : trackers(call).trackers) {
            if (tracker.ownerId == call.user().id) {
                list.add(json(call, tracker));
            }
        }
        return list;
    }

    /** A new tracker: no id, unpaid, with the caller's teams to share it with. */
    static JsonElement template(Router.Call call) {
        JsonObject json = new JsonObject();
        json.addProperty("needSubscription", true);
        json.addProperty("trackColor", "ORANGE");
        json.add("teams", teams(call, null));
        return json;
    }

    private static Device device(Router.Call call, String deviceId) {
        Device device = deviceId == null ? null : trackers(call).devices.get(deviceId);
        if (device == null) {
            throw new ApiError(404, "NotFoundDeviceException", "No device has this id");
        }
        return device;
    }

    /** As the app's DeviceStatusInfo. */
    static JsonElement deviceNumber(Router.Call call) {
        Device device = device(call, call.param(0));
        JsonObject json = new JsonObject();
        json.addProperty("status", "OK");
        json.addProperty("deviceNumber", device.deviceNumber);
        return json;
    }

    /** Body: the app's ZalvoTor for sending; a device is registered once. */
    static JsonElement create(Router.Call call) {
        JsonObject body = call.object();
        Device device = device(call, LoginHandlers.text(body, "deviceId"));
        for (Tracker tracker : trackers(call).trackers) {
            if (tracker.device == device) {
                throw new ApiError(409, "DeviceAlreadyRegisteredException", "The device is registered already");
            }
        }
        Tracker tracker = new Tracker(trackers(call).nextTrackerId++, call.user().id, device);
        apply(call, tracker, body);
        trackers(call).trackers.add(tracker);
        return json(call, tracker);
    }

    static JsonElement update(Router.Call call) {
        JsonObject body = call.object();
        Tracker tracker = own(call, LoginHandlers.text(body, "id"));
        apply(call, tracker, body);
        return json(call, tracker);
    }

    private static void apply(Router.Call call, Tracker tracker, JsonObject body) {
        String name = LoginHandlers.text(body, "name");
        if (LoginHandlers.isBlank(name)) {
            throw ApiError.invalidData("The tracker needs a name");
        }
        tracker.name = name.trim();
        if (LoginHandlers.text(body, "trackColor") != null) {
            tracker.trackColor = LoginHandlers.text(body, "trackColor");
        }
        // The teams picked for an unpaid tracker are not kept: it is shared once it is paid.
        if (!tracker.needSubscription && body.has("teams") && body.get("teams").isJsonArray()) {
            for (JsonElement team : body.getAsJsonArray("teams")) {
                share(call, tracker, team.getAsJsonObject());
            }
        }
    }

    /** {teamId, dogId, selected}: shares the tracker with one of the caller's teams, or stops it. */
    private static void share(Router.Call call, Tracker tracker, JsonObject team) {
        int teamId = team.get("teamId").getAsInt();
        Store.Team shared = call.store.teams.get(teamId);
        if (shared == null || !shared.members.containsKey(call.user().id)) {
            throw ApiError.invalidData("Not a team of yours");
        }
        if (!"true".equals(LoginHandlers.text(team, "selected"))) {
            tracker.sharedTeams.remove(teamId);
            return;
        }
        if (tracker.needSubscription) {
            throw new ApiError(402, "SubscriptionNeededException", "The tracker needs a subscription");
        }
        String dogId = LoginHandlers.text(team, "dogId");
        tracker.sharedTeams.put(teamId, dogId == null ? 0L : Long.parseLong(dogId));
    }

    static JsonElement share(Router.Call call) {
        share(call, own(call, call.param(0)), call.object());
        return null;
    }

    static JsonElement delete(Router.Call call) {
        trackers(call).trackers.remove(own(call, call.param(0)));
        return null;
    }

    static JsonElement unitTrackers(Router.Call call) {
        GarminUnit unit = unit(call, call.param(0));
        JsonArray list = new JsonArray();
        for (Tracker tracker : trackers(call).trackers) {
            if (tracker.garminUnitId == unit.id) {
                list.add(json(call, tracker));
            }
        }
        return list;
    }

    /** As the app's CodeLabelPair, its GarminDeviceType codes. */
    static JsonElement deviceModels(Router.Call call) {
        JsonArray list = new JsonArray();
        for (String[] model : new String[][] {{"GARMIN_HANDHELD", "Handheld"}, {"GARMIN_LTE_TRACKER", "LTE tracker"}}) {
            JsonObject entry = new JsonObject();
            entry.addProperty("code", model[0]);
            entry.addProperty("label", model[1]);
            list.add(entry);
        }
        return list;
    }

    private static GarminUnit unit(Router.Call call, String id) {
        for (GarminUnit unit : trackers(call).units) {
            if (String.valueOf(unit.id).equals(id) && unit.ownerId == call.user().id) {
                return unit;
            }
        }
        throw ApiError.notFound("No such Garmin unit of yours");
    }

    private static JsonObject json(Router.Call call, GarminUnit unit) {
        JsonObject json = new JsonObject();
        json.addProperty("id", unit.id);
        json.addProperty("deviceModel", unit.deviceModel);
        json.addProperty("deviceNumber", unit.deviceNumber);
        json.addProperty("name", unit.name);
        json.addProperty("trackerName", unit.trackerName);
        int collars = 0;
        for (Tracker tracker : trackers(call).trackers) {
            collars += tracker.garminUnitId == unit.id ? 1 : 0;
        }
        json.addProperty("numCollars", collars);
        return json;
    }

    static JsonElement units(Router.Call call) {
        JsonArray list = new JsonArray();
        for (GarminUnit unit : trackers(call).units) {
            if (unit.ownerId == call.user().id) {
                list.add(json(call, unit));
            }
        }
        return list;
    }

    /** Body: the app's DeviceSummary {deviceModel, deviceNumber, name}. */
    static JsonElement createUnit(Router.Call call) {
        JsonObject body = call.object();
        String name = LoginHandlers.text(body, "name");
        String model = LoginHandlers.text(body, "deviceModel");
        if (LoginHandlers.isBlank(name) || model == null || !body.has("deviceNumber")) {
            throw ApiError.invalidData("A Garmin unit needs a model, a number and a name");
        }
        GarminUnit unit = new GarminUnit(trackers(call).nextUnitId++, call.user().id, model,
                body.get("deviceNumber").getAsLong(), name.trim());
        trackers(call).units.add(unit);
        return json(call, unit);
    }

    /** Body: the app's DeviceIdName {id, name}. */
    static JsonElement renameUnit(Router.Call call) {
        JsonObject body = call.object();
        String name = LoginHandlers.text(body, "name");
        if (LoginHandlers.isBlank(name)) {
            throw ApiError.invalidData("A Garmin unit needs a name");
        }
        unit(call, LoginHandlers.text(body, "id")).name = name.trim();
        return null;
    }

    /** The unit's collars go with it. */
    static JsonElement deleteUnit(Router.Call call) {
        GarminUnit unit = unit(call, call.param(0));
        trackers(call).trackers.removeIf(tracker -> tracker.garminUnitId == unit.id);
        trackers(call).units.remove(unit);
        return null;
    }

    /** GET msettings/brilario: the trackers shared with the caller's current team, as EHTracker. */
    static JsonElement teamTrackers(Router.Call call) {
        call.currentMember();
        JsonArray list = new JsonArray();
        for (Tracker tracker : trackers(call).trackers) {
            if (tracker.sharedTeams.containsKey(call.user().selectedTeamId)) {
                list.add(settings(call, tracker));
            }
        }
        return list;
    }

    /** A tracker shared with the caller's current team, by its device id. */
    private static Tracker shared(Router.Call call, String deviceId) {
        Tracker tracker = trackers(call).tracker(deviceId);
        if (!tracker.sharedTeams.containsKey(call.user().selectedTeamId) && tracker.ownerId != call.user().id) {
            throw ApiError.notFound("No such tracker in the team");
        }
        return tracker;
    }

    /** A tracker of the caller's own, by its device id: only its owner changes its settings. */
    private static Tracker owned(Router.Call call, String deviceId) {
        Tracker tracker = trackers(call).tracker(deviceId);
        if (tracker.ownerId != call.user().id) {
            throw new ApiError(403, "NotHavePermissionException", "Only the tracker's owner may change it");
        }
        return tracker;
    }

    static JsonElement interval(Router.Call call) {
        owned(call, call.param(0)).transmissionInterval = Integer.parseInt(call.param(1));
        return null;
    }

    /** Shows the tracker in the team if it was hidden there, or hides it. */
    static JsonElement visible(Router.Call call) {
        Tracker tracker = owned(call, call.param(0));
        Integer teamId = Integer.valueOf(call.param(1));
        if (!tracker.hiddenInTeams.remove(teamId)) {
            tracker.hiddenInTeams.add(teamId);
        }
        return null;
    }

    /** One tracker's settings with the device's signal levels of its last fix, which the team's list leaves out. */
    static JsonElement liveSettings(Router.Call call) {
        Tracker tracker = shared(call, call.param(0));
        JsonObject json = settings(call, tracker);
        json.addProperty("gpsLevel", tracker.gpsLevel);
        json.addProperty("gsmLevel", tracker.gsmLevel);
        return json;
    }

    /** A tracker's settings, as the app's EHTracker. */
    static JsonObject settings(Router.Call call, Tracker tracker) {
        JsonObject json = new JsonObject();
        json.addProperty("deviceId", tracker.device.deviceId);
        json.addProperty("deviceNumber", tracker.device.deviceNumber);
        json.addProperty("type", tracker.device.type);
        json.addProperty("transmissionInterval", tracker.transmissionInterval);
        json.addProperty("isTurnedOn", tracker.turnedOn);
        json.addProperty("barkIndicator", tracker.barkIndicator);
        json.addProperty("isCallable", true);
        json.addProperty("isSMSable", true);
        JsonArray visible = new JsonArray();
        for (Integer teamId : tracker.sharedTeams.keySet()) {
            JsonObject team = new JsonObject();
            team.addProperty("teamId", teamId);
            team.addProperty("teamName", call.store.teams.get(teamId).name);
            team.addProperty("isVisible", !tracker.hiddenInTeams.contains(teamId));
            visible.add(team);
        }
        json.add("isVisibleForTeams", visible);
        json.addProperty("isVisibleForCurrentTeam", !tracker.hiddenInTeams.contains(call.user().selectedTeamId));
        return json;
    }
}
