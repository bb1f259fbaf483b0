/*
 * Stand-in for the app's backend, which can't be had here: an HTTP server on 127.0.0.1 at a port
 * its caller chooses, serving the paths of IHttpService under /dy/ with the envelope that the
 * app's ApiDataResult and BasePageListData read ({"code":0,"msg":..,"data":..}; a page is
 * {"dataList":[..],"pageNo":..,"pageSize":..,"count":..}). Its state lives in memory; its starting
 * data comes from the JSON file its caller names, where "${server}" stands for this server's
 * address. Every answer is computed from that data and the request; an error is a non-zero code
 * with a readable msg. Pictures (uploads, and the files beside the data file) are served from
 * /files/ on the same port.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StandInServer {

    /** A refused request: its code and msg go into the envelope. */
    public static class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req r) throws Fail;
    }

    /** One request: its query, form and multipart text fields, and its uploaded files. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private final HttpServer http;
    private final JsonObject db;
    private final File filesDir;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    public StandInServer(int port, String dataFile) throws IOException {
        File data = new File(dataFile);
        filesDir = new File(data.getParentFile(), "files");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String text = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)
                .replace("${server}", "http://127.0.0.1:" + http.getAddress().getPort());
        // "${now+<n>h}" in the data stands for the time n hours after the start (e.g. a coupon that
        // ends within a day).
        java.util.regex.Matcher later = java.util.regex.Pattern.compile("\\$\\{now\\+(\\d+)h}").matcher(text);
        StringBuffer dated = new StringBuffer();
        while (later.find()) {
            later.appendReplacement(dated, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date(System.currentTimeMillis() + Long.parseLong(later.group(1)) * 3600000L)));
        }
        text = later.appendTail(dated).toString();
        db = new JsonParser().parse(text).getAsJsonObject();
        routes();
        http.createContext("/", this::serve);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The address the app is pointed at with ServerCustomer.I.setApiAddress. */
    public String getApiAddress() {
        return "http://127.0.0.1:" + getPort() + "/dy/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verification code sent to a phone (the stand-in for the text message). */
    public String lastCode(String phone, String type) {
        return codes.get(phone + "/" + type);
    }

    /** The server's state, for a test that checks or sets what a job reads and stores. */
    public JsonObject data() {
        return db;
    }

    /** Starts the server on the given port with the given data file, until the process ends. */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("stand-in server at " + server.getApiAddress());
    }

    // ------------------------------------------------------------------------------ transport

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "application/json;charset=utf-8";
        if (path.startsWith("/files/")) {
            String name = path.substring("/files/".length());
            body = uploads.get(name);
            File f = new File(filesDir, name);
            if (body == null && f.isFile() && f.getParentFile().equals(filesDir)) {
                body = Files.readAllBytes(f.toPath());
            }
            if (body == null && name.matches("qr-[A-Za-z0-9]+\\.png")) {
                body = qrPng(name.substring(3, name.length() - 4));
            }
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            type = name.endsWith(".mp4") ? "video/mp4" : "image/png";
        } else {
            Req r = new Req();
            parseQuery(ex.getRequestURI().getRawQuery(), r.p);
            parseBody(ex, r);
            JsonObject env = new JsonObject();
            Handler h = path.startsWith("/dy/") ? routes.get(path.substring(4)) : null;
            try {
                if (h == null) {
                    throw new Fail(404, "接口不存在：" + path);
                }
                Object data;
                synchronized (this) {
                    data = h.handle(r);
                }
                env.addProperty("code", 0);
                env.addProperty("msg", data instanceof Msg ? ((Msg) data).msg : "ok");
                env.add("data", data instanceof Msg ? new Gson().toJsonTree(((Msg) data).msg) : new Gson().toJsonTree(data));
            } catch (Fail f) {
                env.addProperty("code", f.code);
                env.addProperty("msg", f.getMessage());
                env.add("data", JsonNull.INSTANCE);
            }
            System.out.println("[stand-in] " + path + " " + r.p.keySet() + " -> " + env.get("code"));
            body = env.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A reply whose text goes into msg as well as data (the video upload's address is read from msg). */
    static class Msg {
        final String msg;

        Msg(String msg) {
            this.msg = msg;
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseBody(HttpExchange ex, Req r) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct == null || body.length == 0) {
            return;
        }
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.p);
        } else if (ct.startsWith("multipart/")) {
            String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9);
            // Latin-1 keeps every byte as one char, so file contents survive the split.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) {
                    continue;
                }
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (fileName != null) {
                    r.files.put(fileName, bytes);
                } else if (name != null) {
                    r.p.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------------------ data helpers

    private JsonArray col(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : col(name)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject find(String name, String key, String value) {
        List<JsonObject> found = where(name, o -> value.equals(s(o, key)));
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject need(String name, String key, String value, String what) throws Fail {
        JsonObject o = find(name, key, value);
        if (o == null) {
            throw new Fail(1, what + "不存在");
        }
        return o;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int n(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    private String newId() {
        return String.valueOf(++nextId);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** The user whose token the request carries; none is a refusal. */
    private JsonObject user(Req r) throws Fail {
        JsonObject u = r.p("token").isEmpty() ? null : find("users", "token", r.p("token"));
        if (u == null) {
            throw new Fail(401, "登录已失效，请重新登录");
        }
        return u;
    }

    /** The user the request names by token or by consumerUserId, or null for a visitor. */
    private JsonObject viewer(Req r) {
        JsonObject u = r.p("token").isEmpty() ? null : find("users", "token", r.p("token"));
        return u != null || r.p("consumerUserId").isEmpty() ? u : find("users", "id", r.p("consumerUserId"));
    }

    private static JsonObject page(List<? extends JsonElement> items, Req r) {
        int pageNo = Math.max(1, r.i("pageNo", 1));
        int pageSize = Math.max(1, r.i("pageSize", 10));
        JsonArray list = new JsonArray();
        items.stream().skip((long) (pageNo - 1) * pageSize).limit(pageSize).forEach(list::add);
        return obj("dataList", list, "pageNo", pageNo, "pageSize", pageSize, "count", items.size());
    }

    private static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static void require(boolean ok, String msg) throws Fail {
        if (!ok) {
            throw new Fail(1, msg);
        }
    }

    // ------------------------------------------------------------------------------ views

    /** What a user's reply carries: all but the password. */
    private static JsonObject userView(JsonObject u) {
        JsonObject v = copy(u);
        v.remove("userPwd");
        v.addProperty("isNewRecord", false);
        return v;
    }

    private JsonObject consumerUser(String userId) {
        JsonObject u = find("users", "id", userId);
        return obj("id", userId, "userName", s(u, "userName"), "userLevel", s(u, "userLevel"), "userHead", s(u, "userHead"));
    }

    private JsonObject storeUser(String storeId) {
        JsonObject st = find("stores", "id", storeId);
        return obj("id", storeId, "nickName", s(st, "nickName"), "storeHead", s(st, "storeHead"),
                "storeAddress", s(st, "storeAddress"), "storeTelephone", s(st, "storeTelephone"),
                "huanxinId", s(st, "huanxinId"), "isNewRecord", false);
    }

    private boolean collected(String what, JsonObject viewer, String id) {
        return viewer != null && !where(what, c -> s(c, "userId").equals(s(viewer, "id")) && s(c, "targetId").equals(id)).isEmpty();
    }

    private JsonObject storeView(JsonObject st, JsonObject viewer) {
        JsonObject v = copy(st);
        v.addProperty("isCollect", collected("collectStores", viewer, s(st, "id")));
        v.addProperty("isNewRecord", false);
        return v;
    }

    private JsonObject goodsView(JsonObject g, JsonObject viewer) {
        JsonObject v = copy(g);
        v.add("storeUserId", storeUser(s(g, "storeId")));
        v.addProperty("isCollect", collected("collectGoods", viewer, s(g, "id")));
        v.addProperty("imgs", s(g, "files"));
        return v;
    }

    private JsonObject momentView(JsonObject m) {
        JsonObject v = copy(m);
        v.add("storeUser", storeUser(s(m, "storeId")));
        return v;
    }

    private JsonObject commentView(JsonObject c) {
        JsonObject from = find("users", "id", s(c, "fromUid"));
        JsonObject to = find("users", "id", s(c, "toUid"));
        return obj("id", s(c, "id"), "fromUid", s(c, "fromUid"), "fromUname", s(from, "userName"),
                "toUid", s(c, "toUid"), "toUname", to == null ? "" : s(to, "userName"),
                "content", s(c, "content"), "userHead", s(from, "userHead"), "createDate", s(c, "createDate"));
    }

    private List<JsonObject> commentsOf(String topicId) {
        return where("comments", c -> s(c, "topicId").equals(topicId));
    }

    private List<JsonObject> praisesOf(String topicId) {
        return where("praises", p -> s(p, "topicId").equals(topicId));
    }

    /** A mood, second-hand or lost-and-found post with its author, praises and comments. */
    private JsonObject topicView(JsonObject t, JsonObject viewer) {
        JsonObject v = copy(t);
        String id = s(t, "id");
        v.add("consumerUser", consumerUser(s(t, "userId")));
        v.addProperty("consumerMoodId", id);
        v.addProperty("isNewRecord", false);
        List<JsonObject> praises = praisesOf(id);
        v.addProperty("praiseCount", praises.size());
        v.addProperty("isPraise", String.valueOf(viewer != null && praises.stream().anyMatch(p -> s(p, "userId").equals(s(viewer, "id")))));
        List<JsonObject> comments = commentsOf(id);
        v.addProperty("commentCount", comments.size());
        v.add("userCommentlist", array(comments.stream().map(this::commentView).collect(Collectors.toList())));
        return v;
    }

    private List<JsonObject> topics(String name, JsonObject viewer, Predicate<JsonObject> test) {
        List<JsonObject> out = where(name, test).stream().map(t -> topicView(t, viewer)).collect(Collectors.toList());
        java.util.Collections.reverse(out); // newest first
        return out;
    }

    // ------------------------------------------------------------------------------ endpoints

    private void routes() {
        // ---- account
        routes.put("companyMessage/get", r -> db.get("company"));
        routes.put("sendVCode", r -> {
            String phone = r.p("userTelephone");
            require(phone.length() == 11, "手机号不合法");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone + "/" + r.p("type"), code);
            System.out.println("[stand-in] verification code for " + phone + ": " + code);
            return "发送成功";
        });
        routes.put("checkVCode", r -> {
            String code = codes.get(r.p("userTelephone") + "/" + r.p("type"));
            require(code != null && code.equals(r.p("code")), "验证码错误");
            return "验证成功";
        });
        routes.put("consumerLogin/checkPhone", r -> {
            if (!r.p("userTelephone").isEmpty() && find("users", "userTelephone", r.p("userTelephone")) != null) {
                throw new Fail(4444, "该手机号已注册");
            }
            return "未注册";
        });
        routes.put("consumerLogin/login", r -> {
            JsonObject u = find("users", "userTelephone", r.p("userTelephone"));
            require(u != null, "该手机号未注册");
            require(s(u, "userPwd").equals(r.p("userPwd")), "密码错误");
            u.addProperty("token", UUID.randomUUID().toString());
            return userView(u);
        });
        routes.put("consumerLogin/thirdLogin", r -> {
            require(!r.p("unionid").isEmpty(), "微信授权失败");
            JsonObject u = find("users", "unionid", r.p("unionid"));
            if (u == null) {
                u = obj("id", newId(), "unionid", r.p("unionid"), "isRegister", "yes", "userIntegral", 0,
                        "huanxinId", "", "userTelephone", "", "userName", "");
                u.addProperty("huanxinId", "u" + s(u, "id"));
                col("users").add(u);
            }
            u.addProperty("token", UUID.randomUUID().toString());
            return userView(u);
        });
        routes.put("consumerLogin/registerConumerUser", r -> {
            String phone = r.p("conumerUserTelephone");
            require(phone.length() == 11, "手机号不合法");
            require(find("users", "userTelephone", phone) == null, "该手机号已注册");
            require(!r.p("consumerPwd").isEmpty() && r.p("consumerPwd").equals(r.p("consumerPwdcheck")), "两次密码不一致");
            String id = newId();
            col("users").add(obj("id", id, "userTelephone", phone, "userPwd", r.p("consumerPwd"), "userName", phone,
                    "isRegister", "no", "userIntegral", 0, "huanxinId", "u" + id));
            return "注册成功";
        });
        routes.put("consumerAPI/resetPwd", r -> {
            JsonObject u = find("users", "userTelephone", r.p("userTelephone"));
            require(u != null, "该手机号未注册");
            require(!r.p("userPwd").isEmpty(), "密码不能为空");
            u.addProperty("userPwd", r.p("userPwd"));
            return "修改成功";
        });
        routes.put("consumerLogin/getConsumerById", r -> userView(need("users", "id", r.p("conumerUserId"), "用户")));
        routes.put("consumerAPI/updateUserInfo", r -> {
            JsonObject u = user(r);
            if (!r.p("userTelephone").isEmpty()) {
                JsonObject other = find("users", "userTelephone", r.p("userTelephone"));
                require(other == null || other == u, "该手机号已注册");
            }
            for (String k : new String[]{"userPwd", "userTelephone", "userSex", "userBirthday", "userName", "userHead",
                    "userBackground", "cityCode", "cityCodeName"}) {
                if (!r.p(k).isEmpty()) {
                    u.addProperty(k, r.p(k));
                }
            }
            if (!s(u, "userTelephone").isEmpty() && !s(u, "userName").isEmpty()) {
                u.addProperty("isRegister", "ok");
            }
            return "更新成功";
        });
        routes.put("city/selectPro", r -> array(where("cities", c -> s(c, "parentCode").isEmpty())));
        routes.put("city/selectCity", r -> array(where("cities", c -> s(c, "parentCode").equals(r.p("cityCode")))));
        routes.put("storeAPI/loginOut", r -> {
            user(r).remove("token");
            return "退出成功";
        });
        routes.put("commonApi/checkLogin", r -> {
            JsonObject u = need("users", "id", r.p("userId"), "用户");
            u.addProperty("uuid", r.p("uuid"));
            u.addProperty("registerId", r.p("registerId"));
            return "ok";
        });
        routes.put("commonApi/checkUuid", r -> {
            JsonObject u = need("users", "id", r.p("userId"), "用户");
            return obj("id", s(u, "id"), "uuid", s(u, "uuid"));
        });
        routes.put("feedbackSuggestions/save", r -> {
            JsonObject u = user(r);
            require(!r.p("feedbackContent").trim().isEmpty(), "反馈内容不能为空");
            col("feedback").add(obj("userId", s(u, "id"), "feedbackContent", r.p("feedbackContent"),
                    "feedbackType", r.p("feedbackType"), "createDate", now()));
            return "提交成功";
        });
        routes.put("consumerSign/save", r -> {
            JsonObject u = user(r);
            require(!now().substring(0, 10).equals(s(u, "signDate")), "今天已签到");
            u.addProperty("signDate", now().substring(0, 10));
            u.addProperty("isSign", true);
            u.addProperty("userIntegral", n(u, "userIntegral") + 1);
            return "签到成功";
        });
        routes.put("storeAPI/upload/img", r -> upload(r));
        routes.put("commonApi/upload/video", r -> new Msg(upload(r)));

        // ---- home, search, stores, goods
        routes.put("consumerIndexAPI/index/loginbanner", r -> array(where("banners", b -> s(b, "position").equals("1"))));
        routes.put("banner/get", r -> array(where("banners", b -> s(b, "position").equals(r.p("position")))));
        routes.put("consumerIndexAPI/index/loginrecommendStore", r -> array(where("stores", st -> !s(st, "recommendImg").isEmpty())));
        routes.put("consumerIndexAPI/index/loginrecommendMoment", r -> {
            List<JsonObject> all = where("moments", m -> true).stream().map(this::momentView).collect(Collectors.toList());
            return page(all, r).get("dataList");
        });
        routes.put("consumerIndexAPI/index", r -> obj(
                "bannerList", array(where("banners", b -> s(b, "position").equals("2"))),
                "recommendStoreList", array(where("stores", st -> !s(st, "recommendImg").isEmpty())),
                "recommendMomentList", page(where("moments", m -> true).stream().map(this::momentView).collect(Collectors.toList()), r).get("dataList")));
        routes.put("consumerIndexAPI/search", r -> {
            user(r);
            String q = r.p("content").trim();
            require(!q.isEmpty(), "请输入搜索内容");
            JsonObject viewer = viewer(r);
            return obj("storeGoodsStaticlist", array(where("goods", g -> (s(g, "title") + s(g, "detail")).contains(q))
                            .stream().map(g -> goodsView(g, viewer)).collect(Collectors.toList())),
                    "storeUserlist", array(where("stores", st -> s(st, "nickName").contains(q))
                            .stream().map(st -> storeUser(s(st, "id"))).collect(Collectors.toList())));
        });
        routes.put("storeAPI/get", r -> storeView(need("stores", "id", r.p("id"), "店铺"), viewer(r)));
        routes.put("orderAPI/getStoreByGoods", r -> {
            JsonObject g = need("goods", "id", r.p("goodsId"), "商品");
            return storeView(need("stores", "id", s(g, "storeId"), "店铺"), viewer(r));
        });
        routes.put("api/storeFunctionMarquee/list", r -> {
            JsonObject st = need("stores", "id", r.p("store_user_id"), "店铺");
            List<JsonObject> one = new ArrayList<>();
            one.add(obj("isShow", s(st, "marqueeContent").isEmpty() ? "0" : "1", "marqueeContent", s(st, "marqueeContent")));
            return page(one, r);
        });
        routes.put("api/storemoment/list", r -> {
            List<JsonObject> mine = where("moments", m -> s(m, "storeId").equals(r.p("store_id")));
            if (!r.p("orderBy").isEmpty()) {
                mine.sort((a, b) -> s(b, r.p("orderBy")).compareTo(s(a, r.p("orderBy")))); // newest first
            }
            return page(mine.stream().map(this::momentView).collect(Collectors.toList()), r);
        });
        routes.put("api/storemoment/addViewCount", r -> {
            JsonObject m = need("moments", "id", r.p("id"), "动态");
            m.addProperty("viewCount", n(m, "viewCount") + 1);
            return "ok";
        });
        routes.put("storeGoodsType/getStoreGoodsTypeList", r -> array(where("goodsTypes", t -> s(t, "parentId").isEmpty())));
        routes.put("storeGoodsType/getStoreGoodsTypeChildList", r -> array(where("goodsTypes", t -> s(t, "parentId").equals(r.p("parentId")))));
        routes.put("api/storeGoodsStaticAPI/getStoreGoodsStaticList", r -> {
            JsonObject viewer = viewer(r);
            return page(where("goods", g -> s(g, "storeId").equals(r.p("storeUserId"))
                    && (r.p("goodsTypeId").isEmpty() || s(g, "goodsTypeId").equals(r.p("goodsTypeId"))))
                    .stream().map(g -> goodsView(g, viewer)).collect(Collectors.toList()), r);
        });
        routes.put("api/storeGoodsStaticAPI/get", r -> goodsView(need("goods", "id", r.p("id"), "商品"), viewer(r)));
        routes.put("collectAPI/add/collect/store", r -> collect("collectStores", user(r), need("stores", "id", r.p("storeId"), "店铺")));
        routes.put("collectAPI/del/collect/store", r -> uncollect("collectStores", user(r), r.p("storeId")));
        routes.put("collectAPI/add/collect/goods", r -> collect("collectGoods", user(r), need("goods", "id", r.p("goodsId"), "商品")));
        routes.put("collectAPI/del/collect/goods", r -> uncollect("collectGoods", user(r), r.p("goodsId")));
        routes.put("collectAPI/get/collect/store/list", r -> {
            JsonObject u = user(r);
            return page(where("collectStores", c -> s(c, "userId").equals(s(u, "id"))).stream().map(c -> {
                JsonObject v = storeView(find("stores", "id", s(c, "targetId")), u);
                v.addProperty("storeid", s(c, "targetId"));
                v.add("storeUser", storeUser(s(c, "targetId")));
                return v;
            }).collect(Collectors.toList()), r);
        });
        routes.put("collectAPI/get/collect/goods/list", r -> {
            JsonObject u = user(r);
            return page(where("collectGoods", c -> s(c, "userId").equals(s(u, "id"))).stream().map(c ->
                    obj("goodsid", s(c, "targetId"), "storeGoodsStatic", goodsView(find("goods", "id", s(c, "targetId")), u)))
                    .collect(Collectors.toList()), r);
        });
        routes.put("browse/save", r -> {
            JsonObject u = user(r);
            need("goods", "id", r.p("goodsId"), "商品");
            col("browses").remove(find("browses", "key", s(u, "id") + "/" + r.p("goodsId")));
            col("browses").add(obj("key", s(u, "id") + "/" + r.p("goodsId"), "userId", s(u, "id"), "goodsId", r.p("goodsId")));
            return "ok";
        });
        routes.put("browse/list", r -> {
            JsonObject u = user(r);
            List<JsonObject> seen = where("browses", b -> s(b, "userId").equals(s(u, "id"))).stream().map(b ->
                    obj("historygoodsid", s(b, "goodsId"), "storeGoodsStatic", goodsView(find("goods", "id", s(b, "goodsId")), u)))
                    .collect(Collectors.toList());
            java.util.Collections.reverse(seen);
            return page(seen, r);
        });
        routes.put("browse/clear", r -> {
            JsonObject u = user(r);
            where("browses", b -> s(b, "userId").equals(s(u, "id"))).forEach(col("browses")::remove);
            return "ok";
        });

        // ---- business circle
        routes.put("shopAPI/gettype", r -> array(where("goodsTypes", t -> s(t, "parentId").equals(r.p("goodsTypeId")))));
        routes.put("shopAPI/getbanner", r -> array(where("banners", b -> s(b, "goodsTypeId").equals(r.p("goodsTypeId")))));
        routes.put("shopAPI/getBCrecommendstore", r -> array(where("stores", st -> inType(st, r.p("goodsTypeId")) && !s(st, "recommendImg").isEmpty())));
        routes.put("shopAPI/getA", r -> {
            String typeId = r.p("childGoodsTypeId").isEmpty() ? r.p("goodsTypeId") : r.p("childGoodsTypeId");
            String parent = r.p("goodsTypeId").isEmpty() ? s(find("goodsTypes", "id", typeId), "parentId") : r.p("goodsTypeId");
            JsonObject viewer = viewer(r);
            JsonObject a = obj("goodsTypeBannerList", array(where("banners", b -> s(b, "goodsTypeId").equals(parent))),
                    "storeGoodsTypeList", array(where("goodsTypes", t -> s(t, "parentId").equals(parent))));
            if ("2".equals(r.p("type"))) {
                a.add("storeMomentPage", page(where("moments", m -> inType(m, typeId)).stream().map(this::momentView).collect(Collectors.toList()), r));
            } else {
                a.add("storeGoodsStaticPage", page(where("goods", g -> inType(g, typeId)).stream().map(g -> goodsView(g, viewer)).collect(Collectors.toList()), r));
            }
            return a;
        });
        routes.put("shopAPI/getBmoment", r -> page(where("moments", m -> inType(m, r.p("goodsTypeId"))).stream().map(this::momentView).collect(Collectors.toList()), r));
        routes.put("shopAPI/getCgoods", r -> {
            JsonObject viewer = viewer(r);
            return page(where("goods", g -> inType(g, r.p("goodsTypeId"))).stream().map(g -> goodsView(g, viewer)).collect(Collectors.toList()), r);
        });
        routes.put("shopAPI/getD", r -> page(where("stores", st -> inType(st, r.p("goodsTypeId"))).stream().map(this::storeWithGoods).collect(Collectors.toList()), r));
        routes.put("shopAPI/getE", r -> "1".equals(r.p("type"))
                ? obj("storeMomentPage", page(where("moments", m -> inType(m, r.p("goodsTypeId"))).stream().map(this::momentView).collect(Collectors.toList()), r))
                : obj("storeUserPage", page(where("stores", st -> inType(st, r.p("goodsTypeId"))).stream().map(this::storeWithGoods).collect(Collectors.toList()), r)));

        // ---- coupons
        routes.put("storeCouponAPI/getStoreCouponType", r -> col("couponTypes"));
        routes.put("storeCouponAPI/getconsumerCoupontype", r -> col("couponUseTypes"));
        routes.put("storeCouponAPI/getStoreCouponList", r -> {
            JsonObject viewer = viewer(r);
            return page(where("coupons", c -> s(c, "couponType").equals(r.p("CouponType")) && ongoing(c)).stream().map(c -> couponView(c, viewer)).collect(Collectors.toList()), r);
        });
        routes.put("storeCouponAPI/shopgetstoreCoupon", r -> {
            JsonObject viewer = viewer(r);
            return page(where("coupons", c -> s(c, "storeId").equals(r.p("storeUserId")) && ongoing(c)).stream().map(c -> couponView(c, viewer)).collect(Collectors.toList()), r);
        });
        routes.put("storeCouponAPI/saveStoreCoupon", r -> {
            JsonObject u = user(r);
            JsonObject c = need("coupons", "id", r.p("couponId"), "优惠券");
            require(where("userCoupons", k -> s(k, "userId").equals(s(u, "id")) && s(k, "couponId").equals(s(c, "id"))).isEmpty(), "您已领取过该优惠券");
            require(n(c, "receivedNumbers") < n(c, "couponNumbers"), "优惠券已领完");
            c.addProperty("receivedNumbers", n(c, "receivedNumbers") + 1);
            String id = newId();
            col("userCoupons").add(obj("id", id, "userId", s(u, "id"), "couponId", s(c, "id"), "usedFlag", 0,
                    "qrcode", "http://127.0.0.1:" + getPort() + "/files/qr-" + id + ".png"));
            return obj();
        });
        routes.put("storeCouponAPI/getstoreCoupon1", r -> {
            JsonObject u = user(r);
            return page(where("userCoupons", k -> s(k, "userId").equals(s(u, "id"))
                    && (r.p("usedFlag").isEmpty() || s(k, "usedFlag").equals(r.p("usedFlag")))).stream().map(k -> {
                JsonObject c = find("coupons", "id", s(k, "couponId"));
                JsonObject v = copy(k);
                v.add("storecoupon", couponView(c, u));
                v.add("storeUser", storeUser(s(c, "storeId")));
                return v;
            }).collect(Collectors.toList()), r);
        });

        // ---- points
        routes.put("integralShop/list", r -> page(where("integralGoods", g -> true), r));
        routes.put("integralShop/record", r -> {
            JsonObject u = user(r);
            List<JsonObject> mine = where("exchanges", e -> s(e, "userId").equals(s(u, "id")));
            java.util.Collections.reverse(mine);
            return page(mine, r);
        });
        routes.put("integralShop/order", r -> {
            JsonObject u = user(r);
            JsonObject g = need("integralGoods", "id", r.p("goodsId"), "商品");
            int count = r.i("goodsNum", 0);
            require(count > 0, "兑换数量不正确");
            int cost = count * n(g, "integral");
            require(cost <= n(u, "userIntegral"), "积分不足");
            u.addProperty("userIntegral", n(u, "userIntegral") - cost);
            col("exchanges").add(obj("id", newId(), "userId", s(u, "id"), "goodsNum", count, "createDate", now(), "integralShop", g));
            return obj();
        });

        // ---- orders
        routes.put("orderAPI/createOrder", r -> {
            JsonObject u = user(r);
            JsonObject g = need("goods", "id", r.p("goodsId"), "商品");
            int count = r.i("goodsNum", 0);
            require(count > 0 && count <= n(g, "remainNum"), "库存不足");
            g.addProperty("remainNum", n(g, "remainNum") - count);
            double price = Double.parseDouble(s(g, n(g, "discountPrice") != 0 ? "discountPrice" : "referencePrice"));
            col("orders").add(obj("id", newId(), "userId", s(u, "id"), "goodsId", s(g, "id"), "goodsNum", count,
                    "goodsPriceSum", price * count, "orderState", "1", "orderNumber", "DY" + System.currentTimeMillis(),
                    "createDate", now(), "leaveMessage", r.p("leaveMessage"), "linkUser", r.p("linkUser"), "linkTel", r.p("linkTel")));
            return "提交成功";
        });
        routes.put("orderAPI/getOrder", r -> {
            JsonObject u = user(r);
            List<JsonObject> mine = where("orders", o -> s(o, "userId").equals(s(u, "id")) && !"deleted".equals(s(o, "orderState"))
                    && (r.p("orderState").isEmpty() || s(o, "orderState").equals(r.p("orderState")))).stream().map(o -> {
                JsonObject v = copy(o);
                JsonObject g = goodsView(find("goods", "id", s(o, "goodsId")), u);
                v.add("storeGoodsStatic", g);
                v.add("storeUser", storeUser(s(find("goods", "id", s(o, "goodsId")), "storeId")));
                v.addProperty("imgs", s(g, "files"));
                return v;
            }).collect(Collectors.toList());
            java.util.Collections.reverse(mine);
            return page(mine, r);
        });
        routes.put("orderAPI/cancelOrder", r -> {
            JsonObject o = myOrder(r);
            require("1".equals(s(o, "orderState")) || "2".equals(s(o, "orderState")), "该订单不能取消");
            o.addProperty("orderState", "3");
            return "取消成功";
        });
        routes.put("orderAPI/delOrder", r -> {
            JsonObject o = myOrder(r);
            require(!"1".equals(s(o, "orderState")) && !"2".equals(s(o, "orderState")), "该订单不能删除");
            o.addProperty("orderState", "deleted");
            return "删除成功";
        });

        // ---- life circle: moods, second-hand goods, lost and found
        routes.put("moodAPI/getConsumerMood", r -> {
            JsonObject viewer = viewer(r);
            boolean everyone = "true".equals(r.p("islife")) || "1".equals(r.p("islife"));
            return page(topics("moods", viewer, m -> everyone || s(m, "userId").equals(r.p("consumerUserId"))), r);
        });
        routes.put("moodAPI/saveConsumerMood", r -> {
            JsonObject u = user(r);
            require(!r.p("moodContent").trim().isEmpty() || !r.p("consumerMoodAttachments").isEmpty(), "内容不能为空");
            col("moods").add(post(u, r, "moodContent", r.p("moodContent"), "moodLocation", r.p("moodLocation"),
                    "moodTime", now(), "consumerMoodAttachments", r.p("consumerMoodAttachments")));
            return "发布成功";
        });
        routes.put("moodAPI/delConsumerMood", r -> delPost("moods", r));
        routes.put("lifeAPI/getConsumerUserLandf", r -> {
            JsonObject viewer = viewer(r);
            boolean everyone = !"false".equals(r.p("islife"));
            return page(topics("landfs", viewer, l -> s(l, "landftype").equals(r.p("landftype"))
                    && (everyone || s(l, "userId").equals(r.p("consumerUserId")))), r);
        });
        routes.put("lifeAPI/getConsumerUserIdle", r -> {
            JsonObject viewer = viewer(r);
            boolean everyone = !"false".equals(r.p("islife"));
            return page(topics("idles", viewer, l -> everyone || s(l, "userId").equals(r.p("consumerUserId"))), r);
        });
        routes.put("lifeAPI/saveConsumerUserLandf", r -> {
            JsonObject u = user(r);
            require(!r.p("landfcontent").trim().isEmpty(), "内容不能为空");
            col("landfs").add(post(u, r, "landfcontent", r.p("landfcontent"), "landflocation", r.p("landflocation"),
                    "landftype", r.p("landftype"), "consumerLandfAttachments", r.p("consumerLandfAttachments")));
            return "发布成功";
        });
        routes.put("lifeAPI/saveConsumerUserIdle", r -> {
            JsonObject u = user(r);
            require(!r.p("idlecontent").trim().isEmpty(), "内容不能为空");
            col("idles").add(post(u, r, "idlecontent", r.p("idlecontent"), "idlelocation", r.p("idlelocation"),
                    "consumerIdleAttachments", r.p("consumerIdleAttachments")));
            return "发布成功";
        });
        routes.put("lifeAPI/delConsumerUserLandf", r -> delPost("landfs", r));
        routes.put("lifeAPI/delConsumerUserIdle", r -> delPost("idles", r));
        routes.put("lifeAPI/consumerUserLandfAddViewCount", r -> addView("landfs", r));
        routes.put("lifeAPI/consumerUserIdleAddViewCount", r -> addView("idles", r));
        routes.put("lifeAPI/searchConsumerUserLandf", r -> array(topics("landfs", viewer(r), l ->
                s(l, "landftype").equals(r.p("landftype")) && s(l, "landfcontent").contains(r.p("content").trim()))));
        routes.put("lifeAPI/searchConsumerUserIdle", r -> array(topics("idles", viewer(r), l -> s(l, "idlecontent").contains(r.p("content").trim()))));
        routes.put("userPraise/toPraise", r -> {
            JsonObject u = user(r);
            require(praisesOf(r.p("topicId")).stream().noneMatch(p -> s(p, "userId").equals(s(u, "id"))), "已经赞过了");
            col("praises").add(obj("topicId", r.p("topicId"), "userId", s(u, "id")));
            return obj();
        });
        routes.put("userPraise/cancelPraise", r -> {
            JsonObject u = user(r);
            praisesOf(r.p("topicId")).stream().filter(p -> s(p, "userId").equals(s(u, "id"))).forEach(col("praises")::remove);
            return obj();
        });
        routes.put("userComment/getAllUserComment", r -> {
            List<JsonObject> praises = praisesOf(r.p("topicId"));
            return obj("praiseCount", praises.size(),
                    "userPraiselist", array(praises.stream().map(p -> obj("praiseUserId", s(p, "userId"),
                            "userHead", s(find("users", "id", s(p, "userId")), "userHead"))).collect(Collectors.toList())),
                    "userCommentlist", array(commentsOf(r.p("topicId")).stream().map(this::commentView).collect(Collectors.toList())));
        });
        routes.put("userComment/addUserComment", r -> {
            JsonObject u = user(r);
            require(!r.p("content").trim().isEmpty(), "内容不能为空");
            col("comments").add(obj("id", newId(), "topicId", r.p("topicId"), "fromUid", s(u, "id"), "toUid", r.p("toUid"),
                    "content", r.p("content"), "createDate", now()));
            return obj();
        });
        routes.put("userComment/delUserComment", r -> {
            JsonObject u = user(r);
            JsonObject c = need("comments", "id", r.p("id"), "评论");
            require(s(c, "fromUid").equals(s(u, "id")), "只能删除自己的评论");
            col("comments").remove(c);
            return obj();
        });
    }

    private boolean inType(JsonObject o, String typeId) {
        if (typeId.isEmpty()) {
            return true;
        }
        String own = s(o, "goodsTypeId");
        return own.equals(typeId) || typeId.equals(s(find("goodsTypes", "id", own), "parentId"));
    }

    private JsonObject storeWithGoods(JsonObject st) {
        JsonObject v = copy(st);
        v.add("storeGoodsStaticList", array(where("goods", g -> s(g, "storeId").equals(s(st, "id")))
                .stream().map(g -> obj("files", s(g, "files"))).collect(Collectors.toList())));
        return v;
    }

    /** A coupon that has not ended: the dates are "yyyy-MM-dd HH:mm:ss", which sort as text. */
    private boolean ongoing(JsonObject c) {
        return s(c, "endDate").compareTo(now()) > 0;
    }

    private JsonObject couponView(JsonObject c, JsonObject viewer) {
        JsonObject v = copy(c);
        v.add("storeUser", storeUser(s(c, "storeId")));
        v.addProperty("storeName", s(find("stores", "id", s(c, "storeId")), "nickName"));
        boolean got = viewer != null && !where("userCoupons", k -> s(k, "userId").equals(s(viewer, "id")) && s(k, "couponId").equals(s(c, "id"))).isEmpty();
        v.addProperty("recivedFlag", got ? 0 : 1);
        return v;
    }

    private Object collect(String what, JsonObject u, JsonObject target) throws Fail {
        require(!collected(what, u, s(target, "id")), "已经关注过了");
        col(what).add(obj("userId", s(u, "id"), "targetId", s(target, "id")));
        return "关注成功";
    }

    private Object uncollect(String what, JsonObject u, String id) throws Fail {
        List<JsonObject> mine = where(what, c -> s(c, "userId").equals(s(u, "id")) && s(c, "targetId").equals(id));
        require(!mine.isEmpty(), "尚未关注");
        mine.forEach(col(what)::remove);
        return "取消成功";
    }

    private JsonObject myOrder(Req r) throws Fail {
        JsonObject u = user(r);
        JsonObject o = need("orders", "id", r.p("orderId"), "订单");
        require(s(o, "userId").equals(s(u, "id")) && !"deleted".equals(s(o, "orderState")), "订单不存在");
        return o;
    }

    /** A new post of the user; its attachments (comma-joined addresses) become imgs. */
    private JsonObject post(JsonObject u, Req r, String... kv) {
        JsonObject p = obj("id", newId(), "userId", s(u, "id"), "createDate", now(), "updateDate", now(), "viewCount", 0);
        for (int i = 0; i < kv.length; i += 2) {
            p.addProperty(kv[i], kv[i + 1]);
            if (kv[i].endsWith("Attachments")) {
                p.addProperty("imgs", kv[i + 1]);
            }
        }
        return p;
    }

    private Object delPost(String name, Req r) throws Fail {
        JsonObject u = user(r);
        JsonObject p = need(name, "id", r.p("id"), "内容");
        require(s(p, "userId").equals(s(u, "id")), "只能删除自己发布的内容");
        col(name).remove(p);
        return "删除成功";
    }

    private Object addView(String name, Req r) throws Fail {
        JsonObject p = need(name, "id", r.p("id"), "内容");
        p.addProperty("viewCount", n(p, "viewCount") + 1);
        return "ok";
    }

    /** A coupon's QR picture, made from its id. */
    private static byte[] qrPng(String text) throws IOException {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 200; x++) {
                for (int y = 0; y < 200; y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xffffff);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
    }

    private String upload(Req r) throws Fail {
        require(!r.files.isEmpty(), "没有上传文件");
        Map.Entry<String, byte[]> file = r.files.entrySet().iterator().next();
        String name = newId() + "-" + new File(file.getKey()).getName().replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, file.getValue());
        return "http://127.0.0.1:" + getPort() + "/files/" + name;
    }
}
