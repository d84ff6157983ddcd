package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.android.recaptcha.Recaptcha;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.BackendState.User;

import static backend.BackendState.m;
import static backend.BackendState.text;

/**
 * Stand-in for the app's backend: the user side (OSUserApi, OSNormalApi, OSResetPwdApi, AccountDeleteApi,
 * OSOtherApi): demo and e-mail users, log in (with a reCAPTCHA token after wrong passwords), Facebook log in,
 * tokens, profile, KYC, password reset by e-mail code, account deletion a week after its request, notifications,
 * start-up checks and event-tracking uploads.
 */
final class UserRoutes {

    /** Wrong passwords in a row after which an account's login needs a reCAPTCHA token, as the app asks for one from the third. */
    static final int RECAPTCHA_AFTER = 3;
    /** Days from a deletion request to the deletion. */
    static final int DELETE_DAYS = 7;

    private UserRoutes() {
    }

    static void register(BackendServer server) {
        BackendState st = server.state;

        // start-up checks
        server.on("ou/version/check", r -> m("version", st.latestVersion, "force", st.forceUpdate,
                "versionTitle", st.versionTitle, "versionContent", st.versionContent,
                "downloadUrl", st.downloadUrl, "source", "android"));
        server.on("ou/ipSecurity/check", r -> m("country", st.ipCountry, "flag", "2"));
        server.on("ou/person/getInfo", r -> person(st, r));
        server.on("ou/person/update", r -> person(st, r));
        server.on("ou/user/checkGaid", r -> {
            for (User u : st.users.values()) {
                if (!u.simulate && r.has("gaid") && r.s("gaid").equals(u.gaid)) {
                    return server.encode(BackendServer.GSON.toJson(m("gaid", u.gaid, "accountNumber", u.email,
                            "userName", u.name, "source", u.source)));
                }
            }
            return null;
        });
        server.on("ou/user/queryGaid", r -> null);
        server.on("ou/user/blackByGaid", r -> null);
        server.on("ou/user/getGoogleSecretNew", r -> server.encode(st.recaptchaKey));

        // log in and register
        server.on("ou/user/queryUserCountry", r -> {
            User u = demoUser(st, r, false);
            return u == null ? m() : user(u);
        });
        server.on("ou/user/userLogin", r -> login(st, r));
        server.on("ou/user/fb/update", r -> login(st, r));
        server.on("ou/user/userRegist", r -> {
            String email = r.s("accountNumber");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("Please enter a valid e-mail address");
            if (!r.has("password")) throw new Fail("Please enter a password");
            if (st.userByEmail(email) != null) throw new Fail(1, "10203", "This e-mail is already registered", null);
            User demo = r.userOrNull();
            User u = st.newUser(false, demo != null ? demo.country : r.s("country"), demo != null ? demo.language : r.s("language"));
            u.email = email;
            u.password = r.s("password");
            u.source = "email";
            u.gaid = r.s("gaid");
            st.note(u, "Welcome", "Your account " + email + " is ready.");
            return user(u);
        });
        server.on("ou/user/userToken", r -> {
            r.user();
            return null;
        });
        server.on("ou/user/choiceCountry", r -> {
            User u = r.user();
            String country = r.s("country");
            if (!BackendState.COUNTRIES.containsKey(country)) throw new Fail("Please choose a country");
            u.country = country;
            u.language = r.s("language");
            User demo = st.users.get(r.s("demoUserId"));
            if (demo != null && demo.simulate) {
                demo.country = country;
                demo.language = u.language;
            }
            return user(u);
        });
        server.on("ou/user/googleToken/update/auth", r -> {
            r.user().pushToken = r.s("googleToken");
            return null;
        });
        for (String p : new String[]{"ou/user/channel/update/auth", "ou/user/updateEventId",
                "ou/pushLog/mergeUserMessageStatus"}) {
            server.on(p, r -> {
                r.user();
                return null;
            });
        }

        // password reset
        server.on("ou/user/emailOTP", r -> {
            User u = st.userByEmail(r.s("email"));
            if (u == null) throw new Fail(1, "10201", "This e-mail is not registered", null);
            st.emailCodes.put(u.email.toLowerCase(), st.newCode());
            return m("country", u.country);
        });
        server.on("ou/user/emailOTPVerify", r -> {
            codeUser(st, r);
            return null;
        });
        server.on("ou/user/updatePassword", r -> {
            User u = codeUser(st, r);
            if (!r.has("passWord")) throw new Fail("Please enter a password");
            u.password = r.s("passWord");
            u.token = st.newToken();
            st.emailCodes.remove(u.email.toLowerCase());
            return null;
        });

        // balances
        server.on("ou/user/getBalance/auth", r -> balance(st, r.user()));
        server.on("ou/simulation/getBalance/auth", r -> balance(st, r.user()));
        server.on("ou/fundtrade/getFrozenBalance", r -> text(frozen(st, r.user())));
        server.on("ou/simulation/resetBalance/auth", r -> {
            User u = r.user();
            u.simulation = st.demoStart(u);
            return null;
        });
        server.on("ou/user/getRiskInfo/auth", r -> lever(r.user()));
        server.on("ou/user/vip/live/chat", r -> {
            User u = r.user();
            int grade = Math.min(level(u) - 1, 3); // LV1..LV5 as the chat's grades: 0 starter, 1 vip, 2 sVip, 3 the SSVIP list
            return m("grade", String.valueOf(grade), "group", u.country, "value", CHAT_LEVELS[grade]);
        });

        // profile and KYC
        server.on("ou/kyc/newQueryKyc", r -> {
            User u = r.user();
            Map<String, String> k = u.kyc;
            boolean paid = u.deposited.signum() > 0;
            return m("userStatus", k.containsKey("panNum") ? "2" : k.containsKey("name") ? "1" : "0", "payOrder", paid,
                    "prompt", paid && !k.containsKey("panNum"), "isRequestSuccess", true,
                    "kycInfo", m("name", k.get("name"), "mobile", k.get("mobile"), "aadHeadNumber", k.get("aadHeadNumber"),
                            "userStatus", k.containsKey("name") ? "1" : "0"),
                    "kycPanInfo", m("panNum", k.get("panNum"), "panImg", k.get("panImg"), "dataUrl", k.get("panImg"),
                            "userId", Long.parseLong(u.userId)));
        });
        server.on("ou/kyc/saveOrUpdateKycInfo", r -> kyc(r, "name", "mobile", "aadHeadNumber"));
        server.on("ou/kyc/updateKyc", r -> kyc(r, "name", "mobile", "aadHeadNumber"));
        server.on("ou/kyc/saveOrUpdateKycPan", r -> pan(r));
        server.on("ou/kyc/updateKycPan", r -> pan(r));
        server.on("ou/kyc/brl/updateKyc", r -> {
            if (r.has("cpfNo") && !r.s("cpfNo").replaceAll("\\D", "").matches("\\d{11}")) throw new Fail("Please enter a valid CPF");
            return kyc(r, "userName", "cpfNo", "userEmail", "userMobile");
        });
        server.on("ou/kyc/brl/query", r -> {
            User u = r.user();
            Map<String, String> k = u.kyc;
            return m("userId", u.userId, "userName", k.get("userName"), "userEmail", k.getOrDefault("userEmail", u.email),
                    "userMobile", k.get("userMobile"), "cpfNo", k.get("cpfNo"), "isShow", k.containsKey("cpfNo") ? "0" : "1",
                    "isSupple", k.containsKey("cpfNo") ? "0" : "1");
        });
        server.on("ou/kyc/uploadPanImg", r -> upload(server, r));
        server.on("ou/user/apply/uploadPanImg", r -> upload(server, r));
        server.on("ou/user/apply/changeCollectionAccount", r -> {
            User u = r.user();
            if (!r.has("contactEmail")) throw new Fail("Please enter an e-mail address");
            u.contactEmail = r.s("contactEmail");
            if (!r.files.isEmpty()) upload(server, r);
            return null;
        });

        // account deletion
        server.on("ou/user/apply/accountCancellation/auth", r -> {
            User u = r.user();
            u.deleteStatus = "00";
            u.deleteTime = System.currentTimeMillis() + DELETE_DAYS * 86400000L;
            return null;
        });
        server.on("ou/user/apply/accountQuery/auth", r -> {
            User u = r.user();
            return m("accountStatus", u.deleteStatus, "applyTime", u.deleteTime);
        });
        server.on("ou/user/apply/cancelRequest/auth", r -> {
            User u = r.user();
            if (!"00".equals(u.deleteStatus)) throw new Fail("There is no deletion request to cancel");
            u.deleteStatus = "01";
            return null;
        });

        // notifications and tips
        server.on("ou/pushLog/queryMessageList", r -> {
            User u = r.user();
            return page(u.notes, r);
        });
        server.on("ou/pushLog/updateMsgStatus", r -> {
            st.notifyStatus.put(String.valueOf(r.s("gaid")), r.s("status"));
            return null;
        });
        // a device that has saved no choice has not turned notifications on ("02")
        server.on("ou/pushLog/queryMsgStatus", r -> m("status", st.notifyStatus.getOrDefault(String.valueOf(r.s("gaid")), "02")));
        server.on("ou/tips/getNew", r -> m("Tips", new ArrayList<>(st.tips)));
        server.on("ou/user/updateFbPush", r -> {
            User u = r.user();
            List<String> reported = new ArrayList<>();
            if (r.body.has("ids")) r.body.getAsJsonArray("ids").forEach(e -> reported.add(e.getAsString()));
            List<String> ids = new ArrayList<>();
            for (BackendState.Order o : st.orders.values()) {
                if (o.user == u && "01".equals(o.type) && "01".equals(o.status) && !reported.contains(o.orderNo)) ids.add(o.orderNo);
            }
            return m("update", ids.isEmpty() ? "0" : "1", "ids", ids);
        });

        // event tracking
        server.on("ou/buried/upload", r -> {
            st.events.add(r.body.has("list") ? r.body.get("list").toString() : r.body.toString());
            return m("maxId", (long) st.events.size(), "lastTime", 0L);
        });
    }

    /** The demo user of the device (or of the token sent as password), made when asked to. */
    private static User demoUser(BackendState st, Req r, boolean create) {
        String key = r.s("password");
        for (User u : st.users.values()) if (key != null && key.equals(u.token)) return u;
        for (User u : st.users.values()) if (u.simulate && key != null && key.equals(u.device)) return u;
        if (!create) return null;
        User u = st.newUser(true, r.s("country"), r.s("language"));
        u.device = key;
        u.source = "simulation";
        return u;
    }

    private static Object login(BackendState st, Req r) {
        String source = r.s("source");
        if ("simulation".equals(source)) {
            User u = demoUser(st, r, true);
            if (BackendState.COUNTRIES.containsKey(r.s("country"))) {
                u.country = r.s("country");
                u.language = r.s("language");
                if (u.simulate && u.simulation.signum() == 0) u.simulation = st.demoStart(u);
            }
            return user(u);
        }
        User u;
        if ("facebook".equals(source)) {
            String token = r.has("access_token") ? r.s("access_token") : r.s("password");
            String fbId = st.facebookTokens.get(token);
            if (fbId == null) throw new Fail(1, "10204", "Facebook login failed, please try again", null);
            u = null;
            for (User x : st.users.values()) if (fbId.equals(x.fbId)) u = x;
            if (u == null) {
                User demo = r.userOrNull();
                u = st.newUser(false, demo != null ? demo.country : r.s("country"), demo != null ? demo.language : r.s("language"));
                u.fbId = fbId;
                u.email = r.s("email");
                u.name = r.s("name");
                u.source = "facebook";
                u.fbRegistered = true;
            } else {
                u.fbRegistered = false;
            }
        } else {
            u = st.userByEmail(r.s("accountNumber"));
            if (u == null) throw new Fail(1, "10201", "This account does not exist", null);
            // the token comes encoded; the reCAPTCHA service (its stand-in) says whether it handed it out
            if (u.failedLogins >= RECAPTCHA_AFTER && !Recaptcha.handedOut(BackendServer.decode(r.s("googleSecretToken")))) {
                throw new Fail(1, "10001", "Please complete the verification", null);
            }
            if (u.password == null || !u.password.equals(r.s("password"))) {
                u.failedLogins++;
                throw new Fail(1, "10202", "Incorrect password", null);
            }
            u.failedLogins = 0;
        }
        u.token = st.newToken();
        if (r.has("gaid")) u.gaid = r.s("gaid");
        return user(u);
    }

    private static User codeUser(BackendState st, Req r) {
        User u = st.userByEmail(r.s("email"));
        String code = u == null ? null : st.emailCodes.get(u.email.toLowerCase());
        if (code == null || !code.equals(r.s("code"))) throw new Fail("The verification code is incorrect");
        return u;
    }

    /** A user as UserInfoBean: the session token goes in both token and password, which requests send as token. */
    static Map<String, Object> user(User u) {
        return m("userId", u.userId, "accountNumber", u.simulate ? u.device : u.email, "token", u.token, "password", u.token,
                "name", u.name, "email", u.email, "country", u.country, "language", u.language, "source", u.source,
                "fbLoginType", u.fbRegistered ? "1" : "0", "isVerifyed", "1", "registTimestamp", u.registered / 1000,
                "simulationAmount", text(u.simulation));
    }

    static BigDecimal frozen(BackendState st, User u) {
        BigDecimal sum = BackendState.ZERO;
        for (BackendState.Order o : st.orders.values()) if (o.user == u && "10".equals(o.type) && ("0".equals(o.status) || "00".equals(o.status))) sum = sum.add(o.amount);
        return sum;
    }

    static Map<String, Object> balance(BackendState st, User u) {
        return m("balance", text(u.balance), "bonus", text(u.bonus), "simulation", text(u.simulation),
                "totalAmount", text(u.balance.add(u.bonus)), "userId", u.userId, "freezeBalance", text(frozen(st, u)));
    }

    private static final long[] LEVELS = {0, 1000, 5000, 20000, 100000};
    private static final String[] CHAT_LEVELS = {"starter", "vip", "sVip", "ssVip"};

    static int level(User u) {
        int level = 0;
        for (int i = 0; i < LEVELS.length; i++) if (u.deposited.compareTo(u.country().money(LEVELS[i])) >= 0) level = i;
        return level + 1;
    }

    private static Map<String, Object> lever(User u) {
        BackendState.Country c = u.country();
        List<Object> rules = new ArrayList<>();
        for (int i = 0; i < LEVELS.length; i++) {
            rules.add(m("minInputAmount", text(c.money(LEVELS[i])), "maxInputAmount", text(c.money(50000L * (i + 1))),
                    "maxInvestmentAmount", text(c.money(5000L * (i + 1))), "maxOpenPositions", String.valueOf(5 * (i + 1)),
                    "maxWithdrawAmount", text(c.money(20000L * (i + 1))), "maxWithdrawNumber", String.valueOf(i + 1),
                    "riskLevel", i + 1));
        }
        int level = level(u);
        BigDecimal next = level < LEVELS.length ? c.money(LEVELS[level]).subtract(u.deposited) : BackendState.ZERO;
        return m("totalDepositAmount", text(u.deposited), "upgradeAmount", text(next), "userLevel", level,
                "userRuleList", rules, "riskLevel", level);
    }

    private static Object person(BackendState st, Req r) {
        String device = r.has("did") ? r.s("did") : r.s("deviceId");
        String key = String.valueOf(device);
        String before = st.personIds.get(key);
        if (before == null) st.personIds.put(key, "P" + st.nextId());
        return m("did", r.s("did"), "ad", r.s("ad"), "fd", r.s("fd"), "deviceId", r.s("deviceId"), "gaid", r.s("gaid"),
                "version", r.s("version"), "personId", st.personIds.get(key), "beforePersonId", before, "pidChangeType", 0);
    }

    private static Object kyc(Req r, String... keys) {
        User u = r.user();
        for (String k : keys) if (r.has(k)) u.kyc.put(k, r.s(k).trim());
        if (r.has("name")) u.name = r.s("name").trim();
        if (r.has("mobile")) u.mobile = r.s("mobile").trim();
        return null;
    }

    private static Object pan(Req r) {
        if (!String.valueOf(r.s("panNum")).toUpperCase().matches("[A-Z]{5}[0-9]{4}[A-Z]")) throw new Fail("Please enter a valid PAN");
        return kyc(r, "panNum", "panImg");
    }

    /** Keeps the uploaded image and answers its address as data_url. */
    private static Object upload(BackendServer server, Req r) {
        byte[] file = r.files.get("payFile");
        if (file == null || file.length == 0) throw new Fail("Please choose an image");
        String name = server.state.nextId() + ".jpeg";
        server.state.files.put(name, file);
        return m("data_url", server.baseUrl + "files/" + name);
    }

    /** One page of a list, newest first, as pageNum (from 1) and pageSize ask (20 when not given). */
    static <T> List<T> page(List<T> all, Req r) {
        int size = r.has("pageSize") && Integer.parseInt(r.s("pageSize")) > 0 ? Integer.parseInt(r.s("pageSize")) : 20;
        int num = r.has("pageNum") ? Integer.parseInt(r.s("pageNum")) : 1;
        int from = Math.max(0, (num - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
