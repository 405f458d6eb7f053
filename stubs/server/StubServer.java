// Stand-in for the app's backend server (BuildConfig.HOST_URL), written from the app's calls: an
// in-memory HTTP server on a loopback port, started by the tests or by main.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.qcloud.tim.uikit.IMCloud;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * {@code StubServer s = StubServer.start(0); s.baseUrl()} → "http://127.0.0.1:PORT/api/".
 * Every answer is HTTP 200 with {"respCode", "respMsg", "data"}; 200 = success, 400 = refused,
 * 401 = missing/unknown token on a protected endpoint.
 */
public class StubServer {

    static final Logger LOG = Logger.getLogger("server.StubServer");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault());
    static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM").withZone(ZoneId.systemDefault());
    static final DateTimeFormatter ORDER_NO = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneId.systemDefault());
    static final String[] TYPES = {"", "文字咨询", "电话咨询", "私人律师服务", "视频咨询", "文书服务", "线下约见", "极速咨询"};
    static final int CHAT_WINDOW = 30 * 60;   // 接单后的服务时长（秒）
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("/sms/sendsms", "/lawyer/mobilelogin",
            "/lawyer/fastlogin", "/lawyer/agreement", "/lawyer/loginAgreement", "/index/about", "/common/version2",
            "/common/kftel", "/common/areapick", "/common/areapick2", "/common/goodat", "/common/articleDetail",
            "/index/featuredLawyer", "/lawyer/helpcenter", "/lawyer/helpdetail"));
    static final Set<String> IMAGE_EXT = new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp"));

    // ---- state (guarded by this) ----
    static class Lawyer {
        int id, areaId, verified, profile, atwork, switchNotice = 1, switchSound = 1, switchShock = 1;
        String mobile, nickname, avatar = "", tel = "", sex = "", address = "", education = "", idcardA = "", idcardB = "";
        String license = "", agency = "", field = "", licenseDate = "", licenseImage = "", profileData = "0";
        List<Integer> goodat = new ArrayList<>();
        BigDecimal[] prices = {null, new BigDecimal("10.00"), new BigDecimal("30.00"), new BigDecimal("500.00"), new BigDecimal("50.00")};
        BigDecimal balance = BigDecimal.ZERO;
        double lat, lng;
        long coordTime;
    }
    static class Client { int id; String nickname, headimage; }
    static class Order {
        int id, type, uid, lid, questionType, areaId, status;   // status: 0 待支付 10 待接单 20 服务中 30 已完成 40 已终止
        String orderNo, question;
        BigDecimal total, pay;
        long createtime, expiretime, orderTime, chatExpire, finishTime;
    }
    static class Income { int id, lid, orderId; String desc; BigDecimal money; long time; }
    static class Withdrawal { int id, lid, status; String account, name; BigDecimal money; long time; }
    static class Notice { int id, lid, type; String title, desc, content; long time; boolean read; }
    static class Message { int id, lid, uid; String content, reply; long time, replyTime; }
    static class Sms { String code; long sentAt, expire; int attempts; }
    static class Area { int id, pid, level; String shortname, name; }
    static class Goodat { int id; String name, info; }
    static class Article { int id; String category, title, content; }

    final Map<Integer, Lawyer> lawyers = new LinkedHashMap<>();
    final Map<String, Lawyer> tokens = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<Integer, Client> clients = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Income> incomes = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Area> areas = new ArrayList<>();
    final List<Goodat> goodats = new ArrayList<>();
    final Map<Integer, Article> articles = new LinkedHashMap<>();
    final List<int[]> banners = new ArrayList<>();               // {article id, image index}
    final List<Notice> announcements = new ArrayList<>();         // copied to every new lawyer
    final Map<String, String[]> texts = new HashMap<>();          // agreement/loginAgreement/about → {name, content}
    final Map<String, byte[]> files = new HashMap<>();            // served under /files/<name>
    final Set<String> issued = new HashSet<>();                   // URLs handed out by /upload/uploadImg
    int lawyerSeq, orderSeq, recordSeq;

    private final HttpServer http;
    private final String host;
    private final SecureRandom random = new SecureRandom();
    private final byte[] imSecret = new byte[32];
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();

    // ---- public API ----

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server running at " + s.baseUrl() + "  (run the app/tests with -Dapi.host=" + s.baseUrl() + ")");
    }

    public String baseUrl() { return host + "api/"; }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** The last unused login code sent to this mobile, or null. */
    public synchronized String smsCode(String mobile) {
        Sms c = sms.get(mobile + "/mobilelogin");
        return c == null ? null : c.code;
    }

    /** The last position this lawyer reported through /lawyer/setcoord as {lat, lng}, or null. */
    public synchronized double[] coord(String mobile) {
        Lawyer l = lawyers.values().stream().filter(x -> x.mobile.equals(mobile)).findFirst().orElse(null);
        return l == null || l.coordTime == 0 ? null : new double[]{l.lat, l.lng};
    }

    /** The admin's review of a submitted profile: profile_data "2" (approved) or "3" (rejected, apply2 again). */
    public synchronized void review(String mobile, boolean pass) {
        Lawyer l = lawyers.values().stream().filter(x -> x.mobile.equals(mobile)).findFirst().orElse(null);
        if (l == null || l.profile != 1) throw new IllegalStateException("no submitted profile for " + mobile);
        l.profileData = pass ? "2" : "3";
        if (!pass) l.profile = 0;
        addNotice(l.id, 0, pass ? "资料审核通过" : "资料审核未通过",
                pass ? "您的资料已审核通过，可以开始接单。" : "您的资料未通过审核，请重新登录后修改并提交资料。", now());
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        host = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        random.nextBytes(imSecret);
        Seed.content(this, now());

        route("/sms/sendsms", this::sendsms);
        route("/lawyer/mobilelogin", this::mobilelogin);
        route("/lawyer/fastlogin", r -> { throw fail("暂不支持一键登录，请使用验证码登录"); });
        route("/lawyer/logout", r -> { tokens.remove(r.token); return "已退出登录"; });
        route("/lawyer/apply1", this::apply1);
        route("/lawyer/apply2", this::apply2);
        route("/lawyer/getsig", this::getsig);
        route("/lawyer/home", this::home);
        route("/lawyer/atwork", this::atwork);
        route("/lawyer/worklist", this::worklist);
        route("/lawyer/orderList", this::orderList);
        route("/lawyer/accept", r -> take(r.me, order(r), r.has("service_type") ? r.i("service_type", 0) : -1));
        route("/lawyer/grab", this::grab);
        route("/lawyer/task", this::task);
        route("/order/cancel", this::cancel);
        route("/index/featuredLawyer", this::featuredLawyer);
        route("/lawyer/chatFunctions", this::chatFunctions);
        route("/lawyer/paper", this::paper);
        route("/common/unread", this::unread);
        route("/lawyer/index", this::mine);
        route("/lawyer/editLawyer", this::editLawyer);
        route("/lawyer/setcoord", this::setcoord);
        route("/lawyer/sysnotice", r -> m("notice", notices.stream().filter(n -> n.lid == r.me.id && n.type == 0 && !n.read).count()));
        route("/lawyer/noticeInfo", this::noticeInfo);
        route("/lawyer/notice", this::notice);
        route("/lawyer/noticeDetail", this::noticeDetail);
        route("/lawyer/messageList", this::messageList);
        route("/lawyer/replyMessage", this::replyMessage);
        route("/lawyer/getPrice", this::getPrice);
        route("/lawyer/editPrice", this::editPrice);
        route("/lawyer/withdrawInfo", r -> m("max", money(r.me.balance),
                "info", "1. 提现金额需大于0元，最多两位小数，且不超过可提现余额；\n2. 提现不收取手续费；\n3. 申请提交后1-3个工作日内到账支付宝。"));
        route("/lawyer/withdrawApply", this::withdrawApply);
        route("/lawyer/withdraw", this::withdraw);
        route("/lawyer/gain", this::gain);
        route("/lawyer/monthly", this::monthly);
        route("/upload/uploadImg", this::upload);
        route("/common/areapick", r -> m("lv1", areaRows(a -> a.level == 1), "lv2", areaRows(a -> a.level == 2), "lv3", areaRows(a -> a.level == 3)));
        route("/common/areapick2", r -> { int pid = r.i("pid", 0); return areaRows(a -> a.pid == pid); });
        route("/common/goodat", r -> goodats.stream().map(g -> m("id", g.id, "name", g.name, "image", file("goodat" + g.id + ".png"), "info", g.info)).collect(Collectors.toList()));
        route("/common/kftel", r -> Seed.KFTEL);
        route("/common/version2", r -> m("androidVersion", Seed.VERSION, "androidCheckVersion", Seed.VERSION.replace(".", ""),
                "iosVersion", Seed.VERSION, "iosCheckVersion", Seed.VERSION.replace(".", ""),
                "apkurl", file(Seed.APK), "versionInfo", Seed.VERSION_INFO, "forceUpdate", "0"));
        route("/common/articleDetail", r -> { Article a = article(r); return m("id", a.id, "title", a.title, "content", a.content); });
        route("/lawyer/agreement", r -> text("agreement"));
        route("/lawyer/loginAgreement", r -> text("loginAgreement"));
        route("/index/about", r -> text("about"));
        route("/lawyer/helpcenter", r -> helpcenter());
        route("/lawyer/helpdetail", r -> {
            Article a = article(r);
            if (a.category == null) throw fail("文章不存在");
            return m("id", a.id, "name", a.title, "content", a.content);
        });
    }

    private void route(String path, Function<Req, Object> handler) { routes.put(path, handler); }

    // ---- transport ----

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg, null, false, false); this.code = code; }
    }

    static Fail fail(String msg) { return new Fail(400, msg); }

    static final class Req {
        final Map<String, String> p = new HashMap<>();
        String token;
        Lawyer me;
        String fileName, fileType;
        byte[] file;

        boolean has(String k) { return p.containsKey(k); }
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        String need(String k, String msg) { String v = s(k); if (v.isEmpty()) throw fail(msg); return v; }
        int i(String k, int def) {
            String v = s(k);
            if (v.isEmpty()) return def;
            try { return Integer.parseInt(v); } catch (NumberFormatException e) { throw fail("参数错误：" + k); }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.startsWith("/api/")) path = path.substring(4);
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            Map<String, Object> env;
            try {
                Req r = parse(ex);
                Object data;
                synchronized (this) { data = dispatch(path, r); }
                env = m("respCode", 200, "respMsg", data instanceof String ? data : "success", "data", data);
            } catch (Fail f) {
                env = m("respCode", f.code, "respMsg", f.getMessage(), "data", null);
            } catch (RuntimeException e) {
                LOG.warning(path + ": " + e);
                env = m("respCode", 500, "respMsg", "服务器错误", "data", null);
            }
            byte[] out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private Object dispatch(String path, Req r) {
        Function<Req, Object> handler = routes.get(path);
        if (handler == null) throw new Fail(404, "接口不存在");
        settle(now());
        if (!PUBLIC.contains(path)) {
            r.me = r.token.isEmpty() ? null : tokens.get(r.token);
            if (r.me == null) throw new Fail(401, "请先登录");
        }
        return handler.apply(r);
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] b;
        synchronized (this) { b = files.get(name); }
        if (b == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1);
        ex.getResponseHeaders().set("Content-Type", ext.equals("apk") ? "application/vnd.android.package-archive"
                : "image/" + (ext.equals("jpg") ? "jpeg" : ext));
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
    }

    /** Reads the body by its real content type: form, JSON or multipart (part "file"); an empty body is fine. */
    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String token = ex.getRequestHeaders().getFirst("token");
        r.token = token == null ? "" : token.trim();
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct;
        if (ct.toLowerCase().startsWith("multipart/")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
            if (b.find()) multipart(body, b.group(1), r);
            return r;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{") || (ct.contains("json") && !text.contains("="))) {
            if (text.isEmpty()) return r;
            try {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) r.p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } catch (JsonParseException | IllegalStateException e) {
                throw fail("请求格式错误");
            }
        } else {
            form(text, r);
        }
        return r;
    }

    private static void form(String text, Req r) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            r.p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, blank, start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = headerValue(head, "(?:^|[;\\s])name=\"([^\"]*)\""), fileName = headerValue(head, "filename=\"([^\"]*)\"");
            if (fileName != null && "file".equals(name)) {
                r.fileName = fileName;
                r.fileType = headerValue(head, "(?im)^content-type:\\s*([^\\s;]+)");
                r.file = content;
            } else if (name != null) {
                r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerValue(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- helpers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** Real time in epoch seconds (java.time, which Robolectric leaves alone; it fakes System.currentTimeMillis). */
    static long now() { return Instant.now().getEpochSecond(); }

    static String time(long t) { return t == 0 ? "" : TIME.format(Instant.ofEpochSecond(t)); }

    static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    String file(String name) { return host + "files/" + name; }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** One page of {@code all}: {"nothing": no further page, "list": [...]}. */
    static <T> Map<String, Object> page(Req r, List<T> all, Function<T, Object> row) {
        int page = Math.max(1, r.i("page", 1)), limit = Math.min(100, Math.max(1, r.i("limit", 10)));
        int from = (int) Math.min(all.size(), (long) (page - 1) * limit), to = Math.min(all.size(), from + limit);
        return m("nothing", to >= all.size(), "list", all.subList(from, to).stream().map(row).collect(Collectors.toList()));
    }

    Order addOrder(int type, int uid, int lid, int questionType, int areaId, String price, String question, int status, long created) {
        Order o = new Order();
        o.id = ++orderSeq;
        o.orderNo = ORDER_NO.format(Instant.ofEpochSecond(created)) + String.format("%04d", o.id);
        o.type = type; o.uid = uid; o.lid = lid; o.questionType = questionType; o.areaId = areaId;
        o.total = o.pay = new BigDecimal(price);
        o.question = question; o.status = status; o.createtime = created;
        o.expiretime = created + 7 * 24 * 3600;
        orders.add(o);
        return o;
    }

    Notice addNotice(int lid, int type, String title, String desc, long time) {
        Notice n = new Notice();
        n.id = ++recordSeq; n.lid = lid; n.type = type; n.title = title; n.desc = desc; n.time = time;
        n.content = "<p>" + desc + "</p>";
        notices.add(n);
        return n;
    }

    void addMessage(int lid, int uid, String content, long time) {
        Message msg = new Message();
        msg.id = ++recordSeq; msg.lid = lid; msg.uid = uid; msg.content = content; msg.time = time;
        messages.add(msg);
    }

    /** Server-side rule: a service whose chat_expire has passed is done (20 → 30) and pay_price is credited;
     *  an order nobody took before expiretime ends (10 → 40). */
    private void settle(long now) {
        for (Order o : orders) {
            if (o.status == 20 && o.chatExpire <= now) {
                o.status = 30;
                o.finishTime = o.chatExpire;
                Lawyer l = lawyers.get(o.lid);
                Income in = new Income();
                in.id = ++recordSeq; in.lid = o.lid; in.orderId = o.id; in.money = o.pay; in.time = o.chatExpire;
                in.desc = TYPES[o.type] + "订单收入（" + o.orderNo + "）";
                incomes.add(in);
                l.balance = l.balance.add(o.pay);
                addNotice(l.id, 1, "订单已完成", "订单" + o.orderNo + "已完成，收入¥" + money(o.pay) + "已入账。", o.chatExpire);
            } else if (o.status == 10 && o.expiretime <= now) {
                o.status = 40;
                if (o.lid != 0) addNotice(o.lid, 1, "订单已超时", "订单" + o.orderNo + "超时未接，已终止并退款给用户。", o.expiretime);
            }
        }
    }

    private List<Order> find(Predicate<Order> filter) {
        return orders.stream().filter(filter)
                .sorted(Comparator.comparingLong((Order o) -> o.createtime).thenComparingInt(o -> o.id).reversed())
                .collect(Collectors.toList());
    }

    /** orderList filter codes: 0 pool, 10 dispatched to me, 20/30/40 mine in that status. */
    private static boolean inFilter(Order o, int code, Lawyer me) {
        return code == 0 ? o.status == 10 && o.lid == 0 : o.lid == me.id && o.status == code;
    }

    private Order order(Req r) {
        int id = r.i("id", 0);
        return orders.stream().filter(o -> o.id == id).findFirst().orElseThrow(() -> fail("订单不存在"));
    }

    private Client clientByImId(String imId) {
        Client c = imId.matches("user_\\d+") ? clients.get(Integer.parseInt(imId.substring(5))) : null;
        if (c == null) throw fail("用户不存在");
        return c;
    }

    Map<String, Object> userRow(Client c) {
        return m("id", c.id, "nickname", c.nickname, "headimage", c.headimage, "txuserid", "user_" + c.id);
    }

    Map<String, Object> orderRow(Order o) {
        String statusText = o.status == 0 ? "待支付" : o.status == 10 ? (o.lid == 0 ? "待抢单" : "待接单")
                : o.status == 20 ? "服务中" : o.status == 30 ? "已完成" : "已终止";
        return m("id", o.id, "order_no", o.orderNo, "service_type", o.type, "service_type_text", TYPES[o.type],
                "uid", o.uid, "lid", o.lid, "question_type", o.questionType, "question_content", o.question,
                "total_price", money(o.total), "pay_price", money(o.pay), "order_status", o.status, "order_status_text", statusText,
                "createtime", o.createtime, "createtime_text", time(o.createtime), "expiretime", o.expiretime,
                "expiretime_text", time(o.expiretime), "order_time", o.orderTime, "chat_expire", o.chatExpire,
                "area_text", areaText(o.areaId), "user", userRow(clients.get(o.uid)));
    }

    private Area area(int id) { return areas.stream().filter(a -> a.id == id).findFirst().orElse(null); }

    private String areaText(int id) {
        Area a = area(id);
        if (a == null) return "";
        Area city = area(a.pid);
        return (city == null ? "" : city.name) + a.name;
    }

    private List<Object> areaRows(Predicate<Area> filter) {
        return areas.stream().filter(filter).map(a -> m("id", a.id, "pid", a.pid, "shortname", a.shortname, "name", a.name))
                .collect(Collectors.toList());
    }

    private List<Object> goodatRows(List<Integer> ids) {
        return goodats.stream().filter(g -> ids.contains(g.id)).map(g -> m("id", g.id, "name", g.name)).collect(Collectors.toList());
    }

    /** "3,7,12" → 1–3 distinct specialty ids. */
    private List<Integer> parseGoodat(String list) {
        List<Integer> ids = new ArrayList<>();
        for (String part : list.split(",")) {
            try {
                int id = Integer.parseInt(part.trim());
                if (goodats.stream().noneMatch(g -> g.id == id) || ids.contains(id)) throw fail("擅长领域有误");
                ids.add(id);
            } catch (NumberFormatException e) {
                throw fail("擅长领域有误");
            }
        }
        if (ids.size() > 3) throw fail("擅长领域最多选择3项");
        return ids;
    }

    private String image(Req r, String key, String missing) {
        String url = r.need(key, missing);
        if (!issued.contains(url)) throw fail("图片无效，请重新上传");
        return url;
    }

    private Map<String, Object> text(String key) {
        String[] t = texts.get(key);
        return m("name", t[0], "content", t[1]);
    }

    private Article article(Req r) {
        Article a = articles.get(r.i("id", 0));
        if (a == null) throw fail("文章不存在");
        return a;
    }

    private String sig(String imId) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(imSecret, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(imId.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private BigDecimal sum(List<BigDecimal> values) { return values.stream().reduce(BigDecimal.ZERO, BigDecimal::add); }

    // ---- login and account ----

    private Object sendsms(Req r) {
        String mobile = r.s("mobile"), event = r.s("event"), key = mobile + "/" + event;
        if (!mobile.matches("1[3-9]\\d{9}")) throw fail("手机号格式不正确");
        if (!"mobilelogin".equals(event)) throw fail("短信类型错误");
        Sms old = sms.get(key);
        long now = now();
        if (old != null && now - old.sentAt < 60) throw fail("发送过于频繁，请稍后再试");
        Sms c = new Sms();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.sentAt = now;
        c.expire = now + 300;
        sms.put(key, c);
        LOG.info("短信验证码 " + mobile + " (" + event + "): " + c.code);
        return "验证码已发送";
    }

    private Object mobilelogin(Req r) {
        String mobile = r.s("mobile"), captcha = r.s("captcha"), key = mobile + "/mobilelogin";
        if (!mobile.matches("1[3-9]\\d{9}")) throw fail("手机号格式不正确");
        if (captcha.isEmpty()) throw fail("请输入验证码");
        Sms c = sms.get(key);   // a used, expired or exhausted code is cleared; the entry keeps the 60-s limit
        if (c == null || c.code == null) throw fail("请先获取验证码");
        if (now() > c.expire) {
            c.code = null;
            throw fail("验证码已过期，请重新获取");
        }
        if (!c.code.equals(captcha)) {
            if (++c.attempts >= 5) c.code = null;
            throw fail("验证码错误");
        }
        c.code = null;
        Lawyer l = lawyers.values().stream().filter(x -> x.mobile.equals(mobile)).findFirst().orElse(null);
        if (l == null) {
            l = new Lawyer();
            l.id = ++lawyerSeq;
            l.mobile = mobile;
            l.nickname = "律师" + mobile.substring(7);
            lawyers.put(l.id, l);
            Seed.welcome(this, l, now());
            settle(now());
        }
        String token = hex(16);
        tokens.put(token, l);
        return m("userinfo", m("token", token, "id", l.id, "mobile", l.mobile, "nickname", l.nickname, "avatar", l.avatar,
                "verified", l.verified, "profile", l.profile, "profile_data", l.profileData));
    }

    private Object apply1(Req r) {
        String avatar = image(r, "avatar", "请上传头像");
        String nickname = r.need("nickname", "请输入昵称"), tel = r.need("tel", "请输入联系电话");
        if (!tel.matches("1\\d{10}")) throw fail("请输入正确的联系电话");
        String sex = r.need("sex_data", "请选择性别");
        if (!sex.equals("1") && !sex.equals("2")) throw fail("请选择性别");
        Area area = area(r.i("area_id", -1));
        if (area == null || area.level != 3) throw fail("请选择地区");
        String address = r.need("address", "请输入联系地址"), education = r.need("education", "请输入教育背景");
        String a = image(r, "idcardA_image", "请上传身份证正面"), b = image(r, "idcardB_image", "请上传身份证反面");
        Lawyer l = r.me;
        l.avatar = avatar; l.nickname = nickname; l.tel = tel; l.sex = sex; l.areaId = area.id;
        l.address = address; l.education = education; l.idcardA = a; l.idcardB = b;
        l.verified = 1;
        return "认证成功";
    }

    private Object apply2(Req r) {
        Lawyer l = r.me;
        if (l.verified != 1) throw fail("请先完成实名认证");
        String license = r.need("license", "请输入执业证号"), agency = r.need("agency", "请输入所在机构");
        String field = r.need("professional_field", "请输入专业领域");
        List<Integer> goodat = parseGoodat(r.need("good_at_list", "请选择特别擅长"));
        String date = r.need("license_date", "请选择持证日期");
        LocalDate d;
        try {
            d = LocalDate.parse(date);
        } catch (DateTimeParseException e) {
            throw fail("持证日期格式有误");
        }
        if (d.isAfter(LocalDate.now()) || d.isBefore(LocalDate.now().minusYears(30))) throw fail("持证日期需在近30年内且不晚于今天");
        String image = image(r, "license_image", "请上传手持律所证件照");
        l.license = license; l.agency = agency; l.field = field; l.goodat = goodat; l.licenseDate = date; l.licenseImage = image;
        l.profile = 1;
        l.profileData = "1";
        return "提交成功，请等待审核";
    }

    private Object getsig(Req r) {
        if (r.i("uid", 0) != r.me.id) throw fail("用户信息不匹配");
        String imId = "lawyer_" + r.me.id;
        // a lawyer account has no client-side IM identity, so the user_* pair stays empty
        return m("lawyer_txuserid", imId, "lawyer_sig", sig(imId), "user_txuserid", "", "user_sig", "");
    }

    private Object unread(Req r) {
        String imId = r.s("txuserid");
        if (!imId.equals("lawyer_" + r.me.id)) throw fail("用户信息不匹配");
        // the IM service's count (its in-memory stand-in runs in this process)
        return IMCloud.getUnreadTotal(imId);
    }

    // ---- home, orders, tasks ----

    private Object home(Req r) {
        Lawyer l = r.me;
        List<Notice> mine = notices.stream().filter(n -> n.lid == l.id).collect(Collectors.toList());
        String title = mine.stream().filter(n -> n.type == 0).max(Comparator.comparingLong((Notice n) -> n.time).thenComparingInt(n -> n.id))
                .map(n -> n.title).orElse("");
        return m("lawyer", m("id", l.id, "avatar", l.avatar, "nickname", l.nickname, "atwork", l.atwork, "profile_data", l.profileData),
                "banner", banners.stream().map(b -> m("image", file("banner" + b[1] + ".png"), "url", String.valueOf(b[0]))).collect(Collectors.toList()),
                "unread", mine.stream().filter(n -> !n.read).count(),
                "sysmsg", m("title", title));
    }

    private Object atwork(Req r) {
        int v = r.i("atwork", -1);
        if (v != 0 && v != 1) throw fail("参数错误");
        r.me.atwork = v;
        return v == 1 ? "已开始接单" : "已下班";
    }

    private Object worklist(Req r) {
        int type = r.i("service_type", 0);
        if (type < 0 || type >= TYPES.length) throw fail("服务类型有误");
        int me = r.me.id;
        return page(r, find(o -> (type == 0 || o.type == type)
                && ((o.status == 10 && (o.lid == 0 || o.lid == me)) || (o.status == 20 && o.lid == me))), this::orderRow);
    }

    private Object orderList(Req r) {
        int code = r.i("order_status", 0);
        if (code != 0 && code != 10 && code != 20 && code != 30 && code != 40) throw fail("订单状态有误");
        return page(r, find(o -> inFilter(o, code, r.me)), this::orderRow);
    }

    private Object task(Req r) {
        int q = r.i("question_type", 0), me = r.me.id;
        return page(r, find(o -> o.questionType != 0 && (q == 0 || o.questionType == q)
                && ((o.status == 10 && (o.lid == 0 || o.lid == me)) || (o.status == 20 && o.lid == me))), this::orderRow);
    }

    private Object grab(Req r) {
        Order o = order(r);
        if (o.lid != 0 && o.lid != r.me.id) throw fail("手慢了，订单已被其他律师接走");
        if (o.lid != 0) throw fail("该订单不在派单池");
        return take(r.me, o, -1);
    }

    /** accept/grab: the order goes to the lawyer, 10 → 20, with a chat window. */
    private Object take(Lawyer me, Order o, int type) {
        if (me.verified != 1 || me.profile != 1) throw fail("请先完成认证并完善资料");
        if (type != -1 && type != o.type) throw fail("订单类型不符");
        if (o.lid != 0 && o.lid != me.id) throw fail("手慢了，订单已被其他律师接走");
        if (o.status != 10) throw fail("订单已失效或已被处理");
        long now = now();
        o.lid = me.id;
        o.status = 20;
        o.orderTime = now;
        o.chatExpire = now + CHAT_WINDOW;
        addNotice(me.id, 1, "接单成功", "您已接取" + TYPES[o.type] + "订单（" + o.orderNo + "），请在" + CHAT_WINDOW / 60 + "分钟内完成服务。", now);
        return m("user", userRow(clients.get(o.uid)), "order", orderRow(o));
    }

    private Object cancel(Req r) {
        Order o = order(r);
        if (o.lid != r.me.id || (o.status != 10 && o.status != 20)) throw fail("该订单无法取消");
        o.status = 40;
        addNotice(r.me.id, 1, "订单已取消", "订单" + o.orderNo + "已取消，款项将退还给用户。", now());
        return "订单已取消";
    }

    private Object featuredLawyer(Req r) {
        int goodat = r.i("goodat", 0);
        List<Lawyer> list = lawyers.values().stream().filter(l -> "2".equals(l.profileData) && (goodat == 0 || l.goodat.contains(goodat)))
                .collect(Collectors.toList());
        return page(r, list, l -> m("id", l.id, "nickname", l.nickname, "avatar", l.avatar, "agency", l.agency,
                "professional_field", l.field, "goodat", goodatRows(l.goodat), "atwork", l.atwork,
                "text_price", money(l.prices[1]), "txuserid", "lawyer_" + l.id));
    }

    private Object chatFunctions(Req r) {
        Client c = clientByImId(r.s("user_id"));
        int me = r.me.id;
        long now = now();
        // the order in service with this client, else the latest one
        Order o = orders.stream().filter(x -> x.lid == me && x.uid == c.id && x.status != 0)
                .max(Comparator.comparingInt((Order x) -> x.status == 20 ? 1 : 0).thenComparingInt(x -> x.id)).orElse(null);
        boolean valid = o != null && o.status == 20 && now < o.chatExpire;
        return m("functions", m("video", valid && o.type == 4 ? 1 : 0, "tel", valid && o.type == 2 ? 1 : 0,
                "image", valid ? 1 : 0, "photo", valid ? 1 : 0, "valid", valid ? 1 : 0),
                "order", o == null ? null : orderRow(o));
    }

    private Object paper(Req r) {
        Client c = clientByImId(r.s("id"));
        String name = r.need("name", "请输入文书名称");
        String[] hours = r.s("workhours").split(",");
        if (hours.length != 4) throw fail("请填写完整的工时预估");
        try {
            for (String h : hours) if (new BigDecimal(h.trim()).signum() < 0) throw fail("工时预估有误");
        } catch (NumberFormatException e) {
            throw fail("工时预估有误");
        }
        LocalDate d;
        try {
            d = LocalDate.parse(r.s("finishdate"));
        } catch (DateTimeParseException e) {
            throw fail("请选择交付时间");
        }
        if (d.isBefore(LocalDate.now()) || d.isAfter(LocalDate.now().plusYears(1))) throw fail("交付时间需在一年以内");
        BigDecimal price;
        try {
            price = new BigDecimal(r.s("total_price"));
        } catch (NumberFormatException e) {
            throw fail("请输入正确的文书价格");
        }
        if (price.signum() <= 0 || price.stripTrailingZeros().scale() > 2) throw fail("请输入正确的文书价格");
        Order o = addOrder(5, c.id, r.me.id, 0, 0, money(price),
                "《" + name + "》，工时预估 " + String.join("/", hours) + " 小时，交付时间 " + d, 0, now());
        addNotice(r.me.id, 1, "文书报价已发送", "已向" + c.nickname + "发送文书服务《" + name + "》报价¥" + money(price) + "，等待用户支付。", now());
        return m("order_id", o.id, "accept", 1, "paystr", o.orderNo);
    }

    // ---- profile, settings, notices ----

    private Object mine(Req r) {
        Lawyer l = r.me;
        String today = DAY.format(Instant.ofEpochSecond(now()));
        List<Income> in = incomes.stream().filter(i -> i.lid == l.id).collect(Collectors.toList());
        Map<String, Object> out = m("avatar", l.avatar, "nickname", l.nickname, "tel", l.tel.isEmpty() ? l.mobile : l.tel,
                "agency", l.agency, "money", money(l.balance),
                "today_income", money(sum(in.stream().filter(i -> DAY.format(Instant.ofEpochSecond(i.time)).equals(today)).map(i -> i.money).collect(Collectors.toList()))),
                "total_commission", money(sum(in.stream().map(i -> i.money).collect(Collectors.toList()))),
                "apply_commission", money(sum(withdrawals.stream().filter(w -> w.lid == l.id).map(w -> w.money).collect(Collectors.toList()))));
        String[] keys = {"order_pool", "order_status0", "order_status1", "order_status2", "order_status3"};
        int[] codes = {0, 10, 20, 30, 40};
        for (int i = 0; i < keys.length; i++) {
            int code = codes[i];
            out.put(keys[i], orders.stream().filter(o -> inFilter(o, code, l)).count());
        }
        out.putAll(m("goodat", goodatRows(l.goodat), "kftime", Seed.KFTIME,
                "switch_notice", l.switchNotice, "switch_sound", l.switchSound, "switch_shock", l.switchShock));
        return out;
    }

    private Object editLawyer(Req r) {
        Lawyer l = r.me;
        String nickname = r.has("nickname") ? r.need("nickname", "请填写昵称") : l.nickname;
        String avatar = r.has("avatar") ? image(r, "avatar", "请上传头像") : l.avatar;
        List<Integer> goodat = r.has("good_at_list") ? parseGoodat(r.need("good_at_list", "请选择特别擅长")) : l.goodat;
        int[] sw = {l.switchNotice, l.switchShock, l.switchSound};
        String[] keys = {"switch_notice", "switch_shock", "switch_sound"};
        boolean any = r.has("nickname") || r.has("avatar") || r.has("good_at_list");
        for (int i = 0; i < keys.length; i++) {
            if (!r.has(keys[i])) continue;
            sw[i] = r.i(keys[i], -1);
            if (sw[i] != 0 && sw[i] != 1) throw fail("参数错误：" + keys[i]);
            any = true;
        }
        if (!any) throw fail("没有需要修改的内容");
        l.nickname = nickname; l.avatar = avatar; l.goodat = goodat;
        l.switchNotice = sw[0]; l.switchShock = sw[1]; l.switchSound = sw[2];
        return "修改成功";
    }

    private Object setcoord(Req r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(r.s("lat"));
            lng = Double.parseDouble(r.s("lng"));
        } catch (NumberFormatException e) {
            throw fail("位置信息有误");
        }
        if (!(Math.abs(lat) <= 90 && Math.abs(lng) <= 180)) throw fail("位置信息有误");
        r.me.lat = lat;
        r.me.lng = lng;
        r.me.coordTime = now();
        return "位置已更新";
    }

    private Map<String, Object> noticeRow(Notice n) {
        return m("id", n.id, "type", n.type, "title", n.title, "desc", n.desc, "content", n.content, "createtime", time(n.time));
    }

    private List<Notice> noticesOf(Lawyer l, int type) {
        return notices.stream().filter(n -> n.lid == l.id && n.type == type)
                .sorted(Comparator.comparingLong((Notice n) -> n.time).thenComparingInt(n -> n.id).reversed())
                .collect(Collectors.toList());
    }

    private Object noticeInfo(Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        String[] keys = {"system", "order"};
        for (int type = 0; type < 2; type++) {
            List<Notice> list = noticesOf(r.me, type);
            Notice n = list.isEmpty() ? null : list.get(0);
            out.put(keys[type], m("title", n == null ? "" : n.title, "content", n == null ? "" : n.desc,
                    "createtime", n == null ? "" : time(n.time), "unread", list.stream().filter(x -> !x.read).count()));
        }
        return out;
    }

    private Object notice(Req r) {
        int type = r.i("type", 0);
        if (type != 0 && type != 1) throw fail("消息类型有误");
        return page(r, noticesOf(r.me, type), n -> { n.read = true; return noticeRow(n); });
    }

    private Object noticeDetail(Req r) {
        int id = r.i("id", 0);
        Notice n = notices.stream().filter(x -> x.id == id && x.lid == r.me.id).findFirst().orElseThrow(() -> fail("消息不存在"));
        n.read = true;
        return noticeRow(n);
    }

    private Object messageList(Req r) {
        List<Message> list = messages.stream().filter(x -> x.lid == r.me.id)
                .sorted(Comparator.comparingLong((Message x) -> x.time).thenComparingInt(x -> x.id).reversed())
                .collect(Collectors.toList());
        return page(r, list, x -> m("id", x.id, "content", x.content, "createtime", time(x.time), "replied", x.reply == null ? 0 : 1,
                "user", userRow(clients.get(x.uid)),
                "reply", x.reply == null ? null : m("content", x.reply, "createtime", time(x.replyTime))));
    }

    private Object replyMessage(Req r) {
        int pid = r.i("pid", 0);
        Message x = messages.stream().filter(y -> y.id == pid && y.lid == r.me.id).findFirst().orElseThrow(() -> fail("留言不存在"));
        if (x.reply != null) throw fail("该留言已回复");
        x.reply = r.need("content", "回复不能为空");
        x.replyTime = now();
        return "回复成功";
    }

    // ---- prices and wallet ----

    private Object getPrice(Req r) {
        BigDecimal[] p = r.me.prices;
        return m("text_price", money(p[1]), "tel_price", money(p[2]), "private_price", money(p[3]), "video_price", money(p[4]),
                "text_text", Seed.PRICE_TEXT[1], "tel_text", Seed.PRICE_TEXT[2], "private_text", Seed.PRICE_TEXT[3], "video_text", Seed.PRICE_TEXT[4]);
    }

    private Object editPrice(Req r) {
        int type = r.i("type", 0), price = r.i("price", -1);
        if (type < 1 || type > 4) throw fail("服务类型有误");
        if (price < 0 || price > 100000) throw fail("价格需在0-100000元之间");
        r.me.prices[type] = new BigDecimal(price);
        return "修改成功";
    }

    private Object withdrawApply(Req r) {
        String account = r.need("account", "支付宝账户不能为空"), name = r.need("name", "姓名不能为空");
        BigDecimal money;
        try {
            money = new BigDecimal(r.need("money", "提现金额不能为空"));
        } catch (NumberFormatException e) {
            throw fail("提现金额有误");
        }
        if (money.signum() <= 0) throw fail("提现金额必须大于0");
        if (money.stripTrailingZeros().scale() > 2) throw fail("提现金额最多两位小数");
        Lawyer l = r.me;
        if (money.compareTo(l.balance) > 0) throw fail("可提现余额不足");
        l.balance = l.balance.subtract(money);
        Withdrawal w = new Withdrawal();
        w.id = ++recordSeq; w.lid = l.id; w.account = account; w.name = name; w.money = money; w.time = now();
        withdrawals.add(w);
        addNotice(l.id, 0, "提现申请已提交", "您申请提现¥" + money(money) + "到支付宝账户" + account + "，预计1-3个工作日内到账。", w.time);
        return "提现申请已提交";
    }

    private Object withdraw(Req r) {
        List<Withdrawal> list = withdrawals.stream().filter(w -> w.lid == r.me.id)
                .sorted(Comparator.comparingLong((Withdrawal w) -> w.time).thenComparingInt(w -> w.id).reversed())
                .collect(Collectors.toList());
        return page(r, list, w -> m("id", w.id, "uid", 0, "lid", w.lid, "buy_uid", 0, "desc", "提现到支付宝（" + w.account + "）",
                "title", "提现", "money", money(w.money), "type", 2, "kind", 2, "status", w.status, "createtime", w.time,
                "order", null, "type_text", "提现", "kind_text", "出账", "status_text", w.status == 0 ? "审核中" : "已到账",
                "createtime_text", time(w.time)));
    }

    private Object gain(Req r) {
        List<Income> list = incomes.stream().filter(i -> i.lid == r.me.id)
                .sorted(Comparator.comparingLong((Income i) -> i.time).thenComparingInt(i -> i.id).reversed())
                .collect(Collectors.toList());
        return page(r, list, i -> m("id", i.id, "lid", i.lid, "order_id", i.orderId, "desc", i.desc, "title", i.desc,
                "money", money(i.money), "type", 1, "type_text", "订单收入", "kind", 1, "kind_text", "入账",
                "createtime", i.time, "createtime_text", time(i.time)));
    }

    private Object monthly(Req r) {
        TreeMap<String, BigDecimal[]> months = new TreeMap<>(Comparator.reverseOrder());
        for (Income i : incomes) {
            if (i.lid != r.me.id) continue;
            BigDecimal[] v = months.computeIfAbsent(MONTH.format(Instant.ofEpochSecond(i.time)), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            v[0] = v[0].add(i.money);
        }
        for (Withdrawal w : withdrawals) {
            if (w.lid != r.me.id) continue;
            BigDecimal[] v = months.computeIfAbsent(MONTH.format(Instant.ofEpochSecond(w.time)), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            v[1] = v[1].add(w.money);
        }
        return page(r, new ArrayList<>(months.entrySet()), e -> m("date", e.getKey(), "gain", money(e.getValue()[0]), "apply", money(e.getValue()[1])));
    }

    // ---- files and content ----

    private Object upload(Req r) {
        if (r.file == null) throw fail("请选择要上传的图片");
        if (r.file.length == 0 || r.file.length > 10 * 1024 * 1024) throw fail("图片大小需在10MB以内");
        String name = r.fileName == null ? "" : r.fileName;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        if (!IMAGE_EXT.contains(ext)) {
            String sub = r.fileType != null && r.fileType.startsWith("image/") ? r.fileType.substring(6).toLowerCase() : "";
            if (!IMAGE_EXT.contains(sub)) throw fail("只能上传图片文件");
            ext = sub;
        }
        String stored = "up_" + hex(12) + "." + ext;
        files.put(stored, r.file);
        String url = file(stored);
        issued.add(url);
        return url;
    }

    private Object helpcenter() {
        Map<String, List<Object>> byCategory = new LinkedHashMap<>();
        for (Article a : articles.values()) {
            if (a.category != null) byCategory.computeIfAbsent(a.category, k -> new ArrayList<>()).add(m("id", a.id, "name", a.title));
        }
        return byCategory.entrySet().stream().map(e -> m("name", e.getKey(), "article_list", e.getValue())).collect(Collectors.toList());
    }
}
