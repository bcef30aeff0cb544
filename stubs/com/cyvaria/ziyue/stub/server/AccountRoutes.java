// Stands in for the app's REST server (see ApiServer): accounts and the person. Login, register,
// SMS codes, forgotten password, QQ/WeChat sign-in and binding (login.api.LoginService,
// BindService), the person, friends and search (http.PersonApi), coins: balance, recharge orders,
// sign-in, log, rules, gifts, giving to a child (http.IntegralApi, GiftApi, give.api.GiveRetrofitApi),
// push tags (push.api.PushService) and feedback (http.FeedbackApi).
package com.cyvaria.ziyue.stub.server;

import com.cyvaria.ziyue.model.ExchangeRecord;
import com.cyvaria.ziyue.model.FeedBackHistoryModel;
import com.cyvaria.ziyue.model.Gift;
import com.cyvaria.ziyue.model.GiftType;
import com.cyvaria.ziyue.model.GiveRecord;
import com.cyvaria.ziyue.model.Integral;
import com.cyvaria.ziyue.model.IntegralPage;
import com.cyvaria.ziyue.model.IntegralRule;
import com.cyvaria.ziyue.model.OrderPaymentStatus;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.model.PlatformModel;
import com.cyvaria.ziyue.model.PlatformType;
import com.cyvaria.ziyue.model.RechargeOrder;
import com.cyvaria.ziyue.model.RechargeRecord;
import com.cyvaria.ziyue.stub.server.ApiServer.ApiError;
import com.cyvaria.ziyue.stub.server.ApiServer.Req;
import com.cyvaria.ziyue.stub.server.Store.Account;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static com.cyvaria.ziyue.stub.server.Store.empty;

final class AccountRoutes {

    static void register(ApiServer r) {
        // login.api.LoginService
        r.add("POST", "api/user/login", AccountRoutes::login);
        r.add("POST", "user/logout", AccountRoutes::logout);
        r.add("POST", "user/register/sms", q -> sms(q, q.need("key"), false));
        r.add("POST", "api/user/register", AccountRoutes::registerAccount);
        r.add("POST", "user/forget/sms", q -> sms(q, q.need("phone"), true));
        r.add("POST", "user/forget", AccountRoutes::forget);
        // login.api.BindService
        r.add("GET", "user/platform", q -> platforms(q.me()));
        r.add("GET", "user/bind/sms", q -> sms(q, q.need("phone"), false));
        r.add("POST", "user/email/bind", AccountRoutes::bindEmail);
        r.add("DELETE", "user/platform/bind", AccountRoutes::unbindPlatform);
        r.add("POST", "user/platform/qq/login", q -> platformLogin(q, PlatformType.QQ));
        r.add("POST", "user/platform/weChat/login", q -> platformLogin(q, PlatformType.WEIXIN));
        r.add("POST", "user/platform/qq/login/bind", q -> platformLoginBind(q, PlatformType.QQ));
        r.add("POST", "user/platform/weChat/login/bind", q -> platformLoginBind(q, PlatformType.WEIXIN));
        r.add("POST", "user/phone/bind", AccountRoutes::bindPhone);
        r.add("POST", "user/platform/qq/bind", q -> bind(q.s, q.me(), PlatformType.QQ, q));
        r.add("POST", "user/platform/weChat/bind", q -> bind(q.s, q.me(), PlatformType.WEIXIN, q));
        // http.PersonApi (GET api/person serves both searchPersons and searchFriends)
        r.add("GET", "person/{personId}", q -> q.s.person(q.s.found(q.s.accounts.get(q.me() != null ? q.v("personId") : null), "用户")));
        r.add("PUT", "person/{personId}", AccountRoutes::updatePerson);
        r.add("PUT", "person/{personId}/password", AccountRoutes::updatePassword);
        r.add("POST", "api/person/{personId}/buy/{childId}", AccountRoutes::buyCoins);
        r.add("GET", "api/person/{personId}/friend", AccountRoutes::friends);
        r.add("POST", "person/{personId}/avatars", AccountRoutes::avatar);
        r.add("GET", "api/person/{personId}/buyintegral", AccountRoutes::rechargeRecords);
        r.add("GET", "api/person", AccountRoutes::search);
        r.add("GET", "person/{personId}/integral", q -> integral(q.s, q.self("personId")));
        // http.IntegralApi
        r.add("GET", "api/integral", AccountRoutes::integralPage);
        r.add("POST", "api/integral/sign", AccountRoutes::signIn);
        r.add("GET", "api/integral/log", q -> Store.page(Store.listOf(q.s.coinLogs, q.me().id), q.i("page", 1), q.i("perPage", 10), false));
        r.add("GET", "api/integral/rule", AccountRoutes::integralRule);
        // http.GiftApi
        r.add("GET", "api/gift", q -> q.s.found(gift(q.s, q.need("id")), "礼品"));
        r.add("POST", "api/gift/exchange", AccountRoutes::exchangeGift);
        r.add("GET", "api/gift/record", q -> Store.page(Store.listOf(q.s.exchanges, q.me().id), q.i("page", 1), q.i("perPage", 10), false));
        // give.api.GiveRetrofitApi
        r.add("POST", "api/person/{personId}/give/{childId}", AccountRoutes::give);
        r.add("GET", "api/person/{personId}/givelog", q -> Store.page(Store.listOf(q.s.gives, q.self("personId").id), q.i("page", 1), q.i("perPage", 10), false));
        // push.api.PushService
        r.add("GET", "api/person/{personId}/push", AccountRoutes::pushTags);
        // http.FeedbackApi
        r.add("GET", "person/{personId}/common/feedback", q -> Store.page(Store.listOf(q.s.feedback, q.self("personId").id), q.i("page", 1), q.i("perPage", 10), false));
        r.add("POST", "person/{personId}/common/feedback", AccountRoutes::postFeedback);
    }

    // ------------------------------------------------------------------ login, register, SMS

    static Object login(Req q) {
        Account a = q.s.accountByPhone(q.need("phone"));
        if (a == null || a.password == null || !a.password.equals(q.v("password"))) {
            throw new ApiError(ApiServer.WRONG_PASSWORD, "账号或密码错误");
        }
        return q.s.login(a);
    }

    static Object logout(Req q) {
        q.me();
        q.s.tokens.remove(q.token);
        return "退出成功";
    }

    /** Issues a code for the phone (or e-mail); it is kept, never returned. */
    static Object sms(Req q, String key, boolean mustExist) {
        if (mustExist && q.s.accountByPhone(key) == null) {
            throw new ApiError(ApiServer.NOT_FOUND, "该手机号未注册");
        }
        q.s.smsCodes.put(key, Store.newCode());
        return "验证码已发送";
    }

    static Object registerAccount(Req q) {
        String phone = q.need("key");
        q.s.checkCode(phone, q.v("captcha"));
        if (q.s.accountByPhone(phone) != null) {
            throw new ApiError(ApiServer.ALREADY_EXISTS, "该手机号已注册");
        }
        Account a = q.s.createAccount(phone, q.need("password"), null);
        q.s.smsCodes.remove(phone);
        return q.s.login(a);
    }

    static Object forget(Req q) {
        String phone = q.need("phone");
        q.s.checkCode(phone, q.v("captcha"));
        Account a = q.s.found(q.s.accountByPhone(phone), "账号");
        String password = q.need("password");
        if (!password.equals(q.v("repassword"))) {
            throw new ApiError(ApiServer.BAD_PARAMETER, "两次输入的密码不一致");
        }
        a.password = password;
        q.s.smsCodes.remove(phone);
        return null;
    }

    // ------------------------------------------------------------------ QQ / WeChat

    static Account byPlatform(Store s, PlatformType type, String openId) {
        for (Account a : s.accounts.values()) {
            for (PlatformModel p : a.platforms) {
                if (p.oAuthPlatform == type && p.openId.equals(openId)) {
                    return a;
                }
            }
        }
        return null;
    }

    /** Signs in the account bound to the platform's openId; 10012 when none is. */
    static Object platformLogin(Req q, PlatformType type) {
        Account a = byPlatform(q.s, type, q.need("openId"));
        if (a == null) {
            throw new ApiError(ApiServer.PLATFORM_NOT_BOUND, "该账号尚未绑定手机号");
        }
        return q.s.login(a);
    }

    /**
     * Binds the platform to the phone's account and signs in; a phone with no account needs a
     * password to make one (10009 while none is sent). The code stays valid until it succeeds.
     */
    static Object platformLoginBind(Req q, PlatformType type) {
        String phone = q.need("phone");
        q.s.checkCode(phone, q.v("captcha"));
        Account a = q.s.accountByPhone(phone);
        if (a == null) {
            String password = q.v("password");
            if (password == null) {
                throw new ApiError(ApiServer.PASSWORD_NOT_SET, "请设置登录密码");
            }
            if (password.trim().isEmpty()) {
                throw new ApiError(ApiServer.BAD_PARAMETER, "密码不能为空");
            }
            a = q.s.createAccount(phone, password, q.v("nickName"));
        }
        bind(q.s, a, type, q);
        q.s.smsCodes.remove(phone);
        return q.s.login(a);
    }

    /** Binds openId (moved from any other account) and returns the binding. */
    static PlatformModel bind(Store s, Account a, PlatformType type, Req q) {
        String openId = q.need("openId");
        for (Account other : s.accounts.values()) {
            other.platforms.removeIf(p -> p.oAuthPlatform == type && p.openId.equals(openId));
        }
        PlatformModel p = new PlatformModel();
        p.id = Store.newId();
        p.partyId = a.id;
        p.oAuthPlatform = type;
        p.openId = openId;
        p.accessToken = q.v("accessToken");
        p.app = q.v("appType");
        p.createTime = Store.nowText();
        p.updateTime = p.createTime;
        a.platforms.add(p);
        return p;
    }

    /** The bound platforms, with the phone and e-mail the account has. */
    static List<PlatformModel> platforms(Account a) {
        List<PlatformModel> l = new ArrayList<>(a.platforms);
        for (PlatformType type : new PlatformType[]{PlatformType.PHONE, PlatformType.EMAIL}) {
            String key = type == PlatformType.PHONE ? a.phone : a.email;
            if (!empty(key)) {
                PlatformModel p = new PlatformModel();
                p.partyId = a.id;
                p.oAuthPlatform = type;
                p.openId = key;
                l.add(p);
            }
        }
        return l;
    }

    static Object unbindPlatform(Req q) {
        Account a = q.me();
        PlatformType type = q.e(PlatformType.class, "platform");
        String openId = q.v("openId");
        if (!a.platforms.removeIf(p -> p.oAuthPlatform == type && (openId == null || p.openId.equals(openId)))) {
            throw new ApiError(ApiServer.NOT_FOUND, "未绑定该平台");
        }
        return null;
    }

    /** Binds a phone (checked by its code); no phone = unbind, while a platform still signs in. */
    static Object bindPhone(Req q) {
        Account a = q.me();
        String phone = q.v("phone");
        if (empty(phone)) {
            if (a.platforms.isEmpty()) {
                throw new ApiError(ApiServer.BAD_STATE, "请至少保留一种登录方式");
            }
            a.phone = null;
            a.person.phone = null;
            return null;
        }
        q.s.checkCode(phone, q.v("captcha"));
        Account other = q.s.accountByPhone(phone);
        if (other != null && other != a) {
            throw new ApiError(ApiServer.ALREADY_EXISTS, "该手机号已被其他账号绑定");
        }
        a.phone = phone;
        a.person.phone = phone;
        q.s.smsCodes.remove(phone);
        return null;
    }

    static Object bindEmail(Req q) {
        Account a = q.me();
        String email = q.v("email");
        if (!empty(email)) {
            q.s.checkCode(email, q.v("captcha"));
            q.s.smsCodes.remove(email);
        }
        a.email = empty(email) ? null : email;
        return null;
    }

    // ------------------------------------------------------------------ person

    static Object updatePerson(Req q) {
        Account a = q.self("personId");
        String name = q.v("name");
        String phone = q.v("phone");
        if (name != null) {
            if (name.trim().isEmpty()) {
                throw new ApiError(ApiServer.BAD_PARAMETER, "姓名不能为空");
            }
            a.person.name = name.trim();
        }
        if (phone != null) {
            Account other = q.s.accountByPhone(phone);
            if (other != null && other != a) {
                throw new ApiError(ApiServer.ALREADY_EXISTS, "该手机号已被其他账号绑定");
            }
            a.phone = phone;
            a.person.phone = phone;
        }
        return null;
    }

    static Object updatePassword(Req q) {
        Account a = q.self("personId");
        if (a.password == null || !a.password.equals(q.v("oldPassword"))) {
            throw new ApiError(ApiServer.WRONG_PASSWORD, "原密码错误");
        }
        a.password = q.need("password");
        return null;
    }

    static Object avatar(Req q) {
        Account a = q.self("personId");
        ApiServer.Part part = q.files.get("file");
        if (part == null) {
            throw new ApiError(ApiServer.BAD_PARAMETER, "缺少文件 file");
        }
        a.person.headPic = OrderRoutes.store(q.s, part).url;
        return a.person.headPic;
    }

    /** Persons by chat user name (Easemob ids of contacts and message senders), with my remark for each. */
    static Object friends(Req q) {
        Account me = q.self("personId");
        List<Person> found = new ArrayList<>();
        for (String chatName : q.list("chatNames")) {
            for (Account a : q.s.accounts.values()) {
                if (chatName.equals(a.person.chatUsername)) {
                    found.add(ChatRoutes.remarked(q.s, me, a));
                }
            }
        }
        return found;
    }

    /** Persons whose phone, ziyue id or chat name is the key, or whose name holds it. */
    static Object search(Req q) {
        q.me();
        String key = q.need("searchKey").trim();
        List<Person> found = new ArrayList<>();
        for (Account a : q.s.accounts.values()) {
            Person p = a.person;
            if (key.equals(a.phone) || key.equals(p.ziyueId) || key.equals(p.chatUsername) || (p.name != null && p.name.contains(key))) {
                found.add(q.s.person(a));
            }
        }
        return found;
    }

    // ------------------------------------------------------------------ coins

    static Integral integral(Store s, Account a) {
        Integral i = new Integral();
        i.value = a.coins;
        i.userId = a.id;
        i.partyId = a.id;
        i.userValue = String.valueOf(a.coins);
        i.continuousLoginCount = a.signDays;
        i.sign = LocalDate.now().toString().equals(a.signDate);
        i.nextScore = s.seed.get("signInCoins").getAsInt();
        i.children = SchoolRoutes.childModels(s, a.id);
        return i;
    }

    /** A recharge order for oneself or one's child; it is paid through the payment endpoints. */
    static Object buyCoins(Req q) {
        Account a = q.self("personId");
        long amount = q.l("buyNum", 0);
        if (amount <= 0) {
            throw new ApiError(ApiServer.BAD_PARAMETER, "充值数量错误");
        }
        String to = q.v("childId");
        RechargeOrder r = new RechargeOrder();
        r.buyId = Store.newId();
        r.buyIntegral = amount;
        r.buyPersonId = a.id;
        r.paymentStatus = OrderPaymentStatus.NOT_PAYMENT;
        if (!a.id.equals(to)) {
            JsonObject child = q.s.children.get(to);
            if (child == null || !a.id.equals(Store.str(child, "personId"))) {
                throw new ApiError(ApiServer.NOT_FOUND, "孩子不存在");
            }
            r.givePersonId = to;
            r.childName = Store.str(child, "name");
        }
        r.orderDescribe = "充值" + amount + "子曰币" + (r.childName == null ? "" : "（" + r.childName + "）");
        q.s.recharges.put(r.buyId, r);
        return r;
    }

    static Object rechargeRecords(Req q) {
        Account a = q.self("personId");
        List<RechargeRecord> records = new ArrayList<>();
        for (RechargeOrder r : q.s.recharges.values()) {
            if (a.id.equals(r.buyPersonId)) {
                RechargeRecord rec = new RechargeRecord();
                rec.buyId = r.buyId;
                rec.buyIntegral = r.buyIntegral;
                rec.buyPersonId = r.buyPersonId;
                rec.givePersonId = r.givePersonId;
                rec.paymentStatus = r.paymentStatus;
                rec.paymentTime = q.s.rechargePaidAt.getOrDefault(r.buyId, 0L);
                rec.orderDescribe = r.orderDescribe;
                records.add(0, rec);
            }
        }
        return Store.page(records, q.i("page", 1), q.i("perPage", 10), false);
    }

    static Object integralPage(Req q) {
        Account a = q.me();
        List<String> roles = q.list("roleTypes");
        IntegralPage page = new IntegralPage();
        page.up = integral(q.s, a);
        page.giftTypeList = new ArrayList<>();
        for (GiftType t : q.s.giftTypes) {
            GiftType copy = Store.copy(t);
            if (copy.childList != null && !roles.isEmpty()) {
                copy.childList.removeIf(g -> g.roleType != null && !roles.contains(g.roleType));
            }
            page.giftTypeList.add(copy);
        }
        return page;
    }

    static Object signIn(Req q) {
        Account a = q.me();
        LocalDate today = LocalDate.now();
        if (today.toString().equals(a.signDate)) {
            throw new ApiError(ApiServer.BAD_STATE, "今天已经签到过了");
        }
        a.signDays = today.minusDays(1).toString().equals(a.signDate) ? a.signDays + 1 : 1;
        a.signDate = today.toString();
        q.s.coins(a, q.s.seed.get("signInCoins").getAsLong(), "签到", "每日签到");
        return integral(q.s, a);
    }

    static Object integralRule(Req q) {
        JsonObject rules = q.s.seed.getAsJsonObject("integralRules");
        List<String> roles = q.list("roleTypes");
        IntegralRule rule = new IntegralRule();
        rule.id = roles.isEmpty() ? "ALL" : String.join(",", roles);
        StringBuilder content = new StringBuilder();
        for (String role : roles) {
            if (rules.has(role)) {
                content.append(rules.get(role).getAsString());
            }
        }
        rule.content = content.length() > 0 ? content.toString() : rules.get("ALL").getAsString();
        return rule;
    }

    static Gift gift(Store s, String id) {
        for (GiftType t : s.giftTypes) {
            for (Gift g : t.childList) {
                if (g.id.equals(id)) {
                    return g;
                }
            }
        }
        return null;
    }

    static Object exchangeGift(Req q) {
        Account a = q.me();
        Gift g = q.s.found(gift(q.s, q.need("giftId")), "礼品");
        int count = q.i("count", 1);
        if (count <= 0 || count > g.count) {
            throw new ApiError(ApiServer.BAD_STATE, "礼品库存不足");
        }
        long cost = Long.parseLong(g.needScore) * count;
        q.s.coins(a, -cost, "兑换" + g.giftName, g.giftName);
        g.count -= count;
        g.exchangeCount += count;
        ExchangeRecord r = new ExchangeRecord();
        r.id = Store.newId();
        r.userId = a.id;
        r.giftId = g.id;
        r.giftName = g.giftName;
        r.giftPicture = g.giftPicture;
        r.exchangeDate = Store.nowText();
        r.expendScore = String.valueOf(cost);
        r.count = String.valueOf(count);
        r.status = "WAIT_SEND";
        Store.listOf(q.s.exchanges, a.id).add(0, r);
        return null;
    }

    /** Gives coins to one's child. */
    static Object give(Req q) {
        Account a = q.self("personId");
        JsonObject child = q.s.children.get(q.v("childId"));
        if (child == null || !a.id.equals(Store.str(child, "personId"))) {
            throw new ApiError(ApiServer.NOT_FOUND, "孩子不存在");
        }
        long amount = q.l("giveNum", 0);
        if (amount <= 0) {
            throw new ApiError(ApiServer.BAD_PARAMETER, "赠送数量错误");
        }
        q.s.coins(a, -amount, "赠送给" + Store.str(child, "name"), Store.str(child, "name"));
        child.addProperty("coins", child.get("coins").getAsLong() + amount);
        GiveRecord r = new GiveRecord();
        r.childName = Store.str(child, "name");
        r.giveIntegral = String.valueOf(amount);
        r.giveDate = Store.nowText();
        Store.listOf(q.s.gives, a.id).add(0, r);
        return null;
    }

    /** JPush tags: the person, each role and each class. */
    static Object pushTags(Req q) {
        Account a = q.self("personId");
        List<String> tags = new ArrayList<>();
        tags.add("person_" + a.id);
        for (Object role : q.s.roles(a.id)) {
            tags.add(role.toString());
        }
        for (JsonObject m : q.s.members) {
            if (a.id.equals(Store.str(m, "personId")) && !tags.contains("class_" + Store.str(m, "classId"))) {
                tags.add("class_" + Store.str(m, "classId"));
            }
        }
        return tags;
    }

    static Object postFeedback(Req q) {
        Account a = q.self("personId");
        FeedBackHistoryModel f = new FeedBackHistoryModel();
        f.content = q.v("content");
        f.fileUrlList = q.list("fileIds");
        if (empty(f.content) && f.fileUrlList.isEmpty()) {
            throw new ApiError(ApiServer.BAD_PARAMETER, "缺少参数 content");
        }
        f.createTime = Store.nowText();
        f.formatCreateTime = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        Store.listOf(q.s.feedback, a.id).add(0, f);
        return null;
    }

    private AccountRoutes() {
    }
}
