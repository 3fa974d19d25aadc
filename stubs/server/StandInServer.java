// Stand-in for the app's REST server, in memory: starts the HTTP server on a loopback port with
// the endpoint handlers, for a command line run (main) or for tests (start/stop).
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * The app's REST API under /mobile/ on 127.0.0.1 only. Tests: {@code StandInServer s =
 * StandInServer.start(port); ... s.stop();}; the data is reached through {@link #store()}, and a
 * team is made paid only through {@link #setTeamPremium(int, boolean)}.
 */
public final class StandInServer {
    public static final int DEFAULT_PORT = 8080;
    public static final String MOBILE_PREFIX = "/mobile/";
    public static final String TRANSLATIONS_PREFIX = "/translations/";

    private final HttpServer http;
    private final Store store;

    private StandInServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts on the port (0 picks a free one) with the made-up users and teams. */
    public static StandInServer start(int port) {
        Store store = new Store();
        addSampleData(store);
        return start(port, store);
    }

    /** Starts on the port with the given data. */
    public static StandInServer start(int port, Store store) {
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot listen on 127.0.0.1:" + port, e);
        }
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        synchronized (store) {
            store.fileServerUrl = base + "/files";
            if (store.mapSettings.size() == 0) {
                store.mapSettings.addProperty("mapboxStyleUrl", base + "/files/styles/outdoors.json");
                store.mapSettings.addProperty("norrlandMapboxStyleUrl", base + "/files/styles/norrland.json");
                store.mapSettings.addProperty("propertyBoundariesCacheUrl", base + "/files/boundaries/");
                // HERE's copyright attributions (the app's HereCopyrights); none are listed.
                JsonObject hereCopyrights = new JsonObject();
                hereCopyrights.add("copyrights", new JsonObject());
                hereCopyrights.add("resources", new JsonObject());
                store.mapSettings.add("hereCopyrights", hereCopyrights);
            }
        }
        Router router = new Router(MOBILE_PREFIX, store);
        LoginHandlers.register(router);
        AccountHandlers.register(router);
        TeamHandlers.register(router);
        SettingsHandlers.register(router);
        MemberHandlers.register(router);
        FeedHandlers.register(router);
        ProfileHandlers.register(router);
        ConversationHandlers.register(router);
        CalendarHandlers.register(router);
        HuntHandlers.register(router);
        MapHandlers.register(router);
        TrackerHandlers.register(router);
        http.createContext(MOBILE_PREFIX, router);
        Router translations = new Router(TRANSLATIONS_PREFIX, store);
        TranslationHandlers.register(translations);
        http.createContext(TRANSLATIONS_PREFIX, translations);
        http.createContext("/files/", exchange -> FeedHandlers.serveFile(exchange, store));
        http.createContext("/images/", exchange -> FeedHandlers.serveFile(exchange, store));
        http.start();
        return new StandInServer(http, store);
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** For tests only: the team's members become PREMIUM (or BASIC again). */
    public void setTeamPremium(int teamId, boolean premium) {
        store.setTeamPremium(teamId, premium);
    }

    /** Made-up data for trying the app; every team starts BASIC. */
    public static void addSampleData(Store store) {
        store.addUser("hunter", "hunter123", "hunter@example.com", "Henrik", "Jaeger").countryIsoCode = "SE";
        store.addUser("anna", "annapass1", "anna@example.com", "Anna", "Berg");
        store.requirePasswordChange("anna", "Your password was reset by the team admin");
        store.addUser("karl", "karlpass1", "karl@example.com", "Karl", "Nilsson");
        store.askEmailQuestion("karl", "Do you want to stop getting news e-mails?");
        store.setProfileField("hunter", "city", "Sundsvall");
        store.setProfileField("anna", "city", "Sundsvall");
        store.setProfileField("karl", "city", "Kiruna");

        store.addTeam(10, "Northwood Hunting Club", "SE");
        store.addTeam(11, "Lakeside Moose Team", "SE");
        store.addMember(10, "hunter", "ROLE_TEAMADMIN");
        store.addMember(11, "hunter", "ROLE_USER");
        store.addMember(10, "anna", "ROLE_EDITOR");
        store.addMember(11, "karl", "ROLE_USER");

        long now = System.currentTimeMillis() / 1000L;
        long day = 24L * 60L * 60L;
        store.addGuestCode("123456", 10, now - day, now + 30L * day);
        store.addGuestCode("654321", 11, now - 10L * day, now - day);

        DefaultTranslations.addTo(store);
        for (String language : new String[] {"da", "de", "en", "fi", "no", "sv"}) {
            store.addTranslation(language, "menu_join_team", language.equals("sv") ? "Gå med i lag" : "Join team");
        }
        store.addTranslation("sv", "text_guest", "Gäst");

        synchronized (store) {
            store.secrets.put("mapboxAccessToken", "stand-in-mapbox-token");
            store.secrets.put("hereAccessToken", "stand-in-here-token");
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StandInServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in REST server on http://127.0.0.1:" + server.port() + MOBILE_PREFIX);
        System.out.println("Endpoints: POST mlogin, POST mlogout, POST msignup, POST msignup/temp-guest/{code},");
        System.out.println("  GET mswitch-team/{teamId}, POST musers/update-password, POST musers/unsubscribe-email/{YES|NO},");
        System.out.println("  POST musers/messagingtoken/save, musers/messagingcounter/decrease, GET mconversation/unread-ids,");
        System.out.println("  GET msettings, msettings/secrets[/{name}],");
        System.out.println("  GET mmap/settings, POST positions, positions/add-multiple; GET /translations/{set} serves the UI translations.");
        System.out.println("  GET musers, GET mdogs[/{teamId}|/own], POST|PUT mdogs, DELETE mdogs/{id}, POST mdogs/set-owner,");
        System.out.println("  POST musers/invitation/send, GET musers/invitation/temp-guest/code/{create,list},");
        System.out.println("  DELETE musers/invitation/temp-guest/code/delete/{id}, POST musers/invitation/temp-guest/code/use/{code}.");
        System.out.println("  Conversations: GET mconversation[?currentId&pageSize], POST mconversation/create|contacts|reply,");
        System.out.println("  GET mconversation/{id}, PUT mconversation/update-post, DELETE mconversation/delete-post|delete-file|disable/{id}.");
        System.out.println("  mcalendar-events: GET list, GET {id}, POST create, PUT update, DELETE delete/{id}, PUT invitation, POST sms-message.");
        System.out.println("  mfeed: GET list, listbyteam, personallist/{id}, {id}, profile; POST create, like/{id}, comment/create,");
        System.out.println("  report/{feed|user};");
        System.out.println("  PUT update, comment/update; DELETE delete/{id}, comment/delete/{id}. Posted pictures are served under /files/.");
        System.out.println("  Profiles: GET mfeed/profile/{userId}, mfeed/followers[/new], mfeed/following, mfeed/follows/search,");
        System.out.println("  mfeed/personalimages/{id}; POST mfeed/following/{follow|unfollow}/{userId}, mfeed/followers/{allow|block}/{userId},");
        System.out.println("  mfeed/follows/suggested; DELETE mfeed/following/clear-unfollowed, mfeed/followers/clear-blocked;");
        System.out.println("  POST musers/update, update-email, update-hunter-description, update-image, delete-image; DELETE musers/{id}.");
        System.out.println("  mhunts: GET ?start&pageSize (by year), types, animals, today, {id}, {id}/feed; POST create;");
        System.out.println("  PUT update; DELETE delete/{id}; items: POST {id}/activity/create, PUT {id}/activity/update (multipart");
        System.out.println("  body + file), GET {id}/activity/{itemId}, DELETE {id}/activity/delete/{itemId}. Item pictures are");
        System.out.println("  served under /files/ and /images/. GET mteamunion/connection, GET activity (the map's sync),");
        System.out.println("  POST mchatmessages, DELETE mchatmessages/delete/{id}. GET mmap/list (stands, symbols, game areas, labels,");
        System.out.println("  borders, game cameras); mmap/huntstand and mmap/huntsymbol: POST create, PUT update/{id},");
        System.out.println("  DELETE delete/{id}; GET mmap/game-camera-images/{id}, mmap/game-camera-info/{id};");
        System.out.println("  Trackers: GET|POST|PUT mtrackers, GET mtrackers/template-for-creation, device-number-by-device-id/{id},");
        System.out.println("  list-by-handheld/{id}; POST mtrackers/visibility/{id}; DELETE mtrackers/delete/{id}; GET mgarmin/device-models;");
        System.out.println("  GET|POST|PUT mgarmin/garmin-units, DELETE mgarmin/garmin-units/{id}; GET msettings/brilario (the team's trackers),");
        System.out.println("  GET msettings/etrack/{deviceId}, POST msettings/etrack/{restart,shutdown}/{deviceId},");
        System.out.println("  transmission-interval/{deviceId}/{interval}, visible/{deviceId}/{teamId}; POST mtrackers/set-track-color, set-bark-indicator.");
        System.out.println("  Calendar, hunting reports and the map list need a premium team.");
        System.out.println("The map style URLs are not served.");
        System.out.print(server.store().describe());
        System.out.println("Every team is BASIC (no paid team); Ctrl-C stops the server.");
    }
}
