package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.BackendState.Product;
import backend.BackendState.Trade;
import backend.BackendState.User;

import static backend.BackendState.m;
import static backend.BackendState.text;

/**
 * Stand-in for the app's backend: products, quotes and trades (OSProductApi, OSOrderApi and the amount list
 * of OSOtherApi). A trade takes its open price from the quote at the quotation time it names (else the
 * latest), settles by the quote 60 seconds after it was placed, and a win pays amount * (1 + payout rate).
 */
final class TradeRoutes {

    private TradeRoutes() {
    }

    static void register(BackendServer server) {
        BackendState st = server.state;
        server.on("ou/product/all", r -> {
            BackendState.Country c = r.country();
            Map<String, List<Object>> groups = new LinkedHashMap<>();
            groups.put("Popular", new ArrayList<>()); // the first group, which the app shows as All: every product
            for (Product p : st.products) {
                groups.get("Popular").add(product(p, c));
                groups.computeIfAbsent(p.type, k -> new ArrayList<>()).add(product(p, c));
            }
            List<Object> list = new ArrayList<>();
            groups.forEach((type, products) -> list.add(m("productType", type, "productList", products)));
            return list;
        });
        // without a product id (the start screen, a first trade screen), the default product: the first one
        server.on("ou/product/detail", r -> product(r.has("productId") ? product(st, r.s("productId")) : st.products.get(0), r.country()));
        server.on("ou/trade/reveal/amountList", r -> {
            List<Object> amounts = new ArrayList<>();
            for (long a : new long[]{100, 200, 500, 1000, 2000}) amounts.add(m("amount", r.country().money(a).toPlainString()));
            return amounts;
        });

        server.on("ou/trade/submit2/auth", r -> submit(st, r, true));
        server.on("ou/simulation/trade/submit2/auth", r -> submit(st, r, false));
        server.on("ou/trade/unliquidated/list/auth", r -> trades(st, r.user(), true, true));
        server.on("ou/simulation/trade/unliquidated/list/auth", r -> trades(st, r.user(), false, true));
        server.on("ou/trade/list/auth", r -> UserRoutes.page(trades(st, r.user(), true, false), r));
        server.on("ou/simulation/trade/list/auth", r -> UserRoutes.page(trades(st, r.user(), false, false), r));
        server.on("ou/trade/quotation/auth/new", r -> quotation(st, r, true));
        server.on("ou/simulation/trade/quotation/new", r -> quotation(st, r, false));
    }

    private static Product product(BackendState st, String id) {
        Product p = st.product(id);
        if (p == null) throw new Fail("This product is not available");
        return p;
    }

    static Map<String, Object> product(Product p, BackendState.Country c) {
        double first = p.price(0), last = p.last();
        return m("productId", p.id, "symbol", p.symbol, "code", p.symbol, "name", p.name, "showName", p.name,
                "showSymbol", p.name, "productType", p.type, "profit", p.rate.toPlainString(), "accuracy", p.accuracy,
                "currentPrice", BigDecimal.valueOf(last).setScale(p.accuracy, RoundingMode.HALF_UP).toPlainString(),
                "changeRate", BigDecimal.valueOf((last - first) / first * 100).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "min", min(c).toPlainString(), "max", max(c).toPlainString(), "amount", c.money(20).toPlainString(),
                "differential", c.money(10).toPlainString(), "isLimited", "00", "closed", "0", "oneClick", "1",
                "settleType", "60", "platformName", "", "exchangeName", "");
    }

    static BigDecimal min(BackendState.Country c) {
        return c.money(10);
    }

    static BigDecimal max(BackendState.Country c) {
        return c.money(20000);
    }

    private static Object submit(BackendState st, Req r, boolean real) {
        User u = r.user();
        if (real && u.simulate) throw new Fail("Please log in to trade on the real account");
        Product p = product(st, r.s("productId"));
        int buySell = r.has("buySell") ? Integer.parseInt(r.s("buySell")) : 0;
        if (buySell != 1 && buySell != -1) throw new Fail("Please choose up or down");
        BigDecimal amount = r.amount("amount");
        BackendState.Country c = u.country();
        if (amount.compareTo(min(c)) < 0 || amount.compareTo(max(c)) > 0) {
            throw new Fail("The amount must be between " + min(c).toPlainString() + " and " + max(c).toPlainString());
        }
        if (r.has("profit") && new BigDecimal(r.s("profit")).compareTo(p.rate) != 0) {
            throw new Fail(1, "10315", "The payout rate is now " + p.rate.toPlainString(), null);
        }
        if (amount.compareTo(real ? u.balance : u.simulation) > 0) throw new Fail(1, "10301", "Insufficient balance", null);
        long quotationTime = r.has("quotationTime") ? Long.parseLong(r.s("quotationTime")) : 0;
        return st.trade(st.openTrade(u, real, p, buySell, amount, quotationTime));
    }

    /** The user's open trades, or all of them newest first, the running ones with result 0 as the history counts them down. */
    private static List<Object> trades(BackendState st, User u, boolean real, boolean openOnly) {
        List<Object> list = new ArrayList<>();
        for (Trade t : st.trades) if (t.user == u && t.real == real && (t.result == 0 || !openOnly)) list.add(st.trade(t));
        if (!openOnly) Collections.reverse(list);
        return list;
    }

    /** The quotes of a position from 30 seconds before it opened until it settled (or until now). */
    private static Object quotation(BackendState st, Req r, boolean real) {
        User u = r.user();
        long id = r.has("positionId") ? Long.parseLong(r.s("positionId")) : -1;
        for (Trade t : st.trades) {
            if (t.id != id || t.user != u || t.real != real) continue;
            Product p = t.product;
            List<Object> points = new ArrayList<>();
            long end = t.result == 0 ? Long.MAX_VALUE : t.settleTime;
            for (int i = p.count - 1; i >= 0 && p.time(i) >= t.openTime - 30000; i--) {
                if (p.time(i) <= end) points.add(BackendServer.point(p, i));
            }
            return m("positionId", t.id, "symbol", p.symbol, "interval", 1, "isResult", t.result != 0, "quotationList", points);
        }
        throw new Fail("This trade does not exist");
    }
}
