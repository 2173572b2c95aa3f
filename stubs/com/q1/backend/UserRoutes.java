// Stand-in for the platform's backend: accounts, captchas, login and session, binding, passwords,
// real name and anti-addiction. Accounts live in memory for the run; sessions are JWTs carrying the
// user's claims; a captcha "sent" to a phone is printed on stdout (the code a run's settings name in
// "captcha": {"code": …}, else the same code in every run for the same phone and the same count of
// codes sent to it); a run's settings may also name accounts to start with; a one-key token is
// swapped for its phone number as Shanyan's server would (see the Shanyan stand-in), and a WeChat
// auth code for an access token and open id as WeChat's OAuth server would (see the WeChat stand-in).
package com.q1.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.q1.backend.BackendServer.Call;
import com.q1.backend.BackendServer.Reply;
import com.q1.backend.BackendServer.Route;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Routes share static in-memory maps of accounts, sessions (by access and by refresh token),
 * captchas and send counts (by phone), and codes already swapped. Every successful login,
 * registration or refresh ends in login(), which issues a fresh access and refresh token pair and
 * marks the account as logged in before. Routes wrapped by session() first look up a live access
 * token and answer HTTP 401 without one. A refresh drops the old pair before issuing the new one,
 * so each refresh token works only once.
 */
final class UserRoutes {
    static final class Account {
        long id;
        String name = "";
        String password = "";
        String mobile = "";
        String uuid = "";
        String openKey = "";
        String openId = "";
        String realName = "";
        String idCard = "";
        boolean visitor;
        boolean loggedInBefore;
        boolean justRegistered;
        long passwordChangedAt;
        /** The session that changed the password (it stays valid); "" when changed without one. */
        String changedBy = "";
        long firstPlayToday;
    }

    static final class Session {
        Account account;
        String access;
        String refresh;
        long issued;
        long accessExpires;
        long refreshExpires;
    }

    private static final long ACCESS_LIFE = 2 * 3600_000L;
    private static final long REFRESH_LIFE = 30 * 24 * 3600_000L;
    private static final long CAPTCHA_LIFE = 5 * 60_000L;
    private static final int ERR_NO_ACCOUNT = 100101001;
    private static final int ERR_PASSWORD = 100101002;
    private static final int ERR_EXISTS = 100101003;
    private static final int ERR_CAPTCHA = 100101004;
    private static final int ERR_INPUT = 100101005;
    private static final int ERR_SESSION = 100101006;
    private static final int ERR_PASSWORD_CHANGED = 100201446;
    private static final int ERR_MOBILE_TAKEN = 100201429;
    /** The Shanyan gateway's token signing key (the Shanyan stand-in signs with it). */
    private static final String SHANYAN_KEY = "shanyan-gateway-stand-in";
    /** WeChat's auth code signing key (the WeChat stand-in signs with it). */
    private static final String WECHAT_KEY = "wechat-oauth-stand-in";
    private static final long TOKEN_LIFE = 5 * 60_000L;
    private static final Set<String> USED_TOKENS = new HashSet<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<Long, Account> ACCOUNTS = new LinkedHashMap<>();
    private static final Map<String, Session> BY_ACCESS = new HashMap<>();
    private static final Map<String, Session> BY_REFRESH = new HashMap<>();
    /** phone -> {code, expiry millis} */
    private static final Map<String, String[]> CAPTCHAS = new HashMap<>();
    /** phone -> codes sent to it so far */
    private static final Map<String, Integer> SENT_COUNT = new HashMap<>();
    private static long nextId = 10001;
    private static final Set<String> SEEDED = new HashSet<>();

    private UserRoutes() {
    }

    static void register(Map<String, Route> r) {
        r.put("accounts/action/login/visitor", UserRoutes::visitorLogin);
        r.put("accounts/action/login/account", UserRoutes::accountLogin);
        r.put("accounts/action/login/mobile", UserRoutes::mobileLogin);
        r.put("accounts/action/login/mobilev2", UserRoutes::mobileLogin);
        r.put("accounts/action/login/quickly", UserRoutes::oneKeyLogin);
        r.put("accounts/action/registerlogin/account", c -> byName(c.plain("username")) != null && !"1".equals(c.p("isupgrade")) ? accountLogin(c) : registerLogin(c));
        r.put("accounts/action/register/account", UserRoutes::registerLogin);
        r.put("accounts/action/registerlogin/openuser", UserRoutes::openLogin);
        r.put("accounts/action/registerlogin/openuser-taptap", UserRoutes::openLogin);
        r.put("accounts/action/thirdlogin", UserRoutes::openLogin);
        r.put("tokens/action/refresh", UserRoutes::refresh);
        r.put("accounts/recommend", UserRoutes::recommend);
        r.put("accounts/action/exist", c -> {
            boolean exists = byName(c.plain("username")) != null;
            return Reply.ok(exists, "exists=" + exists);
        });
        r.put("accounts/action/mobile/validate", c -> {
            boolean bound = !byMobile(c.plain("mobile")).isEmpty();
            return Reply.ok(bound, "mobile bound=" + bound);
        });
        r.put("captchas/action/send", c -> sendCaptcha(c.plain("mobile")));
        r.put("captchas/action/send/account", UserRoutes::sendAccountCaptcha);
        r.put("captchas/action/check", c -> captchaOk(c.plain("mobile"), c.p("captcha"))
                ? Reply.ok("", "captcha ok") : Reply.fail(ERR_CAPTCHA, "wrong or expired captcha", "captcha wrong"));
        r.put("accounts/action/accountlist", UserRoutes::accountList);
        r.put("accounts/action/check/captchas/accountlist", UserRoutes::accountList);
        r.put("accounts/action/check/captchas/login", UserRoutes::mobileLogin);
        r.put("accounts/action/idcard/accountlist", UserRoutes::idCardAccounts);
        r.put("accounts/action/check/captchas/pwd", UserRoutes::resetByCaptcha);
        r.put("profile/find/pwd", UserRoutes::resetByCaptcha);
        r.put("profile/bind/mobile", session(UserRoutes::bindMobile));
        r.put("profile/bind/captcha", session(UserRoutes::bindByCaptcha));
        r.put("profile/bind/pwd", session(UserRoutes::bindPassword));
        r.put("profile/bind/mobile/account/set", session(UserRoutes::setAccount));
        r.put("profile/change/pwd", session(UserRoutes::changePassword));
        r.put("profile/action/check/oldpwd", session((c, a) -> passwordIs(a, c.plain("oldpassword"))
                ? Reply.ok("", "old password ok") : Reply.fail(ERR_PASSWORD, "wrong password", "old password wrong")));
        r.put("profile/action/update/oldpwd", session(UserRoutes::replaceOldPassword));
        r.put("accounts/changepassword", session(UserRoutes::passwordChanged));
        r.put("profile/bind/realname", session(UserRoutes::realName));
        r.put("profile/prevent/addiction", session(UserRoutes::addiction));
        r.put("profile/detail", session((c, a) -> Reply.ok(profile(a), "user " + a.id)));
        r.put("accounts/islogoff", session((c, a) -> Reply.ok(false, "user " + a.id + " active")));
        // bound: the account logged in with DouYin for this DouYin app
        r.put("accounts/action/douyin/bindauth", session((c, a) -> {
            boolean bound = a.openKey.startsWith("accounts/action/thirdlogin|" + c.p("openappid") + "|");
            return Reply.ok(bound, "bound=" + bound);
        }));
        r.put("accounts/action/douyin/historyaccountinfo", session((c, a) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sdkOpenId", a.openId);
            return Reply.ok(m, "open id " + a.openId);
        }));
        r.put("accounts/action/douyin/accountrecovernotify", session((c, a) -> Reply.ok("", "noted for user " + a.id)));
        r.put("accounts/action/douyin/jumpgameauthcallback", c -> Reply.ok("", "agree=" + c.p("isagree")));
        r.put("levitatedsphere/appsettings", session(UserRoutes::menu));
        r.put("sns/oauth2/access_token", UserRoutes::weChatToken);
    }

    interface SessionRoute {
        Reply handle(Call call, Account account) throws Exception;
    }

    /** Routes for the logged-in user: without a live session the answer is HTTP 401. */
    static Route session(SessionRoute route) {
        return c -> {
            Account a = sessionAccount(c);
            if (a == null) {
                return Reply.json(401, Reply.envelope(401, "session expired or missing", null), "no live session");
            }
            return route.handle(c, a);
        };
    }

    static Account sessionAccount(Call c) {
        Session s = BY_ACCESS.get(c.bearer());
        return s == null || s.accessExpires < System.currentTimeMillis() ? null : s.account;
    }

    // ---- accounts ----

    private static Account create(String name, String password, String mobile, Call c) {
        Account a = new Account();
        a.id = nextId++;
        a.name = name;
        a.password = password;
        a.mobile = mobile;
        a.uuid = c.p("uuid");
        a.justRegistered = true;
        ACCOUNTS.put(a.id, a);
        return a;
    }

    /** Accounts a run's settings name ("accounts": [{"name", "password", "mobile"}]), made when first looked up. */
    private static void seed() {
        JsonObject all = AppRoutes.settings("");
        if (!all.has("accounts")) {
            return;
        }
        for (JsonElement e : all.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            if (SEEDED.add(o.get("name").getAsString())) {
                Account a = new Account();
                a.id = nextId++;
                a.name = o.get("name").getAsString();
                a.password = o.has("password") ? o.get("password").getAsString() : "";
                a.mobile = o.has("mobile") ? o.get("mobile").getAsString() : "";
                ACCOUNTS.put(a.id, a);
            }
        }
    }

    static Account byName(String name) {
        seed();
        for (Account a : ACCOUNTS.values()) {
            if (!a.name.isEmpty() && a.name.equalsIgnoreCase(name)) {
                return a;
            }
        }
        return null;
    }

    static List<Account> byMobile(String mobile) {
        seed();
        List<Account> out = new ArrayList<>();
        for (Account a : ACCOUNTS.values()) {
            if (!mobile.isEmpty() && mobile.equals(a.mobile)) {
                out.add(a);
            }
        }
        return out;
    }

    private static boolean passwordIs(Account a, String password) {
        return !a.password.isEmpty() && a.password.equals(password);
    }

    private static String checkPassword(String password) {
        return password.length() < 6 || password.length() > 20 ? "the password must have 6 to 20 characters" : null;
    }

    private static String mask(String mobile) {
        return mobile.length() >= 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    // ---- login ----

    private static Reply visitorLogin(Call c) {
        String uuid = c.p("uuid");
        if (uuid.isEmpty()) {
            return Reply.fail(ERR_INPUT, "no device id", "visitor login without uuid");
        }
        for (Account a : ACCOUNTS.values()) {
            if (a.visitor && uuid.equals(a.uuid)) {
                return login(a, c, "visitor");
            }
        }
        Account a = create("", "", "", c);
        a.visitor = true;
        a.name = "guest" + a.id;
        return login(a, c, "new visitor");
    }

    private static Reply accountLogin(Call c) {
        String name = c.plain("username");
        String password = c.plain("password");
        Account a = byName(name);
        if (a == null) {
            for (Account m : byMobile(name)) {
                if (passwordIs(m, password)) {
                    a = m;
                }
            }
        }
        if (a == null) {
            return Reply.fail(ERR_NO_ACCOUNT, "the account does not exist", "no account " + name);
        }
        if (!passwordIs(a, password)) {
            return Reply.fail(ERR_PASSWORD, "wrong account or password", "wrong password for " + name);
        }
        return login(a, c, "account");
    }

    /** Phone with captcha (a new phone registers) or with the password. */
    private static Reply mobileLogin(Call c) {
        String mobile = c.plain("mobile");
        if ("1".equals(c.p("isonekey"))) {
            return Reply.fail(ERR_INPUT, "one-key login token not recognised", "one-key login refused");
        }
        List<Account> accounts = byMobile(mobile);
        String captcha = c.p("captcha");
        if (captcha.isEmpty() && !c.p("password").isEmpty()) {
            String password = c.plain("password");
            for (Account a : accounts) {
                if (passwordIs(a, password)) {
                    return login(a, c, "mobile+password");
                }
            }
            return Reply.fail(ERR_PASSWORD, "wrong phone or password", "wrong password for " + mask(mobile));
        }
        if (!captchaOk(mobile, captcha)) {
            return Reply.fail(ERR_CAPTCHA, "wrong or expired captcha", "captcha wrong for " + mask(mobile));
        }
        if (!accounts.isEmpty()) {
            String userId = c.p("userid");
            for (Account a : accounts) {
                if (userId.equals(String.valueOf(a.id))) {
                    return login(a, c, "mobile+captcha");
                }
            }
            return login(accounts.get(0), c, "mobile+captcha");
        }
        Account a = create("", "", mobile, c);
        a.name = "m" + mobile;
        return login(a, c, "new mobile account");
    }

    /**
     * One-key login: plays Shanyan's server swapping the token its SDK issued (see the Shanyan
     * stand-in) for the phone number - signed with the gateway's key, at most 5 minutes old, used
     * once - then logs that phone's account in, or registers one for it.
     */
    private static Reply oneKeyLogin(Call c) {
        String[] f = signedFields(c.p("token"), SHANYAN_KEY);
        if (f == null) {
            return Reply.fail(ERR_INPUT, "one-key login token not recognised", "one-key token not issued by the gateway");
        }
        if (System.currentTimeMillis() - Long.parseLong(f[2]) > TOKEN_LIFE || !USED_TOKENS.add(c.p("token"))) {
            return Reply.fail(ERR_INPUT, "the one-key login token expired", "one-key token expired or used");
        }
        List<Account> accounts = byMobile(f[1]);
        if (!accounts.isEmpty()) {
            return login(accounts.get(0), c, "one-key");
        }
        Account a = create("", "", f[1], c);
        a.name = "m" + f[1];
        return login(a, c, "new one-key account");
    }

    /**
     * Account registration (registerlogin: a known account logs in instead, unless it is an
     * upgrade); with isupgrade the caller's visitor account becomes this account.
     */
    private static Reply registerLogin(Call c) {
        String name = c.plain("username");
        String password = c.plain("password");
        if (!name.matches("[A-Za-z0-9_@.]{4,32}")) {
            return Reply.fail(ERR_INPUT, "the account must have 4 to 32 letters or digits", "bad account name");
        }
        String bad = checkPassword(password);
        if (bad != null) {
            return Reply.fail(ERR_INPUT, bad, "bad password");
        }
        if (byName(name) != null) {
            return Reply.fail(ERR_EXISTS, "the account already exists", "account " + name + " exists");
        }
        Account current = sessionAccount(c);
        if ("1".equals(c.p("isupgrade")) && current != null && current.visitor) {
            current.visitor = false;
            current.name = name;
            current.password = password;
            current.justRegistered = true;
            return login(current, c, "visitor upgraded");
        }
        return login(create(name, password, "", c), c, "registered");
    }

    /** Open-platform login (WeChat, QQ, TapTap, DouYin): one account per open app and user. */
    private static Reply openLogin(Call c) {
        String app = c.p("openappid").isEmpty() ? c.p("clientid") : c.p("openappid");
        String user = !c.p("openid").isEmpty() ? c.p("openid") : !c.p("code").isEmpty() ? c.p("code") : c.p("accesstoken");
        if (user.isEmpty()) {
            return Reply.fail(ERR_INPUT, "no open-platform user", "open login without user");
        }
        String key = c.route() + "|" + app + "|" + user;
        for (Account a : ACCOUNTS.values()) {
            if (key.equals(a.openKey)) {
                return login(a, c, "open");
            }
        }
        Account a = create("", "", "", c);
        a.openKey = key;
        a.openId = "o" + Keys.sha256(key).substring(0, 24);
        a.name = "open" + a.id;
        return login(a, c, "new open account");
    }

    private static Reply refresh(Call c) {
        Session old = BY_REFRESH.get(c.p("refreshtoken"));
        if (old == null || old.refreshExpires < System.currentTimeMillis()) {
            // HTTP 200 with an error: a 401 here would start another refresh.
            return Reply.fail(ERR_SESSION, "the session expired, please log in again", "refresh token unknown");
        }
        BY_REFRESH.remove(old.refresh);
        BY_ACCESS.remove(old.access);
        return login(old.account, c, "refreshed");
    }

    /** A new session for the account; the answer is the login entity with the JWT. */
    private static Reply login(Account a, Call c, String how) {
        long now = System.currentTimeMillis();
        Session s = new Session();
        s.account = a;
        s.issued = now;
        s.accessExpires = now + ACCESS_LIFE;
        s.refreshExpires = now + REFRESH_LIFE;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("UserId", String.valueOf(a.id));
        claims.put("UserName", a.name);
        claims.put("IsVisitor", a.visitor);
        claims.put("IsBindMobile", !a.mobile.isEmpty());
        claims.put("IsPassWord", !a.password.isEmpty());
        claims.put("RealNameStatus", a.idCard.isEmpty() ? 0 : 1);
        claims.put("NoneKid", !a.idCard.isEmpty() && adult(a.idCard) ? 1 : 0);
        claims.put("MobileNumber", mask(a.mobile));
        claims.put("IdCardLockedStatus", 0);
        claims.put("IdCardLockedMsg", "");
        claims.put("IsNewUser", String.valueOf(!a.loggedInBefore));
        claims.put("IsRegister", String.valueOf(a.justRegistered));
        claims.put("ChannelUserID", String.valueOf(a.id));
        claims.put("OpenId", a.openId);
        claims.put("iat", now / 1000);
        claims.put("exp", s.accessExpires / 1000);
        claims.put("jti", Keys.random(8));
        s.access = Keys.jwt(claims);
        s.refresh = Keys.random(24);
        BY_ACCESS.put(s.access, s);
        BY_REFRESH.put(s.refresh, s);
        a.loggedInBefore = true;
        a.justRegistered = false;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("accessToken", s.access);
        result.put("refreshToken", s.refresh);
        result.put("userName", a.name);
        result.put("realName", a.realName.isEmpty() ? "" : a.realName.charAt(0) + "**");
        result.put("mobile", mask(a.mobile));
        result.put("openId", a.openId);
        // an auth code (DouYin) is exchanged for an access token of its own
        result.put("openAccessToken", a.openId.isEmpty() ? "" : !c.p("code").isEmpty()
                ? "at" + Keys.sha256("token|" + c.p("code")).substring(0, 24) : c.p("accesstoken"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Account m : byMobile(a.mobile)) {
            list.add(profile(m));
        }
        result.put("accountList", list);
        return Reply.ok(result, how + " login: user " + a.id + " (" + a.name + ")");
    }

    static Map<String, Object> profile(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", String.valueOf(a.id));
        m.put("userName", a.name);
        m.put("mobile", mask(a.mobile));
        return m;
    }

    private static Reply recommend(Call c) {
        String name;
        do {
            name = "q" + (100000000 + RANDOM.nextInt(900000000));
        } while (byName(name) != null);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("account", name);
        m.put("password", Keys.random(4));
        return Reply.ok(m, "free account " + name);
    }

    // ---- WeChat's OAuth server (api.weixin.qq.com) ----

    /**
     * Swaps the auth code the WeChat stand-in issued (signed with WeChat's key, at most 5 minutes
     * old, used once) for an access token and the user's open id, for the app registered with its
     * secret; errors come as WeChat's {errcode, errmsg} with HTTP 200.
     */
    private static Reply weChatToken(Call c) {
        String[] f = signedFields(c.p("code"), WECHAT_KEY);
        Map<String, Object> m = new LinkedHashMap<>();
        if (!Keys.wxAppId.equals(c.p("appid")) || !Keys.wxSecret.equals(c.p("secret"))) {
            m.put("errcode", 40125);
            m.put("errmsg", "invalid appsecret");
        } else if (f == null || !f[0].equals(c.p("appid"))
                || System.currentTimeMillis() - Long.parseLong(f[3]) > TOKEN_LIFE || !USED_TOKENS.add(c.p("code"))) {
            m.put("errcode", 40029);
            m.put("errmsg", "invalid code");
        } else {
            m.put("access_token", "wxat" + Keys.random(16));
            m.put("expires_in", 7200);
            m.put("refresh_token", "wxrt" + Keys.random(16));
            m.put("openid", "o" + Keys.sha256(f[0] + "|" + f[1]).substring(0, 27));
            m.put("scope", f[2]);
            return Reply.json(200, m, "WeChat code swapped: open id " + m.get("openid"));
        }
        return Reply.json(200, m, "WeChat code refused: " + m.get("errmsg"));
    }

    /**
     * The four fields of a token the Shanyan or WeChat stand-in issued ("hex(payload).hmac", the payload's
     * fields joined by "|"), or null when it is not signed with the key.
     */
    private static String[] signedFields(String token, String key) {
        String[] parts = token.split("\\.");
        String payload;
        try {
            payload = new String(HexFormat.of().parseHex(parts[0]), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        String[] f = payload.split("\\|");
        return parts.length == 2 && f.length == 4 && Keys.hmac(payload, key).equals(parts[1]) ? f : null;
    }

    // ---- captchas ----

    private static Reply sendCaptcha(String mobile) {
        if (!mobile.matches("\\+?[0-9]{6,15}")) {
            return Reply.fail(ERR_INPUT, "not a phone number", "bad phone");
        }
        // A run's settings may name the code its SMS gateway sends ("captcha": {"code": "…"}); else the
        // code follows from the phone and how many codes it got before in this run. Either way a script
        // can type it.
        JsonObject settings = AppRoutes.settings("");
        JsonElement fixed = settings.has("captcha") ? settings.getAsJsonObject("captcha").get("code") : null;
        int sent = SENT_COUNT.merge(mobile, 1, Integer::sum);
        String code = fixed != null ? fixed.getAsString()
                : String.format("%06d", Long.parseLong(Keys.sha256(mobile + "#" + sent).substring(0, 12), 16) % 1000000);
        CAPTCHAS.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + CAPTCHA_LIFE)});
        System.out.println("[backend] captcha for " + mobile + ": " + code);
        return Reply.ok(mask(mobile), "captcha sent to " + mask(mobile));
    }

    private static Reply sendAccountCaptcha(Call c) {
        String account = c.plain("account");
        Account a = byName(account);
        // type 5 (bind) sends to the phone about to be bound, whether an account has it or not; a login
        // code (type 1) may go to a phone no account uses yet: the login registers it
        if (a == null && (!byMobile(account).isEmpty() || c.num("type", 0) == 5 || c.num("type", 0) == 1)) {
            return sendCaptcha(account);
        }
        if (a == null) {
            return Reply.fail(ERR_NO_ACCOUNT, "the account does not exist", "no account " + account);
        }
        if (a.mobile.isEmpty()) {
            return Reply.fail(ERR_INPUT, "the account has no phone bound", "no phone for " + account);
        }
        return sendCaptcha(a.mobile);
    }

    static boolean captchaOk(String mobile, String code) {
        String[] sent = CAPTCHAS.get(mobile);
        return sent != null && !code.isEmpty() && sent[0].equals(code.trim())
                && Long.parseLong(sent[1]) >= System.currentTimeMillis();
    }

    // ---- binding and passwords ----

    private static Reply bindMobile(Call c, Account a) {
        String mobile = c.plain("mobile");
        if (!captchaOk(mobile, c.p("captcha"))) {
            return Reply.fail(ERR_CAPTCHA, "wrong or expired captcha", "captcha wrong for " + mask(mobile));
        }
        for (Account other : byMobile(mobile)) {
            if (other != a && c.num("force", 0) != 1) {
                return Reply.fail(ERR_MOBILE_TAKEN, "the phone already has an account", mask(mobile) + " is user " + other.id + "'s");
            }
        }
        a.mobile = mobile;
        a.visitor = false;
        return Reply.ok(mask(mobile), "user " + a.id + " bound " + mask(mobile));
    }

    /** Proves an account with the captcha sent to its phone; an account given as a phone is bound to the caller. */
    private static Reply bindByCaptcha(Call c, Account a) {
        String account = c.plain("account");
        Account target = byName(account);
        boolean phone = target == null && !byMobile(account).isEmpty();
        String mobile = phone ? account : target == null ? a.mobile : target.mobile;
        if (!captchaOk(mobile, c.p("captcha"))) {
            return Reply.fail(ERR_CAPTCHA, "wrong or expired captcha", "captcha wrong");
        }
        if (phone) {
            a.mobile = mobile;
            return Reply.ok("", "user " + a.id + " bound " + mask(mobile));
        }
        return Reply.ok("", "captcha accepted for user " + (target == null ? a.id : target.id));
    }

    /** With an account: proves it by its password; without: sets the caller's password. */
    private static Reply bindPassword(Call c, Account a) {
        String password = c.plain("password");
        if (!c.p("account").isEmpty()) {
            Account target = byName(c.plain("account"));
            return target != null && passwordIs(target, password)
                    ? Reply.ok("", "password accepted for user " + target.id)
                    : Reply.fail(ERR_PASSWORD, "wrong account or password", "wrong password");
        }
        String bad = checkPassword(password);
        if (bad != null) {
            return Reply.fail(ERR_INPUT, bad, "bad password");
        }
        a.password = password;
        a.passwordChangedAt = System.currentTimeMillis();
        a.changedBy = c.bearer();
        return Reply.ok("", "password set for user " + a.id);
    }

    private static Reply setAccount(Call c, Account a) {
        String name = c.plain("username");
        String password = c.plain("password");
        if (!captchaOk(a.mobile, c.p("captcha"))) {
            return Reply.fail(ERR_CAPTCHA, "wrong or expired captcha", "captcha wrong");
        }
        if (!name.matches("[A-Za-z0-9_@.]{4,32}") || checkPassword(password) != null) {
            return Reply.fail(ERR_INPUT, "account or password not allowed", "bad account or password");
        }
        Account other = byName(name);
        if (other != null && other != a) {
            return Reply.fail(ERR_EXISTS, "the account already exists", "account " + name + " exists");
        }
        a.name = name;
        a.password = password;
        a.visitor = false;
        a.passwordChangedAt = System.currentTimeMillis();
        a.changedBy = c.bearer();
        return Reply.ok("", "user " + a.id + " is now " + name);
    }

    private static Reply changePassword(Call c, Account a) {
        if (!passwordIs(a, c.plain("oldpassword"))) {
            return Reply.fail(ERR_PASSWORD, "wrong password", "old password wrong");
        }
        String password = c.plain("password");
        String bad = checkPassword(password);
        if (bad != null) {
            return Reply.fail(ERR_INPUT, bad, "bad password");
        }
        a.password = password;
        a.passwordChangedAt = System.currentTimeMillis();
        a.changedBy = c.bearer();
        return Reply.ok("", "password changed for user " + a.id);
    }

    /** A weak password replaced after login: the field "oldpassword" carries the new password. */
    private static Reply replaceOldPassword(Call c, Account a) {
        String password = c.plain("oldpassword");
        String bad = checkPassword(password);
        if (bad != null) {
            return Reply.fail(ERR_INPUT, bad, "bad password");
        }
        a.password = password;
        a.passwordChangedAt = System.currentTimeMillis();
        a.changedBy = c.bearer();
        return Reply.ok("", "password replaced for user " + a.id);
    }

    /** New password with the captcha sent to the account's (or the given) phone. */
    private static Reply resetByCaptcha(Call c) {
        String account = c.plain("account");
        Account a = !c.p("userid").isEmpty() ? ACCOUNTS.get(c.num("userid", -1)) : byName(account);
        if (a == null) {
            List<Account> list = byMobile(account);
            a = list.isEmpty() ? null : list.get(0);
        }
        if (a == null) {
            return Reply.fail(ERR_NO_ACCOUNT, "the account does not exist", "no account " + account);
        }
        String mobile = c.p("mobile").isEmpty() ? a.mobile : c.plain("mobile");
        if (!mobile.equals(a.mobile) || !captchaOk(mobile, c.p("captcha"))) {
            return Reply.fail(ERR_CAPTCHA, "wrong or expired captcha", "captcha wrong");
        }
        String password = c.plain("password");
        String bad = checkPassword(password);
        if (bad != null) {
            return Reply.fail(ERR_INPUT, bad, "bad password");
        }
        a.password = password;
        a.passwordChangedAt = System.currentTimeMillis();
        a.changedBy = c.bearer();
        return Reply.ok("", "password reset for user " + a.id);
    }

    private static Reply passwordChanged(Call c, Account a) {
        Session s = BY_ACCESS.get(c.bearer());
        if (s != null && a.passwordChangedAt > s.issued && !s.access.equals(a.changedBy)) {
            return Reply.fail(ERR_PASSWORD_CHANGED, "the password was changed, please log in again", "password changed");
        }
        return Reply.ok("", "password unchanged");
    }

    private static Reply accountList(Call c) {
        String mobile = c.plain("mobile");
        if (!captchaOk(mobile, c.p("captcha"))) {
            return Reply.fail(ERR_CAPTCHA, "wrong or expired captcha", "captcha wrong");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Account a : byMobile(mobile)) {
            list.add(profile(a));
        }
        return Reply.ok(list, list.size() + " accounts for " + mask(mobile));
    }

    private static Reply idCardAccounts(Call c) {
        String idCard = c.plain("idcard");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Account a : ACCOUNTS.values()) {
            if (!idCard.isEmpty() && idCard.equalsIgnoreCase(a.idCard)) {
                list.add(profile(a));
            }
        }
        return Reply.ok(list, list.size() + " accounts for the id card");
    }

    // ---- real name and anti-addiction ----

    private static Reply realName(Call c, Account a) {
        String name = c.plain("realname");
        String idCard = c.plain("idcard");
        if (name.trim().isEmpty() || !idCard.matches("[0-9]{17}[0-9Xx]") || birth(idCard) == null) {
            return Reply.fail(ERR_INPUT, "name or id card number not valid", "real name refused");
        }
        a.realName = name.trim();
        a.idCard = idCard.toUpperCase();
        return Reply.ok("", "real name set for user " + a.id + (adult(idCard) ? " (adult)" : " (minor)"));
    }

    private static LocalDate birth(String idCard) {
        try {
            return LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean adult(String idCard) {
        LocalDate b = birth(idCard);
        return b != null && !b.plusYears(18).isAfter(LocalDate.now());
    }

    /**
     * Adults (and accounts without real name, left to the real-name flow) have no limit (-1); minors
     * the settings' "addiction" {"minorSeconds"} a day (default one hour), counted from their first
     * query of the day. The notice text is the answer's message, which the SDK shows.
     */
    private static Reply addiction(Call c, Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        boolean named = !a.idCard.isEmpty();
        m.put("realNameStatus", named ? 1 : 0);
        if (!named || adult(a.idCard)) {
            m.put("remainTime", -1);
            m.put("type", 0);
            m.put("msg", "");
            return Reply.ok(m, "no play limit for user " + a.id);
        }
        long now = System.currentTimeMillis();
        long dayStart = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        if (a.firstPlayToday < dayStart) {
            a.firstPlayToday = now;
        }
        JsonObject rules = AppRoutes.settings(c.domain()).getAsJsonObject("addiction");
        int allowed = rules != null && rules.has("minorSeconds") ? rules.get("minorSeconds").getAsInt() : 3600;
        int remain = (int) Math.max(0, allowed - (now - a.firstPlayToday) / 1000);
        String text = remain == 0 ? "未成年人今日游戏时间已用完，请注意休息"
                : "您今日还可游戏" + remain / 60 + "分钟";
        m.put("remainTime", remain);
        m.put("type", 1);
        m.put("msg", text);
        return Reply.json(200, Reply.envelope(0, text, m), "minor user " + a.id + ": " + remain + " s left");
    }

    // ---- user center ----

    /** The settings' "usercenter" section, "${userid}" in a text standing for the user asking. */
    private static Reply menu(Call c, Account a) {
        com.google.gson.JsonObject menu = com.google.gson.JsonParser.parseString(AppRoutes.settings(c.domain()).get("usercenter").toString()
                .replace("${userid}", String.valueOf(a.id))).getAsJsonObject();
        return Reply.ok(menu, menu.getAsJsonArray("menuEntry").size() + " menu entries");
    }
}
