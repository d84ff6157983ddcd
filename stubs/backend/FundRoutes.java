/*
 * Registers route handlers on the server, each keyed by a request path; they read the caller
 * through the request, check amounts and ownership, and change the shared state's orders, disputes
 * and user balances, refusing bad input by throwing Fail. Rupee limits, bonus bands and the fee
 * are turned into the caller's currency through the country's rate, so for Indonesia the 100 rupee
 * minimum deposit becomes 40000.00. Replies are built as ordered maps by the state's helper, which
 * drops null values, and record, detail and the dispute view give shapes that several routes
 * share. A deposit becomes paid only through the state's test hooks, which no route here calls.
 */
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.cashfree.pg.network.PaymentServerStandIn;

import backend.BackendServer.Fail;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;
import backend.BackendState.Dispute;
import backend.BackendState.Order;
import backend.BackendState.User;

import static backend.BackendState.m;
import static backend.BackendState.text;

/**
 * Stand-in for the app's backend: money (OSTransactionApi, DepositInniApi, DepositOVONotifyApi). Deposit
 * orders per country channel stay processing ("00") until a test's own call marks them paid; withdrawals
 * debit the real balance at once, stay requested ("0") until finished, and a cancel ("03") returns the money.
 * Also the transaction records, payout accounts, bank and IFSC lists, and deposit disputes.
 */
final class FundRoutes {

    /**
     * Deposit channels per country: code, type, pay channel, how the app opens it, shown name. The app asks
     * first for an OVO channel's mobile number and a UPI_COLLECT channel's UPI id (its pay channel "opens").
     */
    private static final String[][] CHANNELS = {
            {"INDIA", "UPI", "UPI", "upi", "OPEN_URL", "UPI"},
            {"INDIA", "Paytm", "WALLET", "paytm", "OPEN_SDK", "Paytm"},
            {"INDIA", "cashfree", "UPI", "cashfree_sdk", "OPEN_SDK", "Cashfree UPI"},
            {"INDIA", "UPI_ID", "UPI", "sabpay", "UPI_COLLECT", "UPI ID"},
            {"INDONESIA", "R_OVO", "WALLET", "ovo", "OVO", "OVO"},
            {"INDONESIA", "R_DANA", "WALLET", "dana", "OPEN_URL", "DANA"},
            {"INDONESIA", "R_BNIVA", "VIRTUALCODE", "bniva", "OPEN_SELF_PAGE", "BNI"},
            {"BRAZIL", "pix", "PIX", "pix", "OPEN_SELF_PAGE", "PIX"},
            {"MEXICO", "R_NET", "SPEI", "R_NET", "OPEN_SELF_PAGE", "SPEI"}};

    /** IFSC table: bank, bank code, state, city, branch, IFSC. */
    private static final String[][] IFSC = {
            {"State Bank of India", "SBIN", "Maharashtra", "Mumbai", "Fort", "SBIN0000300"},
            {"State Bank of India", "SBIN", "Delhi", "New Delhi", "Parliament Street", "SBIN0000691"},
            {"HDFC Bank", "HDFC", "Maharashtra", "Mumbai", "Sandoz House", "HDFC0000060"},
            {"HDFC Bank", "HDFC", "Karnataka", "Bengaluru", "Kasturba Road", "HDFC0000053"},
            {"ICICI Bank", "ICIC", "Maharashtra", "Mumbai", "Bandra Kurla", "ICIC0000104"},
            {"ICICI Bank", "ICIC", "Tamil Nadu", "Chennai", "Nungambakkam", "ICIC0000006"}};

    /** Brazil bank branches: state, city, bank, bank code, branch, branch number. */
    private static final String[][] BRAZIL_BRANCHES = {
            {"Sao Paulo", "Sao Paulo", "Banco do Brasil", "001", "Avenida Paulista", "1191"},
            {"Sao Paulo", "Sao Paulo", "Bradesco", "237", "Praca da Se", "0122"},
            {"Sao Paulo", "Sao Paulo", "Bradesco", "237", "Pinheiros", "0310"},
            {"Sao Paulo", "Campinas", "Itau Unibanco", "341", "Centro", "0456"},
            {"Rio de Janeiro", "Rio de Janeiro", "Banco do Brasil", "001", "Centro", "0001"},
            {"Rio de Janeiro", "Niteroi", "Bradesco", "237", "Icarai", "0789"}};

    /** Banks per country: country, code, name. */
    private static final String[][] BANKS = {
            {"INDIA", "SBIN", "State Bank of India"}, {"INDIA", "HDFC", "HDFC Bank"}, {"INDIA", "ICIC", "ICICI Bank"},
            {"INDONESIA", "014", "BCA"}, {"INDONESIA", "009", "BNI"}, {"INDONESIA", "008", "Mandiri"},
            {"BRAZIL", "001", "Banco do Brasil"}, {"BRAZIL", "237", "Bradesco"}, {"BRAZIL", "341", "Itau Unibanco"},
            {"MEXICO", "012", "BBVA Mexico"}, {"MEXICO", "002", "Banamex"}, {"MEXICO", "072", "Banorte"}};

    /** Deposit bonus rules in rupees: from, to, ratio. Every rule but the last is [from, to). */
    private static final double[][] BONUS = {{100, 1000, 0.05}, {1000, 10000, 0.1}, {10000, 50000, 0.15}};

    /** The flat withdrawal fee in rupees, which the account info shows before an amount is known. */
    private static final long FEE = 10;

    /**
     * A country's limits in rupees per kind, which getPayConf answers for its payType ("10" withdrawals, else
     * deposits) and the order routes check.
     */
    private static final long DEPOSIT_MIN = 100, DEPOSIT_MAX = 50000, WITHDRAW_MIN = 200, WITHDRAW_MAX = 50000;

    /** How long a deposit order waits for its payment, in minutes. */
    private static final long PAY_MINUTES = 30;

    private FundRoutes() {
    }

    static void register(BackendServer server) {
        BackendState st = server.state;

        // deposit
        server.on("py/paytm/getPayChannelList", r -> {
            BackendState.Country c = r.country();
            List<Object> list = new ArrayList<>();
            for (String[] ch : channels(c)) {
                list.add(m("id", ch[1], "channelCode", ch[1], "showName", ch[5], "payChannel", ch[3], "sort", String.valueOf(list.size() + 1),
                        "minAmount", text(c.money(DEPOSIT_MIN)), "maxAmount", text(c.money(DEPOSIT_MAX)), "recommendFlag", list.isEmpty() ? "1" : "0",
                        "checkUpiAppFlag", "0", "autoResultPageFlag", "0", "payChannelFlag", opens(ch) ? "1" : "0", "tryFlag", "0"));
            }
            return list;
        });
        for (String p : new String[]{"py/paytm/getIndonesiaChannelList", "py/paytm/getMexicoChannelList", "py/paytm/getBrazilChannelList"}) {
            server.on(p, r -> {
                List<Object> list = new ArrayList<>();
                for (String[] ch : channels(r.country())) {
                    list.add(m("id", ch[1], "channelCode", ch[1], "channelType", ch[2], "payChannelFlag", opens(ch) ? "1" : "0",
                            "selectFlag", list.isEmpty() ? "1" : "0", "isSupplementary", 0));
                }
                return list;
            });
        }
        server.on("py/paytm/getPayChannel", r -> {
            String[] ch = channel(r.country(), r.s("channelCode"));
            return m("payChannel", ch[3], "openFlag", opens(ch) ? "1" : "0");
        });
        server.on("ou/fundtrade/deposit/amountList", r -> {
            BackendState.Country c = r.country();
            List<Object> amounts = new ArrayList<>();
            for (long a : new long[]{300, 500, 1000, 2000, 5000, 10000}) {
                BigDecimal amount = c.money(a);
                // rupiah amounts come whole: the app reads "." in them as a thousands separator
                amounts.add(m("amount", "INDONESIA".equals(c.name) ? amount.setScale(0).toPlainString() : text(amount), "selectFlag", a == 1000 ? "1" : "0", "bonus", text(bonus(c, amount))));
            }
            return m("country", c.name, "activity", "1", "amountList", amounts);
        });
        server.on("ou/activity/getDepositRuleList", r -> {
            BackendState.Country c = r.country();
            List<Object> rules = new ArrayList<>();
            for (double[] b : BONUS) {
                rules.add(m("min", c.money((long) b[0]).doubleValue(), "max", c.money((long) b[1]).doubleValue(), "bonusRatio", b[2]));
            }
            return m("ruleList", rules);
        });
        server.on("py/paytm/isfirst", r -> {
            // asked after a paid deposit: "1" when that order is the user's only paid deposit
            Order o = st.orders.get(String.valueOf(r.s("orderNo")));
            return m("isFirst", o != null && o.user == r.user() && "01".equals(o.status) && o.user.deposited.compareTo(o.amount) == 0 ? "1" : "0");
        });
        server.on("py/paytm/deposit", r -> deposit(server, r));
        server.on("ovo/notify", r -> {
            Order o = st.orders.get(r.s("orderNo"));
            return new Raw(o != null && "00".equals(o.status) ? "\"success\"" : "\"fail\"");
        });
        server.on("py/paytm/checkOrderStatus", r -> {
            User u = r.user();
            Order o = order(st, u, r.has("orderid") ? r.s("orderid") : r.s("orderNo"));
            Map<String, Object> record = record(o);
            record.put("applyTime", o.time / 1000); // the deposit screens read this reply's applyTime in seconds
            List<Object> list = Collections.singletonList(record);
            if ("01".equals(o.status)) return list;
            throw new Fail("00".equals(o.status) ? 1 : 5, o.status, "00".equals(o.status) ? "The payment is being processed" : "The payment failed", list);
        });
        server.on("py/paytm/brazilDeposit/check", r -> {
            User u = r.user();
            Map<String, String> k = u.kyc;
            return m("usderId", u.userId, "userName", k.get("userName"), "userEmail", k.getOrDefault("userEmail", u.email),
                    "userMobile", k.get("userMobile"), "cpfNo", k.get("cpfNo"), "integrityStatus", k.containsKey("cpfNo") ? "1" : "0",
                    "isShow", k.containsKey("cpfNo") ? "0" : "1", "isSupplementary", "0");
        });
        server.on("ou/user/deposit/getAccount/auth", r -> {
            User u = r.user();
            return m("userId", u.userId, "userName", u.name, "userMobile", u.kyc.getOrDefault("depositMobile", u.mobile), "upiId", u.kyc.get("upiId"));
        });
        server.on("py/paytm/indonesia/getDepositAccount", r -> m("userMobile", r.user().kyc.get("depositMobile")));
        for (String p : new String[]{"py/paytm/deposit/orderUnused/auth", "py/paytm/deposit/appInfo/auth", "ou/order/update/orderTimeStatus"}) {
            server.on(p, r -> {
                r.user();
                return null;
            });
        }

        // withdrawal
        server.on("ou/payInfo/getPayConf", r -> {
            User u = r.user();
            if ("10".equals(r.s("payType"))) return restrictions(st, u);
            BackendState.Country c = u.country();
            return m("userId", Long.parseLong(u.userId), "accountNumber", u.email, "country", c.name, "token", u.token,
                    "minAmount", c.money(DEPOSIT_MIN).doubleValue(), "maxAmount", c.money(DEPOSIT_MAX).doubleValue());
        });
        server.on("ou/user/collection/getAccount", r -> account(st, r.user()));
        server.on("ou/fundtrade/withdraw/trial", r -> {
            User u = r.user();
            BigDecimal amount = withdrawable(st, u, r.amount("amount"));
            BigDecimal fee = u.country().money(FEE);
            return m("realAmount", text(amount), "serviceFee", text(fee), "bonusAmount", text(u.bonus),
                    "lockAmount", text(UserRoutes.frozen(st, u)), "maxWithdrawAmount", text(u.balance), "warnFlag", "0");
        });
        server.on("ou/fundtrade/withdrawNew", r -> withdraw(st, r));
        server.on("ou/fundtrade/v3/withdraw", r -> withdraw(st, r));
        server.on("ou/fundtrade/cancelWithdraw", r -> {
            User u = r.user();
            Order last = null;
            List<String> nos = new ArrayList<>();
            if (r.has("orderNo")) nos.add(r.s("orderNo"));
            if (r.body.has("orderNos")) for (com.google.gson.JsonElement no : r.body.getAsJsonArray("orderNos")) nos.add(no.getAsString());
            for (String no : nos) {
                Order o = order(st, u, no);
                if (!"10".equals(o.type) || !"0".equals(o.status)) throw new Fail("This withdrawal can no longer be cancelled");
                o.status = "03";
                o.updated = System.currentTimeMillis();
                u.balance = u.balance.add(o.amount);
                u.bonus = u.bonus.add(o.bonus);
                st.pushWithdrawal(o);
                last = o;
            }
            if (last == null) throw new Fail("Please choose a withdrawal to cancel");
            return record(last);
        });
        server.on("ou/ifsc/list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] b : IFSC) {
                if (!r.has("ifsc") || b[5].startsWith(r.s("ifsc").toUpperCase())) {
                    rows.add(m("bank", b[0], "bankName", b[0], "bankCode", b[1], "state", b[2], "city", b[3], "branch", b[4], "ifsc", b[5]));
                }
            }
            return levels(r, rows, "bank", "state", "city", "branch");
        });
        server.on("ou/fundtrade/bankList", r -> {
            List<Object> list = new ArrayList<>();
            for (String[] b : BANKS) if (b[0].equals(r.country().name)) list.add(m("bank", b[2], "bankName", b[2], "bankCode", b[1]));
            return list;
        });
        server.on("ou/fundtrade/brazilBankBranchList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] b : BRAZIL_BRANCHES) {
                rows.add(m("state", b[0], "city", b[1], "bank", b[2], "bankName", b[2], "bankCode", b[3], "branch", b[4], "branchNumber", b[5]));
            }
            return levels(r, rows, "state", "city", "bank", "branch");
        });

        // records
        server.on("ou/fundtrade/capital/v1/list", r -> {
            User u = r.user();
            long from = r.has("startTime") ? Long.parseLong(r.s("startTime")) : 0;
            long to = r.has("endTime") ? Long.parseLong(r.s("endTime")) : Long.MAX_VALUE;
            List<Object> list = new ArrayList<>();
            for (Order o : st.orders.values()) {
                if (o.user == u && (!r.has("orderType") || r.s("orderType").equals(o.type)) && o.time >= from && o.time < to) list.add(0, record(o));
            }
            return UserRoutes.page(list, r);
        });
        server.on("ou/livechat/orderList", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Order o : st.orders.values()) {
                if (o.user == u && (!r.has("orderType") || r.s("orderType").equals(o.type))
                        && (!r.has("orderStatus") || r.s("orderStatus").equals(o.status))) list.add(0, record(o));
            }
            return list;
        });
        server.on("ou/order/details", r -> detail(order(st, r.user(), r.has("noNumber") ? r.s("noNumber") : r.s("orderNo"))));

        // deposit disputes
        server.on("ou/user/apply/changeOrder", r -> {
            User u = r.user();
            Dispute d = r.has("applyNo") ? st.disputes.get(r.s("applyNo")) : null;
            if (d == null) {
                Order o = order(st, u, r.s("orderNo"));
                if (!"01".equals(o.type) || "01".equals(o.status)) throw new Fail("This order has no missing payment");
                for (Dispute x : st.disputes.values()) {
                    if (x.orderNo.equals(o.orderNo) && "00".equals(x.status)) throw new Fail("This order is already under review");
                }
                d = new Dispute();
                d.applyNo = "A" + st.nextId();
                d.orderNo = o.orderNo;
                d.user = u;
                d.amount = o.amount;
                d.payAppName = o.channelCode;
                o.applyNo = d.applyNo;
                st.disputes.put(d.applyNo, d);
                d.steps.add(m("createTime", d.created, "sort", 1, "status", "0", "title", "Submitted", "subTitle", "", "subContent", "", "remark", ""));
                d.steps.add(m("createTime", d.created, "sort", 2, "status", "00", "title", "Under review", "subTitle", "", "subContent", "", "remark", ""));
            } else if (d.user != u || !"00".equals(d.status)) {
                throw new Fail("This request can no longer be changed");
            }
            if (!r.has("payPic")) throw new Fail("Please upload the payment screenshot");
            d.payPic = r.s("payPic");
            d.remark = r.s("remark");
            d.contactEmail = r.s("contactEmail");
            d.contactMobile = r.s("contactMobile");
            d.paymentTime = r.has("paymentTime") ? Long.parseLong(r.s("paymentTime")) : 0;
            d.updated = System.currentTimeMillis();
            return dispute(st, d);
        });
        server.on("ou/user/apply/getChangeOrderDetails", r -> dispute(st, dispute(st, r)));
        server.on("ou/user/apply/updateChangeOrderDetails", r -> {
            Dispute d = dispute(st, r);
            if ("1".equals(r.s("urgent"))) d.urgent = "1";
            if ("03".equals(r.s("status"))) {
                if (!"00".equals(d.status)) throw new Fail("This request can no longer be cancelled");
                d.status = "03";
                d.steps.add(m("createTime", System.currentTimeMillis(), "sort", d.steps.size() + 1, "status", "03", "title", "Cancelled",
                        "subTitle", "", "subContent", "", "remark", ""));
            }
            d.updated = System.currentTimeMillis();
            return dispute(st, d);
        });
        server.on("ou/user/apply/getChangeOrderList", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Dispute d : st.disputes.values()) if (d.user == u) list.add(0, dispute(st, d));
            return list;
        });
        server.on("ou/user/apply/queryChangeOrderList", r -> {
            User u = r.user();
            for (Dispute d : st.disputes.values()) if (d.user == u && "00".equals(d.status)) return true;
            return false;
        });
        server.on("ou/user/apply/queryAppNameImgList", r -> {
            List<Object> list = new ArrayList<>();
            for (String[] ch : channels(r.country())) {
                list.add(m("payAppName", ch[5], "errorBigList", new ArrayList<>(), "errorSmallList", new ArrayList<>(),
                        "successBigList", new ArrayList<>(), "successSmallList", new ArrayList<>()));
            }
            return list;
        });
        server.on("ou/user/apply/review/changeOrder", r -> {
            User u = r.user();
            order(st, u, r.s("orderNo"));
            return m("userId", Long.parseLong(u.userId), "chatId", r.s("chatId"), "entryId", r.s("entryId"), "groupId", r.s("groupId"),
                    "isSendSuccess", true);
        });
    }

    private static List<String[]> channels(BackendState.Country c) {
        List<String[]> list = new ArrayList<>();
        for (String[] ch : CHANNELS) if (ch[0].equals(c.name)) list.add(ch);
        return list;
    }

    private static boolean opens(String[] ch) {
        return "OVO".equals(ch[4]) || "UPI_COLLECT".equals(ch[4]);
    }

    private static String[] channel(BackendState.Country c, String code) {
        for (String[] ch : channels(c)) if (ch[1].equals(code)) return ch;
        throw new Fail("This payment channel is not available");
    }

    private static boolean match(Req r, String key, String value) {
        return !r.has(key) || value.equalsIgnoreCase(r.s(key).trim());
    }

    /**
     * The rows that match the request's values of the keys, which a picker asks for in this order;
     * while a key is left open, one row for each value of the first open key.
     */
    private static List<Object> levels(Req r, List<Map<String, Object>> rows, String... keys) {
        String open = null;
        for (String k : keys) if (open == null && !r.has(k)) open = k;
        Set<Object> seen = new HashSet<>();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            boolean match = true;
            for (String k : keys) match &= match(r, k, (String) row.get(k));
            if (match && (open == null || seen.add(row.get(open)))) list.add(row);
        }
        return list;
    }

    static BigDecimal bonus(BackendState.Country c, BigDecimal amount) {
        for (int i = 0; i < BONUS.length; i++) {
            BigDecimal from = c.money((long) BONUS[i][0]), to = c.money((long) BONUS[i][1]);
            boolean last = i == BONUS.length - 1;
            if (amount.compareTo(from) >= 0 && (last ? amount.compareTo(to) <= 0 : amount.compareTo(to) < 0)) {
                return BackendState.money(amount.multiply(BigDecimal.valueOf(BONUS[i][2])));
            }
        }
        return BackendState.ZERO;
    }

    private static Object deposit(BackendServer server, Req r) {
        BackendState st = server.state;
        User u = r.user();
        if (u.simulate) throw new Fail("Please log in to deposit");
        BackendState.Country c = u.country();
        String[] ch = channel(c, r.s("channelCode"));
        BigDecimal amount = r.amount("amount"), min = c.money(DEPOSIT_MIN), max = c.money(DEPOSIT_MAX);
        if (amount.compareTo(min) < 0 || amount.compareTo(max) > 0) {
            throw new Fail(3, "10401", "The amount must be between " + text(min) + " and " + text(max),
                    amount.compareTo(max) > 0 ? m("maxAmount", text(max)) : m("minAmount", text(min)));
        }
        Order o = st.newOrder(u, "01", "D");
        o.status = "00";
        o.amount = amount;
        o.bonus = bonus(c, amount);
        o.channel = ch[3];
        o.channelCode = ch[1];
        o.payType = ch[2];
        if (r.has("userMobile")) u.kyc.put("depositMobile", r.s("userMobile"));
        if (r.has("upiId")) u.kyc.put("upiId", r.s("upiId"));
        String page = server.baseUrl + "pay/" + o.orderNo;
        Map<String, Object> reply = m("orderid", o.orderNo, "amount", text(amount), "channel", ch[3], "openType", ch[4],
                "apiurl", page, "weburl", page, "callbackurl", page + "/return", "webFlag", "0", "checkOutVersion", r.s("checkOutVersion"),
                "minAmount", text(min), "maxAmount", text(max), "merchantName", "Local");
        if ("paytm".equals(ch[3])) {
            reply.put("mid", "LOCAL");
            reply.put("txnToken", st.newToken());
        } else if ("cashfree_sdk".equals(ch[3])) {
            reply.put("apiurl", "session_" + o.orderNo);
            // the checkout's order, opened at the payment server as a merchant's server does
            PaymentServerStandIn.openOrder("session_" + o.orderNo, o.orderNo, amount.doubleValue(), o.currency,
                    u.kyc.getOrDefault("depositMobile", u.mobile), o.time + PAY_MINUTES * 60000, () -> "01".equals(o.status));
        } else if ("ovo".equals(ch[3])) {
            reply.remove("openType");
            reply.put("payModel", "02");
            reply.put("ovoParam", m("method", "POST", "waitFlag", "1", "ovoUrl", server.baseUrl + "ovo/notify",
                    "param", m("orderNo", o.orderNo, "mobile", r.s("userMobile"))));
        } else if ("pix".equals(ch[3])) {
            reply.put("qrCode", "00020126580014br.gov.bcb.pix0136" + o.orderNo + "5204000053039865406" + text(amount));
        } else if ("OPEN_SELF_PAGE".equals(ch[4])) {
            reply.put("barcode", String.format("646180%012d", Long.parseLong(o.orderNo.substring(1)) % 1000000000000L));
            reply.put("apiurl", reply.get("barcode")); // the virtual account or CLABE to pay to
            o.account.put("vaCode", reply.get("barcode")); // the order's detail answers it
            reply.put("defaultMin", "SPEI".equals(ch[2]) ? PAY_MINUTES * 60 : PAY_MINUTES); // the page's countdown: seconds for SPEI, else minutes
        }
        return reply;
    }

    private static Order order(BackendState st, User u, String orderNo) {
        Order o = orderNo == null ? null : st.orders.get(orderNo);
        if (o == null || o.user != u) throw new Fail("This order does not exist");
        return o;
    }

    private static BigDecimal withdrawable(BackendState st, User u, BigDecimal amount) {
        Map<String, Object> limits = restrictions(st, u);
        if (amount.compareTo(new BigDecimal(limits.get("minAmount").toString())) < 0
                || amount.compareTo(new BigDecimal(limits.get("maxAmount").toString())) > 0) {
            throw new Fail("The amount must be between " + text(new BigDecimal(limits.get("minAmount").toString())) + " and "
                    + text(new BigDecimal(limits.get("maxAmount").toString())));
        }
        if (amount.compareTo(u.balance) > 0) throw new Fail(1, "10301", "Insufficient balance", null);
        return amount;
    }

    private static Map<String, Object> restrictions(BackendState st, User u) {
        BackendState.Country c = u.country();
        long today = System.currentTimeMillis() / 86400000L, count = 0;
        for (Order o : st.orders.values()) if (o.user == u && "10".equals(o.type) && o.time / 86400000L == today) count++;
        return m("userId", Long.parseLong(u.userId), "accountNumber", u.email, "country", c.name, "token", u.token,
                "minAmount", c.money(WITHDRAW_MIN).doubleValue(), "maxAmount", c.money(WITHDRAW_MAX).doubleValue(),
                "withdrawNumber", (int) count, "maxWithdrawNumber", UserRoutes.level(u));
    }

    /** Payout account fields as the withdrawal request names them, kept per account type. */
    private static final String[] ACCOUNT = {"collectionAccountType", "holderName", "bankCode", "bankAccountNumber", "bankAccountDigit",
            "bankAccountType", "bankBranchNumber", "ifscCode", "pixType", "pixKey", "documentId", "email", "mobile"};

    private static Object withdraw(BackendState st, Req r) {
        User u = r.user();
        if (u.simulate) throw new Fail("Please log in to withdraw");
        BigDecimal amount = withdrawable(st, u, r.amount("amount"));
        String type = r.has("collectionAccountType") ? r.s("collectionAccountType") : "01";
        if ("01".equals(type) && "INDIA".equals(u.country().name) && !String.valueOf(r.s("ifscCode")).toUpperCase().matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            throw new Fail("Please enter a valid IFSC code");
        }
        if ("04".equals(type) && !String.valueOf(r.s("bankAccountNumber")).matches("\\d{18}")) throw new Fail("Please enter a valid CLABE");
        Map<String, Object> saved = new java.util.LinkedHashMap<>();
        for (String k : ACCOUNT) if (r.has(k)) saved.put(k, r.s(k));
        saved.put("collectionAccountType", type);
        saved.put("collectionAccountId", r.has("collectionAccountId") ? Long.parseLong(r.s("collectionAccountId")) : st.nextId());
        for (String[] b : BANKS) if (b[1].equals(r.s("bankCode"))) saved.put("bankName", b[2]);
        if (r.has("bankBranchNumber")) saved.put("bankBranchName", ""); // a branch typed by hand has no known name
        for (String[] b : BRAZIL_BRANCHES) if (b[3].equals(r.s("bankCode")) && b[5].equals(r.s("bankBranchNumber"))) saved.put("bankBranchName", b[4]);
        u.account.put(type, saved);
        Order o = st.newOrder(u, "10", "W");
        o.status = "0";
        o.amount = amount;
        o.fee = u.country().money(FEE);
        o.payType = type;
        o.account.putAll(saved);
        u.balance = u.balance.subtract(amount);
        o.bonus = u.bonus; // a withdrawal debits the bonus, which a cancel or failure gives back
        u.bonus = BackendState.ZERO;
        st.note(u, "Withdrawal requested", "Withdrawal " + o.orderNo + " of " + text(amount) + " is being processed.");
        return record(o);
    }

    /** The saved payout accounts, in the shapes of WithdrawalBankInfoBean and WithdrawMexicoInfoBean. */
    @SuppressWarnings("unchecked")
    private static Object account(BackendState st, User u) {
        Map<String, Object> bank = (Map<String, Object>) u.account.get("01"), wallet = (Map<String, Object>) u.account.get("02"),
                pix = (Map<String, Object>) u.account.get("03"), clabe = (Map<String, Object>) u.account.get("04");
        String withdrawable = text(u.balance);
        Map<String, Object> info = m("accountTypeSort", "04", "isSelection", "1", "withDrawableValue", withdrawable,
                "serviceFee", text(u.country().money(FEE)), "bonusAmount", text(u.bonus), "balanceBean", UserRoutes.balance(st, u),
                "restrictionsBean", restrictions(st, u), "email", u.email, "mobile", u.mobile);
        Map<String, Object> flat = bank != null ? bank : wallet;
        if (flat != null) {
            info.putAll(flat);
            info.put("isActivate", true);
        }
        if (bank != null) {
            info.put("bankAccount", m("collectionAccountId", bank.get("collectionAccountId"), "collectionAccountType", "01", "isActivate", true,
                    "bankHolderName", bank.get("holderName"), "holderName", bank.get("holderName"), "documentId", bank.get("documentId"),
                    "bankCode", bank.get("bankCode"), "bankName", bank.get("bankName"), "bankNumber", bank.get("bankAccountNumber"),
                    "bankAccountNumber", bank.get("bankAccountNumber"), "bankBranchNumber", bank.get("bankBranchNumber"),
                    "bankAccountDigit", bank.get("bankAccountDigit"), "bankAccountType", bank.get("bankAccountType"),
                    "email", bank.get("email"), "mobile", bank.get("mobile"), "mobilePhone", bank.get("mobile"), "withDrawableValue", withdrawable,
                    "serviceFee", info.get("serviceFee"), "bonusAmount", info.get("bonusAmount")));
        }
        if (pix != null) {
            info.put("pixAccount", m("collectionAccountId", pix.get("collectionAccountId"), "collectionAccountType", "03", "isActivate", true,
                    "holderName", pix.get("holderName"), "documentId", pix.get("documentId"), "pixType", pix.get("pixType"),
                    "pixKey", pix.get("pixKey"), "email", pix.get("email"), "withDrawableValue", withdrawable, "serviceFee", info.get("serviceFee"),
                    "bonusAmount", info.get("bonusAmount")));
        }
        if (clabe != null) {
            info.put("clableAccount", m("collectionAccountId", clabe.get("collectionAccountId"), "collectionAccountType", "04", "isActivate", true,
                    "holderName", clabe.get("holderName"), "bankAccountNumber", clabe.get("bankAccountNumber"), "bankCode", clabe.get("bankCode"),
                    "bankName", clabe.get("bankName"), "email", clabe.get("email"), "mobile", clabe.get("mobile"), "currencyType", u.country().currency));
        }
        for (Order o : st.orders.values()) if (o.user == u && "10".equals(o.type) && ("0".equals(o.status) || "00".equals(o.status))) info.put("orderDetails", detail(o));
        return info;
    }

    /** An order as DepositOrderDetailBean. */
    static Map<String, Object> record(Order o) {
        Map<String, Object> a = o.account;
        // a deposit that is not paid yet, or is under a dispute, offers the "having issues" link
        boolean issues = "01".equals(o.type) && (o.applyNo != null || "00".equals(o.status));
        return m("orderNo", o.orderNo, "applyNo", o.applyNo, "applyNoType", issues ? "1" : "0", "orderType", o.type, "orderStatus", o.status, "applyTime", o.time,
                "createTime", o.time, "confirmTime", o.updated, "applyAmount", text(o.amount), "depositAmount", text(o.amount),
                "realAmount", text(o.amount.subtract(o.fee)), "serviceFee", text(o.fee), "bonusAmount", text(o.bonus), "bonusType", "01",
                "currencyType", o.currency, "payType", o.payType, "payChannelType", o.channel, "payAppName", o.channelCode,
                "collectionAccountType", a.get("collectionAccountType"), "bankName", a.get("bankName"), "bankNum", a.get("bankAccountNumber"),
                "ifscCode", a.get("ifscCode"), "bankAccountDigit", a.get("bankAccountDigit"), "bankBranchNumber", a.get("bankBranchNumber"),
                "bankBranchName", a.get("bankBranchName"), "bankAccountType", a.get("bankAccountType"), "pixKey", a.get("pixKey"), "pixType", a.get("pixType"),
                "paytmNo", a.get("bankAccountNumber"), "paytmName", a.get("holderName"), "email", a.get("email"), "mobile", a.get("mobile"),
                "documentId", a.get("documentId"), "statusEnable", "0".equals(o.status),
                "reviewDesc", "01".equals(o.type) && "02".equals(o.status) ? "The payment failed" : null);
    }

    /** An order as OrderDetailBean, with the steps it went through. */
    private static Map<String, Object> detail(Order o) {
        Map<String, Object> d = record(o);
        d.put("orderCode", "10".equals(o.type) ? 2 : 1);
        d.put("orderType", o.account.get("collectionAccountType")); // here the payout account's kind: 01 bank card, 02 wallet, 03 PIX, 04 SPEI
        d.put("bonus", text(o.bonus));
        d.put("ifsc", o.account.get("ifscCode"));
        d.put("vaCode", o.account.get("vaCode"));
        d.put("abnormal", "0");
        List<Object> steps = new ArrayList<>();
        steps.add(m("status", "0", "time", o.time, "type", 1, "tag", 0));
        // a deposit opens processing; a withdrawal is under review ("0") until its payout is in process ("00")
        if (!"10".equals(o.type) || "00".equals(o.status)) steps.add(m("status", "00", "time", "10".equals(o.type) ? o.updated : o.time, "type", 2, "tag", 1));
        if (!"00".equals(o.status) && !"0".equals(o.status)) steps.add(m("status", o.status, "time", o.updated, "type", 3, "tag", 2, "isLastItem", true));
        d.put("processStatus", steps);
        d.put("paymentDetails", new ArrayList<>());
        return d;
    }

    private static Dispute dispute(BackendState st, Req r) {
        Dispute d = st.disputes.get(r.s("applyNo"));
        if (d == null || d.user != r.user()) throw new Fail("This request does not exist");
        return d;
    }

    /** A dispute as DropOrderDetailDataBean. */
    private static Map<String, Object> dispute(BackendState st, Dispute d) {
        Order o = st.orders.get(d.orderNo);
        return m("applyNo", d.applyNo, "orderNo", d.orderNo, "amount", text(d.amount), "status", d.status, "orderStatus", d.status,
                "urgent", d.urgent, "remark", d.remark, "payPic", d.payPic, "payAppName", d.payAppName, "contactEmail", d.contactEmail,
                "contactMobile", d.contactMobile, "createTime", d.created, "updateTime", d.updated, "paymentTime", d.paymentTime,
                "orderTime", o.time, "workflowInfos", d.steps);
    }
}
