package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BiConsumer;

/**
 * Stand-in for the app's backend (the real one can't be had): the state it keeps. Users with their
 * token, profile, KYC and real, bonus and demo balances; products and their quotes, moved by a seeded
 * random walk once a second; trades, settled by the quote at expiry; deposit and withdrawal orders,
 * disputes, notifications, uploads and the settings that tests change through the public hooks.
 */
public final class BackendState {

    public static final BigDecimal ZERO = BigDecimal.ZERO;
    /** Seconds from a trade's order time to its settlement; the app draws a 60 second window. */
    public static final int TRADE_SECONDS = 60;

    /** A country the app serves: name as the app spells it, currency, language and amount rates. */
    public static final class Country {
        public final String name, currency, language;
        public final BigDecimal rate, demoRate;

        Country(String name, String currency, String language, double rate, double demoRate) {
            this.name = name;
            this.currency = currency;
            this.language = language;
            this.rate = BigDecimal.valueOf(rate);
            this.demoRate = BigDecimal.valueOf(demoRate);
        }

        /** An amount in rupees turned into this country's money. */
        BigDecimal money(long inr) {
            return BackendState.money(BigDecimal.valueOf(inr).multiply(rate));
        }
    }

    public static final Map<String, Country> COUNTRIES = new LinkedHashMap<>();

    static {
        for (Country c : new Country[]{new Country("INDIA", "rupee", "en", 1, 1),
                new Country("INDONESIA", "rupiah", "in", 400, 200), new Country("BRAZIL", "brl", "pt", 0.5, 0.5),
                new Country("MEXICO", "peso", "es", 0.5, 0.5)}) {
            COUNTRIES.put(c.name, c);
        }
    }

    public static final class User {
        public String userId, email, password, token, name, mobile, contactEmail, country, language, source;
        public String device, fbId, gaid, deleteStatus, pushToken;
        public boolean simulate, fbRegistered;
        /** Wrong passwords since the last login; from RECAPTCHA_AFTER on, a login needs a reCAPTCHA token. */
        public int failedLogins;
        public long registered = System.currentTimeMillis(), deleteTime;
        public BigDecimal balance = ZERO, bonus = ZERO, simulation = ZERO, deposited = ZERO;
        /** KYC and profile fields as the app sends them (name, mobile, aadHeadNumber, panNum, panImg, cpfNo...). */
        public final Map<String, String> kyc = new HashMap<>();
        /** The collection (payout) account the last withdrawal used. */
        public final Map<String, Object> account = new LinkedHashMap<>();
        public final List<Map<String, Object>> notes = new ArrayList<>();

        public Country country() {
            return COUNTRIES.getOrDefault(country, COUNTRIES.get("INDIA"));
        }
    }

    public static final class Product {
        public final String id, symbol, name, type;
        public final int accuracy;
        public final BigDecimal rate;
        /** Quote history: times (ms, one a second) and prices, oldest first. */
        final long[] times = new long[HISTORY];
        final double[] prices = new double[HISTORY];
        int count, start;

        Product(String id, String symbol, String name, String type, int accuracy, double rate) {
            this.id = id;
            this.symbol = symbol;
            this.name = name;
            this.type = type;
            this.accuracy = accuracy;
            this.rate = BigDecimal.valueOf(rate);
        }

        void add(long time, double price) {
            int i = (start + count) % HISTORY;
            if (count == HISTORY) start = (start + 1) % HISTORY;
            else count++;
            times[i] = time;
            prices[i] = price;
        }

        long time(int i) {
            return times[(start + i) % HISTORY];
        }

        public double price(int i) {
            return prices[(start + i) % HISTORY];
        }

        public double last() {
            return price(count - 1);
        }

        public long lastTime() {
            return time(count - 1);
        }

        /** Index of the newest quote at or before time, or -1. */
        int indexAt(long time) {
            for (int i = count - 1; i >= 0; i--) if (time(i) <= time) return i;
            return -1;
        }
    }

    public static final class Trade {
        public long id;
        public User user;
        public boolean real;
        public Product product;
        public int buySell, result;
        public BigDecimal amount, payout = ZERO;
        public double openPrice, closePrice;
        public long orderTime, openTime, settleTime;
    }

    /** A deposit ("01"), withdrawal ("10") or bonus ("02") order. */
    public static final class Order {
        public String orderNo, type, status, channel, channelCode, payType, currency, applyNo;
        public User user;
        public BigDecimal amount, fee = ZERO, bonus = ZERO;
        public long time = System.currentTimeMillis(), updated = time;
        public final Map<String, Object> account = new LinkedHashMap<>();
    }

    /** A deposit dispute (drop order) and its review steps. */
    public static final class Dispute {
        public String applyNo, orderNo, status = "00", urgent = "0", remark, payPic, contactEmail, contactMobile,
                payAppName;
        public User user;
        public BigDecimal amount;
        public long created = System.currentTimeMillis(), paymentTime, updated = created;
        public final List<Map<String, Object>> steps = new ArrayList<>();
    }

    static final int HISTORY = 7200;

    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Product> products = new ArrayList<>();
    public final List<Trade> trades = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Dispute> disputes = new LinkedHashMap<>();
    /** E-mail (lower case) to the last code sent for a password reset. */
    public final Map<String, String> emailCodes = new HashMap<>();
    /** Facebook tokens a test's own call made valid, each to its Facebook account id. */
    public final Map<String, String> facebookTokens = new HashMap<>();
    /** Event-tracking uploads: the JSON bodies and the socket BURY_POINT data, in order. */
    public final List<String> events = new ArrayList<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** The announcements the app fetches on its main screen (type 1 a dialog, 2 a risk alert, 4 the guide to turn notifications on). */
    public final List<Map<String, Object>> tips = new ArrayList<>();
    public final Map<String, String> personIds = new HashMap<>(), notifyStatus = new HashMap<>();

    /** The upgrade check's answer; its downloadUrl is the app's package name, which the update dialog opens in the store. */
    public volatile String latestVersion = "1.9.9", forceUpdate = "0", versionTitle = "", versionContent = "",
            downloadUrl = "com.obberex.app.bric";
    public volatile String ipCountry = System.getProperty("backend.country", "INDIA");
    /** Maintenance window in epoch seconds; null when none is planned. */
    public volatile Long maintenanceBegin, maintenanceEnd;
    public volatile String maintenanceTitle = "", maintenanceMessage = "";
    /** The reCAPTCHA site key handed out by getGoogleSecretNew. */
    public volatile String recaptchaKey = "local-site-key";

    /** Sends a socket message to a user's connections; set by the server. */
    BiConsumer<String, Map<String, Object>> pusher = (userId, message) -> { };

    private final Random walk = new Random(20240601L);
    private final SecureRandom secure = new SecureRandom();
    private long sequence = 100000;

    BackendState() {
        // ids and symbols in the form the app's built-in default product (TempHolder) and its icon table name
        products.add(new Product("10008", "fx_seurusd", "EUR-USD", "Currencies", 6, 0.85));
        products.add(new Product("10009", "fx_sgbpusd", "GBP-USD", "Currencies", 6, 0.85));
        products.add(new Product("10010", "fx_susdjpy", "USD-JPY", "Currencies", 3, 0.82));
        products.add(new Product("10011", "fx_sbtcusd", "BTC-USD", "Crypto", 2, 0.80));
        products.add(new Product("10012", "cmd_xauusd", "XAU-USD", "Commodities", 2, 0.82));
        double[] start = {1.085, 1.27, 151.2, 64000, 2320};
        long now = System.currentTimeMillis() / 1000 * 1000;
        for (int p = 0; p < products.size(); p++) {
            Product product = products.get(p);
            double price = start[p];
            for (int i = HISTORY - 1; i >= 0; i--) {
                product.add(now - i * 1000L, price);
                price = step(product, price);
            }
        }
    }

    // ---- hooks for tests ----

    /** The last e-mail code sent for the address, or null. */
    public synchronized String lastEmailCode(String email) {
        return emailCodes.get(email.toLowerCase());
    }

    /** Makes a Facebook access token valid for the Facebook account id. */
    public synchronized void acceptFacebookToken(String token, String facebookId) {
        facebookTokens.put(token, facebookId);
    }

    /** Marks a deposit order paid: credits the real balance and the bonus its rules give. */
    public synchronized boolean markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || !"01".equals(o.type) || "01".equals(o.status)) return false;
        o.status = "01";
        o.updated = System.currentTimeMillis();
        User u = o.user;
        u.balance = u.balance.add(o.amount);
        u.deposited = u.deposited.add(o.amount);
        if (o.bonus.signum() > 0) {
            u.bonus = u.bonus.add(o.bonus);
            Order b = newOrder(u, "02", "B");
            b.amount = o.bonus;
            b.status = "01";
            b.channelCode = o.orderNo;
        }
        note(u, "Deposit successful", "Your deposit of " + text(o.amount) + " was added to your balance.");
        pusher.accept(u.userId, message("DEPOSIT_RESULT", m("orderNo", o.orderNo, "orderStatus", "01",
                "amount", text(o.amount))));
        return true;
    }

    /** Marks a processing deposit order failed, as the payment provider reports a failed payment. */
    public synchronized boolean failDeposit(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || !"01".equals(o.type) || !"00".equals(o.status)) return false;
        o.status = "02";
        o.updated = System.currentTimeMillis();
        return true;
    }

    /** Ends a requested or processing withdrawal: paid out ("01") or failed ("02", the money and bonus return). */
    public synchronized boolean finishWithdrawal(String orderNo, boolean success) {
        Order o = orders.get(orderNo);
        if (o == null || !"10".equals(o.type) || !("0".equals(o.status) || "00".equals(o.status))) return false;
        o.status = success ? "01" : "02";
        o.updated = System.currentTimeMillis();
        if (!success) {
            o.user.balance = o.user.balance.add(o.amount);
            o.user.bonus = o.user.bonus.add(o.bonus);
        }
        note(o.user, success ? "Withdrawal paid" : "Withdrawal failed",
                "Withdrawal " + o.orderNo + " of " + text(o.amount) + (success ? " was paid out." : " failed; the money is back in your balance."));
        pushWithdrawal(o);
        return true;
    }

    /** Ends the review of a deposit dispute; an approved one marks its order paid. */
    public synchronized boolean reviewDispute(String applyNo, boolean approved) {
        Dispute d = disputes.get(applyNo);
        if (d == null || !"00".equals(d.status)) return false;
        d.status = approved ? "01" : "02";
        d.updated = System.currentTimeMillis();
        d.steps.add(m("createTime", d.updated, "sort", d.steps.size() + 1, "status", d.status,
                "title", approved ? "Approved" : "Rejected", "subTitle", "", "subContent", "", "remark", ""));
        if (approved) markPaid(d.orderNo);
        return true;
    }

    /** Makes a product's latest quote this price, so that a test chooses how its trades end. */
    public synchronized void setQuote(String symbol, double price) {
        Product p = product(symbol);
        p.prices[(p.start + p.count - 1) % HISTORY] = price;
    }

    /** Settles every open trade now, by the latest quote, instead of 60 seconds after it was placed. */
    public synchronized void settleNow() {
        for (Trade t : trades) {
            if (t.result == 0) {
                t.settleTime = System.currentTimeMillis();
                settle(t, t.product.last());
            }
        }
    }

    /** Plans a maintenance window (epoch seconds), or clears it with nulls. */
    public synchronized void setMaintenance(Long beginSeconds, Long endSeconds, String title, String message) {
        maintenanceBegin = beginSeconds;
        maintenanceEnd = endSeconds;
        maintenanceTitle = title;
        maintenanceMessage = message;
    }

    /** The version the upgrade check answers, with its force flag ("1" forces) and texts. */
    public synchronized void setLatestVersion(String version, String force, String title, String content) {
        latestVersion = version;
        forceUpdate = force;
        versionTitle = title;
        versionContent = content;
    }

    public synchronized User userByEmail(String email) {
        for (User u : users.values()) if (email != null && email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    public synchronized List<String> events() {
        return new ArrayList<>(events);
    }

    // ---- users ----

    synchronized User newUser(boolean simulate, String country, String language) {
        User u = new User();
        u.userId = String.valueOf(++sequence);
        u.simulate = simulate;
        u.country = COUNTRIES.containsKey(country) ? country : null;
        u.language = language;
        u.token = newToken();
        u.simulation = demoStart(u);
        users.put(u.userId, u);
        return u;
    }

    String newToken() {
        byte[] bytes = new byte[16];
        secure.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    String newCode() {
        return String.format("%06d", secure.nextInt(1000000));
    }

    synchronized long nextId() {
        return ++sequence;
    }

    BigDecimal demoStart(User u) {
        return money(BigDecimal.valueOf(10000).multiply(u.country().demoRate));
    }

    synchronized void note(User u, String title, String content) {
        long now = System.currentTimeMillis();
        u.notes.add(0, m("id", String.valueOf(nextId()), "title", title, "content", content, "templateId", 0,
                "sendStatus", 1, "deleteflag", 0, "createTime", now, "updateTime", now));
    }

    // ---- market ----

    private double step(Product p, double price) {
        double tick = Math.pow(10, -p.accuracy);
        double next = price * (1 + (walk.nextDouble() - 0.5) * 0.0006);
        next = Math.round(next / tick) * tick;
        if (Math.abs(next - price) < tick / 2) next = price + (walk.nextBoolean() ? tick : -tick);
        return BigDecimal.valueOf(next).setScale(p.accuracy, RoundingMode.HALF_UP).doubleValue();
    }

    public synchronized Product product(String idOrSymbol) {
        for (Product p : products) if (p.id.equals(idOrSymbol) || p.symbol.equals(idOrSymbol)) return p;
        return null;
    }

    /** Moves every quote up to now, settles the trades that are due and deletes the accounts whose deletion date has passed. */
    synchronized void tick(long now) {
        long time = now;
        users.values().removeIf(u -> "00".equals(u.deleteStatus) && u.deleteTime <= time);
        now = now / 1000 * 1000;
        for (Product p : products) {
            while (p.lastTime() < now) p.add(p.lastTime() + 1000, step(p, p.last()));
        }
        for (Trade t : trades) {
            if (t.result == 0 && t.settleTime <= now) settle(t, t.product.price(Math.max(0, t.product.indexAt(t.settleTime))));
        }
    }

    private void settle(Trade t, double closePrice) {
        Product p = t.product;
        t.closePrice = closePrice;
        boolean win = t.buySell == 1 ? t.closePrice > t.openPrice : t.closePrice < t.openPrice;
        t.result = win ? 1 : -1;
        t.payout = win ? money(t.amount.multiply(BigDecimal.ONE.add(p.rate))) : ZERO;
        if (t.real) t.user.balance = t.user.balance.add(t.payout);
        else t.user.simulation = t.user.simulation.add(t.payout);
        pusher.accept(t.user.userId, message("SETTLEMENT", trade(t)));
    }

    synchronized Trade openTrade(User u, boolean real, Product p, int buySell, BigDecimal amount, long quotationTime) {
        long now = System.currentTimeMillis();
        int i = quotationTime > 0 ? p.indexAt(quotationTime) : -1;
        if (i < 0) i = p.count - 1;
        Trade t = new Trade();
        t.id = nextId();
        t.user = u;
        t.real = real;
        t.product = p;
        t.buySell = buySell;
        t.amount = amount;
        t.openPrice = p.price(i);
        t.openTime = p.time(i);
        t.orderTime = now;
        t.settleTime = now + TRADE_SECONDS * 1000L;
        if (real) u.balance = u.balance.subtract(amount);
        else u.simulation = u.simulation.subtract(amount);
        trades.add(t);
        return t;
    }

    Map<String, Object> trade(Trade t) {
        Product p = t.product;
        long left = Math.max(0, (t.settleTime - System.currentTimeMillis()) / 1000);
        Map<String, Object> m = m("id", t.id, "positionId", t.id, "symbol", p.symbol, "name", p.name,
                "code", p.symbol, "codeId", Integer.parseInt(p.id), "buySell", t.buySell, "amount", t.amount.doubleValue(),
                "openPrice", t.openPrice, "orderTimestamp", t.orderTime, "openPositionTimestamp", t.openTime,
                "openPositionTime", t.openTime / 1000, "positionTime", t.orderTime / 1000, "totalTime", TRADE_SECONDS,
                "grossProfit", p.rate.toPlainString(), "currencyType", t.user.country().currency,
                "isActual", t.real ? 0 : 1, "result", t.result, "isRunning", t.result == 0, "isComplete", t.result != 0,
                "interval", (int) left, "countDownTime", (int) left,
                "settleTimestamp", t.settleTime, "closePositionTimestamp", t.settleTime, "endTime", t.settleTime);
        if (t.result != 0) {
            m.put("closePrice", t.closePrice);
            m.put("closeTime", t.settleTime / 1000);
            m.put("closePositionTime", t.settleTime / 1000);
            m.put("resultAmount", text(t.payout));
            m.put("resultMessage", t.result == 1 ? "win" : "loss");
            m.put("isResultable", true);
        }
        return m;
    }

    // ---- orders ----

    synchronized Order newOrder(User u, String type, String prefix) {
        Order o = new Order();
        o.orderNo = prefix + System.currentTimeMillis() + nextId();
        o.type = type;
        o.user = u;
        o.currency = u.country().currency;
        orders.put(o.orderNo, o);
        return o;
    }

    void pushWithdrawal(Order o) {
        pusher.accept(o.user.userId, message("WITHDRAWAL_RESULT", m("orderNo", o.orderNo, "orderStatus", o.status,
                "amount", text(o.amount))));
    }

    // ---- helpers ----

    static Map<String, Object> message(String businessType, Object data) {
        return m("status", "0", "businessType", businessType, "mark", System.currentTimeMillis(), "data", data);
    }

    static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    /** Money as the app's String fields carry it, e.g. "500.00". */
    static String text(BigDecimal v) {
        return money(v).toPlainString();
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
}
