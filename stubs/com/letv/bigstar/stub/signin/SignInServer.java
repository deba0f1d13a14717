// Stand-in for the login library's remote sign-in host (passport): login, captcha, SMS code,
// register, message channel, find password, QQ/Weibo/WeChat token login and the WeChat token
// exchange. A plain JDK HTTP server on 127.0.0.1 holding a fixed account list (accounts.txt
// beside this file) and what is registered while it runs; it signs nobody in to anything real.
package com.letv.bigstar.stub.signin;

import com.letv.component.login.LoginConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class SignInServer {

    /** Failed password logins of an account before the captcha is required. */
    static final int FAILS_BEFORE_CAPTCHA = 2;

    static class Account {
        String uid, username, password, mobile, email, nickname, registTime, act = "letv";

        JSONObject bean() throws JSONException {
            JSONObject bean = new JSONObject();
            bean.put("uid", uid);
            bean.put("username", username);
            bean.put("status", 1);
            bean.put("nickname", nickname);
            bean.put("registTime", registTime);
            bean.put("email", email == null ? "" : email);
            bean.put("mobile", mobile == null ? "" : mobile);
            bean.put("gender", "0");
            return bean;
        }
    }

    private static HttpServer server;
    private static String base;
    private static final Random random = new Random();
    private static final List<Account> accounts = new ArrayList<Account>();
    private static final Map<String, String> captchas = new ConcurrentHashMap<String, String>();
    private static final Map<String, Integer> failures = new ConcurrentHashMap<String, Integer>();
    private static final Map<String, String> smsCodes = new ConcurrentHashMap<String, String>();
    private static final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    private static final Map<String, String> wxCodes = new ConcurrentHashMap<String, String>();
    private static final List<String> resetMails = new ArrayList<String>();
    private static String lastCaptchaId;

    /** Starts on a free port of 127.0.0.1 and returns the base address. */
    public static synchronized String start() throws IOException {
        if (server != null) {
            return base;
        }
        System.setProperty("java.awt.headless", "true");
        loadAccounts();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    route(exchange);
                } catch (Exception e) {
                    e.printStackTrace();
                    send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
                }
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Points every address of LoginConfig at this server (started if needed). */
    public static void pointLoginConfig() throws IOException {
        String b = start();
        LoginConfig.loginUrl = b + "/sdk/login";
        LoginConfig.captchaUrl = b + "/sdk/captcha";
        LoginConfig.emailCaptchaUrl = b + "/sdk/getCaptcha";
        LoginConfig.registerUrl = b + "/sdk/register";
        LoginConfig.msgChannelUrl = b + "/sdk/msgChannel";
        LoginConfig.sendMsgUrl = b + "/sdk/clientSendMsg";
        LoginConfig.websiteUrl = b + "/";
        LoginConfig.ssoQqUrl = b + "/oauth/appssoqq";
        LoginConfig.ssoSinaUrl = b + "/oauth/appssosina";
        LoginConfig.ssoWeixinUrl = b + "/oauth/appssoweixin";
        LoginConfig.qqH5Url = b + "/oauth/appqq";
        LoginConfig.sinaH5Url = b + "/oauth/appsina";
        LoginConfig.findPasswordUrl = b + "/portal";
        LoginConfig.findPasswordPageUrl = b + "/user/mBackPwd";
        LoginConfig.wxTokenUrl = b + "/sns/oauth2/access_token";
        LoginConfig.userStatusUrl = b + "/sdk/setUserStatus";
    }

    /** The text of the captcha image last served (what a user would read off it). */
    public static String lastCaptchaText() {
        return lastCaptchaId == null ? null : captchas.get(lastCaptchaId);
    }

    /** The SMS code last sent to a mobile number. */
    public static String smsCodeFor(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Addresses a password-reset mail went to. */
    public static synchronized List<String> resetMails() {
        return new ArrayList<String>(resetMails);
    }

    /** The account a sso token was issued for (uid), or null. */
    public static String uidOfToken(String ssoToken) {
        return tokens.get(ssoToken);
    }

    private static void loadAccounts() throws IOException {
        accounts.clear();
        File file = new File("stubs/com/letv/bigstar/stub/signin/accounts.txt");
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().length() == 0 || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|");
            Account a = new Account();
            a.uid = f[0];
            a.username = f[1];
            a.password = f[2];
            a.mobile = f[3];
            a.email = f[4];
            a.nickname = f[5];
            a.registTime = f[6];
            accounts.add(a);
        }
    }

    private static void route(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) {
            q.putAll(parse(readBody(ex)));
        }
        if (path.equals("/sdk/login")) {
            login(ex, q);
        } else if (path.equals("/sdk/captcha")) {
            String id = newCaptcha();
            json(ex, new JSONObject().put("url", base + "/sdk/captchaImage?id=" + id));
        } else if (path.equals("/sdk/captchaImage")) {
            String id = q.get("id");
            captchaImage(ex, id, captchas.get(id));
        } else if (path.equals("/sdk/getCaptcha")) {
            String id = newCaptcha();
            captchaImage(ex, id, captchas.get(id));
        } else if (path.equals("/sdk/clientSendMsg")) {
            sendSms(ex, q);
        } else if (path.equals("/sdk/register")) {
            register(ex, q);
        } else if (path.equals("/sdk/setUserStatus")) {
            boolean known = q.get("sso_tk") != null && tokens.containsKey(q.get("sso_tk")) && !isEmpty(q.get("userCode"));
            json(ex, known ? result("0", "1", "") : result("1001", "0", "not logged in"));
        } else if (path.equals("/sdk/msgChannel")) {
            JSONObject bean = new JSONObject().put("cibn_s_num", "1069000000000000")
                    .put("reg", "ZC").put("resetpwd", "CZMM");
            json(ex, result("0", "1", "").put("bean", bean));
        } else if (path.equals("/portal")) {
            findPassword(ex, q);
        } else if (path.equals("/oauth/appssoqq")) {
            tokenLogin(ex, q, "appqq", require(q, "plat", "access_token", "openid", "appkey") ? q.get("openid") : null);
        } else if (path.equals("/oauth/appssosina")) {
            tokenLogin(ex, q, "appsina", require(q, "plat", "access_token", "uid") ? q.get("uid") : null);
        } else if (path.equals("/oauth/appssoweixin")) {
            String openid = require(q, "plat", "access_token", "openid")
                    && q.get("openid").equals(wxCodes.get(q.get("access_token"))) ? q.get("openid") : null;
            tokenLogin(ex, q, "appweixin", openid);
        } else if (path.equals("/sns/oauth2/access_token")) {
            wxToken(ex, q);
        } else if (path.equals("/oauth/appqq") || path.equals("/oauth/appsina")) {
            String src = path.substring("/oauth/".length());
            String href = base + "/oauth/h5done?src=" + src + "&sso_tk=pending";
            html(ex, "<html><body><a id=\"authorize\" href=\"" + href + "\">authorize</a></body></html>");
        } else if (path.equals("/oauth/h5done")) {
            tokenLogin(ex, q, q.get("src"), "h5" + Math.abs(random.nextInt()));
        } else if (path.equals("/user/mBackPwd")) {
            html(ex, "<html><body>find password</body></html>");
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private static void login(HttpExchange ex, Map<String, String> q) throws Exception {
        String name = q.get("loginname");
        String password = q.get("password");
        if (isEmpty(name) || isEmpty(password) || isEmpty(q.get("plat"))) {
            json(ex, result("1000", "0", "parameter error"));
            return;
        }
        Account account = find(name);
        String key = account == null ? name : account.uid;
        int failed = failures.containsKey(key) ? failures.get(key) : 0;
        if (failed >= FAILS_BEFORE_CAPTCHA) {
            String expected = q.get("captchaId") == null ? null : captchas.remove(q.get("captchaId"));
            if (expected == null || !expected.equalsIgnoreCase(q.get("verify"))) {
                json(ex, result("1035", "0", "captcha required"));
                return;
            }
        }
        if (account == null || !account.password.equals(password)) {
            failures.put(key, failed + 1);
            json(ex, result("1002", "0", "wrong account or password"));
            return;
        }
        failures.remove(key);
        json(ex, loggedIn(account));
    }

    private static void sendSms(HttpExchange ex, Map<String, String> q) throws Exception {
        String mobile = q.get("mobile");
        if (isEmpty(mobile) || !mobile.matches("^1\\d{10}$")
                || !md5(LoginConfig.ssoSalt + mobile).equals(q.get("auth")) || isEmpty(q.get("plat"))) {
            json(ex, result("1000", "0", "parameter error"));
            return;
        }
        String expected = q.get("captchaId") == null ? null : captchas.remove(q.get("captchaId"));
        if (expected == null || !expected.equalsIgnoreCase(q.get("captchaValue"))) {
            json(ex, result("1027", "0", "captcha error"));
            return;
        }
        if ("reg".equals(q.get("action")) && find(mobile) != null) {
            json(ex, result("1011", "0", "mobile registered"));
            return;
        }
        smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        json(ex, result("0", "1", "sent"));
    }

    private static synchronized void register(HttpExchange ex, Map<String, String> q) throws Exception {
        String mobile = q.get("mobile");
        String email = q.get("email");
        String password = q.get("password");
        if (isEmpty(password) || isEmpty(q.get("plat")) || (isEmpty(mobile) && isEmpty(email))) {
            json(ex, result("1000", "0", "parameter error"));
            return;
        }
        if (!isEmpty(mobile)) {
            if (find(mobile) != null) {
                json(ex, result("1012", "0", "mobile exists"));
                return;
            }
            if (isEmpty(q.get("code")) || !q.get("code").equals(smsCodes.get(mobile))) {
                json(ex, result("1022", "0", "sms code error"));
                return;
            }
            smsCodes.remove(mobile);
        } else if (find(email) != null) {
            json(ex, result("1010", "0", "email exists"));
            return;
        }
        Account a = new Account();
        a.uid = String.valueOf(20000 + accounts.size());
        a.username = !isEmpty(mobile) ? mobile : email;
        a.password = password;
        a.mobile = mobile;
        a.email = email;
        a.nickname = "user" + a.uid;
        a.registTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        accounts.add(a);
        json(ex, result("0", "1", "registered").put("bean", a.bean()));
    }

    private static synchronized void findPassword(HttpExchange ex, Map<String, String> q) throws Exception {
        String email = q.get("email");
        boolean known = "getPwd".equals(q.get("cmd")) && !isEmpty(email) && find(email) != null;
        if (known) {
            resetMails.add(email);
        }
        JSONObject data = new JSONObject().put("status", known ? 1 : 0)
                .put("message", known ? "mail sent" : "no such account");
        JSONObject entry = new JSONObject().put("sid", q.get("sid")).put("data", data);
        json(ex, new JSONObject().put("results", new JSONArray().put(entry)));
    }

    private static void wxToken(HttpExchange ex, Map<String, String> q) throws Exception {
        if (!LoginConfig.weixinAppId.equals(q.get("appid")) || !LoginConfig.weixinAppSecret.equals(q.get("secret"))
                || isEmpty(q.get("code")) || !"authorization_code".equals(q.get("grant_type"))) {
            json(ex, new JSONObject().put("errcode", 40029).put("errmsg", "invalid code"));
            return;
        }
        String accessToken = "WXTOKEN" + Math.abs(random.nextLong());
        String openid = "WXOPENID" + Math.abs(q.get("code").hashCode());
        wxCodes.put(accessToken, openid);
        json(ex, new JSONObject().put("access_token", accessToken).put("openid", openid)
                .put("expires_in", 7200));
    }

    /** A third-party login: the account of that openid/uid, made on first use. */
    private static synchronized void tokenLogin(HttpExchange ex, Map<String, String> q, String act, String id)
            throws Exception {
        if (id == null) {
            json(ex, result("1001", "0", "login failed"));
            return;
        }
        String username = act + "_" + id;
        Account account = find(username);
        if (account == null) {
            account = new Account();
            account.uid = String.valueOf(30000 + accounts.size());
            account.username = username;
            account.password = "";
            account.nickname = act + account.uid;
            account.registTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            account.act = act;
            accounts.add(account);
        }
        json(ex, loggedIn(account));
    }

    private static JSONObject loggedIn(Account account) throws JSONException {
        String token = "SSO" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        tokens.put(token, account.uid);
        return result("0", "1", "").put("sso_tk", token).put("tv_token", "TV" + token)
                .put("bean", account.bean());
    }

    private static synchronized Account find(String name) {
        for (Account a : accounts) {
            if (name.equals(a.username) || name.equals(a.mobile) || name.equals(a.email)) {
                return a;
            }
        }
        return null;
    }

    private static String newCaptcha() {
        String id = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        captchas.put(id, String.format("%04d", random.nextInt(10000)));
        return id;
    }

    /** A small PNG: one bar per digit, its height telling the digit. */
    private static void captchaImage(HttpExchange ex, String id, String text) throws IOException {
        if (text == null) {
            send(ex, 404, "text/plain", "no captcha".getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        lastCaptchaId = id;
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(new Color(0x1565c0));
        for (int i = 0; i < text.length(); i++) {
            int h = 3 + 2 * (text.charAt(i) - '0');
            g.fillRect(6 + i * 18, 28 - h, 12, h);
        }
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bos);
        send(ex, 200, "image/png", bos.toByteArray(), "captchaId=" + id + "; Path=/");
    }

    private static boolean require(Map<String, String> q, String... keys) {
        for (String key : keys) {
            if (isEmpty(q.get(key))) {
                return false;
            }
        }
        return true;
    }

    private static JSONObject result(String errorCode, String status, String message) throws JSONException {
        return new JSONObject().put("errorCode", errorCode).put("status", status).put("message", message);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : d) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static String readBody(HttpExchange ex) throws IOException {
        InputStream is = ex.getRequestBody();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = is.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        return new String(bos.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (query == null) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static void json(HttpExchange ex, JSONObject body) throws IOException {
        send(ex, 200, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8), null);
    }

    private static void html(HttpExchange ex, String body) throws IOException {
        send(ex, 200, "text/html; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8), null);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body, String cookie) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (cookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", cookie);
        }
        ex.sendResponseHeaders(code, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }
}
