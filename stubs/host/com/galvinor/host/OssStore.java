// The object-storage (OSS) stand-in, on a loopback port of its own, addressed path-style as the OSS SDK
// addresses an IP endpoint: /<bucket>/<key>. PUT stores the body, GET returns it. Each request must be
// signed as the SDK signs (OSS V1: "OSS <accessKeyId>:<signature>", HMAC-SHA1 over the canonical string)
// with the STS credentials that sys/getOssParam gave a signed-in user (key "sts-<id>", token in
// x-oss-security-token), or be a GET URL that url() signed for the backend; otherwise it is refused with
// an OSS <Error> document. The seed's "objects" fill it.
package com.galvinor.host;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class OssStore implements HttpHandler {
    /** "bucket/key" -> bytes. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** The one bucket that sys/getOssParam names. */
    public static final String BUCKET = "xianshi";
    private final Backend backend;
    /** The backend's own key, with which url() signs. */
    private final String secret = UUID.randomUUID().toString();
    private HttpServer server;

    OssStore(Backend backend) {
        this.backend = backend;
    }

    void start() {
        server = StandIns.serve(this);
    }

    /** The endpoint that sys/getOssParam hands out. */
    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The backend's answer for a stored key: a GET URL of it signed with the backend's key, as OSS signs URLs; a URL stays. */
    public String url(String key) {
        if (key == null || key.contains("://")) return key;
        String expires = String.valueOf(System.currentTimeMillis() / 1000 + 3600);
        return endpoint() + "/" + BUCKET + "/" + key + "?OSSAccessKeyId=backend&Expires=" + expires + "&Signature="
                + URLEncoder.encode(urlSignature(expires, "/" + BUCKET + "/" + key), StandardCharsets.UTF_8);
    }

    /** The seed's "objects": {"<bucket>/<key>": "<path of a file, absolute or beside the seed file>"}. */
    void load(JsonObject seed) {
        if (seed.has("objects")) seed.getAsJsonObject("objects").entrySet().forEach(e -> {
            try {
                objects.put(e.getKey(), Files.readAllBytes(Paths.get(System.getProperty("seed", "")).resolveSibling(e.getValue().getAsString())));
            } catch (IOException x) {
                throw new UncheckedIOException(x);
            }
        });
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String resource = ex.getRequestURI().getPath();
        String verb = ex.getRequestMethod();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (!authorized(ex, verb, resource)) {
            answer(ex, 403, error("AccessDenied", "The request signature we calculated does not match the signature you provided."));
        } else if (verb.equals("PUT")) {
            objects.put(resource.substring(1), body);
            ex.getResponseHeaders().add("ETag", "\"" + hex(body) + "\"");
            answer(ex, 200, new byte[0]);
        } else {
            byte[] object = objects.get(resource.substring(1));
            if (object == null) answer(ex, 404, error("NoSuchKey", "The specified key does not exist."));
            else answer(ex, 200, object);
        }
    }

    private boolean authorized(HttpExchange ex, String verb, String resource) {
        Map<String, String> query = StandIns.query(ex);
        if ("backend".equals(query.get("OSSAccessKeyId"))) {
            return verb.equals("GET") && urlSignature(query.get("Expires"), resource).equals(query.get("Signature"));
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("OSS sts-") || !auth.contains(":")) return false;
        Backend.User user;
        try {
            user = backend.users.get(Long.parseLong(auth.substring(8, auth.indexOf(':'))));
        } catch (NumberFormatException e) {
            return false;
        }
        if (user == null || user.token == null) return false;
        String token = UUID.nameUUIDFromBytes(user.token.getBytes()).toString();
        String secret = UUID.nameUUIDFromBytes(("secret" + user.id).getBytes()).toString();
        // the canonical string: verb, Content-MD5, Content-Type, Date, the x-oss-* headers by name, the resource
        Map<String, String> signed = new TreeMap<>(Map.of("content-md5", "", "content-type", ""));
        ex.getRequestHeaders().forEach((name, values) -> {
            String n = name.toLowerCase();
            if (n.equals("content-md5") || n.equals("content-type") || n.equals("date") || n.startsWith("x-oss-")) signed.put(n, values.get(0).trim());
        });
        StringBuilder text = new StringBuilder(verb + "\n");
        signed.forEach((n, v) -> text.append(n.startsWith("x-oss-") ? n + ":" + v : v).append("\n"));
        return token.equals(ex.getRequestHeaders().getFirst("x-oss-security-token"))
                && auth.substring(auth.indexOf(':') + 1).equals(hmac(secret, text + resource));
    }

    /** The signature of a GET URL of the resource that expires then, with the backend's key. */
    private String urlSignature(String expires, String resource) {
        return hmac(secret, "GET\n\n\n" + expires + "\n" + resource);
    }

    private static String hmac(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] body) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) s.append(String.format("%02X", b));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] error(String code, String message) {
        String id = UUID.randomUUID().toString();
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + id + "</RequestId><HostId>127.0.0.1</HostId></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange ex, int status, byte[] body) throws IOException {
        System.out.println("[oss] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + status);
        ex.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
