// Stand-in for the app's REST server, in memory: dispatches requests under the mobile path to
// the endpoint handlers, checks X-Auth-Token and writes JSON answers and error bodies.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes "METHOD prefix/path" to an endpoint. Paths are written as in the app's ApiService, with
 * "{}" for a path value and "{id}" for a number only.
 */
final class Router implements HttpHandler {

    /** Who may call an endpoint. */
    enum Access {
        /** No token needed (the app's guest paths). */
        OPEN,
        /** A valid token, even while the user still has to change the password. */
        ANY_SESSION,
        /** A valid token of a user who has no password change pending. */
        SESSION
    }

    interface Endpoint {
        /** Returns the JSON answer, or null for an empty 200. */
        JsonElement handle(Call call);
    }

    /** One request as an endpoint sees it. */
    static final class Call {
        final HttpExchange exchange;
        final Store store;
        final Store.Session session;
        private final List<String> params;
        private final String body;
        /** The body as sent, for multipart requests. */
        private byte[] bytes = new byte[0];

        Call(HttpExchange exchange, Store store, Store.Session session, List<String> params, String body) {
            this.exchange = exchange;
            this.store = store;
            this.session = session;
            this.params = params;
            this.body = body;
        }

        String param(int index) {
            return params.get(index);
        }

        Store.User user() {
            return session.user;
        }

        /** The caller's membership in the current team; no current team is NotFoundTeamException. */
        Store.Member currentMember() {
            Store.Team team = store.teams.get(user().selectedTeamId);
            Store.Member member = team == null ? null : team.members.get(user().id);
            if (member == null) {
                throw new ApiError(404, "NotFoundTeamException", "No current team");
            }
            return member;
        }

        JsonObject object() {
            JsonElement element = parse();
            if (!element.isJsonObject()) {
                throw ApiError.invalidData("A JSON object is expected");
            }
            return element.getAsJsonObject();
        }

        JsonArray array() {
            JsonElement element = parse();
            if (!element.isJsonArray()) {
                throw ApiError.invalidData("A JSON array is expected");
            }
            return element.getAsJsonArray();
        }

        private JsonElement parse() {
            try {
                return JsonParser.parseString(body);
            } catch (JsonParseException e) {
                throw ApiError.invalidData("Malformed JSON body");
            }
        }

        /** A query parameter, decoded, or null when the request has none of that name. */
        String query(String name) {
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0 && pair.substring(0, eq).equals(name)) {
                        return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    }
                }
            }
            return null;
        }

        /** The first part of that name in a multipart/form-data body, or null. */
        Part part(String name) {
            for (Part part : parts()) {
                if (name.equals(part.name)) {
                    return part;
                }
            }
            return null;
        }

        /** The parts of a multipart/form-data body, in order. */
        List<Part> parts() {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0 || !type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                throw ApiError.invalidData("A multipart body is expected");
            }
            String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").trim();
            // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the bytes.
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            List<Part> parts = new ArrayList<>();
            int start = text.indexOf(boundary);
            while (start >= 0) {
                int headersStart = start + boundary.length();
                if (text.startsWith("--", headersStart)) {
                    break;
                }
                int headersEnd = text.indexOf("\r\n\r\n", headersStart);
                int next = text.indexOf("\r\n" + boundary, headersEnd);
                if (headersEnd < 0 || next < 0) {
                    throw ApiError.invalidData("Malformed multipart body");
                }
                String headers = text.substring(headersStart, headersEnd);
                parts.add(new Part(headerValue(headers, "name"), headerValue(headers, "filename"),
                        Arrays.copyOfRange(bytes, headersEnd + 4, next)));
                start = next + 2;
            }
            return parts;
        }

        private static String headerValue(String headers, String key) {
            Matcher matcher = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return matcher.find() ? matcher.group(1) : null;
        }

        void header(String name, String value) {
            exchange.getResponseHeaders().set(name, value);
        }
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        final String name;
        final String filename;
        final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Access access;
        final Endpoint endpoint;

        Route(String method, Pattern pattern, Access access, Endpoint endpoint) {
            this.method = method;
            this.pattern = pattern;
            this.access = access;
            this.endpoint = endpoint;
        }
    }

    private static final Gson GSON = new Gson();
    private final String prefix;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    Router(String prefix, Store store) {
        this.prefix = prefix;
        this.store = store;
    }

    Router add(String method, String path, Access access, Endpoint endpoint) {
        String regex = Pattern.quote(path).replace("{}", "\\E([^/]+)\\Q").replace("{id}", "\\E(-?\\d+)\\Q");
        routes.add(new Route(method, Pattern.compile(regex), access, endpoint));
        return this;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            JsonElement answer = dispatch(exchange);
            if (answer == null) {
                exchange.sendResponseHeaders(200, -1);
            } else {
                send(exchange, 200, answer);
            }
        } catch (ApiError e) {
            send(exchange, e.status, errorBody(e));
        } catch (RuntimeException e) {
            send(exchange, 500, errorBody(new ApiError(500, e.getClass().getSimpleName(), String.valueOf(e.getMessage()))));
        } finally {
            exchange.close();
        }
    }

    private JsonElement dispatch(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath();
        String path = rawPath.startsWith(prefix) ? rawPath.substring(prefix.length()) : rawPath;
        String method = exchange.getRequestMethod();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(path);
            if (!matcher.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(method)) {
                continue;
            }
            List<String> params = new ArrayList<>();
            for (int i = 1; i <= matcher.groupCount(); i++) {
                params.add(URLDecoder.decode(matcher.group(i), StandardCharsets.UTF_8));
            }
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            String body = new String(bytes, StandardCharsets.UTF_8);
            synchronized (store) {
                Store.Session session = null;
                if (route.access != Access.OPEN) {
                    session = store.sessions.get(exchange.getRequestHeaders().getFirst("X-Auth-Token"));
                    if (session == null) {
                        throw ApiError.unauthorized();
                    }
                    if (route.access == Access.SESSION && session.user.mustChangePassword) {
                        throw new ApiError(403, "NotHavePermissionException", "The password has to be changed first");
                    }
                }
                Call call = new Call(exchange, store, session, params, body);
                call.bytes = bytes;
                return route.endpoint.handle(call);
            }
        }
        if (pathKnown) {
            throw new ApiError(405, "MethodNotAllowedException", method + " is not allowed on " + rawPath);
        }
        throw ApiError.notFound("No endpoint " + rawPath);
    }

    static JsonObject errorBody(ApiError e) {
        JsonObject error = new JsonObject();
        error.addProperty("exception", e.exception);
        error.addProperty("errorMessage", e.getMessage());
        error.addProperty("statusCode", String.valueOf(e.status));
        JsonObject body = new JsonObject();
        body.add("error", error);
        return body;
    }

    private static void send(HttpExchange exchange, int status, JsonElement json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
