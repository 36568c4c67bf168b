// Stand-in for the app's backend at http://www.app.example/ (the real one cannot be had here).
// Serves /index.php?m=app&a=ACTION from the content in stubs/backend/data.json, keeping all changes in memory.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.*;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    static final String BASE = "http://www.app.example/index.php?m=app&a=";
    static final String DATA_FILE = "stubs/backend/data.json";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern BOUNDARY = Pattern.compile("boundary=(\"?)([^\";]+)\\1");
    private static final Pattern PART_NAME = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");

    public final List<Map<String, String>> votes = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, String> passwords = new ConcurrentHashMap<>();
    public final Map<String, List<String>> comments = new ConcurrentHashMap<>();
    public final Map<String, String> avatars = new ConcurrentHashMap<>();

    private final Map<String, Integer> userIds = new ConcurrentHashMap<>();
    private final Map<String, String> nicknames = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploadedImages = new ConcurrentHashMap<>();
    private final AtomicInteger avatarCounter = new AtomicInteger();
    private final SecureRandom random = new SecureRandom();

    private final int version;
    private final List<Item> videos = new ArrayList<>();
    private final List<Item> topics = new ArrayList<>();
    private final List<Item> slides = new ArrayList<>();
    private final Map<String, Item> items = new HashMap<>();
    private final JsonArray voteTypes = new JsonArray();
    private HttpServer server;
    private ExecutorService executor;

    record Item(String type, int id, String title, String content, long createTime, int discuss, String hits) {
        String key() { return type + "/" + id; }
    }

    record Request(HttpExchange ex, Map<String, String> params, Map<String, byte[]> files, String account, boolean post) {
        String get(String name) { return params.getOrDefault(name, "").trim(); }
        int getInt(String name, int fallback) {
            try { return Integer.parseInt(get(name)); } catch (NumberFormatException e) { return fallback; }
        }
    }

    private BackendServer(JsonObject data) {
        version = data.get("version").getAsInt();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            String account = u.get("account").getAsString();
            addUser(account, u.get("password").getAsString(), account, BASE + "image&id=avatar-default");
        }
        int id = 1;
        for (JsonElement e : data.getAsJsonArray("videos")) {
            JsonArray v = e.getAsJsonArray();
            addItem(videos, new Item("video", id, v.get(0).getAsString(), describe(v.get(0).getAsString()),
                    v.get(3).getAsLong(), v.get(1).getAsInt(), v.get(2).getAsString()));
            id++;
        }
        id = 1;
        for (JsonElement e : data.getAsJsonArray("topics")) {
            JsonArray t = e.getAsJsonArray();
            addItem(topics, new Item("photo", id, t.get(0).getAsString(), describe(t.get(0).getAsString()),
                    t.get(2).getAsLong(), t.get(1).getAsInt(), null));
            id++;
        }
        for (JsonElement e : data.getAsJsonArray("slides")) {
            JsonObject s = e.getAsJsonObject();
            String table = s.get("table").getAsString();
            int sid = s.get("id").getAsInt();
            if (table.equals("url")) {
                addItem(slides, new Item("url", sid, s.get("title").getAsString(), s.get("content").getAsString(),
                        s.get("create_time").getAsLong(), s.get("discuss").getAsInt(), null));
            } else {
                Item target = items.get(table + "/" + sid);
                if (target == null) throw new IllegalArgumentException("slide points at unknown item " + table + "/" + sid);
                slides.add(target);
            }
        }
        for (JsonElement e : data.getAsJsonArray("vote_types")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("IMG", BASE + "image&id=vote-type-" + t.get("ID").getAsInt());
            voteTypes.add(t);
        }
    }

    private static String describe(String title) {
        return title + ". A short description of this item, served by the local stand-in backend.";
    }

    private void addItem(List<Item> list, Item item) {
        list.add(item);
        items.put(item.key(), item);
    }

    private synchronized boolean addUser(String account, String password, String nickname, String avatar) {
        if (userIds.containsKey(account)) return false;
        userIds.put(account, userIds.size() + 1);
        if (password != null) passwords.put(account, password);
        nicknames.put(account, nickname);
        avatars.put(account, avatar);
        return true;
    }

    public static BackendServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Path.of(DATA_FILE), UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        BackendServer backend = new BackendServer(data);
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.executor = Executors.newCachedThreadPool();
        backend.server.setExecutor(backend.executor);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        start(80);
        System.out.println("Stand-in backend listening on http://127.0.0.1:80/index.php");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            boolean post = ex.getRequestMethod().equalsIgnoreCase("POST");
            if (post) {
                byte[] body = ex.getRequestBody().readAllBytes();
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) parseMultipart(body, type, params, files);
                else parseForm(new String(body, UTF_8), params);
            }
            String session = sessionId(ex);
            Request req = new Request(ex, params, files, session == null ? null : sessions.get(session), post);
            JsonObject answer = ex.getRequestURI().getPath().equals("/index.php")
                    ? dispatch(req) : fail("unknown path");
            if (answer != null) send(ex, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(UTF_8));
        } catch (RuntimeException e) {
            send(ex, "application/json; charset=utf-8", GSON.toJson(fail("server error: " + e)).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Answers JSON actions by returning the object; page-like actions send their answer themselves and return null. */
    private JsonObject dispatch(Request req) throws IOException {
        String type = req.get("type");
        switch (req.get("a")) {
            case "index": return index(req);
            case "video_list": return list(page(videos, req.getInt("last_id", 0), req.getInt("size", 10), null));
            case "photo_list": return list(page(topics, req.getInt("last_id", 0), req.getInt("size", 10), null));
            case "search": {
                List<Item> source = type.equals("photo") ? topics : type.equals("video") ? videos : null;
                if (source == null) return fail("未知类型");
                return list(page(source, req.getInt("last_id", 0), 10, req.get("keyword").toLowerCase(Locale.ROOT)));
            }
            case "detail": {
                Item item = items.get(type + "/" + req.get("id"));
                return item == null ? fail("内容不存在") : obj("status", 1, "result", itemJson(item));
            }
            case "page": return sendPage(req.ex(), pageHtml(items.get(type + "/" + req.get("id"))));
            case "comment": return comment(req, type + "/" + req.get("id"));
            case "image": return sendImage(req.ex(), req.get("id"));
            case "register": return register(req);
            case "login": {
                String account = req.get("account");
                String password = passwords.get(account);
                if (password == null || !password.equals(req.get("password"))) return fail("账户或密码错误");
                return loggedIn(req.ex(), account);
            }
            case "third_login": return thirdLogin(req);
            case "change_password": return changePassword(req);
            case "upload_avatar": return uploadAvatar(req);
            case "add_vote": return addVote(req);
            case "version": {
                double current;
                try { current = Double.parseDouble(req.get("version_num")); } catch (NumberFormatException e) { current = 0; }
                if (current >= version) return fail("当前已是最新版本");
                return obj("status", 1, "result", obj("version", obj("url", "https://www.app.example/index.php?m=app&a=apk", "num", version)));
            }
            default: return fail("unknown action");
        }
    }

    private JsonObject index(Request req) {
        JsonObject result = new JsonObject();
        JsonArray slideArray = new JsonArray();
        for (Item s : slides) {
            JsonObject o = itemJson(s);
            o.addProperty("table", s.type());
            slideArray.add(o);
        }
        result.add("slide", slideArray);
        result.add("photo", page(topics, 0, 5, null));
        result.add("video", page(videos, 0, 4, null));
        result.add("vote_fun_type", voteTypes.deepCopy());
        if (req.account() != null) result.add("memberinfo", memberInfo(req.account(), false));
        return obj("status", 1, "result", result);
    }

    private JsonObject comment(Request req, String key) throws IOException {
        Item item = items.get(key);
        if (!req.post()) return sendPage(req.ex(), commentsHtml(item));
        if (req.account() == null) return fail("请先登录");
        if (item == null) return fail("内容不存在");
        String content = req.get("content");
        if (content.isEmpty()) return fail("评论内容不能为空");
        comments.computeIfAbsent(key, k -> Collections.synchronizedList(new ArrayList<>()))
                .add(nicknames.get(req.account()) + ": " + content);
        return ok();
    }

    private JsonObject register(Request req) {
        String account = req.get("account"), password = req.get("password");
        if (account.isEmpty() || password.isEmpty()) return fail("账户和密码不能为空");
        if (!addUser(account, password, account, BASE + "image&id=avatar-default")) return fail("账户已存在");
        return ok();
    }

    private JsonObject thirdLogin(Request req) {
        String openId = req.get("open_id");
        if (openId.isEmpty()) return fail("open_id 不能为空");
        String account = req.get("login_type") + openId;
        String nickname = req.get("nickname").isEmpty() ? account : req.get("nickname");
        String avatar = req.get("avatar").isEmpty() ? BASE + "image&id=avatar-default" : req.get("avatar");
        if (!addUser(account, null, nickname, avatar)) {
            nicknames.put(account, nickname);
            if (!req.get("avatar").isEmpty()) avatars.put(account, avatar);
        }
        return loggedIn(req.ex(), account);
    }

    private JsonObject changePassword(Request req) {
        if (req.account() == null) return fail("请先登录");
        if (!req.get("old_password").equals(passwords.get(req.account()))) return fail("原密码错误");
        if (req.get("new_password").isEmpty()) return fail("新密码不能为空");
        passwords.put(req.account(), req.get("new_password"));
        return ok();
    }

    private JsonObject uploadAvatar(Request req) {
        if (req.account() == null) return fail("请先登录");
        byte[] image = req.files().get("avatar");
        if (image == null || image.length == 0) return fail("请选择头像文件");
        String imageId = "avatar-" + avatarCounter.incrementAndGet();
        uploadedImages.put(imageId, image);
        String url = BASE + "image&id=" + imageId;
        avatars.put(req.account(), url);
        return obj("status", 1, "memberinfo", obj("avatar", url));
    }

    private JsonObject addVote(Request req) {
        if (req.account() == null) return fail("请先登录");
        String title = req.get("title"), options = req.get("options");
        if (title.isEmpty()) return fail("标题不能为空");
        int filled = 0;
        try {
            for (JsonElement e : JsonParser.parseString(options).getAsJsonArray()) {
                String text = e.isJsonPrimitive() ? e.getAsString() : e.isJsonNull() ? "" : e.toString();
                if (!text.isBlank()) filled++;
            }
        } catch (RuntimeException e) {
            return fail("选项格式错误");
        }
        if (filled < 2) return fail("至少需要两个选项");
        Map<String, String> vote = new LinkedHashMap<>();
        vote.put("title", title);
        vote.put("fun_type", req.get("fun_type"));
        vote.put("options", options);
        vote.put("account", req.account());
        votes.add(vote);
        return ok();
    }

    private JsonObject loggedIn(HttpExchange ex, String account) {
        byte[] token = new byte[16];
        random.nextBytes(token);
        String session = HexFormat.of().formatHex(token);
        sessions.put(session, account);
        ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + session + "; path=/");
        return obj("status", 1, "memberinfo", memberInfo(account, true));
    }

    private JsonObject memberInfo(String account, boolean full) {
        JsonObject info = new JsonObject();
        if (full) {
            info.addProperty("id", String.valueOf(userIds.get(account)));
            info.addProperty("nickname", nicknames.get(account));
            info.addProperty("avatar", avatars.get(account));
        }
        long added;
        synchronized (votes) {
            added = votes.stream().filter(v -> account.equals(v.get("account"))).count();
        }
        info.addProperty("voted", "0");
        info.addProperty("vote_readed", "0");
        info.addProperty("vote_added", String.valueOf(added));
        return info;
    }

    private JsonArray page(List<Item> source, int lastId, int size, String keyword) {
        JsonArray result = new JsonArray();
        if (size <= 0) size = 10;
        for (int i = source.size() - 1; i >= 0 && result.size() < size; i--) {
            Item item = source.get(i);
            if (lastId > 0 && item.id() >= lastId) continue;
            if (keyword != null && !item.title().toLowerCase(Locale.ROOT).contains(keyword)) continue;
            result.add(itemJson(item));
        }
        return result;
    }

    private JsonObject itemJson(Item item) {
        String query = "&type=" + item.type() + "&id=" + item.id();
        JsonObject o = new JsonObject();
        o.addProperty("id", item.id());
        o.addProperty("photo_url1", BASE + "image&id=" + item.id());
        o.addProperty("title", item.title());
        o.addProperty("content", item.content());
        o.addProperty("url", BASE + "page" + query);
        o.addProperty("comment_url", BASE + "comment" + query);
        o.addProperty("share_url", BASE + "page" + query);
        o.addProperty("create_time", item.createTime());
        o.addProperty("discuss", String.valueOf(item.discuss() + comments.getOrDefault(item.key(), List.of()).size()));
        if (item.hits() != null) o.addProperty("hits", item.hits());
        return o;
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    private static JsonObject ok() { return obj("status", 1); }

    private static JsonObject fail(String msg) { return obj("status", 0, "msg", msg); }

    private static JsonObject list(JsonArray items) { return obj("status", 1, "result", items); }

    private static String pageHtml(Item item) {
        if (item == null) return html("Not found", "<p>This item does not exist.</p>");
        return html(item.title(), "<h1>" + escape(item.title()) + "</h1>\n<p>" + escape(item.content()) + "</p>");
    }

    private String commentsHtml(Item item) {
        if (item == null) return html("Not found", "<p>This item does not exist.</p>");
        StringBuilder body = new StringBuilder("<h1>" + escape(item.title()) + "</h1>\n<ul>\n");
        List<String> list = comments.getOrDefault(item.key(), List.of());
        synchronized (list) {
            for (String c : list) body.append("<li>").append(escape(c)).append("</li>\n");
            if (list.isEmpty()) body.append("<li>No comments yet.</li>\n");
        }
        return html("Comments", body.append("</ul>").toString());
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(title) + "</title></head>\n<body>\n" + body + "\n</body></html>\n";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static JsonObject sendPage(HttpExchange ex, String html) throws IOException {
        send(ex, "text/html; charset=utf-8", html.getBytes(UTF_8));
        return null;
    }

    private JsonObject sendImage(HttpExchange ex, String id) throws IOException {
        byte[] png = uploadedImages.get(id);
        if (png == null) {
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((id.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
            for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
        }
        send(ex, "image/png", png);
        return null;
    }

    private static void send(HttpExchange ex, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
    }

    private static String sessionId(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String cookie : header.split(";")) {
                cookie = cookie.trim();
                if (cookie.startsWith("PHPSESSID=")) return cookie.substring("PHPSESSID=".length());
            }
        }
        return null;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static void parseMultipart(byte[] body, String contentType, Map<String, String> params, Map<String, byte[]> files) {
        Matcher boundary = BOUNDARY.matcher(contentType);
        if (!boundary.find()) return;
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary.group(2)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String data = part.substring(split + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            Matcher name = PART_NAME.matcher(headers);
            if (!name.find()) continue;
            byte[] bytes = data.getBytes(ISO_8859_1);
            if (headers.contains("filename=")) files.put(name.group(1), bytes);
            else params.put(name.group(1), new String(bytes, UTF_8));
        }
    }
}
