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
 * Start: port = ApiServer.start(); SystemConfig.SERVER_IP = ApiServer.base(); SystemConfig.SERVER_URL = ApiServer.base() + "/api/".
 */
public final class ApiServer {

    static final String OK = "200", BAD = "400", NOT_FOUND = "404", NO_LOGIN = "501";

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

    /** Starts the server (once) and returns its port. */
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
                    // closed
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
        String text;
        try (InputStream in = open()) {
            text = new String(readN(in, -1), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        db = JSON.parseObject(text);
        expand(db, System.currentTimeMillis());
        for (Object o : db.getJSONArray("users")) {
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

    private static InputStream open() throws IOException {
        String path = System.getProperty("api.data", "stubs/com/letv/bigstar/stub/api/data.json");
        InputStream in = ApiServer.class.getResourceAsStream("data.json");
        return in != null ? in : new FileInputStream(path);
    }

    /** Seed shorthands: t = minutes ago, "img:NAME:W:H" = an ImageUrlView JSON of placeholder PNGs. */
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
                for (String k : new String[]{"publishTime", "createTime", "updateTime"}) {
                    o.put(k, t);
                }
                if (o.containsKey("mediaLen")) {
                    o.put("beginTime", t);
                    o.put("endTime", t + o.getLongValue("mediaLen") * 1000L);
                }
                if (o.containsKey("appVersion")) {
                    o.put("releaseDate", t);
                }
            }
        }
    }

    static String img(String name, int w, int h) {
        JSONObject o = new JSONObject(true);
        int[] div = {1, 1, 2, 4, 8};
        String[] keys = {"o", "l", "m", "s", "xs"};
        for (int i = 0; i < keys.length; i++) {
            o.put(keys[i], "/img/" + name + "-" + keys[i] + "_" + Math.max(1, w / div[i]) + "x" + Math.max(1, h / div[i]) + ".png");
        }
        return o.toJSONString();
    }

    // ---------------------------------------------------------------- HTTP

    static final class Req {
        JSONObject p;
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
            byte[] body;
            if (h.containsKey("content-length")) {
                body = readN(in, Integer.parseInt(h.get("content-length")));
            } else if ("chunked".equalsIgnoreCase(h.get("transfer-encoding"))) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                    b.write(readN(in, n));
                }
                readLine(in);
                body = b.toByteArray();
            } else {
                body = new byte[0];
            }
            String path = java.net.URI.create(line[1]).getPath();
            String[] type = {"application/json;charset=UTF-8"};
            String[] cookie = {null};
            byte[] res;
            int status = 200;
            if (path.startsWith("/api/")) {
                res = api(path.substring(5), h, body, cookie);
            } else {
                res = file(path, type);
                if (res == null) {
                    status = 404;
                    res = "not found".getBytes(StandardCharsets.UTF_8);
                    type[0] = "text/plain";
                }
            }
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append(status == 200 ? " OK" : " Not Found")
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
        r.p = new JSONObject();
        if (!r.contentType.startsWith("multipart")) {
            try {
                JSONObject b = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
                JSONObject q = b == null ? null : b.containsKey("request") ? b.getJSONObject("request") : b;
                if (q != null) {
                    r.p = q.containsKey("params") ? q.getJSONObject("params") : q;
                }
            } catch (Exception ignored) {
                // no JSON body: no params
            }
            if (r.p == null) {
                r.p = new JSONObject();
            }
        }
        Matcher m = Pattern.compile("dakaServerToken=([^;\\s]+)").matcher(h.getOrDefault("cookie", ""));
        JSONObject out = new JSONObject(true);
        synchronized (ApiServer.class) {
            r.token = m.find() ? m.group(1) : null;
            r.uid = r.token == null ? null : sessions.get(r.token);
            String code = OK, msg = "success";
            Object data;
            try {
                data = dispatch(path, r);
            } catch (Fail f) {
                code = f.code;
                msg = f.getMessage();
                data = null;
            }
            cookie[0] = r.cookie;
            out.put("code", code);
            out.put("message", msg);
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
            case "user/userInfo": return userInfo(r);
            case "user/userInfoList": return userInfoList(r);
            case "menu/channelList": return channelList(r);
            case "menu/attentionList": return attentionList(r);
            case "menu/attention": return attention(r);
            case "menu/focus": return focus(r);
            case "menu/channelIndex": return channelIndex(r);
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
            case "daka/hotpro": return hotpro(r);
            case "message/list": return messageList(r);
            case "message/read": return messageMark(r, false);
            case "message/del": return messageMark(r, true);
            case "player/info": return playerInfo(r);
            case "player/programInfo": return programInfo(r);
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
        if (value != null) {
            for (Object o : table(table)) {
                if (value.equals(((JSONObject) o).getString(key))) {
                    return (JSONObject) o;
                }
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

    /** Per-user state: follows (newest first), likes, ups, read, deleted, views. */
    static JSONObject state(String uid) {
        JSONObject all = db.getJSONObject("userState");
        JSONObject st = all.getJSONObject(uid);
        if (st == null) {
            st = new JSONObject();
            all.put(uid, st);
        }
        for (String k : new String[]{"follows", "likes", "ups", "read", "deleted"}) {
            if (!st.containsKey(k)) {
                st.put(k, new JSONArray());
            }
        }
        if (!st.containsKey("views")) {
            st.put("views", new JSONObject(true));
        }
        return st;
    }

    static boolean in(String uid, String list, String id) {
        return uid != null && state(uid).getJSONArray(list).contains(id);
    }

    /** Adds or removes id in the user's list; returns whether it changed. */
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

    static JSONObject page(List<?> all, int cur, int size) {
        size = Math.max(1, size);
        cur = Math.max(1, cur);
        int n = all.size();
        JSONObject o = new JSONObject(true);
        o.put("list", new ArrayList<>(all.subList(Math.min((cur - 1) * size, n), Math.min(cur * size, n))));
        o.put("allPage", (n + size - 1) / size);
        o.put("curPage", cur);
        o.put("pageSize", size);
        o.put("allRecord", n);
        return o;
    }

    static JSONObject page(List<?> all, Req r, int def) {
        return page(all, r.i("curPage", 1), r.i("pageSize", def));
    }

    static List<JSONObject> sorted(List<JSONObject> list, String key, boolean desc) {
        list.sort(Comparator.comparingLong(o -> (desc ? -1 : 1) * o.getLongValue(key)));
        return list;
    }

    static List<JSONObject> where(String table, String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table(table)) {
            if (value == null || value.equals(((JSONObject) o).getString(key))) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** "yyyy-MM-dd HH:mm:ss" or millis, else now; in whole seconds. */
    static long seconds(String t) {
        long ms = System.currentTimeMillis();
        if (!empty(t)) {
            try {
                ms = t.trim().matches("\\d+") ? Long.parseLong(t.trim()) : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t.trim()).getTime();
            } catch (Exception ignored) {
                // unreadable time: now
            }
        }
        return ms / 1000;
    }

    // ---------------------------------------------------------------- views

    static JSONObject userInfo(JSONObject u) {
        JSONObject o = new JSONObject(true);
        o.put("userId", u.getString("userId"));
        o.put("nickname", u.getString("nickname"));
        o.put("head", u.getString("head"));
        return o;
    }

    static JSONObject channelView(JSONObject c, String uid) {
        JSONObject o = copy(c);
        o.put("focus", in(uid, "follows", c.getString("id")) ? 0 : 1);
        return o;
    }

    /** ChannelIndexView of a channel, showing program p (its current program when p is null). */
    static JSONObject channelIndexView(JSONObject c, JSONObject p) {
        if (p == null) {
            p = byId("programs", c.getString("proId"));
        }
        JSONObject o = p == null ? new JSONObject(true) : copy(p);
        o.put("proId", o.remove("id"));
        o.put("channelId", c.getString("id"));
        o.put("name", c.getString("name"));
        o.put("channelName", c.getString("name"));
        o.put("type", c.getIntValue("type"));
        return o;
    }

    static int reviewNum(String resId) {
        return where("reviews", "resId", resId).size();
    }

    static JSONObject resource(String id) {
        JSONObject o = byId("posts", id);
        return o != null ? o : byId("programs", id);
    }

    /** A post or program as ConDynamicView/ConProView: counts, the user's like (up 0 = liked), likers. */
    static JSONObject resView(JSONObject res, String uid) {
        JSONObject o = copy(res);
        String id = res.getString("id");
        o.put("reviewNum", reviewNum(id));
        o.put("up", in(uid, "likes", id) ? 0 : 1);
        if (!o.containsKey("content")) {
            o.put("content", o.getString("title"));
        }
        JSONObject author = find("users", "userId", res.getString("userId"));
        if (author != null) {
            o.put("userName", author.getString("nickname"));
            o.put("userHead", author.getString("head"));
        }
        JSONArray likers = new JSONArray();
        for (Map.Entry<String, Object> e : db.getJSONObject("userState").entrySet()) {
            JSONObject u = find("users", "userId", e.getKey());
            if (u != null && ((JSONObject) e.getValue()).getJSONArray("likes").contains(id)) {
                likers.add(userInfo(u));
            }
        }
        o.put("likeList", likers);
        return o;
    }

    static JSONObject reviewView(JSONObject rv, String uid) {
        JSONObject o = copy(rv);
        JSONObject u = find("users", "userId", rv.getString("userId"));
        if (u != null) {
            o.put("userName", u.getString("nickname"));
            o.put("userHead", u.getString("head"));
        }
        o.put("up", in(uid, "ups", rv.getString("id")) ? 0 : 1);
        o.put("dynamicId", rv.getString("resId"));
        o.put("proId", rv.getString("resId"));
        return o;
    }

    static JSONObject counts(String resId, List<JSONObject> reviews, String uid) {
        JSONObject res = resource(resId);
        JSONObject o = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (JSONObject rv : reviews) {
            list.add(reviewView(rv, uid));
        }
        o.put("reviewList", list);
        o.put("likeNum", res == null ? 0 : res.getLongValue("likeNum"));
        o.put("shareNum", res == null ? 0 : res.getLongValue("shareNum"));
        o.put("reviewNum", reviewNum(resId));
        return o;
    }

    static JSONObject recAttention(JSONObject c, String uid) {
        JSONObject o = new JSONObject(true);
        o.put("id", String.valueOf(c.getLongValue("attentionNum")));
        o.put("channelId", c.getString("id"));
        o.put("userId", uid);
        o.put("status", in(uid, "follows", c.getString("id")) ? 0 : 1);
        return o;
    }

    // ---------------------------------------------------------------- home feed

    /** One IndexView card (type 1, extObj a ChannelIndexView) per program, newest first. */
    static List<JSONObject> cards() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : sorted(where("programs", "id", null), "publishTime", true)) {
            JSONObject c = byId("channels", p.getString("channelId"));
            if (c != null) {
                JSONObject iv = new JSONObject(true);
                iv.put("id", p.getString("id"));
                iv.put("title", p.getString("title"));
                iv.put("type", 1);
                iv.put("publishTime", p.getLongValue("publishTime"));
                iv.put("extObj", channelIndexView(c, p));
                out.add(iv);
            }
        }
        return out;
    }

    /** First page: the banner strip (type 0, multiObj BannerRes list), cards, and after two cards the guess row (type 2, multiObj ChannelView list of channels the user does not follow). */
    static Object index(Req r) {
        List<JSONObject> cards = cards();
        List<JSONObject> out = new ArrayList<>();
        JSONObject banner = new JSONObject(true);
        banner.put("id", "banner");
        banner.put("type", 0);
        banner.put("publishTime", System.currentTimeMillis());
        banner.put("multiObj", table("banners"));
        out.add(banner);
        int first = Math.min(db.getIntValue("feedFirstPage"), cards.size());
        out.addAll(cards.subList(0, Math.min(2, first)));
        JSONArray guess = new JSONArray();
        for (Object c : table("channels")) {
            if (!in(r.uid, "follows", ((JSONObject) c).getString("id")) && guess.size() < 8) {
                guess.add(channelView((JSONObject) c, r.uid));
            }
        }
        if (!guess.isEmpty()) {
            JSONObject g = new JSONObject(true);
            g.put("id", "guess");
            g.put("title", "猜你喜欢");
            g.put("type", 2);
            g.put("publishTime", System.currentTimeMillis());
            g.put("multiObj", guess);
            out.add(g);
        }
        out.addAll(cards.subList(Math.min(2, first), first));
        return out;
    }

    /** Later pages of cards: curPage/pageSize over the cards after the first page, or those after lastId. */
    static Object loadNew(Req r) {
        List<JSONObject> cards = cards();
        int from = Math.min(db.getIntValue("feedFirstPage"), cards.size());
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getString("id").equals(r.s("lastId"))) {
                return page(cards.subList(i + 1, cards.size()), 1, r.i("pageSize", 20));
            }
        }
        return page(cards.subList(from, cards.size()), r, 20);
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
        JSONObject o = page(views, r, 10);
        o.put("total", views.size());
        return o;
    }

    // ---------------------------------------------------------------- app, users

    static Object chatInfo() {
        JSONObject o = new JSONObject();
        o.put("url", chatServer != null ? chatServer : db.getJSONObject("chatInfo").getString("url"));
        return o;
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
            u = new JSONObject(true);
            u.put("userId", id);
            u.put("nickname", empty(r.s("nickname")) ? id : r.s("nickname"));
            u.put("sex", 0);
            u.put("age", 0);
            u.put("tag", "");
            String head = r.s("head");
            u.put("head", empty(head) ? img("head_" + id, 240, 240)
                    : "{\"o\":\"" + head + "\",\"l\":\"" + head + "\",\"m\":\"" + head + "\",\"s\":\"" + head + "\"}");
            u.put("registTime", now);
            u.put("lastLoginTime", now);
            u.put("createTime", now);
            table("users").add(u);
        } else {
            u.put("lastLoginTime", Math.max(now, u.getLongValue("registTime") + 1));
        }
        u.put("origin", r.s("origin"));
        u.put("baiduPushId", r.s("baiduPushId"));
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, id);
        r.cookie = "dakaServerToken=" + token + "; Path=/";
        JSONObject o = new JSONObject(true);
        o.put("user", u);
        o.put("vList", new ArrayList<>(state(id).getJSONObject("views").values()));
        return o;
    }

    static Object logout(Req r) {
        if (r.token != null) {
            sessions.remove(r.token);
        }
        return null;
    }

    static Object userInfo(Req r) {
        return userInfo(must(find("users", "userId", r.s("userId")), "用户"));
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
        u.put("nickname", r.s("nickname").trim());
        return u;
    }

    static Object setInt(Req r, String key) {
        JSONObject u = me(r);
        int v = r.i(key, -1);
        if (v < 0) {
            throw new Fail(BAD, key + "无效");
        }
        u.put(key, v);
        return u;
    }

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
        u.put("tag", tags);
        return u;
    }

    /** Multipart upload: the "Filedata" part becomes the user's head, served under /upload/. */
    static Object head(Req r) {
        JSONObject u = me(r);
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        byte[] file = null;
        if (m.find()) {
            String body = new String(r.body, StandardCharsets.ISO_8859_1);
            for (String part : body.split("--" + Pattern.quote(m.group(1)))) {
                int end = part.indexOf("\r\n\r\n");
                if (end > 0 && part.substring(0, end).contains("name=\"Filedata\"")) {
                    String content = part.substring(end + 4);
                    file = content.substring(0, content.endsWith("\r\n") ? content.length() - 2 : content.length())
                            .getBytes(StandardCharsets.ISO_8859_1);
                }
            }
        }
        if (file == null || file.length == 0) {
            throw new Fail(BAD, "没有收到头像");
        }
        String path = "/upload/" + newId("head_" + u.getString("userId")) + ".png";
        files.put(path, file);
        String json = "{\"o\":\"" + path + "\",\"l\":\"" + path + "\",\"m\":\"" + path + "\",\"s\":\"" + path + "\"}";
        u.put("head", json);
        JSONObject o = new JSONObject();
        o.put("jsonPath", json);
        return o;
    }

    /** Merges the app's pending watch-history changes (add/update/del lists of UserVedioView, keyed by vedioId). */
    static Object viewSync(Req r) {
        JSONObject views = state(r.need()).getJSONObject("views");
        for (String k : new String[]{"add", "update", "del"}) {
            JSONArray a = r.p.getJSONArray(k);
            if (a != null) {
                for (Object o : a) {
                    JSONObject v = (JSONObject) o;
                    if ("del".equals(k)) {
                        views.remove(v.getString("vedioId"));
                    } else {
                        v.put("userId", r.uid);
                        views.put(v.getString("vedioId"), v);
                    }
                }
            }
        }
        JSONObject o = new JSONObject();
        o.put("list", new ArrayList<>(views.values()));
        return o;
    }

    static Object feedback(Req r) {
        if (empty(r.s("content")) || r.s("content").trim().equals(":")) {
            throw new Fail(BAD, "反馈内容不能为空");
        }
        JSONObject f = new JSONObject(true);
        f.put("id", newId("fb"));
        f.put("type", r.s("id"));
        f.put("userId", r.uid);
        f.put("content", r.s("content"));
        f.put("createTime", System.currentTimeMillis());
        table("feedback").add(f);
        return f;
    }

    // ---------------------------------------------------------------- channels

    static Object channelList(Req r) {
        List<JSONObject> all = where("channels", "id", null);
        all.sort(Comparator.comparingInt(c -> -c.getIntValue("hot")));
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject c : all) {
            views.add(channelView(c, r.uid));
        }
        return page(views, r, 20);
    }

    static Object attentionList(Req r) {
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject c : followed(r.need())) {
            views.add(channelView(c, r.uid));
        }
        return page(views, r, 20);
    }

    static void follow(String uid, JSONObject c, boolean on) {
        if (toggle(uid, "follows", c.getString("id"), on)) {
            c.put("attentionNum", Math.max(0, c.getLongValue("attentionNum") + (on ? 1 : -1)));
        }
    }

    /** isFocus is the new focus value: "0" follows, "1" unfollows; answers a RecAttention (id = the new count). */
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

    static Object channelIndex(Req r) {
        return channelIndexView(must(byId("channels", r.s("channelId")), "频道"), null);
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

    static Object hotpro(Req r) {
        JSONObject o = new JSONObject();
        o.put("proList", where("products", "channelId", r.s("channelId")));
        return o;
    }

    // ---------------------------------------------------------------- messages

    static List<JSONObject> messages(String uid) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table("messages")) {
            JSONObject m = (JSONObject) o;
            String to = m.getString("recId");
            if (("*".equals(to) || uid.equals(to)) && !in(uid, "deleted", m.getString("recMesId"))) {
                out.add(m);
            }
        }
        return sorted(out, "publishTime", true);
    }

    static Object messageList(Req r) {
        String uid = r.need();
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject m : messages(uid)) {
            JSONObject o = copy(m);
            JSONObject from = find("users", "userId", m.getString("publishId"));
            if (from != null) {
                o.put("publishName", from.getString("nickname"));
                o.put("publishHead", from.getString("head"));
            }
            o.put("recId", uid);
            o.put("recStatus", in(uid, "read", m.getString("recMesId")) ? 1 : 0);
            views.add(o);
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
        JSONObject o = new JSONObject(true);
        o.put("res", resView(res, r.uid));
        JSONObject c = byId("channels", res.getString("channelId"));
        if (c != null) {
            o.put("pinfo", channelView(c, r.uid));
        }
        return o;
    }

    static Object programInfo(Req r) {
        JSONObject o = new JSONObject();
        o.put("res", resView(must(resource(r.s("resId")), "节目"), r.uid));
        return o;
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
        JSONObject o = new JSONObject();
        if (!known || empty(mmsid)) {
            o.put("data", new JSONObject());
            return o;
        }
        JSONObject info = new JSONObject(true);
        info.put("mainUrl", "@/video/" + mmsid + ".mp4?vtype=" + vtype);
        info.put("backUrl1", "@/video/" + mmsid + ".mp4?vtype=" + vtype + "&b=1");
        info.put("vtype", vtype);
        JSONObject d = new JSONObject();
        d.put("infos", Collections.singletonList(info));
        o.put("data", Collections.singletonList(d));
        return o;
    }

    static Object roomInfo(Req r) {
        JSONObject p = must(byId("programs", r.s("proId")), "节目");
        if (empty(p.getString("roomId"))) {
            throw new Fail(NOT_FOUND, "不是直播节目");
        }
        JSONObject o = new JSONObject(true);
        o.put("roomId", p.getString("roomId"));
        o.put("proId", p.getString("id"));
        o.put("channelId", p.getString("channelId"));
        return o;
    }

    /** isLike "1" takes the user's like back, anything else likes; the count follows. */
    static Object like(Req r) {
        String uid = r.need();
        JSONObject res = must(resource(r.s("resId")), "内容");
        boolean on = !"1".equals(r.s("isLike"));
        if (toggle(uid, "likes", res.getString("id"), on)) {
            res.put("likeNum", Math.max(0, res.getLongValue("likeNum") + (on ? 1 : -1)));
        }
        JSONObject o = new JSONObject(true);
        o.put("id", res.getString("id"));
        o.put("likeNum", res.getLongValue("likeNum"));
        o.put("up", on ? 0 : 1);
        return o;
    }

    /** Reviews of resId at or before currentTime (direction "1", newest first) or after it, at most size. */
    static Object reviewList(Req r) {
        long t = seconds(r.s("currentTime"));
        boolean older = !"0".equals(r.s("direction"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rv : sorted(where("reviews", "resId", r.s("resId")), "createTime", older)) {
            long s = rv.getLongValue("createTime") / 1000;
            if ((older ? s <= t : s > t) && out.size() < r.i("size", 20)) {
                out.add(rv);
            }
        }
        return counts(r.s("resId"), out, r.uid);
    }

    static Object hotReviewList(Req r) {
        List<JSONObject> hot = new ArrayList<>();
        for (JSONObject rv : sorted(where("reviews", "resId", r.s("resId")), "upNum", true)) {
            if (rv.getIntValue("upNum") > 0 && hot.size() < 3) {
                hot.add(rv);
            }
        }
        return counts(r.s("resId"), hot, r.uid);
    }

    /** A comment or reply; the client's id is kept so it can match its local copy. A reply tells the replied-to user in messages. */
    static Object review(Req r) {
        JSONObject u = me(r);
        String content = r.s("content");
        if (empty(content)) {
            throw new Fail(BAD, "评论内容不能为空");
        }
        JSONObject res = must(resource(r.s("resId")), "内容");
        String id = r.s("id");
        if (empty(id) || byId("reviews", id) != null) {
            id = newId("rv");
        }
        long now = System.currentTimeMillis();
        JSONObject rv = new JSONObject(true);
        rv.put("id", id);
        rv.put("resId", res.getString("id"));
        rv.put("channelId", res.getString("channelId"));
        rv.put("type", r.i("type", 1));
        rv.put("content", content);
        rv.put("userId", u.getString("userId"));
        rv.put("upNum", 0);
        rv.put("parentId", r.s("reviewId") == null ? "" : r.s("reviewId"));
        for (String k : new String[]{"rootId", "pUserId", "pUserName", "pUserHead"}) {
            rv.put(k, r.s(k) == null ? "" : r.s(k));
        }
        rv.put("status", 0);
        rv.put("createTime", now);
        table("reviews").add(rv);
        String to = r.s("pUserId");
        if (!empty(to) && !to.equals(u.getString("userId"))) {
            JSONObject m = new JSONObject(true);
            m.put("id", newId("s"));
            m.put("recMesId", newId("m"));
            m.put("recId", to);
            m.put("groupType", 1);
            m.put("type", byId("posts", res.getString("id")) != null ? 0 : 1);
            m.put("resId", res.getString("id"));
            m.put("title", u.getString("nickname") + "回复了你");
            m.put("message", content);
            m.put("publishId", u.getString("userId"));
            m.put("status", 0);
            m.put("publishTime", now);
            m.put("createTime", now);
            table("messages").add(m);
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

    private static byte[] file(String path, String[] type) throws IOException {
        synchronized (ApiServer.class) {
            if (files.containsKey(path)) {
                type[0] = "image/png";
                return files.get(path);
            }
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/img/")) {
            Matcher m = SIZE.matcher(name);
            boolean sized = m.find();
            int w = sized ? Math.min(2000, Integer.parseInt(m.group(1))) : 120;
            int h = sized ? Math.min(2000, Integer.parseInt(m.group(2))) : 120;
            BufferedImage image = new BufferedImage(Math.max(1, w), Math.max(1, h), BufferedImage.TYPE_INT_RGB);
            // one colour per picture (all its sizes), told apart by the name before "-"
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
        if (path.startsWith("/video/") || path.startsWith("/live/")) {
            type[0] = "video/mp4";
            return new byte[1024];
        }
        if (path.startsWith("/audio/")) {
            type[0] = "audio/mpeg";
            return new byte[1024];
        }
        if (path.startsWith("/download/")) {
            type[0] = "application/vnd.android.package-archive";
            return new byte[2048];
        }
        if (path.startsWith("/page/")) {
            JSONObject item;
            synchronized (ApiServer.class) {
                String id = name.replace(".html", "");
                item = byId(path.startsWith("/page/banner/") ? "banners" : "products", id);
            }
            if (item == null) {
                return null;
            }
            type[0] = "text/html;charset=UTF-8";
            String t = item.getString("title"), d = item.containsKey("description") ? item.getString("description") : item.getString("titleSub");
            return ("<html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t + "</h1><p>" + d
                    + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }
}
