// The paths of com.galvinor.net.XsServerApi on the backend stand-in: videos, comments, likes,
// collects, plays, contests, banners, dictionaries, dramas and watch history, messages and unread
// counts, app versions, OSS parameters, ad attribution. One store of JSON objects per kind, loaded
// from the seed's arrays of the same names ("videos", "comments", "actives", "banners", "dicts",
// "dramas", "sysMessages", "interactions", "versions"); every answer is computed from that state.
package com.galvinor.host;

import com.galvinor.host.Backend.Call;
import com.galvinor.host.Backend.Refusal;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class GalvinorBackend {
    static final String[] KINDS = {"videos", "comments", "actives", "banners", "dicts", "dramas",
            "sysMessages", "interactions", "versions", "reports", "adEvents"};

    private final Backend backend;
    /** kind -> id -> object. */
    public final Map<String, Map<Long, JsonObject>> stores = new HashMap<>();
    /** "kind:user:id" for each like and collect (kinds: like, collect, shortCollect, content<type>). */
    public final Set<String> marks = new HashSet<>();
    /** "user:shortId" -> last watched episode position. */
    public final Map<String, Long> history = new LinkedHashMap<>();
    /** "user:shortId:num" (or ":all") of each drama order, all unpaid. */
    public final List<String> orders = new ArrayList<>();

    GalvinorBackend(Backend backend) {
        this.backend = backend;
        for (String kind : KINDS) stores.put(kind, new LinkedHashMap<>());
        videoRoutes();
        sysRoutes();
        activeRoutes();
        shortRoutes();
        adRoutes();
    }

    void load(JsonObject seed) {
        for (String kind : KINDS) {
            if (seed.has(kind)) seed.getAsJsonArray(kind).forEach(e -> add(kind, e.getAsJsonObject()));
        }
        if (seed.has("marks")) seed.getAsJsonArray("marks").forEach(e -> marks.add(e.getAsString()));
    }

    // ---- store helpers, also used by tests ----

    public Map<Long, JsonObject> store(String kind) {
        return stores.get(kind);
    }

    /** Adds o to the store, giving it the next id when it has none. */
    public JsonObject add(String kind, JsonObject o) {
        Map<Long, JsonObject> store = store(kind);
        if (!o.has("id") || o.get("id").getAsLong() == 0) {
            o.addProperty("id", store.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1);
        }
        store.put(o.get("id").getAsLong(), o);
        return o;
    }

    public List<JsonObject> where(String kind, Predicate<JsonObject> test) {
        return store(kind).values().stream().filter(test).collect(Collectors.toList());
    }

    JsonObject get(String kind, long id) {
        JsonObject o = store(kind).get(id);
        if (o == null) throw new Refusal(Backend.REFUSED, "内容不存在");
        return o;
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    boolean marked(String kind, Backend.User user, long id) {
        return user != null && marks.contains(kind + ":" + user.id + ":" + id);
    }

    long markCount(String kind, long id) {
        return marks.stream().filter(m -> m.startsWith(kind + ":") && m.endsWith(":" + id)).count();
    }

    /** Sets or clears the mark and returns on. */
    boolean mark(String kind, Backend.User user, long id, boolean on) {
        if (on) marks.add(kind + ":" + user.id + ":" + id);
        else marks.remove(kind + ":" + user.id + ":" + id);
        return on;
    }

    static JsonObject page(List<JsonObject> all, Call call) {
        int current = (int) Math.max(1, call.num("current", 1));
        int size = (int) Math.max(1, call.num("size", 10));
        JsonArray records = new JsonArray();
        all.stream().skip((long) (current - 1) * size).limit(size).forEach(records::add);
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", all.size());
        return o;
    }

    /** Copies the author's name and avatar into o. */
    JsonObject author(JsonObject o, long userId) {
        Backend.User u = backend.users.get(userId);
        JsonObject c = o.deepCopy();
        c.addProperty("createByName", u == null ? "" : u.name);
        c.addProperty("photoImg", u == null ? null : backend.oss.url(u.photoImg));
        return c;
    }

    /** The video as viewer sees it: author, counts and the viewer's like/collect/follow state. */
    JsonObject video(JsonObject v, Backend.User viewer) {
        long id = num(v, "id"), by = num(v, "createBy");
        JsonObject o = author(v, by);
        o.addProperty("praisedNum", markCount("like", id));
        o.addProperty("hotNum", hot(v));
        o.addProperty("collectNum", markCount("collect", id));
        o.addProperty("commentNum", where("comments", c -> num(c, "videoId") == id).size());
        o.addProperty("isPraised", marked("like", viewer, id));
        o.addProperty("isCollect", marked("collect", viewer, id));
        o.addProperty("isFollow", viewer != null && backend.follows(viewer.id, by));
        return o;
    }

    List<JsonObject> videos(Call call, Predicate<JsonObject> test) {
        return where("videos", test).stream().sorted(Comparator.comparingLong(v -> -num(v, "createTime")))
                .map(v -> video(v, call.user)).collect(Collectors.toList());
    }

    /** A visible video: public (range 0 or 3) or the caller's own. */
    static boolean visible(JsonObject v, Backend.User viewer) {
        long range = num(v, "videoRange");
        return range == 0 || range == 3 || (viewer != null && viewer.id == num(v, "createBy"));
    }

    void interact(Backend.User from, long toUser, long videoId, int type, String content) {
        if (toUser == from.id) return;
        JsonObject m = new JsonObject();
        m.addProperty("toUserId", toUser);
        m.addProperty("userId", from.id);
        m.addProperty("userName", from.name);
        m.addProperty("photoImg", from.photoImg);
        m.addProperty("videoId", videoId);
        JsonObject v = store("videos").get(videoId);
        m.addProperty("videoImg", v == null ? null : str(v, "img"));
        m.addProperty("type", type);
        m.addProperty("content", content);
        m.addProperty("dateTime", System.currentTimeMillis());
        m.addProperty("isRead", 0);
        add("interactions", m);
    }

    private void route(String path, Backend.Route route) {
        backend.route(path, route);
    }

    // ---- video/ ----

    private void videoRoutes() {
        // type 1 recommend, 2 followed authors, 3 one label (video_label)
        route("video/queryHomePage", call -> {
            long type = call.num("type", 1);
            String label = call.str("video_label");
            if (type == 2) call.me();
            return page(videos(call, v -> visible(v, call.user) && (type != 2 || backend.follows(call.user.id, num(v, "createBy")))
                    && (type != 3 || label == null || label.equals(str(v, "videoLabel")))), call);
        });
        // type 1 the user's works (videoType: videoRange, 0 any), 2 liked, 3 collected by the user
        route("video/queryPageVideo", call -> {
            long user = call.num("userId", 0) > 0 ? call.num("userId", 0) : call.me().id;
            long type = call.num("type", 1), range = call.num("videoType", 0);
            Backend.User owner = backend.users.get(user);
            return page(videos(call, v -> type == 1 ? num(v, "createBy") == user && (range == 0 || num(v, "videoRange") == range)
                    && visible(v, call.user) : marked(type == 2 ? "like" : "collect", owner, num(v, "id"))), call);
        });
        route("video/searchVideoByCode", call -> {
            String q = call.str("searchCode") == null ? "" : call.str("searchCode");
            return page(videos(call, v -> visible(v, call.user) && !q.isEmpty() && str(v, "videoTitle").contains(q)), call);
        });
        route("video/getVideoById", call -> video(get("videos", call.num("videoId", 0)), call.user));
        // type 1 like, 2 collect; activeType is the new state
        route("video/addPraised", call -> {
            Backend.User me = call.me();
            JsonObject v = get("videos", call.num("videoId", 0));
            boolean on = call.body.get("activeType").getAsBoolean();
            boolean like = call.num("type", 1) == 1;
            if (on && like && !marked("like", me, num(v, "id"))) interact(me, num(v, "createBy"), num(v, "id"), 1, "赞了你的作品");
            return mark(like ? "like" : "collect", me, num(v, "id"), on);
        });
        route("video/addShared", call -> {
            JsonObject v = get("videos", call.num("videoId", 0));
            v.addProperty("sharedNum", num(v, "sharedNum") + 1);
            return true;
        });
        // activeType 1 writes a comment or reply, 2 deletes comment "id" (its writer's or, as the
        // app's CommentDelegate offers, the video author's)
        route("video/postComment", call -> {
            Backend.User me = call.me();
            if (call.num("activeType", 1) == 2) {
                JsonObject c = get("comments", call.num("id", 0));
                JsonObject v = store("videos").get(num(c, "videoId"));
                if (num(c, "createBy") != me.id && (v == null || num(v, "createBy") != me.id)) throw new Refusal(Backend.REFUSED, "只能删除自己的评论");
                store("comments").values().removeIf(o -> o == c || num(o, "replyId") == num(c, "id"));
                return author(c, me.id);
            }
            String text = call.str("commentaryContent");
            if (text == null || text.trim().isEmpty()) throw new Refusal(Backend.REFUSED, "评论内容不能为空");
            JsonObject v = get("videos", call.num("videoId", 0));
            JsonObject c = call.body.deepCopy();
            c.remove("activeType");
            c.addProperty("createBy", me.id);
            c.addProperty("createTime", System.currentTimeMillis());
            add("comments", c);
            interact(me, num(v, "createBy"), num(v, "id"), 2, text);
            return author(c, me.id);
        });
        // replyId: the root comment whose replies are listed (0: the video's root comments)
        route("video/queryPageComments", call -> {
            long video = call.num("videoId", 0), root = call.num("replyId", 0);
            return page(where("comments", c -> (video == 0 || num(c, "videoId") == video) && num(c, "replyId") == root)
                    .stream().map(c -> {
                        JsonObject o = author(c, num(c, "createBy"));
                        o.addProperty("childFlag", !where("comments", r -> num(r, "replyId") == num(c, "id")).isEmpty());
                        return o;
                    }).collect(Collectors.toList()), call);
        });
        route("video/getUserData", call -> {
            JsonObject v = get("videos", call.num("videoId", 0));
            v.addProperty("playTime", call.num("playTime", 0));
            System.out.println("[play] video " + num(v, "id") + " played " + call.num("playTime", 0) + " of " + call.num("time", 0) + " ms");
            return true;
        });
        route("video/playVideo", call -> {
            JsonObject v = get("videos", call.num("videoId", 0));
            v.addProperty("playedNum", num(v, "playedNum") + 1);
            return true;
        });
        // type 2 deletes the video; otherwise sets downFlag / videoRange where given
        route("video/updateVideo", call -> {
            JsonObject v = get("videos", call.num("videoId", 0));
            if (num(v, "createBy") != call.me().id) throw new Refusal(Backend.REFUSED, "只能修改自己的作品");
            if (call.num("type", 1) == 2) return store("videos").remove(num(v, "id")) != null;
            for (String key : new String[] {"downFlag", "videoRange"}) if (call.body.has(key)) v.add(key, call.body.get(key));
            return true;
        });
        route("video/uploadVideo", call -> {
            JsonObject v = call.body.deepCopy();
            v.addProperty("createBy", call.me().id);
            v.addProperty("createTime", System.currentTimeMillis());
            v.addProperty("videoAuditStatus", 1);
            return video(add("videos", v), call.user);
        });
        route("video/reportObject", call -> {
            JsonObject r = call.body.deepCopy();
            r.addProperty("userId", call.me().id);
            add("reports", r);
            System.out.println("[report] " + r);
            return true;
        });
    }

    // ---- sys/ ----

    private void sysRoutes() {
        route("sys/getAppVersion", call -> store("versions").values().stream()
                .max(Comparator.comparingLong(v -> num(v, "id"))).orElse(null));
        route("sys/queryNormalBannerList", call -> where("banners", b -> num(b, "local") == call.num("local", 0)));
        route("sys/queryDicChildren", call -> where("dicts", d -> str(d, "parentCode").equals(call.str("dicCode"))));
        route("sys/getOssParam", call -> {
            Backend.User me = call.me();
            JsonObject o = new JsonObject();
            o.addProperty("accessKeyId", "sts-" + me.id);
            o.addProperty("accessKeySecret", UUID.nameUUIDFromBytes(("secret" + me.id).getBytes()).toString());
            o.addProperty("ttoken", UUID.nameUUIDFromBytes(String.valueOf(me.token).getBytes()).toString());
            o.addProperty("endpoint", backend.oss.endpoint());
            o.addProperty("bucketName", OssStore.BUCKET);
            return o;
        });
        // listing a page marks its messages read
        route("sys/getInteractionList", call -> {
            long me = call.me().id;
            JsonObject page = page(where("interactions", m -> num(m, "toUserId") == me).stream()
                    .sorted(Comparator.comparingLong(m -> -num(m, "dateTime"))).collect(Collectors.toList()), call);
            page.getAsJsonArray("records").forEach(m -> store("interactions").get(num(m.getAsJsonObject(), "id")).addProperty("isRead", 1));
            return page;
        });
        route("sys/getSysMessageList", call -> {
            long me = call.me().id;
            JsonObject page = page(where("sysMessages", m -> num(m, "userId") == 0 || num(m, "userId") == me).stream()
                    .map(m -> {
                        JsonObject o = m.deepCopy();
                        o.addProperty("isRead", marks.contains("read:" + me + ":" + num(m, "id")) ? 1 : 0);
                        return o;
                    }).collect(Collectors.toList()), call);
            page.getAsJsonArray("records").forEach(m -> marks.add("read:" + me + ":" + num(m.getAsJsonObject(), "id")));
            return page;
        });
        route("sys/getUnReadCount", call -> {
            long me = call.me().id;
            JsonObject o = new JsonObject();
            o.addProperty("sysNum", where("sysMessages", m -> (num(m, "userId") == 0 || num(m, "userId") == me)
                    && !marks.contains("read:" + me + ":" + num(m, "id"))).size());
            o.addProperty("interactNum", where("interactions", m -> num(m, "toUserId") == me && num(m, "isRead") == 0).size());
            o.addProperty("fansNum", backend.newFans(me));
            return o;
        });
        // toggles the caller's like of content "id" of kind "type"
        route("sys/likeContent", call -> {
            String kind = "content" + call.num("type", 0);
            return mark(kind, call.me(), call.num("id", 0), !marked(kind, call.user, call.num("id", 0)));
        });
    }

    // ---- active/ (contests) ----

    static long day(String date, long otherwise) {
        return date == null || date.isEmpty() ? otherwise
                : LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    long hot(JsonObject v) {
        return num(v, "playedNum") + markCount("like", num(v, "id"));
    }

    private void activeRoutes() {
        route("active/getActiveList", call -> new ArrayList<>(store("actives").values()));
        route("active/searchActiveList", call -> {
            String q = call.str("keyWord");
            long from = day(call.str("startTime"), Long.MIN_VALUE), to = day(call.str("endTime"), Long.MAX_VALUE - 86_400_000L);
            Long status = call.body.has("status") && !call.body.get("status").isJsonNull() ? call.num("status", 0) : null;
            return page(where("actives", a -> (q == null || str(a, "name").contains(q)) && (status == null || num(a, "activeStatus") == status)
                    && num(a, "startDateTime") >= from && num(a, "startDateTime") < to + 86_400_000L), call);
        });
        route("active/isActiveVideo", call -> !where("videos", v -> num(v, "activeId") == call.num("activeId", 0)
                && num(v, "createBy") == call.num("userId", 0)).isEmpty());
        route("active/getAllActiveVideos", call -> {
            String name = call.str("videoName");
            return page(videos(call, v -> num(v, "activeId") == call.num("activeId", 0) && visible(v, call.user)
                    && (name == null || str(v, "videoTitle").contains(name))), call);
        });
        // the rank by heat (plays + likes) of the video, or of the user's best video, in the contest
        route("active/getRankingDay", call -> {
            long active = call.num("activeId", 0), video = call.num("videoId", 0), user = call.num("userId", 0);
            List<JsonObject> ranked = where("videos", v -> num(v, "activeId") == active).stream()
                    .sorted(Comparator.comparingLong(v -> -hot(v))).collect(Collectors.toList());
            JsonObject o = new JsonObject();
            for (int i = 0; i < ranked.size(); i++) {
                JsonObject v = ranked.get(i);
                if (video > 0 ? num(v, "id") == video : num(v, "createBy") == user) {
                    o.addProperty("ranking", i + 1);
                    o.addProperty("hotNum", hot(v));
                    break;
                }
            }
            return o;
        });
    }

    // ---- short/ (dramas; episodes in each drama's "detailList") ----

    JsonObject drama(JsonObject d, Backend.User viewer) {
        JsonObject o = d.deepCopy();
        long id = num(d, "id");
        o.addProperty("isCollect", marked("shortCollect", viewer, id));
        if (viewer != null) o.addProperty("position", history.getOrDefault(viewer.id + ":" + id, 0L));
        return o;
    }

    JsonObject dramas(Call call, Predicate<JsonObject> test) {
        return page(where("dramas", test).stream().map(d -> drama(d, call.user)).collect(Collectors.toList()), call);
    }

    private void shortRoutes() {
        route("short/getShortDetail", call -> drama(get("dramas", call.num("shortId", 0)), call.user));
        route("short/getShortList", call -> dramas(call, d -> call.str("dicCode") == null || call.str("dicCode").equals(str(d, "dicCode"))));
        route("short/searchShort", call -> {
            String q = call.str("keyWord") == null ? "" : call.str("keyWord");
            return dramas(call, d -> !q.isEmpty() && str(d, "title").contains(q));
        });
        // type 1 collected by the user, 2 watched by the user
        route("short/getShortPeople", call -> {
            Backend.User owner = backend.users.get(call.num("userId", 0));
            long type = call.num("type", 1);
            return dramas(call, d -> owner != null && (type == 1 ? marked("shortCollect", owner, num(d, "id"))
                    : history.containsKey(owner.id + ":" + num(d, "id"))));
        });
        route("short/getShortHistory", call -> {
            long me = call.me().id;
            return dramas(call, d -> history.containsKey(me + ":" + num(d, "id")));
        });
        route("short/collectShort", call -> {
            long id = num(get("dramas", call.num("shortId", 0)), "id");
            return mark("shortCollect", call.me(), id, call.body.get("status").getAsBoolean());
        });
        route("short/updateShortPosition", call -> {
            long id = num(get("dramas", call.num("shortId", 0)), "id");
            history.put(call.me().id + ":" + id, call.num("position", 0));
            return true;
        });
        // The payment stand-in: the order is kept, but no payment channel can complete it here, so it stays unpaid.
        route("short/buyShort", call -> {
            long id = num(get("dramas", call.num("shortId", 0)), "id");
            orders.add(call.me().id + ":" + id + ":" + (call.body.get("whole").getAsBoolean() ? "all" : call.num("num", 0)));
            return false;
        });
    }

    // ---- ad/ (attribution) ----

    private void adRoutes() {
        route("ad/fetchStatus", call -> {
            JsonObject o = new JsonObject();
            o.addProperty("ip", call.ip);
            return new Backend.Raw(o);
        });
        for (String path : new String[] {"ad/uploadBehavior", "ad/uploadOrder"}) {
            route(path, call -> {
                JsonObject e = call.body.deepCopy();
                e.addProperty("path", path);
                e.addProperty("ip", call.headers.getFirst("ip"));   // the device IP the app sends
                System.out.println("[ad] " + e);
                add("adEvents", e);
                return true;
            });
        }
    }
}
