// Stands in for the app's REST server (see ApiServer): what the server keeps. Accounts, sessions,
// SMS codes, orders, comments, collections, files and school records are made by the requests the
// app sends; the catalogue that no job creates (activities, organisations, videos, lecturers,
// articles, quiz questions, gifts, classes, app version) is loaded from seed.json beside this file.
package com.cyvaria.ziyue.stub.server;

import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.Article;
import com.cyvaria.ziyue.model.ArticleComment;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.model.CollectionModel;
import com.cyvaria.ziyue.model.CommentModel;
import com.cyvaria.ziyue.model.ExchangeRecord;
import com.cyvaria.ziyue.model.FeedBackHistoryModel;
import com.cyvaria.ziyue.model.GiftType;
import com.cyvaria.ziyue.model.GiveRecord;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.IntegralDetail;
import com.cyvaria.ziyue.model.Lecturer;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.OrderPaymentStatus;
import com.cyvaria.ziyue.model.OrderStatus;
import com.cyvaria.ziyue.model.OrderType;
import com.cyvaria.ziyue.model.OrderVerifyStatus;
import com.cyvaria.ziyue.model.Organization;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.model.PersonRole;
import com.cyvaria.ziyue.model.PlatformModel;
import com.cyvaria.ziyue.model.RechargeOrder;
import com.cyvaria.ziyue.model.VersionModel;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.model.VideoComment;
import com.cyvaria.ziyue.stub.server.ApiServer.ApiError;
import com.cyvaria.ziyue.stub.server.ApiServer.Raw;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {

    static final String SEED = "stubs/com/cyvaria/ziyue/stub/server/seed.json";
    /** Ids are unique in the JVM, so chat accounts made by an earlier start never clash. */
    private static final AtomicLong SEQ = new AtomicLong(1000);
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One registered person. */
    static final class Account {
        String id;
        String phone;
        String password;
        String email;
        String chatPassword;
        final Person person = new Person();
        long coins;
        final List<PlatformModel> platforms = new ArrayList<>();
        final List<String> pushTags = new ArrayList<>();
        String signDate;
        int signDays;
    }

    final String base;

    // Accounts and sessions.
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();

    // Catalogue (seed).
    final JsonObject seed;
    final Map<String, ActiveModel> activities = new LinkedHashMap<>();
    final Map<String, Organization> organizations = new LinkedHashMap<>();
    final Map<String, Video> videos = new LinkedHashMap<>();
    final Map<String, Lecturer> lecturers = new LinkedHashMap<>();
    final Map<String, Article> articles = new LinkedHashMap<>();
    final List<GiftType> giftTypes;
    final Map<String, Clazz> classes = new LinkedHashMap<>();
    final VersionModel version;

    // What the app sends.
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, RechargeOrder> recharges = new LinkedHashMap<>();
    final Map<String, Long> rechargePaidAt = new HashMap<>();
    final Map<String, List<CommentModel>> activityComments = new HashMap<>();
    final Map<String, List<CommentModel>> questions = new HashMap<>();
    final Map<String, List<VideoComment>> videoComments = new HashMap<>();
    final Map<String, List<ArticleComment>> articleComments = new HashMap<>();
    final Map<String, Set<String>> articleLikes = new HashMap<>();
    final Map<String, Integer> shares = new HashMap<>();
    final Map<String, CollectionModel> collections = new LinkedHashMap<>();
    final Map<String, ApiServer.Part> files = new HashMap<>();
    final Map<String, Set<String>> votes = new HashMap<>();
    final Map<String, Integer> voteCounts = new HashMap<>();
    final Map<String, JsonObject> quizRounds = new HashMap<>();
    final Map<String, List<IntegralDetail>> coinLogs = new HashMap<>();
    final Map<String, List<ExchangeRecord>> exchanges = new HashMap<>();
    final Map<String, List<GiveRecord>> gives = new HashMap<>();
    final Map<String, List<FeedBackHistoryModel>> feedback = new HashMap<>();
    /** Per person: friend remarks by chat account, group nicknames by "group:" + groupId (ChatRoutes). */
    final Map<String, Map<String, String>> remarks = new HashMap<>();
    int prizeShares;
    int maestroTurn;
    /** The live rooms (LiveRoutes), for the home feed's current lives. */
    LiveRoutes live;

    // School (SchoolRoutes): class members, children, applications, homework, leave, notices, scores.
    final List<JsonObject> members = new ArrayList<>();
    final Map<String, JsonObject> children = new LinkedHashMap<>();
    final Map<String, JsonObject> applies = new LinkedHashMap<>();
    final Map<String, JsonObject> homework = new LinkedHashMap<>();
    final Map<String, JsonObject> leaves = new LinkedHashMap<>();
    final Map<String, JsonObject> notices = new LinkedHashMap<>();
    final Map<String, JsonObject> scores = new LinkedHashMap<>();

    Store(String base) throws IOException {
        this.base = base;
        this.seed = new JsonParser().parse(expand(readSeed(), base)).getAsJsonObject();
        for (ActiveModel a : list("activities", ActiveModel.class)) {
            activities.put(a.activityId, a);
        }
        for (Organization o : list("organizations", Organization.class)) {
            organizations.put(o.id, o);
        }
        for (Video v : list("videos", Video.class)) {
            videos.put(v.videoId, v);
        }
        for (Lecturer l : list("lecturers", Lecturer.class)) {
            lecturers.put(l.lecturerId, l);
        }
        for (Article a : list("articles", Article.class)) {
            articles.put(a.articleId, a);
        }
        for (Clazz c : list("classes", Clazz.class)) {
            classes.put(c.classId, c);
        }
        giftTypes = list("giftTypes", GiftType.class);
        version = ApiServer.GSON.fromJson(seed.get("version"), VersionModel.class);
    }

    private <T> List<T> list(String key, Class<T> type) {
        List<T> l = new ArrayList<>();
        if (seed.has(key)) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                l.add(ApiServer.GSON.fromJson(e, type));
            }
        }
        return l;
    }

    /** seed.json from the project's stubs/ folder (working directory or a parent), else the class path. */
    private static String readSeed() throws IOException {
        String explicit = System.getProperty("ziyue.seed");
        if (explicit != null) {
            return new String(Files.readAllBytes(Paths.get(explicit)), StandardCharsets.UTF_8);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path file = dir.resolve(SEED);
            if (Files.isRegularFile(file)) {
                return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            }
        }
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new String(ApiServer.readAll(in), StandardCharsets.UTF_8);
            }
        }
        throw new IOException("seed data not found: " + SEED + " (run from the project root or set -Dziyue.seed)");
    }

    /** {base} -> base URL; "{now+3d}" -> epoch-ms as a string. */
    private static String expand(String text, String base) {
        text = text.replace("{base}", base);
        Matcher m = Pattern.compile("\\{now([+-]\\d+)d}").matcher(text);
        StringBuffer out = new StringBuffer();
        long now = System.currentTimeMillis();
        while (m.find()) {
            m.appendReplacement(out, String.valueOf(now + Long.parseLong(m.group(1)) * 86_400_000L));
        }
        m.appendTail(out);
        return out.toString();
    }

    // ------------------------------------------------------------------ small helpers

    static String newId() {
        return String.valueOf(SEQ.incrementAndGet());
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String newCode() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    static String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", RANDOM.nextInt(256)));
        }
        return sb.toString();
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String nowText() {
        return String.valueOf(now());
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static long time(String epochMs) {
        try {
            return empty(epochMs) ? 0 : Long.parseLong(epochMs.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static <T> T copy(T o) {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) o.getClass();
        return ApiServer.GSON.fromJson(ApiServer.GSON.toJson(o), type);
    }

    static JsonObject tree(Object o) {
        return ApiServer.GSON.toJsonTree(o).getAsJsonObject();
    }

    /** A JSON object from name/value pairs; values are Strings, numbers, booleans, JsonElements or models. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            put(o, (String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String name, Object value) {
        if (value == null) {
            o.remove(name);
        } else if (value instanceof String) {
            o.addProperty(name, (String) value);
        } else if (value instanceof Number) {
            o.addProperty(name, (Number) value);
        } else if (value instanceof Boolean) {
            o.addProperty(name, (Boolean) value);
        } else if (value instanceof JsonElement) {
            o.add(name, (JsonElement) value);
        } else {
            o.add(name, ApiServer.GSON.toJsonTree(value));
        }
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonArray array(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(item instanceof JsonElement ? (JsonElement) item : ApiServer.GSON.toJsonTree(item));
        }
        return a;
    }

    /** One page of a list; page counts from 1 (or from 0 where the caller pages from 0). */
    static <T> HttpListResult<T> page(List<T> all, int page, int perPage, boolean fromZero) {
        int per = perPage <= 0 ? 10 : perPage;
        int index = fromZero ? page : page - 1;
        if (index < 0) {
            index = 0;
        }
        long from = (long) index * per;
        HttpListResult<T> r = new HttpListResult<>();
        r.page = page;
        r.perPage = per;
        r.totalEntries = all.size();
        r.totalPages = (int) ((all.size() + (long) per - 1) / per);
        r.list = new ArrayList<>(all.subList((int) Math.min(from, all.size()), (int) Math.min(from + per, all.size())));
        return r;
    }

    <T> T found(T o, String what) {
        if (o == null) {
            throw new ApiError(ApiServer.NOT_FOUND, what + "不存在");
        }
        return o;
    }

    // ------------------------------------------------------------------ accounts and coins

    Account accountByPhone(String phone) {
        for (Account a : accounts.values()) {
            if (phone != null && phone.equals(a.phone)) {
                return a;
            }
        }
        return null;
    }

    /** A new account; its chat account is made on the Easemob stand-in's server. */
    Account createAccount(String phone, String password, String name) {
        Account a = new Account();
        a.id = newId();
        a.phone = phone;
        a.password = password;
        a.chatPassword = hex(6);
        a.person.id = a.id;
        a.person.ziyueId = String.valueOf(10_000_000L + SEQ.incrementAndGet());
        a.person.chatUsername = "zy" + a.person.ziyueId;
        a.person.phone = phone;
        a.person.name = !empty(name) ? name : phone != null && phone.length() >= 4 ? "用户" + phone.substring(phone.length() - 4) : "用户" + a.id;
        a.person.headPic = base + "static/head.png";
        a.person.type = 3;
        try {
            com.easemob.chat.EMChatManager.getInstance().createAccountOnServer(a.person.chatUsername, a.chatPassword);
        } catch (com.easemob.exceptions.EaseMobException e) {
            throw new ApiError(ApiServer.BAD_STATE, "聊天账号创建失败: " + e.getMessage());
        }
        accounts.put(a.id, a);
        return a;
    }

    /** A session for the account: LoginInfo as the app reads it. */
    com.cyvaria.ziyue.model.LoginInfo login(Account a) {
        String token = newToken();
        tokens.put(token, a.id);
        com.cyvaria.ziyue.model.LoginInfo info = new com.cyvaria.ziyue.model.LoginInfo();
        info.id = a.id;
        info.token = token;
        info.username = a.phone;
        info.ziyue_id = a.person.ziyueId;
        info.chatUsername = a.person.chatUsername;
        info.chatPassword = a.chatPassword;
        info.expire = String.valueOf(now() + 30L * 86_400_000L);
        return info;
    }

    /** The person as others see it, with the coin balance and the roles the classes give. */
    Person person(Account a) {
        Person p = copy(a.person);
        p.ziyueBean = a.coins;
        p.partyRoles = roles(a.id);
        p.partyId = a.id;
        return p;
    }

    List<PersonRole> roles(String personId) {
        List<PersonRole> roles = new ArrayList<>();
        for (JsonObject m : members) {
            if (!personId.equals(str(m, "personId"))) {
                continue;
            }
            List<PersonRole> add = new ArrayList<>();
            if ("PARENT".equals(str(m, "role"))) {
                add.add(PersonRole.PARENT);
            } else {
                add.add(PersonRole.TEACHER);
                add.add(m.get("master").getAsBoolean() ? PersonRole.CLASS_TEACHER : PersonRole.LESSON_TEACHER);
            }
            for (PersonRole r : add) {
                if (!roles.contains(r)) {
                    roles.add(r);
                }
            }
        }
        return roles;
    }

    /** Adds (or takes, when negative) coins and logs the change; source, the log row's title, says what it was for. */
    void coins(Account a, long change, String typeName, String source) {
        if (a.coins + change < 0) {
            throw new ApiError(ApiServer.NOT_ENOUGH_COINS, "子曰币余额不足");
        }
        if (change == 0) {
            return;
        }
        a.coins += change;
        IntegralDetail d = new IntegralDetail();
        d.id = newId();
        d.userId = a.id;
        d.value = change;
        d.type = change > 0 ? "INCOME" : "EXPEND";
        d.typeName = typeName;
        d.source = source;
        d.createDate = nowText();
        coinLogs.computeIfAbsent(a.id, k -> new ArrayList<>()).add(0, d);
    }

    void checkCode(String phone, String code) {
        if (empty(code) || !code.equals(smsCodes.get(phone))) {
            throw new ApiError(ApiServer.WRONG_CAPTCHA, "验证码错误");
        }
    }

    // ------------------------------------------------------------------ orders and payments

    /** Paid and not yet commented: activity orders wait for the activity to end, video orders don't. */
    Order refresh(Order o) {
        if (o.status != OrderStatus.CANCEL && o.paymentStatus == OrderPaymentStatus.PAYMENT && !o.commented) {
            boolean ended = o.type == OrderType.VIDEO || o.endTime == 0 || o.endTime <= now();
            o.verifyStatus = ended ? OrderVerifyStatus.NOT_COMMENT : OrderVerifyStatus.NOT_USE;
        }
        return o;
    }

    void markPaid(Order o) {
        o.paymentStatus = OrderPaymentStatus.PAYMENT;
        o.paymentTime = now();
        refresh(o);
    }

    boolean completePayment(String id) {
        Order o = orders.get(id);
        if (o != null) {
            if (o.paymentStatus == OrderPaymentStatus.PAYMENT || o.status == OrderStatus.CANCEL) {
                return false;
            }
            markPaid(o);
            return true;
        }
        RechargeOrder r = recharges.get(id);
        if (r != null && r.paymentStatus != OrderPaymentStatus.PAYMENT) {
            r.paymentStatus = OrderPaymentStatus.PAYMENT;
            rechargePaidAt.put(id, now());
            JsonObject child = r.givePersonId == null ? null : children.get(r.givePersonId);
            if (child != null) {
                child.addProperty("coins", child.get("coins").getAsLong() + r.buyIntegral);
            } else {
                coins(accounts.get(r.givePersonId != null ? r.givePersonId : r.buyPersonId), r.buyIntegral, "充值", r.orderDescribe);
            }
            return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ school hook

    String joinClass(String personId, String classCode, String role, String childName) {
        Account a = found(accounts.get(personId), "用户");
        Clazz c = null;
        for (Clazz each : classes.values()) {
            if (each.classCode.equals(classCode) || each.classId.equals(classCode)) {
                c = each;
            }
        }
        found(c, "班级");
        boolean parent = "PARENT".equals(role);
        if (parent && empty(childName)) {
            throw new ApiError(ApiServer.BAD_PARAMETER, "缺少孩子姓名");
        }
        JsonObject master = SchoolRoutes.master(this, c.classId);
        if (master == null && !parent) {
            SchoolRoutes.addMember(this, c.classId, a, "TEACHER", null, true);
            return null;
        }
        JsonObject apply = obj("applyId", newId(), "classId", c.classId, "title", (parent ? "家长" : "老师") + a.person.name + "申请加入" + c.className,
                "reason", parent ? "我是" + childName + "的家长" : "我是" + c.className + "的老师",
                "applyStatus", "UNREAD", "applyType", parent ? "PARENT" : "TEACHER",
                "partyId", a.id, "partyName", a.person.name, "partyHeadPic", a.person.headPic, "partyPhone", a.phone,
                "ownerPartyName", parent ? childName : a.person.name, "masterId", master == null ? null : str(master, "personId"),
                "createTime", nowText());
        applies.put(str(apply, "applyId"), apply);
        return str(apply, "applyId");
    }

    String publishScore(String teacherId, String classCode, String examName, String subject, String examTime, Map<String, String> scoreByChild) {
        Account t = found(accounts.get(teacherId), "用户");
        Clazz c = SchoolRoutes.clazz(this, classCode);
        if (!SchoolRoutes.isTeacher(this, t.id, c.classId)) {
            throw new ApiError(ApiServer.FORBIDDEN, "您不是该班老师");
        }
        String id = newId();
        JsonArray recv = new JsonArray();
        for (JsonObject m : SchoolRoutes.members(this, c.classId, "PARENT")) {
            JsonObject child = children.get(str(m, "childId"));
            String score = scoreByChild.get(str(child, "name"));
            if (score != null) {
                Account parent = accounts.get(str(m, "personId"));
                recv.add(obj("scoreId", id, "ownerPartyId", str(child, "id"), "childName", str(child, "name"), "ownerHeadPic", str(child, "headPic"),
                        "partyId", parent.id, "parentName", parent.person.name, "classId", c.classId, "className", c.className,
                        "score", score, "readFlag", "UNREAD"));
            }
        }
        scores.put(id, obj("scoreId", id, "sendPartyId", t.id, "sendPartyName", t.person.name, "classId", c.classId, "className", c.className,
                "examName", examName, "examTime", examTime, "formatExamTime", examTime, "subject", subject, "sendTime", nowText(), "recv", recv));
        return id;
    }

    // ------------------------------------------------------------------ files and pages

    Raw file(String fileId) {
        ApiServer.Part p = files.get(fileId);
        if (p == null) {
            return new Raw(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        }
        return new Raw(200, p.type != null ? p.type : "application/octet-stream", p.bytes);
    }

    String fileUrl(String fileId, String name) {
        return base + "files/" + fileId + "/" + java.net.URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** The competition page (MatchDetailActivity): its entries, their votes and links to their pages (ShellRoutes). */
    Raw matchPage() {
        JsonObject match = seed.getAsJsonObject("match");
        StringBuilder html = new StringBuilder("<html><head><meta charset='utf-8'><title>")
                .append(str(match, "title")).append("</title></head><body><h3>").append(str(match, "title")).append("</h3>");
        for (JsonElement e : match.getAsJsonArray("targets")) {
            String id = str(e.getAsJsonObject(), "id");
            html.append("<p><a href='").append(base).append("activity/winter_camp/").append(id).append("'>")
                    .append(str(e.getAsJsonObject(), "name")).append("</a> — ")
                    .append(voteCounts.getOrDefault(str(match, "businessId") + "/" + id, 0)).append(" 票</p>");
        }
        return new Raw(200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Share, turntable and release pages the answers point at. */
    Raw page(String page, String id) {
        String title = page + (id == null ? "" : " " + id);
        if ("activity".equals(page) && activities.containsKey(id)) {
            title = activities.get(id).name;
        } else if ("video".equals(page) && videos.containsKey(id)) {
            title = videos.get(id).title;
        } else if ("article".equals(page) && articles.containsKey(id)) {
            title = articles.get(id).title;
        } else if ("turntable".equals(page)) {
            title = "幸运转盘";
        }
        String html = "<html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h3>" + title + "</h3></body></html>";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static <T> List<T> listOf(Map<String, List<T>> map, String key) {
        return map.computeIfAbsent(key, k -> new ArrayList<>());
    }

    static Set<String> setOf(Map<String, Set<String>> map, String key) {
        return map.computeIfAbsent(key, k -> new HashSet<>());
    }
}
