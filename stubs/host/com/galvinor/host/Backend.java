// The backend stand-in: one small in-memory HTTP server on 127.0.0.1 for the app's API
// (com.alleza.net.ApiService under /app/, answers as BaseModle JSON) and the host's web pages.
// Every answer is computed from its state (users, SMS codes, tokens, follows, areas) and the request.
// It starts empty or from the seed JSON file named by the system property "seed".
// The paths of com.galvinor.net.XsServerApi are in GalvinorBackend (registered with route(path, handler)).
package com.galvinor.host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Backend {
    /** Result codes of the app's ResultCode. */
    public static final int OK = 200, REFUSED = 400, LOGIN_OUT = 401, DISABLED = 403;

    /** One request: its JSON body and the user of its Xs_token header (null when none or unknown). */
    public static final class Call {
        public final JsonObject body;
        public final String token;
        public final User user;
        /** The caller's address. */
        public final String ip;
        /** The request's headers (the app's HeaderInterceptor sends the device's, its IP among them). */
        public final com.sun.net.httpserver.Headers headers;

        Call(JsonObject body, String token, User user, String ip, com.sun.net.httpserver.Headers headers) {
            this.body = body;
            this.token = token;
            this.user = user;
            this.ip = ip;
            this.headers = headers;
        }

        /** The signed-in user; refuses with 401 (or 403 for a disabled account) otherwise. */
        public User me() {
            if (user == null) throw new Refusal(LOGIN_OUT, "登录已失效，请重新登录");
            if (user.disabled) throw new Refusal(DISABLED, "账号已被禁用");
            return user;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public long num(String key, long otherwise) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? otherwise : e.getAsLong();
        }
    }

    /** Computes the result of one path; throws Refusal for a refused request. */
    public interface Route {
        Object answer(Call call);
    }

    /** An answer sent as it is, not wrapped in BaseModle. */
    public static final class Raw {
        final Object value;

        public Raw(Object value) {
            this.value = value;
        }
    }

    /** A refused request: answered as BaseModle with this code and message, success false. */
    public static final class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final class User {
        public long id;
        public String phone, name, photoImg, xsId, releaseName, idCard, token;
        public String aliNickname, aliOpenid, wxNickname, wxOpenid;
        public int aliFlag, wxFlag;
        public String selfIntroduction, birthday, address;
        public int sex;
        public long xsCostNum;
        public long dateTime;
        public boolean disabled;
        public List<String> favourCodes = new ArrayList<>();
    }

    /** The seed file: {"users":[...], "follows":[[from,to(,time)],...], "areas":[provinces], "secret":"..."}. */
    static final class Seed {
        List<User> users;
        List<long[]> follows;
        JsonArray areas;
        String secret;
    }

    private static Backend instance;

    private final Gson gson = new Gson();
    /** Fixed seed: a run's codes are the same each time, so a steps file can type them. */
    private final Random random = new Random(1);
    private final Map<String, Route> routes = new HashMap<>();
    public final Map<Long, User> users = new LinkedHashMap<>();
    /** phone -> {code, redisId} of the last SMS code issued to it. */
    private final Map<String, String[]> codes = new HashMap<>();
    /** "from>to" for each follow -> when it was made (a seed's third number, else its load time). */
    private final Map<String, Long> follows = new HashMap<>();
    /** "from>to" follows that "to" has seen in its fans list; the others are its new fans. */
    private final Set<String> seenFans = new HashSet<>();
    private JsonArray areas = new JsonArray();
    private String secret = UUID.randomUUID().toString();
    private HttpServer server;
    /** The paths of com.galvinor.net.XsServerApi and their state. */
    public final GalvinorBackend galvinor;
    /** Object storage (OSS), on a port of its own. */
    public final OssStore oss = new OssStore(this);

    /** Starts the one server of this process (once) and points the app at it. */
    public static synchronized Backend ensureStarted() {
        if (instance == null) {
            try {
                instance = new Backend();
                String seed = System.getProperty("seed");
                if (seed != null) instance.load(Files.readString(Paths.get(seed)));
                instance.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("galvinor.host", instance.url());
        }
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private Backend() {
        userRoutes();
        galvinor = new GalvinorBackend(this);
    }

    public synchronized void route(String path, Route route) {
        routes.put(path, route);
    }

    synchronized void load(String json) {
        Seed seed = gson.fromJson(json, Seed.class);
        if (seed.users != null) for (User u : seed.users) {
            if (u.id == 0) u.id = users.size() + 1;
            if (u.xsId == null) u.xsId = "xs" + (100000 + u.id);
            if (u.favourCodes == null) u.favourCodes = new ArrayList<>();
            users.put(u.id, u);
        }
        if (seed.follows != null) for (long[] f : seed.follows) {
            follows.put(f[0] + ">" + f[1], f.length > 2 ? f[2] : System.currentTimeMillis());
        }
        if (seed.areas != null) areas = seed.areas;
        if (seed.secret != null) secret = seed.secret;
        JsonObject state = JsonParser.parseString(json).getAsJsonObject();
        galvinor.load(state);
        oss.load(state);
    }

    private void start() throws IOException {
        server = StandIns.serve(this::handle);
        oss.start();
    }

    // ---- state helpers, also used by tests ----

    public synchronized User byPhone(String phone) {
        return users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    synchronized User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        return users.values().stream().filter(u -> token.equals(u.token)).findFirst().orElse(null);
    }

    /** The code last sent to this phone, as the SMS shows it. */
    public synchronized String lastCode(String phone) {
        String[] sms = codes.get(phone);
        return sms == null ? null : sms[0];
    }

    /** Ends the session of this phone's user, as the server does when a login expires. */
    public synchronized void expire(String phone) {
        User u = byPhone(phone);
        if (u != null) u.token = null;
    }

    boolean follows(long from, long to) {
        return follows.containsKey(from + ">" + to);
    }

    /** How many fans of this user it has not seen listed yet. */
    int newFans(long to) {
        return where(u -> follows(u.id, to) && !seenFans.contains(u.id + ">" + to)).size();
    }

    /** The UserEntity JSON of u as viewer sees it; phone, id card and token only for the user itself. */
    JsonObject entity(User u, User viewer) {
        JsonObject o = gson.toJsonTree(u).getAsJsonObject();
        o.remove("disabled");
        o.remove("favourCodes");
        o.addProperty("photoImg", oss.url(u.photoImg));
        boolean self = viewer != null && viewer.id == u.id;
        if (!self) {
            o.remove("phone");
            o.remove("idCard");
            o.remove("token");
        }
        o.addProperty("fansNum", users.keySet().stream().filter(id -> follows(id, u.id)).count());
        o.addProperty("followedByMe", viewer != null && follows(viewer.id, u.id));
        o.addProperty("praisedNum", galvinor.where("videos", v -> GalvinorBackend.num(v, "createBy") == u.id).stream()
                .mapToLong(v -> galvinor.markCount("like", GalvinorBackend.num(v, "id"))).sum());
        return o;
    }

    JsonObject page(List<User> all, Call call, User viewer) {
        int current = (int) Math.max(1, call.num("current", 1));
        int size = (int) Math.max(1, call.num("size", 10));
        JsonArray records = new JsonArray();
        all.stream().skip((long) (current - 1) * size).limit(size).forEach(u -> records.add(entity(u, viewer)));
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", all.size());
        return o;
    }

    List<User> where(Predicate<User> test) {
        return users.values().stream().filter(test).collect(Collectors.toList());
    }

    private String[] checkCode(String phone, String code) {
        String[] sms = codes.get(phone);
        if (sms == null || !sms[0].equals(code)) throw new Refusal(REFUSED, "验证码错误");
        return sms;
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    // ---- the paths of com.alleza.net.ApiService ----

    private void userRoutes() {
        route("user/sendPhoneCode", call -> {
            String phone = call.str("phone");
            if (!isPhone(phone)) throw new Refusal(REFUSED, "手机号格式不正确");
            String code = String.format("%06d", random.nextInt(1_000_000));
            String redisId = UUID.randomUUID().toString();
            codes.put(phone, new String[] {code, redisId});
            System.out.println("[sms] to " + phone + ": 验证码 " + code);
            JsonObject o = new JsonObject();
            o.addProperty("redisId", redisId);
            return o;
        });
        route("user/verifyPhoneCode", call -> {
            String[] sms = codes.get(call.str("phoneValue"));
            return sms != null && sms[0].equals(call.str("redisId"));
        });
        route("user/registerByPhone", call -> {
            String phone = call.str("phone");
            if (!isPhone(phone)) throw new Refusal(REFUSED, "手机号格式不正确");
            String[] sms = checkCode(phone, call.str("phoneValue"));
            String redisId = call.str("redisId");
            if (redisId != null && !redisId.isEmpty() && !redisId.equals(sms[1])) throw new Refusal(REFUSED, "验证码已失效");
            codes.remove(phone);
            User u = byPhone(phone);
            if (u == null) {
                u = new User();
                u.id = users.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
                u.phone = phone;
                u.name = "用户" + phone.substring(7);
                u.xsId = "xs" + (100000 + u.id);
                u.dateTime = System.currentTimeMillis();
                users.put(u.id, u);
            }
            if (u.disabled) throw new Refusal(DISABLED, "账号已被禁用");
            u.token = UUID.randomUUID().toString();
            return entity(u, u);
        });
        route("user/loginWithToken", call -> {
            User u = byToken(call.str("token"));
            if (u == null) throw new Refusal(REFUSED, "一键登录失败");
            if (u.disabled) throw new Refusal(DISABLED, "账号已被禁用");
            return entity(u, u);
        });
        route("user/bindPhone", call -> {
            User me = call.me();
            String phone = call.str("phone");
            checkCode(phone, call.str("phoneValue"));
            User other = byPhone(phone);
            if (other != null && other.id != me.id) throw new Refusal(REFUSED, "该手机号已绑定其他账号");
            codes.remove(phone);
            me.phone = phone;
            return true;
        });
        route("user/loginByIdCard", call -> {
            User me = call.me();
            String idCard = call.str("idCard");
            if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) throw new Refusal(REFUSED, "身份证号格式不正确");
            me.releaseName = call.str("releaseName");
            me.idCard = idCard;
            return entity(me, me);
        });
        route("user/getUserById", call -> {
            long id = call.num("userId", 0);
            User u = id > 0 ? users.get(id) : call.me();
            if (u == null) throw new Refusal(REFUSED, "用户不存在");
            return entity(u, call.user);
        });
        route("user/verifyLoginCode", call -> {
            User me = call.me();
            String code = call.str("code");
            long type = call.num("type", 0);
            if (code == null || code.isEmpty()) throw new Refusal(REFUSED, "授权失败");
            if (type == 1) {
                me.wxFlag = 1;
                me.wxOpenid = "wx-" + code;
                me.wxNickname = "微信用户" + code;
            } else if (type == 2) {
                me.aliFlag = 1;
                me.aliOpenid = "ali-" + code;
                me.aliNickname = "支付宝用户" + code;
            } else {
                throw new Refusal(REFUSED, "不支持的授权类型");
            }
            return entity(me, me);
        });
        route("user/setFollowActive", call -> {
            User me = call.me();
            long id = call.num("userId", 0);
            if (!users.containsKey(id) || id == me.id) throw new Refusal(REFUSED, "用户不存在");
            boolean follow = call.body.get("followActiveType").getAsBoolean();
            if (follow) {
                follows.put(me.id + ">" + id, System.currentTimeMillis());
                seenFans.remove(me.id + ">" + id);
            } else follows.remove(me.id + ">" + id);
            return follow;
        });
        route("user/searchUsers", call -> {
            String q = call.str("searchCode") == null ? "" : call.str("searchCode");
            return page(where(u -> !q.isEmpty() && ((u.name != null && u.name.contains(q)) || q.equals(u.xsId))), call, call.user);
        });
        route("user/getUserPage", call -> {
            long owner = call.num("userId", 0);
            long type = call.num("type", 1);
            String name = call.str("name");
            // type 1: whom the owner follows; 2: the owner's fans (dateTime: when they followed; listed to the owner: seen); 3: friends (both ways)
            JsonObject page = page(where(u -> (type == 1 ? follows(owner, u.id) : type == 2 ? follows(u.id, owner)
                    : follows(owner, u.id) && follows(u.id, owner)) && (name == null || (u.name != null && u.name.contains(name)))),
                    call, call.user);
            if (type == 2) page.getAsJsonArray("records").forEach(r -> {
                String follow = r.getAsJsonObject().get("id").getAsLong() + ">" + owner;
                r.getAsJsonObject().addProperty("dateTime", follows.get(follow));
                if (call.user != null && call.user.id == owner) seenFans.add(follow);
            });
            return page;
        });
        route("user/fetchAreas", call -> {
            JsonObject o = new JsonObject();
            o.add("provinceEntityList", areas);
            return o;
        });
        route("user/saveFavourCodes", call -> {
            User me = call.me();
            me.favourCodes = new ArrayList<>();
            call.body.getAsJsonArray("favourCode").forEach(e -> me.favourCodes.add(e.getAsString()));
            return String.join(",", me.favourCodes);
        });
        route("user/fetchStringList", call -> call.me().favourCodes);
        route("user/fetchString", call -> call.me().name);
        route("user/fetchSecret", call -> secret);
        route("user/fetchObject", call -> {
            User me = call.me();
            JsonObject o = new JsonObject();
            o.addProperty("follows", where(u -> follows(me.id, u.id)).size());
            o.addProperty("fans", where(u -> follows(u.id, me.id)).size());
            return o;
        });
        route("user/requestWithParams", call -> {
            User me = call.me();
            if (call.str("name") != null && call.str("name").trim().isEmpty()) throw new Refusal(REFUSED, "昵称不能为空");
            if (call.str("name") != null) me.name = call.str("name");
            if (call.str("photoImg") != null) me.photoImg = call.str("photoImg");
            if (call.str("selfIntroduction") != null) me.selfIntroduction = call.str("selfIntroduction");
            if (call.str("birthday") != null) me.birthday = call.str("birthday");
            if (call.str("address") != null) me.address = call.str("address");
            me.sex = (int) call.num("sex", me.sex);
            return entity(me, me);
        });
        route("user/logoff", call -> {
            User me = call.me();
            checkCode(me.phone, call.str("code"));
            codes.remove(me.phone);
            users.remove(me.id);
            follows.keySet().removeIf(f -> f.startsWith(me.id + ">") || f.endsWith(">" + me.id));
            return true;
        });
        MeRoutes.register(this);
    }

    // ---- HTTP ----

    private static final Map<String, String> PAGES = Map.of(
            "useragreement", "用户协议", "privacypolicy", "隐私政策", "report", "举报", "reportcontent", "举报");

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("app/")) {
                Route route;
                synchronized (this) {
                    route = routes.get(path.substring(4));
                }
                if (route == null) {
                    send(exchange, 404, "text/plain", "no such path: " + path);
                    return;
                }
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject body;
                try {
                    body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    send(exchange, 400, "text/plain", "malformed body");
                    return;
                }
                JsonObject answer = new JsonObject();
                synchronized (this) {
                    String token = exchange.getRequestHeaders().getFirst("Xs_token");
                    try {
                        Object result = route.answer(new Call(body, token, byToken(token),
                                exchange.getRemoteAddress().getAddress().getHostAddress(), exchange.getRequestHeaders()));
                        if (result instanceof Raw) {
                            send(exchange, 200, "application/json", gson.toJson(((Raw) result).value));
                            return;
                        }
                        answer.add("result", gson.toJsonTree(result));
                        answer.addProperty("code", OK);
                        answer.addProperty("success", true);
                        answer.addProperty("message", "成功");
                    } catch (Refusal r) {
                        answer.addProperty("code", r.code);
                        answer.addProperty("success", false);
                        answer.addProperty("message", r.getMessage());
                    }
                }
                send(exchange, 200, "application/json", answer.toString());
            } else if (PAGES.containsKey(path)) {
                String title = PAGES.get(path);
                send(exchange, 200, "text/html", "<html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1></body></html>");
            } else {
                send(exchange, 404, "text/plain", "no such page: " + path);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
