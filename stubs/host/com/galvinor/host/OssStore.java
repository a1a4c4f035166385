// The object-storage (OSS) stand-in, on the backend's server under /oss/<bucket>/<key>: PUT stores the
// body, GET returns it. Each request must carry the STS credentials that sys/getOssParam gave a signed-in
// user (key "sts-<id>", token in x-oss-security-token) and be signed with that user's secret, as
// OSSClient signs; otherwise it is refused with an OSS <Error> document.
package com.galvinor.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class OssStore implements HttpHandler {
    /** "bucket/key" -> bytes. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Backend backend;

    OssStore(Backend backend) {
        this.backend = backend;
    }

    /** The seed's stored objects: "oss": {"bucket/key": "the object's text"}. */
    void load(com.google.gson.JsonObject seed) {
        if (seed.has("oss")) seed.getAsJsonObject("oss").entrySet().forEach(e -> objects.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String resource = ex.getRequestURI().getPath().substring("/oss".length());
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
        String text = verb + "\n" + ex.getRequestHeaders().getFirst("Date") + "\n" + resource;
        return token.equals(ex.getRequestHeaders().getFirst("x-oss-security-token"))
                && auth.substring(auth.indexOf(':') + 1).equals(hmac(secret, text));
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
        ex.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
