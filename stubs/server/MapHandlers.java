// Stand-in for the app's REST server, in memory: the team's map objects (mmap/list: stands,
// symbols, game areas, labels, borders and game cameras with the team's map settings; stands and
// symbols created, updated and deleted; game camera pictures).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The map list answers as the app's MapListResponse, with every list present; stands, symbols and
 * labels stand at Web Mercator metres (latitude y, longitude x) as the app's mercatorToPoint reads
 * them, game areas carry a GeoJSON MultiPolygon in degrees (longitude first). Trackers answer as
 * EHTracker. Everything is about the caller's current team.
 */
public final class MapHandlers {
    /** Half the extent of Web Mercator in metres, as the app's MapHelpers. */
    private static final double HALF_EXTENT = 2.0037508342789244E7;
    /** The lists of MapListResponse this stand-in keeps nothing in. */
    private static final String[] EMPTY_LISTS = {"lines", "arrows", "rectangles",
            "circles", "areas", "images", "mapLayers"};

    private MapHandlers() {
    }

    /** A stand, symbol or label of a team map, at x, y in Web Mercator metres. */
    static final class Placed {
        final long id;
        /** The stand's or symbol's name, the label's text. */
        final String name;
        /** "ground" or "tower" for a stand (as the app sends it), the icon's type for a symbol; null for a label. */
        final String type;
        /** The stand's colour, the label's font colour; null for a symbol. */
        final String color;
        /** The stand's number, as the app shows it on the marker; null for others. */
        final String num;
        final double x;
        final double y;
        final long updated;

        Placed(long id, String name, String type, String color, String num, double x, double y) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.color = color;
            this.num = num;
            this.x = x;
            this.y = y;
            this.updated = Instant.now().getEpochSecond();
        }
    }

    /** A game area: one ring of [latitude, longitude] points in degrees. */
    static final class GameArea {
        final long id;
        final String name;
        final String color;
        final double[][] ringLatLon;

        GameArea(long id, String name, String color, double[][] ringLatLon) {
            this.id = id;
            this.name = name;
            this.color = color;
            this.ringLatLon = ringLatLon;
        }
    }

    /** A game camera at a point in degrees, with its pictures, newest first. */
    static final class GameCamera {
        final long id;
        final String name;
        final double lat;
        final double lon;
        final List<CameraImage> images = new ArrayList<>();

        GameCamera(long id, String name, double lat, double lon) {
            this.id = id;
            this.name = name;
            this.lat = lat;
            this.lon = lon;
        }
    }

    /** A game camera's picture: when it was taken, in seconds, and where /files/ serves it. */
    static final class CameraImage {
        final long id;
        final long taken;
        final String path;

        CameraImage(long id, long taken, String path) {
            this.id = id;
            this.taken = taken;
            this.path = path;
        }
    }

    /** One team's map: its objects and settings. */
    static final class TeamMap {
        final String mapType = "EMAP";
        /** How stand markers show their text (the app's StandMarkerTextType). */
        final String typeStandShow = "NUM_WITH_BACKGROUND";
        final List<Placed> stands = new ArrayList<>();
        final List<Placed> symbols = new ArrayList<>();
        final List<Placed> labels = new ArrayList<>();
        final List<GameArea> gameAreas = new ArrayList<>();
        final List<GameCamera> gameCameras = new ArrayList<>();
        /** Property borders, each a ring as a game area's; property boundaries are offered when there are any. */
        final List<GameArea> borders = new ArrayList<>();
    }

    /** The maps of all teams. Its public methods lock the store, so tests may call them while the server runs. */
    public static final class Maps {
        private final Store store;
        final Map<Integer, TeamMap> teams = new LinkedHashMap<>();
        private long nextId = 1;

        Maps(Store store) {
            this.store = store;
        }

        /** The team's map, empty until something is added. */
        TeamMap of(int teamId) {
            return teams.computeIfAbsent(teamId, id -> new TeamMap());
        }

        /** Adds a ground stand (red, numbered on from the team's last) at the point in degrees; returns its id. */
        public long addStand(int teamId, String name, double lat, double lon) {
            synchronized (store) {
                TeamMap map = existing(teamId);
                Placed stand = new Placed(nextId++, name, "ground", "red", String.valueOf(map.stands.size() + 1),
                        mercatorX(lon), mercatorY(lat));
                map.stands.add(stand);
                return stand.id;
            }
        }

        /** Adds a game camera at the point in degrees; returns its id. */
        public long addGameCamera(int teamId, String name, double lat, double lon) {
            synchronized (store) {
                GameCamera camera = new GameCamera(nextId++, name, lat, lon);
                existing(teamId).gameCameras.add(camera);
                return camera.id;
            }
        }

        /** Adds a JPEG the camera took at the time in seconds, served under /files/cameras/; returns its id. */
        public long addCameraImage(long cameraId, long takenSec, byte[] jpeg) {
            synchronized (store) {
                for (TeamMap map : teams.values()) {
                    for (GameCamera camera : map.gameCameras) {
                        if (camera.id == cameraId) {
                            long id = nextId++;
                            CameraImage image = new CameraImage(id, takenSec, "cameras/" + cameraId + "/" + id + ".jpg");
                            store.feed.files.put(image.path, jpeg);
                            camera.images.add(image);
                            camera.images.sort((a, b) -> Long.compare(b.taken, a.taken));
                            return image.id;
                        }
                    }
                }
                throw new IllegalArgumentException("No game camera " + cameraId);
            }
        }

        /**
         * Adds a green game area bounded by the ring of {latitude, longitude} points in degrees (at
         * least three; it is closed when its last point is not its first); returns its id.
         */
        public long addGameArea(int teamId, String name, double[][] ringLatLon) {
            synchronized (store) {
                return add(existing(teamId).gameAreas, name, ringLatLon);
            }
        }

        /** Adds a property border with property boundaries turned on, its ring as a game area's; returns its id. */
        public long addBorder(int teamId, String name, double[][] ringLatLon) {
            synchronized (store) {
                return add(existing(teamId).borders, name, ringLatLon);
            }
        }

        private long add(List<GameArea> areas, String name, double[][] ringLatLon) {
            if (ringLatLon == null || ringLatLon.length < 3) {
                throw new IllegalArgumentException("A game area needs a ring of at least three points");
            }
            List<double[]> ring = new ArrayList<>();
            for (double[] point : ringLatLon) {
                if (point == null || point.length != 2) {
                    throw new IllegalArgumentException("Each point is {latitude, longitude}");
                }
                ring.add(point.clone());
            }
            double[] first = ring.get(0);
            double[] last = ring.get(ring.size() - 1);
            if (first[0] != last[0] || first[1] != last[1]) {
                ring.add(first.clone());
            }
            GameArea area = new GameArea(nextId++, name, "green", ring.toArray(new double[0][]));
            areas.add(area);
            return area.id;
        }

        private TeamMap existing(int teamId) {
            if (!store.teams.containsKey(teamId)) {
                throw new IllegalArgumentException("No team " + teamId);
            }
            return of(teamId);
        }
    }

    /** Web Mercator x in metres of the longitude in degrees. */
    static double mercatorX(double lon) {
        return lon / 180.0 * HALF_EXTENT;
    }

    /** Web Mercator y in metres of the latitude in degrees, as the app's MapHelpers.latToMercatorY. */
    static double mercatorY(double lat) {
        return Math.log(Math.tan(Math.toRadians(lat) / 2.0 + Math.PI / 4.0)) / Math.PI * HALF_EXTENT;
    }

    static void register(Router router) {
        router.add("GET", "mmap/list", Router.Access.SESSION, MapHandlers::list)
                .add("POST", "mmap/huntstand/create", Router.Access.SESSION, call -> create(call, true))
                .add("PUT", "mmap/huntstand/update/{}", Router.Access.SESSION, call -> update(call, true))
                .add("DELETE", "mmap/huntstand/delete/{}", Router.Access.SESSION, call -> delete(call, true))
                .add("POST", "mmap/huntsymbol/create", Router.Access.SESSION, call -> create(call, false))
                .add("PUT", "mmap/huntsymbol/update/{}", Router.Access.SESSION, call -> update(call, false))
                .add("DELETE", "mmap/huntsymbol/delete/{}", Router.Access.SESSION, call -> delete(call, false))
                .add("GET", "mmap/game-camera-images/{}", Router.Access.SESSION, MapHandlers::cameraImages)
                .add("GET", "mmap/game-camera-info/{}", Router.Access.SESSION, MapHandlers::cameraInfo);
    }

    /**
     * POST mmap/huntstand/create and mmap/huntsymbol/create, multipart: the part "stand" is the
     * app's EHStand.Request, "symbol" its EHSymbol.Request, each with its point in Web Mercator
     * metres. Answers the stored object as EHStand or EHSymbol.
     */
    static JsonElement create(Router.Call call, boolean stand) {
        int teamId = mapTeam(call);
        TeamMap map = call.store.maps.of(teamId);
        Placed placed = placed(call, stand, call.store.maps.nextId++);
        (stand ? map.stands : map.symbols).add(placed);
        return stand ? standJson(placed, teamId) : symbolJson(placed, teamId);
    }

    /** PUT mmap/huntstand/update/{id} and mmap/huntsymbol/update/{id}: the body as create's, for the team's object. */
    static JsonElement update(Router.Call call, boolean stand) {
        int teamId = mapTeam(call);
        List<Placed> list = objects(call, stand, teamId);
        Placed placed = placed(call, stand, find(list, call.param(0)).id);
        list.replaceAll(old -> old.id == placed.id ? placed : old);
        return stand ? standJson(placed, teamId) : symbolJson(placed, teamId);
    }

    /** DELETE mmap/huntstand/delete/{id} and mmap/huntsymbol/delete/{id}: removes the team's object. */
    static JsonElement delete(Router.Call call, boolean stand) {
        List<Placed> list = objects(call, stand, mapTeam(call));
        list.remove(find(list, call.param(0)));
        return null;
    }

    /** The current team's id; its map is for premium teams. */
    private static int mapTeam(Router.Call call) {
        CalendarHandlers.currentMember(call, "FreeUserNotAllowedException", "The team map is for premium teams");
        return call.user().selectedTeamId;
    }

    private static List<Placed> objects(Router.Call call, boolean stand, int teamId) {
        TeamMap map = call.store.maps.of(teamId);
        return stand ? map.stands : map.symbols;
    }

    private static Placed find(List<Placed> list, String id) {
        long wanted = CalendarHandlers.id(id);
        for (Placed placed : list) {
            if (placed.id == wanted) {
                return placed;
            }
        }
        throw ApiError.notFound("No such map object: " + id);
    }

    /**
     * The stand or symbol the request's part describes, under the id: a stand needs its number, a
     * symbol its type, both their point; a stand's type is kept as the app sends it ("ground" or "tower").
     */
    private static Placed placed(Router.Call call, boolean stand, long id) {
        String name = stand ? "stand" : "symbol";
        Router.Part part = call.part(name);
        JsonObject body = FeedHandlers.jsonObject(part == null ? "" : part.text(), "The part \"" + name + "\" is missing");
        String num = LoginHandlers.text(body, "num");
        String type = LoginHandlers.text(body, "type");
        Double x = CalendarHandlers.parsed(body, "longitude", Double::parseDouble, "longitude has to be a number");
        Double y = CalendarHandlers.parsed(body, "latitude", Double::parseDouble, "latitude has to be a number");
        if (LoginHandlers.isBlank(stand ? num : type) || x == null || y == null) {
            throw ApiError.invalidData(stand ? "A stand needs its number, latitude and longitude"
                    : "A symbol needs its type, latitude and longitude");
        }
        if (stand) {
            type = type == null ? "ground" : type;
        }
        return new Placed(id, LoginHandlers.text(body, "name"), type, stand ? LoginHandlers.text(body, "color") : null,
                stand ? num : null, x, y);
    }

    /**
     * GET mmap/list: the current team's map as MapListResponse. The team has to be premium, as for
     * hunting reports.
     */
    static JsonElement list(Router.Call call) {
        int teamId = mapTeam(call);
        TeamMap map = call.store.maps.of(teamId);
        JsonObject answer = new JsonObject();
        answer.addProperty("mapType", map.mapType);
        for (String name : EMPTY_LISTS) {
            answer.add(name, new JsonArray());
        }
        answer.add("stands", array(map.stands, stand -> standJson(stand, teamId)));
        answer.add("symbols", array(map.symbols, symbol -> symbolJson(symbol, teamId)));
        answer.add("labels", array(map.labels, label -> labelJson(label, teamId)));
        answer.add("gameAreas", array(map.gameAreas, area -> gameAreaJson(area, teamId)));
        answer.add("borders", array(map.borders, border -> borderJson(border, teamId)));
        answer.add("gameCameras", array(map.gameCameras, camera -> cameraJson(camera, teamId)));
        JsonObject settings = new JsonObject();
        settings.addProperty("teamId", teamId);
        settings.addProperty("typeStandShow", map.typeStandShow);
        settings.addProperty("pbAvailable", !map.borders.isEmpty());
        settings.addProperty("hereAccessToken", call.store.secrets.get("hereAccessToken"));
        answer.add("mapSettings", settings);
        return answer;
    }

    /** The items as a JSON array, each made by json. */
    private static <T> JsonArray array(List<T> items, Function<T, JsonObject> json) {
        JsonArray array = new JsonArray();
        for (T item : items) {
            array.add(json.apply(item));
        }
        return array;
    }

    /** A stand as EHStand, numbered, with its colour and position. */
    private static JsonObject standJson(Placed stand, int teamId) {
        JsonObject json = placedJson(stand, "name", teamId);
        json.addProperty("num", stand.num);
        json.addProperty("color", stand.color);
        json.addProperty("updated", stand.updated);
        json.add("position", position(stand));
        return json;
    }

    /** A symbol as EHSymbol, its point in its own latitude (y) and longitude (x). */
    private static JsonObject symbolJson(Placed symbol, int teamId) {
        JsonObject json = placedJson(symbol, "name", teamId);
        json.addProperty("latitude", symbol.y);
        json.addProperty("longitude", symbol.x);
        json.addProperty("updated", symbol.updated);
        return json;
    }

    /** A label as EHLabel: its text as content, its font colour and position. */
    private static JsonObject labelJson(Placed label, int teamId) {
        JsonObject json = placedJson(label, "content", teamId);
        json.addProperty("fontColor", label.color);
        json.add("position", position(label));
        return json;
    }

    /**
     * The fields stands, symbols and labels share: {id, nameKey: its name or text, type, teamId};
     * a label's type is null, which the answer leaves out.
     */
    private static JsonObject placedJson(Placed placed, String nameKey, int teamId) {
        JsonObject json = new JsonObject();
        json.addProperty("id", placed.id);
        json.addProperty(nameKey, placed.name);
        json.addProperty("type", placed.type);
        json.addProperty("teamId", teamId);
        return json;
    }

    /** A stand's or label's position {id, latitude (y), longitude (x)}; its id is the object's. */
    private static JsonObject position(Placed placed) {
        JsonObject json = new JsonObject();
        json.addProperty("id", placed.id);
        json.addProperty("latitude", placed.y);
        json.addProperty("longitude", placed.x);
        return json;
    }

    /** A game area as EHGameArea, its geometry {type: MultiPolygon, coordinates: [[[[lon, lat], ...]]]}. */
    private static JsonObject gameAreaJson(GameArea area, int teamId) {
        JsonArray ring = new JsonArray();
        for (double[] point : area.ringLatLon) {
            JsonArray lonLat = new JsonArray();
            lonLat.add(point[1]);
            lonLat.add(point[0]);
            ring.add(lonLat);
        }
        JsonArray polygon = new JsonArray();
        polygon.add(ring);
        JsonArray polygons = new JsonArray();
        polygons.add(polygon);
        JsonObject geometry = new JsonObject();
        geometry.addProperty("type", "MultiPolygon");
        geometry.add("coordinates", polygons);
        JsonObject json = new JsonObject();
        json.addProperty("id", area.id);
        json.addProperty("name", area.name);
        json.addProperty("color", area.color);
        json.addProperty("teamId", teamId);
        json.add("geometry", geometry);
        return json;
    }

    /** A border as EHBorder: a black line, property boundaries on, orthophotos off, its ring's points as positions in Web Mercator metres. */
    private static JsonObject borderJson(GameArea border, int teamId) {
        JsonArray positions = new JsonArray();
        for (double[] point : border.ringLatLon) {
            JsonObject position = new JsonObject();
            position.addProperty("latitude", mercatorY(point[0]));
            position.addProperty("longitude", mercatorX(point[1]));
            position.addProperty("ehBorderId", border.id);
            positions.add(position);
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", border.id);
        json.addProperty("name", border.name);
        json.addProperty("lineWidth", 2.0);
        json.addProperty("lineColor", "black");
        json.addProperty("lineOpacity", 1.0);
        json.addProperty("activatedOrto", false);
        json.addProperty("activatedPropertyBoundaries", true);
        json.addProperty("teamId", teamId);
        json.add("positions", positions);
        return json;
    }

    /** A game camera as EHGameCamera, its position in degrees. */
    private static JsonObject cameraJson(GameCamera camera, int teamId) {
        JsonObject position = new JsonObject();
        position.addProperty("id", camera.id);
        position.addProperty("latitude", camera.lat);
        position.addProperty("longitude", camera.lon);
        JsonObject json = new JsonObject();
        json.addProperty("id", camera.id);
        json.addProperty("name", camera.name);
        json.addProperty("teamId", teamId);
        json.add("position", position);
        return json;
    }

    /** The current team's game camera with the path's id. */
    private static GameCamera camera(Router.Call call) {
        long id = CalendarHandlers.id(call.param(0));
        for (GameCamera camera : call.store.maps.of(mapTeam(call)).gameCameras) {
            if (camera.id == id) {
                return camera;
            }
        }
        throw ApiError.notFound("No game camera " + id);
    }

    /**
     * GET mmap/game-camera-images/{id}?currentImageId&pageSize: pageSize pictures, newest first,
     * after the one with currentImageId (from the newest when 0), grouped by their UTC day as
     * GameCameraImage {date, images: [Photo]}.
     */
    static JsonElement cameraImages(Router.Call call) {
        GameCamera camera = camera(call);
        long after = ConversationHandlers.number(call.query("currentImageId"), 0L);
        int pageSize = (int) ConversationHandlers.number(call.query("pageSize"), 20L);
        int start = 0;
        if (after != 0) {
            while (start < camera.images.size() && camera.images.get(start).id != after) {
                start++;
            }
            start++;
        }
        JsonArray days = new JsonArray();
        JsonObject day = null;
        for (CameraImage image : camera.images.subList(start, Math.min(camera.images.size(), start + pageSize))) {
            long date = image.taken - Math.floorMod(image.taken, 86400L);
            if (day == null || day.get("date").getAsLong() != date) {
                day = new JsonObject();
                day.addProperty("date", date);
                day.add("images", new JsonArray());
                days.add(day);
            }
            JsonObject photo = new JsonObject();
            photo.addProperty("id", image.id);
            photo.addProperty("thumbnailUrl", call.store.fileServerUrl + "/" + image.path);
            photo.addProperty("fullUrl", call.store.fileServerUrl + "/" + image.path);
            photo.addProperty("timestamp", image.taken);
            day.getAsJsonArray("images").add(photo);
        }
        return days;
    }

    /** GET mmap/game-camera-info/{id}: GameCameraInfo, the newest picture and the counts in all and of today (UTC). */
    static JsonElement cameraInfo(Router.Call call) {
        GameCamera camera = camera(call);
        long today = Instant.now().getEpochSecond() / 86400L;
        JsonObject json = new JsonObject();
        json.addProperty("totalImages", camera.images.size());
        json.addProperty("imagesToday", camera.images.stream().filter(image -> image.taken / 86400L == today).count());
        if (!camera.images.isEmpty()) {
            JsonObject details = new JsonObject();
            details.addProperty("url", call.store.fileServerUrl + "/" + camera.images.get(0).path);
            details.addProperty("timestamp", camera.images.get(0).taken);
            json.add("details", details);
        }
        return json;
    }

}
