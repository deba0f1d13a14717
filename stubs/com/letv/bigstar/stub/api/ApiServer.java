package com.letv.bigstar.stub.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's API server: answers the POSTs the app sends to SystemConfig.SERVER_URL + path
 * ({@code /api/<path>}, JSON body {"request":{"params":{..}}}) as {code, message, data (JSON text), serverTime},
 * and serves placeholder images, media, pages and the update download under SystemConfig.SERVER_IP.
 * State (channels, programs, posts, reviews, likes, follows, users, messages, watch history, products) is held
 * in memory, seeded from data.json beside this file. A plain HTTP/1.1 socket server on 127.0.0.1 (free port),
 * because the app matches the login header name "Set-Cookie" exactly and the JDK server rewrites its case.
 * Start: ApiServer.start(); SystemConfig.SERVER_IP = ApiServer.base(); SystemConfig.SERVER_URL = ApiServer.base() + "/api/".
 */
public final class ApiServer {

    static final String OK = "200", BAD = "400", NOT_FOUND = "404", NO_LOGIN = "501", UNAVAILABLE = "503";

    /** "host:port" of the chat count-socket server answered by app/chatInfo (set by the start). */
    public static volatile String chatServer;

    private static ServerSocket socket;
    private static ExecutorService pool;
    private static JSONObject db;
    private static final Map<String, String> sessions = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static long seq;

    private ApiServer() {
    }

    /** Starts the server (once, from the seed) and returns its port. */
    public static synchronized int start() {
        if (socket != null) {
            return socket.getLocalPort();
        }
        reset();
        try {
            socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        final ServerSocket ss = socket;
        pool.execute(() -> {
            while (!ss.isClosed()) {
                try {
                    Socket s = ss.accept();
                    pool.execute(() -> serve(s));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
        return socket.getLocalPort();
    }

    public static synchronized void stop() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            pool.shutdownNow();
            socket = null;
        }
    }

    public static synchronized int port() {
        return socket == null ? -1 : socket.getLocalPort();
    }

    /** The value for SystemConfig.SERVER_IP, e.g. http://127.0.0.1:40123 (SERVER_URL is this + "/api/"). */
    public static String base() {
        return "http://127.0.0.1:" + port();
    }

    /** Reloads the seed data and ends every session. */
    public static synchronized void reset() {
        String path = System.getProperty("api.data", "stubs/com/letv/bigstar/stub/api/data.json");
        try (InputStream res = ApiServer.class.getResourceAsStream("data.json");
             InputStream in = res != null ? res : new FileInputStream(path)) {
            db = JSON.parseObject(new String(readN(in, -1), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        expand(db, System.currentTimeMillis());
        for (Object o : table("users")) {
            JSONObject u = (JSONObject) o;
            u.put("registTime", u.getLongValue("createTime"));
            u.put("lastLoginTime", u.getLongValue("createTime") + 60000);
        }
        db.put("feedback", new JSONArray());
        sessions.clear();
        files.clear();
        seq = 0;
    }

    /** The live state (seed tables as fastjson objects), for tests that change it, e.g. data().getJSONObject("app"). */
    public static synchronized JSONObject data() {
        return db;
    }

    /** Seed shorthands: t = minutes ago (times), "img:NAME:W:H" = an ImageUrlView JSON of placeholder PNGs. */
    private static void expand(Object node, long now) {
        if (node instanceof JSONArray) {
            for (Object o : (JSONArray) node) {
                expand(o, now);
            }
        } else if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            for (Map.Entry<String, Object> e : o.entrySet()) {
                if (e.getValue() instanceof String && ((String) e.getValue()).startsWith("img:")) {
                    String[] a = ((String) e.getValue()).split(":");
                    e.setValue(img(a[1], Integer.parseInt(a[2]), Integer.parseInt(a[3])));
                } else {
                    expand(e.getValue(), now);
                }
            }
            if (o.containsKey("t")) {
                long t = now - o.getLongValue("t") * 60000L;
                o.remove("t");
                o.putAll(obj("publishTime", t, "createTime", t, "updateTime", t));
                if (o.containsKey("mediaLen")) {
                    o.putAll(obj("beginTime", t, "endTime", t + o.getLongValue("mediaLen") * 1000L));
                }
                if (o.containsKey("appVersion")) {
                    o.put("releaseDate", t);
                }
            }
        }
    }

    /** ImageUrlView JSON: o/l full size, m half, s quarter, xs eighth; the size is in each file name. */
    static String img(String name, int w, int h) {
        JSONObject o = new JSONObject(true);
        int[] div = {1, 1, 2, 4, 8};
        String[] keys = {"o", "l", "m", "s", "xs"};
        for (int i = 0; i < keys.length; i++) {
            o.put(keys[i], "/img/" + name + "-" + keys[i] + "_" + Math.max(1, w / div[i]) + "x" + Math.max(1, h / div[i]) + ".png");
        }
        return o.toJSONString();
    }

    static String oneImage(String url) {
        return obj("o", url, "l", url, "m", url, "s", url).toJSONString();
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    // ---------------------------------------------------------------- HTTP

    static final class Req {
        JSONObject p = new JSONObject();
        String uid, token, cookie, contentType;
        byte[] body;

        String s(String k) {
            return p.getString(k);
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p.getString(k).trim());
            } catch (Exception e) {
                return def;
            }
        }

        String need() {
            if (uid == null) {
                throw new Fail(NO_LOGIN, "请先登录");
            }
            return uid;
        }
    }

    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request per connection (answered with Connection: close). */
    private static void serve(Socket s) {
        try (Socket sock = s) {
            InputStream in = new BufferedInputStream(sock.getInputStream());
            OutputStream out = sock.getOutputStream();
            String[] line = readLine(in).split(" ");
            Map<String, String> h = new HashMap<>();
            for (String l = readLine(in); !l.isEmpty(); l = readLine(in)) {
                int c = l.indexOf(':');
                h.put(l.substring(0, c).trim().toLowerCase(Locale.ROOT), l.substring(c + 1).trim());
            }
            if ("100-continue".equalsIgnoreCase(h.get("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            byte[] body = new byte[0];
            if (h.containsKey("content-length")) {
                body = readN(in, Integer.parseInt(h.get("content-length")));
            } else if ("chunked".equalsIgnoreCase(h.get("transfer-encoding"))) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                    b.write(readN(in, n));
                }
                readLine(in);
                body = b.toByteArray();
            }
            String path = URI.create(line[1]).getPath();
            String[] type = {"application/json;charset=UTF-8"}, cookie = {null};
            byte[] res = path.startsWith("/api/") ? api(path.substring(5), h, body, cookie) : file(path, type);
            int status = res != null ? 200 : path.startsWith("/api/") ? 503 : 404;
            if (res == null) {
                res = "unavailable".getBytes(StandardCharsets.UTF_8);
                type[0] = "text/plain";
            }
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append(status == 200 ? " OK" : " Error")
                    .append("\r\nContent-Type: ").append(type[0]).append("\r\nContent-Length: ").append(res.length)
                    .append("\r\nConnection: close\r\n");
            if (cookie[0] != null) {
                head.append("Set-Cookie: ").append(cookie[0]).append("\r\n");
            }
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            if (!"HEAD".equals(line[0])) {
                out.write(res);
            }
            out.flush();
        } catch (Exception e) {
            // a broken request ends its connection
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                throw new EOFException();
            }
            if (c != '\r') {
                b.write(c);
            }
        }
        return b.toString("UTF-8");
    }

    private static byte[] readN(InputStream in, int n) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int r; (n < 0 || b.size() < n) && (r = in.read(buf, 0, n < 0 ? buf.length : Math.min(buf.length, n - b.size()))) > 0; ) {
            b.write(buf, 0, r);
        }
        return b.toByteArray();
    }

    private static byte[] api(String path, Map<String, String> h, byte[] body, String[] cookie) {
        Req r = new Req();
        r.body = body;
        r.contentType = h.getOrDefault("content-type", "");
        if (!r.contentType.startsWith("multipart")) {
            try {
                JSONObject b = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
                JSONObject q = b != null && b.containsKey("request") ? b.getJSONObject("request") : b;
                JSONObject p = q != null && q.containsKey("params") ? q.getJSONObject("params") : q;
                if (p != null) {
                    r.p = p;
                }
            } catch (Exception ignored) {
                // no JSON body: no params
            }
        }
        Matcher m = Pattern.compile("dakaServerToken=([^;\\s]+)").matcher(h.getOrDefault("cookie", ""));
        JSONObject out = new JSONObject(true);
        synchronized (ApiServer.class) {
            r.token = m.find() ? m.group(1) : null;
            r.uid = r.token == null ? null : sessions.get(r.token);
            String code = OK, msg = "success";
            Object data = null;
            try {
                data = dispatch(path, r);
            } catch (Fail f) {
                code = f.code;
                msg = f.getMessage();
            } catch (RuntimeException e) {
                code = "500";
                msg = String.valueOf(e);
            }
            if (UNAVAILABLE.equals(code)) {
                return null;
            }
            cookie[0] = r.cookie;
            out.putAll(obj("code", code, "message", msg));
            if (data != null) {
                out.put("data", JSON.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect).replace("@/", base() + "/"));
            }
            out.put("serverTime", System.currentTimeMillis());
        }
        return out.toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    private static Object dispatch(String path, Req r) {
        switch (path) {
            case "recommend/index/v1": return index(r);
            case "recommend/loadnew/v1": return loadNew(r);
            case "recommend/load": return channelIndexPage(table("channels"), r);
            case "attention/load": return channelIndexPage(followed(r.need()), r);
            case "app/latest": return db.getJSONObject("app");
            case "app/chatInfo": return chatInfo();
            case "user/login": return login(r);
            case "user/logout": return logout(r);
            case "user/userInfo": return userInfo(must(find("users", "userId", r.s("userId")), "用户"));
            case "user/userInfoList": return userInfoList(r);
            case "menu/channelList": return channelList(r, false);
            case "menu/attentionList": return channelList(r, true);
            case "menu/attention": return attention(r);
            case "menu/focus": return focus(r);
            case "menu/channelIndex": return channelIndexView(must(byId("channels", r.s("channelId")), "频道"), null);
            case "menu/my/nickname": return nickname(r);
            case "menu/my/sex": return setInt(r, "sex");
            case "menu/my/age": return setInt(r, "age");
            case "menu/my/tag": return tag(r);
            case "menu/my/querytag": return table("tags");
            case "menu/my/head": return head(r);
            case "menu/my/view/sync": return viewSync(r);
            case "menu/setup/feedback": return feedback(r);
            case "daka/pinfo": return pinfo(r);
            case "daka/reviewList": return postList(r);
            case "daka/hotpro": return obj("proList", where("products", "channelId", r.s("channelId")));
            case "message/list": return messageList(r);
            case "message/read": return messageMark(r, false);
            case "message/del": return messageMark(r, true);
            case "player/info": return playerInfo(r);
            case "player/programInfo": return obj("res", resView(must(resource(r.s("resId")), "节目"), r.uid));
            case "player/programList": return programList(r);
            case "player/vodInfo": return vodInfo(r);
            case "player/live/roomInfo": return roomInfo(r);
            case "player/like": return like(r);
            case "player/reviewList": return reviewList(r);
            case "player/hotReviewList": return hotReviewList(r);
            case "player/review": return review(r);
            case "player/up": return up(r);
            default: throw new Fail(NOT_FOUND, "unknown path " + path);
        }
    }

    // ---------------------------------------------------------------- state helpers

    static JSONArray table(String name) {
        return db.getJSONArray(name);
    }

    static JSONObject find(String table, String key, String value) {
        for (Object o : table(table)) {
            if (value != null && value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static JSONObject byId(String table, String id) {
        return find(table, "id", id);
    }

    static JSONObject must(JSONObject o, String what) {
        if (o == null) {
            throw new Fail(NOT_FOUND, what + "不存在");
        }
        return o;
    }

    /** Rows whose key equals value (every row when key is null). */
    static List<JSONObject> where(String table, String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table(table)) {
            if (key == null || (value != null && value.equals(((JSONObject) o).getString(key)))) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    static List<JSONObject> sorted(List<JSONObject> list, String key, boolean desc) {
        list.sort(Comparator.comparingLong(o -> (desc ? -1 : 1) * o.getLongValue(key)));
        return list;
    }

    /** Per-user state: follows (newest first), likes, ups (review likes), read, deleted (messages), views (watch history). */
    static JSONObject state(String uid) {
        JSONObject st = db.getJSONObject("userState").getJSONObject(uid);
        if (st == null) {
            st = new JSONObject();
            db.getJSONObject("userState").put(uid, st);
        }
        for (String k : new String[]{"follows", "likes", "ups", "read", "deleted"}) {
            st.putIfAbsent(k, new JSONArray());
        }
        st.putIfAbsent("views", new JSONObject(true));
        return st;
    }

    static boolean in(String uid, String list, String id) {
        return uid != null && state(uid).getJSONArray(list).contains(id);
    }

    /** Adds (at the front) or removes id in the user's list; returns whether it changed. */
    static boolean toggle(String uid, String list, String id, boolean on) {
        JSONArray a = state(uid).getJSONArray(list);
        if (a.contains(id) == on) {
            return false;
        }
        if (on) {
            a.add(0, id);
        } else {
            a.remove(id);
        }
        return true;
    }

    static JSONObject copy(JSONObject o) {
        return new JSONObject(new LinkedHashMap<>(o));
    }

    static String newId(String prefix) {
        return prefix + "-" + (++seq) + "-" + Long.toString(System.nanoTime() % 100000, 36);
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** {list, allPage, curPage, pageSize, allRecord}; curPage counts from 1. */
    static JSONObject page(List<?> all, int cur, int size) {
        size = Math.max(1, size);
        cur = Math.max(1, cur);
        int n = all.size();
        return obj("list", new ArrayList<>(all.subList(Math.min((cur - 1) * size, n), Math.min(cur * size, n))),
                "allPage", (n + size - 1) / size, "curPage", cur, "pageSize", size, "allRecord", n);
    }

    static JSONObject page(List<?> all, Req r, int def) {
        return page(all, r.i("curPage", 1), r.i("pageSize", def));
    }

    /** "yyyy-MM-dd HH:mm:ss" or millis (else now), in whole seconds. */
    static long seconds(String t) {
        long ms = System.currentTimeMillis();
        try {
            ms = t.trim().matches("\\d+") ? Long.parseLong(t.trim()) : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t.trim()).getTime();
        } catch (Exception ignored) {
            // no or unreadable time: now
        }
        return ms / 1000;
    }

    // ---------------------------------------------------------------- views

    static JSONObject userInfo(JSONObject u) {
        return obj("userId", u.getString("userId"), "nickname", u.getString("nickname"), "head", u.getString("head"));
    }

    /** ChannelView: focus 0 = followed by the user, 1 = not. */
    static JSONObject channelView(JSONObject c, String uid) {
        JSONObject o = copy(c);
        o.put("focus", in(uid, "follows", c.getString("id")) ? 0 : 1);
        return o;
    }

    /** ChannelIndexView of a channel (type 0 live, 1 other), showing program p (its current program when null). */
    static JSONObject channelIndexView(JSONObject c, JSONObject p) {
        p = p != null ? p : byId("programs", c.getString("proId"));
        JSONObject o = p == null ? new JSONObject(true) : copy(p);
        o.put("proId", o.remove("id"));
        o.putAll(obj("channelId", c.getString("id"), "name", c.getString("name"), "channelName", c.getString("name"), "type", c.getIntValue("type")));
        return o;
    }

    static int reviewNum(String resId) {
        return where("reviews", "resId", resId).size();
    }

    static JSONObject resource(String id) {
        JSONObject o = byId("posts", id);
        return o != null ? o : byId("programs", id);
    }

    /** A post or program as ConDynamicView/ConProView: counts, the user's like (up 0 = liked), author and likers. */
    static JSONObject resView(JSONObject res, String uid) {
        JSONObject o = copy(res);
        String id = res.getString("id");
        o.putAll(obj("reviewNum", reviewNum(id), "up", in(uid, "likes", id) ? 0 : 1));
        o.putIfAbsent("content", o.getString("title"));
        JSONObject author = find("users", "userId", res.getString("userId"));
        if (author != null) {
            o.putAll(obj("userName", author.getString("nickname"), "userHead", author.getString("head")));
        }
        JSONArray likers = new JSONArray();
        for (Map.Entry<String, Object> e : db.getJSONObject("userState").entrySet()) {
            JSONObject u = find("users", "userId", e.getKey());
            if (u != null && in(e.getKey(), "likes", id)) {
                likers.add(userInfo(u));
            }
        }
        o.put("likeList", likers);
        return o;
    }

    /** ConReviewView with the writer's current name/head and the user's like (up 0 = liked). */
    static JSONObject reviewView(JSONObject rv, String uid) {
        JSONObject o = copy(rv);
        JSONObject u = find("users", "userId", rv.getString("userId"));
        if (u != null) {
            o.putAll(obj("userName", u.getString("nickname"), "userHead", u.getString("head")));
        }
        return o.fluentPutAll(obj("up", in(uid, "ups", rv.getString("id")) ? 0 : 1, "dynamicId", rv.getString("resId"), "proId", rv.getString("resId")));
    }

    /** ReviewListView / HotReviewListView. */
    static JSONObject reviewListView(String resId, List<JSONObject> reviews, String uid) {
        JSONObject res = resource(resId);
        JSONArray list = new JSONArray();
        for (JSONObject rv : reviews) {
            list.add(reviewView(rv, uid));
        }
        return obj("reviewList", list, "likeNum", res == null ? 0 : res.getLongValue("likeNum"),
                "shareNum", res == null ? 0 : res.getLongValue("shareNum"), "reviewNum", reviewNum(resId));
    }

    /** RecAttention: id = the channel's follower count, status = the user's new focus (0 followed). */
    static JSONObject recAttention(JSONObject c, String uid) {
        return obj("id", String.valueOf(c.getLongValue("attentionNum")), "channelId", c.getString("id"), "userId", uid,
                "status", in(uid, "follows", c.getString("id")) ? 0 : 1);
    }

    // ---------------------------------------------------------------- home feed

    /** One IndexView card (type 1, extObj a ChannelIndexView) per program, newest first. */
    static List<JSONObject> cards() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : sorted(where("programs", null, null), "publishTime", true)) {
            JSONObject c = byId("channels", p.getString("channelId"));
            if (c != null) {
                out.add(obj("id", p.getString("id"), "title", p.getString("title"), "type", 1,
                        "publishTime", p.getLongValue("publishTime"), "extObj", channelIndexView(c, p)));
            }
        }
        return out;
    }

    /**
     * First page: the banner strip (type 0, multiObj a BannerRes list), the first cards, and after two cards the
     * guess row (type 2, multiObj a ChannelView list of channels the user does not follow).
     */
    static Object index(Req r) {
        List<JSONObject> cards = cards();
        List<JSONObject> out = new ArrayList<>();
        out.add(obj("id", "banner", "title", "", "type", 0, "publishTime", System.currentTimeMillis(), "multiObj", table("banners")));
        int first = Math.min(db.getIntValue("feedFirstPage"), cards.size());
        out.addAll(cards.subList(0, Math.min(2, first)));
        JSONArray guess = new JSONArray();
        for (Object c : table("channels")) {
            if (!in(r.uid, "follows", ((JSONObject) c).getString("id")) && guess.size() < 8) {
                guess.add(channelView((JSONObject) c, r.uid));
            }
        }
        if (!guess.isEmpty()) {
            out.add(obj("id", "guess", "title", "猜你喜欢", "type", 2, "publishTime", System.currentTimeMillis(), "multiObj", guess));
        }
        out.addAll(cards.subList(Math.min(2, first), first));
        return out;
    }

    /** Later pages of cards: curPage/pageSize over the cards after the first page, or the cards after lastId. */
    static Object loadNew(Req r) {
        List<JSONObject> cards = cards();
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getString("id").equals(r.s("lastId"))) {
                return page(cards.subList(i + 1, cards.size()), 1, r.i("pageSize", 20));
            }
        }
        return page(cards.subList(Math.min(db.getIntValue("feedFirstPage"), cards.size()), cards.size()), r, 20);
    }

    static List<JSONObject> followed(String uid) {
        List<JSONObject> out = new ArrayList<>();
        for (Object id : state(uid).getJSONArray("follows")) {
            JSONObject c = byId("channels", (String) id);
            if (c != null) {
                out.add(c);
            }
        }
        return out;
    }

    static Object channelIndexPage(List<?> channels, Req r) {
        List<JSONObject> views = new ArrayList<>();
        for (Object c : channels) {
            views.add(channelIndexView((JSONObject) c, null));
        }
        return page(views, r, 10).fluentPut("total", views.size());
    }

    // ---------------------------------------------------------------- users

    /** The count-socket host:port; with none set the request fails (HTTP 503), as the live room asks again at once for an answer without one. */
    static Object chatInfo() {
        String url = chatServer != null ? chatServer : db.getJSONObject("chatInfo").getString("url");
        if (empty(url)) {
            throw new Fail(UNAVAILABLE, "no chat server");
        }
        return obj("url", url);
    }

    /** Any non-empty sign-in token (psd) for a userId signs in; a first login creates the user with lastLoginTime == registTime. */
    static Object login(Req r) {
        String id = r.s("userId");
        if (empty(id) || empty(r.s("psd"))) {
            throw new Fail(BAD, "登录信息无效");
        }
        long now = System.currentTimeMillis();
        JSONObject u = find("users", "userId", id);
        if (u == null) {
            u = obj("userId", id, "nickname", empty(r.s("nickname")) ? id : r.s("nickname"), "sex", 0, "age", 0, "tag", "",
                    "head", empty(r.s("head")) ? img("head_" + id, 240, 240) : oneImage(r.s("head")),
                    "registTime", now, "lastLoginTime", now, "createTime", now);
            table("users").add(u);
        } else {
            u.put("lastLoginTime", Math.max(now, u.getLongValue("registTime") + 1));
        }
        u.putAll(obj("origin", r.s("origin"), "baiduPushId", r.s("baiduPushId")));
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, id);
        r.cookie = "dakaServerToken=" + token + "; Path=/";
        return obj("user", u, "vList", new ArrayList<>(state(id).getJSONObject("views").values()));
    }

    static Object logout(Req r) {
        if (r.token != null) {
            sessions.remove(r.token);
        }
        return null;
    }

    static Object userInfoList(Req r) {
        JSONArray out = new JSONArray();
        for (String id : String.valueOf(r.s("userIdList")).split(",")) {
            JSONObject u = find("users", "userId", id.trim());
            if (u != null) {
                out.add(userInfo(u));
            }
        }
        return out;
    }

    static JSONObject me(Req r) {
        return must(find("users", "userId", r.need()), "用户");
    }

    static Object nickname(Req r) {
        JSONObject u = me(r);
        if (empty(r.s("nickname"))) {
            throw new Fail(BAD, "昵称不能为空");
        }
        return u.fluentPut("nickname", r.s("nickname").trim());
    }

    static Object setInt(Req r, String key) {
        JSONObject u = me(r);
        int v = r.i(key, -1);
        if (v < 0) {
            throw new Fail(BAD, key + "无效");
        }
        return u.fluentPut(key, v);
    }

    /** Tag ids, comma separated, at most 10, each from menu/my/querytag. */
    static Object tag(Req r) {
        JSONObject u = me(r);
        String tags = r.s("tag") == null ? "" : r.s("tag").trim();
        String[] ids = tags.isEmpty() ? new String[0] : tags.split(",");
        if (ids.length > 10) {
            throw new Fail(BAD, "最多选择10个标签");
        }
        for (String id : ids) {
            must(byId("tags", id.trim()), "标签");
        }
        return u.fluentPut("tag", tags);
    }

    /** Multipart upload: the "Filedata" part becomes the user's head, served under /upload/. */
    static Object head(Req r) {
        JSONObject u = me(r);
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        byte[] file = null;
        if (m.find()) {
            for (String part : new String(r.body, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(m.group(1)))) {
                int end = part.indexOf("\r\n\r\n");
                if (end > 0 && part.substring(0, end).contains("name=\"Filedata\"")) {
                    String content = part.substring(end + 4);
                    file = content.substring(0, content.length() - (content.endsWith("\r\n") ? 2 : 0)).getBytes(StandardCharsets.ISO_8859_1);
                }
            }
        }
        if (file == null || file.length == 0) {
            throw new Fail(BAD, "没有收到头像");
        }
        String path = "/upload/" + newId("head_" + u.getString("userId")) + ".png";
        files.put(path, file);
        u.put("head", oneImage(path));
        return obj("jsonPath", u.getString("head"));
    }

    /** Merges the app's pending watch-history changes (add/update/del lists of UserVedioView, keyed by vedioId). */
    static Object viewSync(Req r) {
        JSONObject views = state(r.need()).getJSONObject("views");
        for (String k : new String[]{"add", "update", "del"}) {
            JSONArray a = r.p.getJSONArray(k);
            for (Object o : a == null ? new JSONArray() : a) {
                JSONObject v = (JSONObject) o;
                if ("del".equals(k)) {
                    views.remove(v.getString("vedioId"));
                } else {
                    views.put(v.getString("vedioId"), v.fluentPut("userId", r.uid));
                }
            }
        }
        return obj("list", new ArrayList<>(views.values()));
    }

    static Object feedback(Req r) {
        if (empty(r.s("content")) || r.s("content").trim().equals(":")) {
            throw new Fail(BAD, "反馈内容不能为空");
        }
        JSONObject f = obj("id", newId("fb"), "type", r.s("id"), "userId", r.uid, "content", r.s("content"), "createTime", System.currentTimeMillis());
        table("feedback").add(f);
        return f;
    }

    // ---------------------------------------------------------------- channels

    /** All channels (hot first) or the user's followed ones (latest first) as ChannelViews, paged. */
    static Object channelList(Req r, boolean followedOnly) {
        List<JSONObject> channels = followedOnly ? followed(r.need()) : where("channels", null, null);
        if (!followedOnly) {
            channels.sort(Comparator.comparingInt(c -> -c.getIntValue("hot")));
        }
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject c : channels) {
            views.add(channelView(c, r.uid));
        }
        return page(views, r, 20);
    }

    static void follow(String uid, JSONObject c, boolean on) {
        if (toggle(uid, "follows", c.getString("id"), on)) {
            c.put("attentionNum", Math.max(0, c.getLongValue("attentionNum") + (on ? 1 : -1)));
        }
    }

    /** isFocus is the new focus value: "0" follows, "1" unfollows. */
    static Object attention(Req r) {
        String uid = r.need();
        JSONObject c = must(byId("channels", r.s("channelId")), "频道");
        follow(uid, c, "0".equals(r.s("isFocus")));
        return recAttention(c, uid);
    }

    static Object focus(Req r) {
        String uid = r.need();
        JSONArray out = new JSONArray();
        for (String id : String.valueOf(r.s("channelIdList")).split(",")) {
            JSONObject c = byId("channels", id.trim());
            if (c != null) {
                follow(uid, c, true);
                out.add(recAttention(c, uid));
            }
        }
        return out;
    }

    static Object pinfo(Req r) {
        JSONObject c = byId("channels", r.s("channelId"));
        return c == null ? null : channelView(c, r.uid);
    }

    /** The channel's posts, top first then newest, paged by curPage/pageSize. */
    static Object postList(Req r) {
        List<JSONObject> posts = sorted(where("posts", "channelId", r.s("channelId")), "publishTime", true);
        posts.sort(Comparator.comparingInt(d -> -d.getIntValue("top")));
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject d : posts) {
            views.add(resView(d, r.uid));
        }
        return page(views, r, 10);
    }

    // ---------------------------------------------------------------- messages

    /** The user's messages (to everyone "*" or to the user), not deleted, newest first. */
    static List<JSONObject> messages(String uid) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table("messages")) {
            JSONObject m = (JSONObject) o;
            if (("*".equals(m.getString("recId")) || uid.equals(m.getString("recId"))) && !in(uid, "deleted", m.getString("recMesId"))) {
                out.add(m);
            }
        }
        return sorted(out, "publishTime", true);
    }

    /** MessageSessions with the sender's name/head and recStatus (1 read). */
    static Object messageList(Req r) {
        String uid = r.need();
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject m : messages(uid)) {
            JSONObject o = copy(m);
            JSONObject from = find("users", "userId", m.getString("publishId"));
            if (from != null) {
                o.putAll(obj("publishName", from.getString("nickname"), "publishHead", from.getString("head")));
            }
            views.add(o.fluentPutAll(obj("recId", uid, "recStatus", in(uid, "read", m.getString("recMesId")) ? 1 : 0)));
        }
        return page(views, r, 20);
    }

    /** message/read and message/del address a message by its recMesId ("id"); both stay so for this user. */
    static Object messageMark(Req r, boolean delete) {
        String uid = r.need();
        for (JSONObject m : messages(uid)) {
            if (m.getString("recMesId").equals(r.s("id"))) {
                toggle(uid, "read", r.s("id"), true);
                if (delete) {
                    toggle(uid, "deleted", r.s("id"), true);
                }
                return null;
            }
        }
        throw new Fail(NOT_FOUND, "消息不存在");
    }

    // ---------------------------------------------------------------- player

    static Object playerInfo(Req r) {
        JSONObject res = must(resource(r.s("resId")), "内容");
        JSONObject c = byId("channels", res.getString("channelId"));
        return obj("res", resView(res, r.uid), "pinfo", c == null ? null : channelView(c, r.uid));
    }

    /** The channel's programs older than time (direction "1", newest first) or newer (oldest first), at most size. */
    static Object programList(Req r) {
        long t = seconds(r.s("time"));
        boolean older = !"0".equals(r.s("direction"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : sorted(where("programs", "channelId", r.s("channelId")), "publishTime", older)) {
            long s = p.getLongValue("publishTime") / 1000;
            if ((older ? s < t : s > t) && out.size() < r.i("size", 20)) {
                out.add(resView(p, r.uid));
            }
        }
        return out;
    }

    /** mmsid is the on-demand playerUrl of a program or a post's video; its media is served under /video/. */
    static Object vodInfo(Req r) {
        String mmsid = r.s("mmsid");
        String vtype = empty(r.s("vtype")) ? "13" : r.s("vtype");
        boolean known = find("programs", "playerUrl", mmsid) != null;
        for (Object d : table("posts")) {
            for (Object res : ((JSONObject) d).getJSONArray("resList")) {
                known |= mmsid != null && mmsid.equals(((JSONObject) res).getString("url"));
            }
        }
        if (!known) {
            return obj("data", new JSONObject());
        }
        String url = "@/video/" + mmsid + ".mp4?vtype=" + vtype;
        JSONObject info = obj("mainUrl", url, "backUrl1", url + "&b=1", "vtype", vtype);
        return obj("data", Collections.singletonList(obj("infos", Collections.singletonList(info))));
    }

    static Object roomInfo(Req r) {
        JSONObject p = must(byId("programs", r.s("proId")), "节目");
        if (empty(p.getString("roomId"))) {
            throw new Fail(NOT_FOUND, "不是直播节目");
        }
        return obj("roomId", p.getString("roomId"), "proId", p.getString("id"), "channelId", p.getString("channelId"));
    }

    /** isLike "1" takes the user's like back, anything else likes; the count follows. */
    static Object like(Req r) {
        String uid = r.need();
        JSONObject res = must(resource(r.s("resId")), "内容");
        boolean on = !"1".equals(r.s("isLike"));
        if (toggle(uid, "likes", res.getString("id"), on)) {
            res.put("likeNum", Math.max(0, res.getLongValue("likeNum") + (on ? 1 : -1)));
        }
        return obj("id", res.getString("id"), "likeNum", res.getLongValue("likeNum"), "up", on ? 0 : 1);
    }

    /** Reviews of resId before currentTime, to the second (direction "1", newest first), or after it (oldest first), at most size. */
    static Object reviewList(Req r) {
        long t = seconds(r.s("currentTime"));
        boolean older = !"0".equals(r.s("direction"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rv : sorted(where("reviews", "resId", r.s("resId")), "createTime", older)) {
            long s = rv.getLongValue("createTime") / 1000;
            if ((older ? s < t : s > t) && out.size() < r.i("size", 20)) {
                out.add(rv);
            }
        }
        return reviewListView(r.s("resId"), out, r.uid);
    }

    /** The three most liked reviews of resId that have likes. */
    static Object hotReviewList(Req r) {
        List<JSONObject> hot = new ArrayList<>();
        for (JSONObject rv : sorted(where("reviews", "resId", r.s("resId")), "upNum", true)) {
            if (rv.getIntValue("upNum") > 0 && hot.size() < 3) {
                hot.add(rv);
            }
        }
        return reviewListView(r.s("resId"), hot, r.uid);
    }

    /** A comment or reply; the client's id is kept so it can match its local copy. A reply reaches the replied-to user's messages. */
    static Object review(Req r) {
        JSONObject u = me(r);
        if (empty(r.s("content"))) {
            throw new Fail(BAD, "评论内容不能为空");
        }
        JSONObject res = must(resource(r.s("resId")), "内容");
        String id = empty(r.s("id")) || byId("reviews", r.s("id")) != null ? newId("rv") : r.s("id");
        long now = System.currentTimeMillis();
        JSONObject rv = obj("id", id, "resId", res.getString("id"), "channelId", res.getString("channelId"), "type", r.i("type", 1),
                "content", r.s("content"), "userId", u.getString("userId"), "upNum", 0, "status", 0, "createTime", now,
                "parentId", r.s("reviewId") == null ? "" : r.s("reviewId"));
        for (String k : new String[]{"rootId", "pUserId", "pUserName", "pUserHead"}) {
            rv.put(k, r.s(k) == null ? "" : r.s(k));
        }
        table("reviews").add(rv);
        String to = r.s("pUserId");
        if (!empty(to) && !to.equals(u.getString("userId"))) {
            table("messages").add(obj("id", newId("s"), "recMesId", newId("m"), "recId", to, "groupType", 1,
                    "type", byId("posts", res.getString("id")) != null ? 0 : 1, "resId", res.getString("id"),
                    "title", u.getString("nickname") + "回复了你", "message", r.s("content"), "publishId", u.getString("userId"),
                    "status", 0, "publishTime", now, "createTime", now));
        }
        return reviewView(rv, u.getString("userId"));
    }

    /** Review like: isUp "1" takes it back, anything else ups it; upNum follows. */
    static Object up(Req r) {
        String uid = r.need();
        JSONObject rv = must(byId("reviews", r.s("id")), "评论");
        boolean on = !"1".equals(r.s("isUp"));
        if (toggle(uid, "ups", rv.getString("id"), on)) {
            rv.put("upNum", Math.max(0, rv.getIntValue("upNum") + (on ? 1 : -1)));
        }
        return reviewView(rv, uid);
    }

    // ---------------------------------------------------------------- files under SERVER_IP

    private static final Pattern SIZE = Pattern.compile("_(\\d+)x(\\d+)\\.\\w+$");

    /** Uploads, placeholder PNGs (/img/NAME-v_WxH.png: one solid colour per NAME), media bytes, pages; null = not found. */
    private static byte[] file(String path, String[] type) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        synchronized (ApiServer.class) {
            if (files.containsKey(path)) {
                type[0] = "image/png";
                return files.get(path);
            }
            if (path.startsWith("/page/")) {
                JSONObject item = byId(path.startsWith("/page/banner/") ? "banners" : "products", name.replace(".html", ""));
                if (item == null) {
                    return null;
                }
                type[0] = "text/html;charset=UTF-8";
                String t = item.getString("title"), d = item.containsKey("description") ? item.getString("description") : item.getString("titleSub");
                return ("<html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t + "</h1><p>" + d
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            }
        }
        if (path.startsWith("/img/")) {
            Matcher m = SIZE.matcher(name);
            boolean sized = m.find();
            int w = sized ? Math.min(2000, Integer.parseInt(m.group(1))) : 120;
            int h = sized ? Math.min(2000, Integer.parseInt(m.group(2))) : 120;
            BufferedImage image = new BufferedImage(Math.max(1, w), Math.max(1, h), BufferedImage.TYPE_INT_RGB);
            String key = name.contains("-") ? name.substring(0, name.indexOf('-')) : name;
            int rgb = Color.HSBtoRGB(((key.hashCode() * 0x9E3779B9) >>> 24) / 255f, 0.45f, 0.85f);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            ImageIO.write(image, "png", b);
            type[0] = "image/png";
            return b.toByteArray();
        }
        String[][] media = {{"/video/", "video/mp4"}, {"/live/", "video/mp4"}, {"/audio/", "audio/mpeg"}, {"/download/", "application/vnd.android.package-archive"}};
        for (String[] kind : media) {
            if (path.startsWith(kind[0])) {
                type[0] = kind[1];
                // Every media and download path answers 1024 zero bytes under the matching content
                // type, not a playable stream or an installable package.
                return new byte[1024];
            }
        }
        return null;
    }
}
