// The ad exchange (ADX) stand-in: a small in-memory HTTP server on 127.0.0.1 for the yd ad source.
// POST /adx/bid answers a bid request from its state: the ad set for the request's slot id, cut to the
// creative the request asks for (banner for splash, feed, video) at the sizes it gives; no ad or a floor
// price above the ad's gives code 102/103. A deep link is sent only when the request supports it.
// GET /adx/click?slot=.. (type-4 download links) answers the real link and a new click id; GET /adx/apk/..
// serves the app file; GET /adx/event records the event's query; GET of a .png path serves a creative's image
// (plain, coloured from its path). "fail" makes every answer a 500.
// The yd source's host comes from the setting "galvinor.adx.host".
package com.galvinor.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public final class AdxServer {
    private static AdxServer instance;
    private HttpServer server;
    /**
     * The ads by slot id: {price, title, desc, img, app:{name,pack,icon,size}, deeplink, marketUrl, landingUrl,
     * download: "direct" (downloadUrl is the app file) or "click" (type 4: downloadUrl answers the real link)}.
     */
    public final JsonObject ads = new JsonObject();
    public volatile boolean fail;
    public final List<JsonObject> bidRequests = new ArrayList<>();
    public final List<Map<String, String>> events = new ArrayList<>();
    private int clicks;

    public static synchronized AdxServer ensureStarted() {
        if (instance == null) {
            instance = new AdxServer();
            instance.server = StandIns.serve(instance::handle);
            System.setProperty("galvinor.adx.host", instance.url());
        }
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void reset() {
        ads.keySet().clear();
        fail = false;
        bidRequests.clear();
        events.clear();
    }

    /** The types of the recorded events, in order. */
    public synchronized List<String> eventTypes() {
        List<String> types = new ArrayList<>();
        for (Map<String, String> e : events) types.add(e.get("type"));
        return types;
    }

    private JsonObject bid(JsonObject request) {
        JsonObject imp = request.getAsJsonObject("imp");
        JsonObject answer = new JsonObject();
        JsonObject ad = ads.has(imp.get("slotid").getAsString()) ? ads.getAsJsonObject(imp.get("slotid").getAsString()) : null;
        if (ad == null || ad.get("price").getAsInt() < imp.get("bidPrice").getAsInt()) {
            answer.addProperty("code", ad == null ? 102 : 103);
            answer.addProperty("msg", ad == null ? "no ad for slot" : "below floor price");
            return answer;
        }
        JsonObject bid = new JsonObject();
        bid.addProperty("price", ad.get("price").getAsInt());
        for (String k : new String[]{"marketUrl", "landingUrl"}) if (ad.has(k)) bid.add(k, ad.get(k));
        if (ad.has("deeplink") && imp.get("support_deeplink").getAsInt() == 1) bid.add("deeplink", ad.get("deeplink"));
        if (ad.has("app")) {
            bid.add("app", ad.get("app"));
            String pack = ad.getAsJsonObject("app").get("pack").getAsString();
            boolean click = "click".equals(ad.has("download") ? ad.get("download").getAsString() : "");
            bid.addProperty("downloadType", click ? 4 : 0);
            bid.addProperty("downloadUrl", url() + (click ? "/adx/click?slot=" + imp.get("slotid").getAsString() : "/adx/apk/" + pack + ".apk"));
        }
        String img = ad.has("img") ? ad.get("img").getAsString() : null;
        if (imp.has("banner")) {
            bid.add("banner", creative(imp.getAsJsonObject("banner"), img));
        } else if (imp.has("feed")) {
            JsonObject feed = new JsonObject();
            feed.add("title", ad.get("title"));
            feed.add("desc", ad.get("desc"));
            JsonArray imgs = new JsonArray();
            imgs.add(creative(imp.getAsJsonObject("feed"), img));
            feed.add("imgs", imgs);
            bid.add("feed", feed);
        } else if (imp.has("video")) {
            JsonObject video = new JsonObject();
            video.addProperty("cover_url", img);
            bid.add("video", video);
        }
        answer.addProperty("code", 100);
        answer.addProperty("msg", "ok");
        answer.add("bid", bid);
        return answer;
    }

    private static JsonObject creative(JsonObject slot, String img) {
        JsonObject c = new JsonObject();
        c.add("w", slot.get("w"));
        c.add("h", slot.get("h"));
        c.addProperty("iurl", img);
        return c;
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
            } else if (path.equals("/adx/bid")) {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                bidRequests.add(request);
                answer = bid(request).toString();
            } else if (path.equals("/adx/click")) {
                String slot = StandIns.query(ex).get("slot");
                JsonObject res = new JsonObject();
                res.addProperty("ret", ads.has(slot) ? 0 : 1);
                if (ads.has(slot)) {
                    JsonObject data = new JsonObject();
                    data.addProperty("dstlink", url() + "/adx/apk/" + ads.getAsJsonObject(slot).getAsJsonObject("app").get("pack").getAsString() + ".apk");
                    data.addProperty("clickid", "click-" + (++clicks));
                    res.add("data", data);
                }
                answer = res.toString();
            } else if (path.endsWith(".png")) {
                image(ex, path);
                return;
            } else if (path.startsWith("/adx/apk/")) {
                answer = "APK " + path.substring(9);
            } else if (path.equals("/adx/event")) {
                Map<String, String> event = StandIns.query(ex);
                event.put("path", path);
                events.add(event);
                answer = "{\"code\":200}";
            } else {
                status = 404;
                answer = "{}";
            }
        }
        Backend.send(ex, status, "application/json", answer);
    }

    /** A creative's image: a plain PNG, its colour taken from its path. */
    private static void image(HttpExchange ex, String path) throws IOException {
        BufferedImage image = new BufferedImage(360, 200, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(new Color(path.hashCode() & 0x7f7f7f | 0x303030));
        g.fillRect(0, 0, 360, 200);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
    }
}
