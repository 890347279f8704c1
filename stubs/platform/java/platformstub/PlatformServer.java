/*
 * A plain stand-in of the cloud platform, for runs and tests. It is not the real service: it
 * answers the SDK's form POSTs on 127.0.0.1 from a small data file
 * (/platformstub/platform-data.json on the classpath), checks the access token, and records what
 * it received so that tests can look at it.
 */
package platformstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class PlatformServer {
    // Platform codes answered, taken from com.videogo.exception.ErrorCode where one fits.
    static final int OK = 200;
    static final int PARAM_ERROR = 110001;          // ERROR_WEB_PARAM_ERROR
    static final int REFRESH_TOKEN_INVALID = 110003; // ERROR_WEB_SESSION_EXPIRE
    static final int DEVICE_NOT_EXIST = 102000;     // ERROR_WEB_DEVICE_NOTEXIT
    static final int CHANNEL_NOT_EXIST = 102001;    // ERROR_WEB_CAMERA_NOTEXIT
    static final int RECORD_NOT_EXIST = 310001;     // ERROR_PB_NO_RECORD_FILE
    static final int TOKEN_INVALID = 400902;        // ERROR_TRANSF_ACCESSTOKEN_ERROR, starts a refresh
    static final int SERVER_ERROR = 150000;         // ERROR_WEB_SERVER_EXCEPTION

    private static final String PROBE_PATH = "/api/device/searchDeviceInfo";

    private final HttpServer server;
    private final JsonObject data;
    private final String openId = randomText("open-");
    private final Map<String, Map<String, String>> lastForms = new HashMap<>();
    private final Map<String, Integer> counts = new HashMap<>();
    private final Map<String, String> logs = new LinkedHashMap<>();
    private String accessToken;
    private String refreshToken;

    private PlatformServer(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static PlatformServer start() {
        try (InputStream in = PlatformServer.class.getResourceAsStream("/platformstub/platform-data.json")) {
            if (in == null) throw new IllegalStateException("/platformstub/platform-data.json is not on the classpath");
            return new PlatformServer(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the platform stand-in", e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A new access and refresh token; the previous ones stop working. */
    public synchronized JsonObject issueToken() {
        return newToken("", "");
    }

    /** The current access token stops working; the refresh token stays valid. */
    public synchronized void revokeAccessToken() {
        accessToken = null;
    }

    public synchronized Map<String, String> lastForm(String path) {
        Map<String, String> form = lastForms.get(path);
        return form == null ? null : new LinkedHashMap<>(form);
    }

    public synchronized int count(String path) {
        return counts.getOrDefault(path, 0);
    }

    public synchronized Map<String, String> uploadedLogs() {
        return new LinkedHashMap<>(logs);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
            JsonObject answer;
            synchronized (this) {
                lastForms.put(path, form);
                counts.merge(path, 1, Integer::sum);
                try {
                    answer = answer(path, form);
                } catch (IllegalArgumentException e) {
                    answer = error(PARAM_ERROR, e.getMessage());
                }
            }
            // The probe path answers token and parameter errors as JSON text too.
            body = (PROBE_PATH.equals(path) && !answer.has("result") ? wrapResult(answer) : answer).toString();
        } catch (RuntimeException e) {
            body = error(SERVER_ERROR, "Internal error").toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8); // every answer is HTTP 200
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, Map<String, String> form) {
        if (path.equals("/oauth/code")) {
            if (empty(form.get("authCode")) || !"auth_code".equals(form.get("grant_type")) || empty(form.get("client_id"))) {
                return error(PARAM_ERROR, "Invalid authCode, grant_type or client_id");
            }
            return ok("data", newToken(form.get("scope"), form.get("state")));
        }
        if (path.equals("/oauth/token/refreshToken")) {
            if (!"refresh_token".equals(form.get("grant_type")) || empty(form.get("client_id"))) {
                return error(PARAM_ERROR, "Invalid grant_type or client_id");
            }
            String given = form.get("refresh_token");
            if (empty(given) || !given.equals(refreshToken)) {
                return error(REFRESH_TOKEN_INVALID, "The refresh token is invalid or has expired");
            }
            return ok("data", newToken(form.get("scope"), form.get("state")));
        }
        String token = form.get("accessToken");
        if (empty(token) || !token.equals(accessToken)) {
            return error(TOKEN_INVALID, "The access token is invalid or has expired");
        }
        switch (path) {
            case "/api/sdk/error/list": {
                long since = form.containsKey("time") ? number(form, "time") : Long.MIN_VALUE;
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("errors")) {
                    if (e.getAsJsonObject().get("updateTime").getAsLong() > since) list.add(e);
                }
                return ok("data", list);
            }
            case "/api/sdk/error/report": {
                long code = number(form, "detailCode");
                for (JsonElement e : data.getAsJsonArray("errors")) {
                    if (e.getAsJsonObject().get("detailCode").getAsLong() == code) return ok("data", e);
                }
                return ok(null, null);
            }
            case "/api/server/info":
                return ok("serverResp", data.get("serverInfo"));
            case "/api/user/token": {
                long n = number(form, "count");
                if (n < 0 || n > 1000) throw new IllegalArgumentException("Invalid count");
                JsonArray tokens = new JsonArray();
                for (int i = 0; i < n; i++) tokens.add(randomText("st-"));
                return ok("tokenArray", tokens);
            }
            case "/api/device/list": {
                JsonArray list = new JsonArray();
                for (JsonElement d : data.getAsJsonArray("devices")) list.add(d.getAsJsonObject().get("device"));
                return ok("data", list);
            }
            case "/api/device/detail": {
                JsonObject d = device(form.get("deviceSerial"));
                if (d == null) return error(DEVICE_NOT_EXIST, "Device does not exist");
                JsonObject camera = camera(d, number(form, "cameraNo"));
                if (camera == null) return error(CHANNEL_NOT_EXIST, "Channel does not exist");
                JsonObject detail = new JsonObject();
                detail.add("device", d.get("device"));
                detail.add("camera", camera);
                return ok("data", detail);
            }
            case "/api/device/sdk/detail": {
                JsonObject d = device(form.get("deviceSerial"));
                return d == null ? error(DEVICE_NOT_EXIST, "Device does not exist") : ok("data", d.get("playInfo"));
            }
            case "/api/config/info":
                return ok("data", data.get("configuration"));
            case "/api/lapp/video/by/time":
            case "/api/lapp/video/by/id": {
                JsonObject d = device(form.get("deviceSerial"));
                if (d == null) return error(DEVICE_NOT_EXIST, "Device does not exist");
                long channel = number(form, "channelNo");
                if (camera(d, channel) == null) return error(CHANNEL_NOT_EXIST, "Channel does not exist");
                return records(path.endsWith("/id"), d, channel, form);
            }
            case PROBE_PATH: {
                JsonObject d = device(form.get("deviceSerial"));
                JsonObject inner = d == null ? error(DEVICE_NOT_EXIST, "Device does not exist") : ok("data", d.get("probeInfo"));
                if (d != null) inner.addProperty("msg", "ok");
                return wrapResult(inner);
            }
            case "/api/area/list":
                return ok("data", data.get("areas"));
            case "/api/sdk/log/upload": {
                String name = form.get("fileName");
                String content = form.get("content");
                if (empty(name) || content == null) throw new IllegalArgumentException("fileName and content are required");
                logs.put(name, new String(Base64.getUrlDecoder().decode(content), StandardCharsets.UTF_8));
                return ok(null, null);
            }
            default:
                return error(PARAM_ERROR, "Unknown path " + path);
        }
    }

    /** Files of that device and channel: one by alarmId, or all overlapping the time range. */
    private JsonObject records(boolean byId, JsonObject device, long channel, Map<String, String> form) {
        String alarmId = byId ? form.get("alarmId") : null;
        if (byId && empty(alarmId)) throw new IllegalArgumentException("alarmId is required");
        long start = byId ? 0 : number(form, "startTime");
        long end = byId ? 0 : number(form, "endTime");
        long recType = byId || !form.containsKey("recType") ? 0 : number(form, "recType");
        JsonArray found = new JsonArray();
        for (JsonElement e : device.getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("channelNo").getAsLong() != channel) continue;
            JsonObject file = r.deepCopy();
            file.remove("channelNo");
            if (byId) {
                if (alarmId.equals(r.get("alarmId").getAsString())) return ok("data", file);
            } else if (r.get("startTime").getAsLong() <= end && r.get("endTime").getAsLong() >= start
                    && (recType == 0 || r.get("recType").getAsLong() == recType)) {
                found.add(file);
            }
        }
        return byId ? error(RECORD_NOT_EXIST, "Record file does not exist") : ok("data", found);
    }

    private JsonObject newToken(String scope, String state) {
        accessToken = randomText("at.");
        refreshToken = randomText("rt.");
        JsonObject t = new JsonObject();
        t.addProperty("accessToken", accessToken);
        t.addProperty("refresh_token", refreshToken);
        t.addProperty("expire", System.currentTimeMillis() + 7L * 24 * 3600 * 1000); // in 7 days
        t.addProperty("open_id", openId);
        t.addProperty("scope", scope == null ? "" : scope);
        t.addProperty("state", state == null ? "" : state);
        return t;
    }

    private JsonObject device(String serial) {
        for (JsonElement d : data.getAsJsonArray("devices")) {
            JsonObject o = d.getAsJsonObject();
            if (o.getAsJsonObject("device").get("deviceSerial").getAsString().equals(serial)) return o;
        }
        return null;
    }

    private static JsonObject camera(JsonObject device, long channel) {
        for (JsonElement c : device.getAsJsonArray("cameras")) {
            if (c.getAsJsonObject().get("channelNo").getAsLong() == channel) return c.getAsJsonObject();
        }
        return null;
    }

    private static long number(Map<String, String> form, String key) {
        try {
            return Long.parseLong(form.get(key).trim());
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Invalid parameter " + key);
        }
    }

    private static JsonObject ok(String member, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        if (member != null) o.add(member, value);
        return o;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** {"result":"<JSON text>"}: the probe path's body is a string member holding JSON. */
    private static JsonObject wrapResult(JsonObject inner) {
        JsonObject o = new JsonObject();
        o.addProperty("result", inner.toString());
        return o;
    }

    private static String randomText(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "");
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** Lenient: values often arrive not percent-encoded, so a failed decode keeps the raw text. */
    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            form.put(decode(name), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return form;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
