// Stand-in for the app's backend server (the real one cannot be had): one process on the JDK's
// com.sun.net.httpserver, in-memory state seeded from stubserver/data.json on the class path.
// It answers every path the app calls, whatever the host, as {"code":1,"msg":..,"data":{..}}
// (code -1 = not logged in, other codes = failures). It also serves the pictures, pages and
// files its answers name, and stores the objects the OSS SDK puts (it names itself as the OSS
// endpoint in /Upload/getSts). SMS codes are printed to System.out, never sent.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The stand-in server. Tests use {@link #start(int)}, {@link #port()}, {@link #stop()},
 * {@link #issuedCode(String)} (the last SMS code issued for a phone), {@link #setConfig} (change
 * a getconfig/site value, e.g. app_version) and {@link #state()} (the live state; hold the
 * server's lock while changing it).
 */
public class StubServer {
    static final int PAGE_SIZE = 10;
    static final String BUCKET = "stub-bucket";
    private static final java.util.regex.Pattern URL = java.util.regex.Pattern.compile("https?://([^/]*)/(.+)");

    interface Handler {
        JsonObject handle(Req r);
    }

    /** A failure answer: code -1 means not logged in, 0 any other refusal. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its form (query, url-encoded or multipart fields), the server and its base URL. */
    static final class Req {
        final StubServer s;
        final String path;
        final Map<String, String> params;
        final String base;

        Req(StubServer s, String path, Map<String, String> params, String base) {
            this.s = s;
            this.path = path;
            this.params = params;
            this.base = base;
        }

        String p(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String msg) {
            String v = p(k);
            if (v.isEmpty()) throw fail(msg);
            return v;
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(p("page")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        /** The logged-in user named by the token field, or null. */
        JsonObject userOrNull() {
            String id = s.tokens.get(p("token"));
            return id == null ? null : s.find("users", "user_id", id);
        }

        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new Fail(-1, "请先登录");
            return u;
        }

        String uid() {
            return str(user(), "user_id");
        }

        /** "youpin" for the /Youpin... paths, else "normal". */
        String mall() {
            return path.toLowerCase(Locale.ROOT).startsWith("/youpin") ? "youpin" : "normal";
        }
    }

    final JsonObject db;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> objects = new HashMap<>();
    final Random random = new Random();
    final CatalogApi catalog;
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService pool;
    private int seq = 5000;

    StubServer() {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json");
        if (in == null) throw new IllegalStateException("stubserver/data.json is not on the class path");
        db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        expandDays(db);
        for (String k : new String[]{"cart", "invoices", "returns", "feedback", "reports", "gold_orders", "opinions"}) {
            if (!db.has(k)) db.add(k, new JsonArray());
        }
        new AccountApi(this);
        catalog = new CatalogApi(this);
        new CartApi(this);
        new OrderApi(this);
        new WalletApi(this);
    }

    /** Starts a server on the port (0 = a free one) of the loopback address. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code this server issued for the phone (register, reset or bank card), or null. */
    public synchronized String issuedCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Sets a value of /api/getconfig's info or /Publicon/getSiteConfig (e.g. "app_version"). */
    public synchronized void setConfig(String key, String value) {
        db.getAsJsonObject("config").addProperty(key, value);
    }

    /** The live in-memory state (collections as in data.json); synchronize on the server to change it. */
    public JsonObject state() {
        return db;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
        StubServer s = start(port);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + s.port());
    }

    // ---------------------------------------------------------------- routing and HTTP

    void on(Handler h, String... paths) {
        for (String p : paths) routes.put(p.toLowerCase(Locale.ROOT), h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host);
            byte[] body = readAll(ex.getRequestBody());
            Handler h = routes.get(path.toLowerCase(Locale.ROOT));
            if (h != null) {
                Map<String, String> params = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), params);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/")) parseMultipart(type, body, params);
                else parseForm(new String(body, StandardCharsets.UTF_8), params);
                JsonObject env = new JsonObject();
                synchronized (this) {
                    try {
                        JsonObject data = h.handle(new Req(this, path, params, base));
                        env.addProperty("code", 1);
                        env.addProperty("msg", "success");
                        env.add("data", abs(data == null ? new JsonObject() : data, base));
                    } catch (Fail f) {
                        env.addProperty("code", f.code);
                        env.addProperty("msg", f.getMessage());
                        env.add("data", new JsonObject());
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        env.addProperty("code", 0);
                        env.addProperty("msg", "服务器错误: " + e);
                        env.add("data", new JsonObject());
                    }
                }
                System.out.println("[stubserver] " + method + " " + path + " -> " + env.get("code") + " " + env.get("msg").getAsString());
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            // OSS objects: path style /<bucket>/<object>, or virtual-host style <bucket>.<host>/<object>.
            String key = objectKey(host, path.substring(1));
            // The PUT is stored under its key without checking any Authorization signature or
            // bucket permission. Real OSS rejects a write whose signature does not match, unless
            // the bucket allows anonymous writes.
            if ("PUT".equals(method)) {
                synchronized (this) {
                    objects.put(key, body);
                }
                System.out.println("[stubserver] stored object " + key + " (" + body.length + " bytes)");
                Map<String, String> hd = new HashMap<>();
                hd.put("ETag", "\"" + md5(body) + "\"");
                hd.put("x-oss-request-id", UUID.randomUUID().toString());
                send(ex, 200, null, new byte[0], hd);
                return;
            }
            byte[] stored;
            synchronized (this) {
                stored = objects.get(key);
            }
            // A stored object is always served as image/png, whatever Content-Type it was put
            // with. Real OSS answers a GET with the Content-Type given at upload.
            if (stored != null) send(ex, 200, "image/png", stored, null);
            else if (path.startsWith("/img/")) send(ex, 200, "image/png", png(path), null);
            else if (path.startsWith("/page/")) send(ex, 200, "text/html; charset=utf-8", page(path).getBytes(StandardCharsets.UTF_8), null);
            else if (path.startsWith("/download/")) send(ex, 200, "application/vnd.android.package-archive", new byte[8192], null);
            else if (path.startsWith("/video/")) send(ex, 200, "video/mp4", new byte[1024], null);
            else send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes, Map<String, String> headers) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        if (headers != null) for (Map.Entry<String, String> e : headers.entrySet()) ex.getResponseHeaders().set(e.getKey(), e.getValue());
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException ignored) {
                // a malformed pair is skipped
            }
        }
    }

    /** Text parts become fields; a file part is stored like an OSS object and its field holds its path. */
    private void parseMultipart(String type, byte[] body, Map<String, String> into) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                String key = "oss/upload/" + nextId() + "_" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "");
                synchronized (this) {
                    objects.put(key, bytes);
                }
                into.put(name.group(1), "/" + key);
            } else {
                into.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** The key of an OSS object named on a host: path style <bucket>/<object>, or virtual-host style <bucket>.<host>. */
    private static String objectKey(String host, String name) {
        return (host != null && host.startsWith(BUCKET + ".") ? BUCKET + "/" : "") + name;
    }

    /** A copy of the answer with the server's own paths, and URLs naming its stored objects, made into URLs on this server. */
    private JsonElement abs(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) o.add(en.getKey(), abs(en.getValue(), base));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(abs(x, base));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/img/") || s.startsWith("/page/") || s.startsWith("/download/") || s.startsWith("/video/") || s.startsWith("/oss/")) {
                return new JsonPrimitive(base + s);
            }
            // The OSS SDK names an object it put by a URL on the endpoint's host without its port (http://localhost/<object>).
            java.util.regex.Matcher url = URL.matcher(s);
            String key = url.matches() ? objectKey(url.group(1), url.group(2)) : null;
            if (key != null && objects.containsKey(key)) return new JsonPrimitive(base + "/" + key);
        }
        return e.isJsonNull() ? new JsonPrimitive("") : e;
    }

    /** A 24x24 PNG of one colour, picked from the name so that pictures tell apart. */
    static byte[] png(String name) {
        try {
            int w = 24, h = 24, rgb = (name.hashCode() & 0x7F7F7F) | 0x404040;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    private static String page(String path) {
        String name = path.substring("/page/".length());
        String title = name.startsWith("agreement") ? "用户协议" : name.startsWith("privacy") ? "隐私政策" : name.startsWith("lottery") ? "抽奖" : name;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>本页由替身服务器提供。</p></body></html>";
    }

    private static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- state helpers

    /** Turns each "key@days": n of the seed data into "key": unix seconds of now + n days. */
    private static void expandDays(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) expandDays(x);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        for (String k : new ArrayList<>(o.keySet())) {
            if (k.endsWith("@days")) {
                long t = now() + Math.round(o.get(k).getAsDouble() * 86400);
                o.remove(k);
                o.addProperty(k.substring(0, k.length() - 5), String.valueOf(t));
            } else {
                expandDays(o.get(k));
            }
        }
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    /** Issues an SMS code for the phone and purpose, prints it, and keeps it for {@link #takeCode}. */
    String issueCode(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + purpose, code);
        lastCodes.put(phone, code);
        System.out.println("[stubserver] SMS code for " + phone + " (" + purpose + "): " + code);
        return code;
    }

    /** Checks a code; a right one is used up. */
    void takeCode(String phone, String purpose, String code) {
        String key = phone + "|" + purpose;
        if (code.isEmpty() || !code.equals(codes.get(key))) throw fail("验证码错误");
        codes.remove(key);
    }

    /** The live objects of a collection of the state. */
    List<JsonObject> rows(String coll) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(coll)) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> rows(String coll, Predicate<JsonObject> where) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(coll)) if (where.test(o)) out.add(o);
        return out;
    }

    JsonObject find(String coll, String key, String value) {
        for (JsonObject o : rows(coll)) if (str(o, key).equals(value)) return o;
        return null;
    }

    void add(String coll, JsonObject o) {
        db.getAsJsonArray(coll).add(o);
    }

    void remove(String coll, Predicate<JsonObject> where) {
        for (Iterator<JsonElement> it = db.getAsJsonArray(coll).iterator(); it.hasNext(); ) {
            if (where.test(it.next().getAsJsonObject())) it.remove();
        }
    }

    JsonObject config() {
        return db.getAsJsonObject("config");
    }

    // ---------------------------------------------------------------- shared shop rules

    JsonObject goods(String id) {
        JsonObject g = find("goods", "id", id);
        if (g == null) throw fail("商品不存在");
        return g;
    }

    /** Name of a province, city or district id ("" if unknown). */
    String regionName(String id) {
        for (JsonObject p : rows("regions")) {
            if (str(p, "id").equals(id)) return str(p, "name");
            for (JsonElement c : p.getAsJsonArray("children")) {
                if (str(c.getAsJsonObject(), "id").equals(id)) return str(c.getAsJsonObject(), "name");
                for (JsonElement a : c.getAsJsonObject().getAsJsonArray("children")) {
                    if (str(a.getAsJsonObject(), "id").equals(id)) return str(a.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    /** An address (stored or copied into an order) with its region names. */
    JsonObject addressOut(JsonObject a) {
        return obj("id", str(a, "id"), "consignee", str(a, "consignee"), "phone", str(a, "phone"),
                "province", str(a, "province"), "city", str(a, "city"), "area", str(a, "area"),
                "province_name", regionName(str(a, "province")), "city_name", regionName(str(a, "city")),
                "area_name", regionName(str(a, "area")), "address", str(a, "address"), "is_default", str(a, "is_default"));
    }

    String fullAddress(JsonObject a) {
        return regionName(str(a, "province")) + regionName(str(a, "city")) + regionName(str(a, "area")) + str(a, "address");
    }

    /** The user's default address, else the newest, else null. */
    JsonObject defaultAddress(String uid) {
        List<JsonObject> mine = rows("addresses", a -> str(a, "user_id").equals(uid));
        for (JsonObject a : mine) if (str(a, "is_default").equals("1")) return a;
        return mine.isEmpty() ? null : mine.get(mine.size() - 1);
    }

    /** Changes the user's balance and points and writes the account log. */
    void account(JsonObject user, String desc, BigDecimal money, int points) {
        if (money.signum() == 0 && points == 0) return;
        user.addProperty("user_money", money(dec(user, "user_money").add(money)));
        user.addProperty("pay_points", String.valueOf(num(user, "pay_points") + points));
        add("account_log", obj("user_id", str(user, "user_id"), "change_desc", desc,
                "user_money", (money.signum() > 0 ? "+" : "") + money(money),
                "pay_points", (points > 0 ? "+" : "") + points, "change_time", String.valueOf(now())));
    }

    static String statusTxt(String status) {
        switch (status) {
            case "-1": return "已取消";
            case "1": return "待付款";
            case "2": return "待确认";
            case "3": return "待服务";
            case "4": return "待评价";
            default: return "已完成";
        }
    }

    // ---------------------------------------------------------------- value helpers

    static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        return toInt(str(o, k));
    }

    static int toInt(String s) {
        return dec(s).intValue();
    }

    static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim().replace("+", ""));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static BigDecimal dec(JsonObject o, String k) {
        return dec(str(o, k));
    }

    static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** An object from key, value pairs; numbers become text (BigDecimal as money), null "". */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof BigDecimal) o.addProperty(k, money((BigDecimal) v));
            else o.addProperty(k, v == null ? "" : String.valueOf(v));
        }
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** {list: the request's page of items}; past the end the list is empty. */
    static JsonObject paged(List<? extends JsonElement> items, Req r) {
        int from = (r.page() - 1) * PAGE_SIZE;
        List<? extends JsonElement> slice = from >= items.size() ? new ArrayList<JsonElement>() : items.subList(from, Math.min(items.size(), from + PAGE_SIZE));
        return obj("list", arr(slice));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String fmt(String unixSeconds, String pattern) {
        if (unixSeconds.isEmpty() || unixSeconds.equals("0")) return "";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(unixSeconds) * 1000));
    }

    static String time(String unixSeconds) {
        return fmt(unixSeconds, "yyyy-MM-dd HH:mm:ss");
    }

    static List<String> ids(String commaList) {
        List<String> out = new ArrayList<>();
        for (String s : commaList.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsString());
        return out;
    }
}
