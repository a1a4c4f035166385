// The ad server stand-in: a small in-memory HTTP server on 127.0.0.1 for the ad layer.
// POST /api/sdk/config answers {"code":200,"data":{"config":"<strategy json>"}} built from its state
// (app ids, shield switch, scenes; the first two also from the seed's "ad"); GET /api/event and /dislike record
// the event's query.
// Setting "fail" makes every answer a 500. The layer's host comes from the setting "galvinor.ad.host".
package com.galvinor.host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AdServer {
    private static AdServer instance;
    private HttpServer server;
    /** The scenes of the strategy, by scene id; each is a scene object with its ad_list. */
    public final JsonObject scenes = new JsonObject();
    /** The shield object sent with the strategy, or null. */
    public JsonObject shield;
    /** The app ids sent with the strategy ("app"): at first this app's at the CSJ and GDT stand-ins, which its ad config reader takes. */
    public final JsonObject appIds = new JsonObject();
    public volatile boolean fail;
    public final List<JsonObject> configRequests = new ArrayList<>();
    /** Each event: its path and query parameters. */
    public final List<Map<String, String>> events = new ArrayList<>();

    public static synchronized AdServer ensureStarted() {
        if (instance == null) {
            instance = new AdServer();
            String seed = System.getProperty("seed");
            if (seed != null) instance.load(seed);
            instance.server = StandIns.serve(instance::handle);
            System.setProperty("galvinor.ad.host", instance.url());
        }
        return instance;
    }

    /** The seed file's "ad" object, if it has one: {"app": {"csj_id": ..., ...}, "shield": {"switch", "brand", "ver", "last_time"}}. */
    private void load(String seed) {
        try {
            JsonObject ad = JsonParser.parseString(Files.readString(Paths.get(seed))).getAsJsonObject().getAsJsonObject("ad");
            if (ad == null) return;
            if (ad.has("app")) ad.getAsJsonObject("app").entrySet().forEach(e -> appIds.add(e.getKey(), e.getValue()));
            if (ad.has("shield")) shield = ad.getAsJsonObject("shield");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private AdServer() {
        reset();
    }

    /** Back to the first state between tests. */
    public synchronized void reset() {
        scenes.keySet().clear();
        appIds.keySet().clear();
        appIds.addProperty("csj_id", "csj-galvinor");
        appIds.addProperty("gdt_id", "gdt-galvinor");
        shield = null;
        fail = false;
        configRequests.clear();
        events.clear();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        String answer;
        synchronized (this) {
            if (fail) {
                status = 500;
                answer = "{}";
            } else if (path.equals("/api/sdk/config")) {
                configRequests.add(body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject());
                JsonObject config = new JsonObject();
                config.addProperty("errno", 0);
                config.add("app", appIds);
                if (shield != null) config.add("shield", shield);
                config.add("data", scenes);
                JsonObject data = new JsonObject();
                data.addProperty("config", config.toString());
                JsonObject o = new JsonObject();
                o.addProperty("code", 200);
                o.add("data", data);
                answer = o.toString();
            } else if (path.equals("/api/event") || path.equals("/dislike")) {
                Map<String, String> event = new LinkedHashMap<>();
                event.put("path", path);
                event.putAll(StandIns.query(ex));
                events.add(event);
                answer = "{\"code\":200}";
            } else {
                status = 404;
                answer = "{}";
            }
        }
        Backend.send(ex, status, "application/json", answer);
    }
}
