// Stand-in for the platform's backend: orders and pay (orders get ids and stay unpaid; no payment
// is ever taken), coupons, rebate balance, exchange codes and Alipay marketing texts (from the
// settings' "coupons" section), the pay page and its QR code, and the red packet with its wallet,
// kept in memory per user.
package com.q1.backend;

import com.q1.backend.BackendServer.Call;
import com.q1.backend.BackendServer.Reply;
import com.q1.backend.BackendServer.Route;
import com.q1.backend.UserRoutes.Account;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class PayRoutes {
    static final class Order {
        String id;
        String gameOrderNo;
        String money;
        String userId;
        String item;
        String payType;
        int status;
    }

    /** One user's red packet: tasks with rewards, the wallet, payout accounts and the records. */
    static final class RedPacket {
        long id;
        /** The end of the activity, in seconds since 1970. */
        long deadline;
        int wallet;
        final List<Map<String, Object>> tasks = new ArrayList<>();
        final List<Map<String, Object>> walletRecords = new ArrayList<>();
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
        String alipay = "";
        String wechat = "";
    }

    private static final int ERR_ORDER = 200101001;
    private static final int ERR_NO_ORDER = 200101002;
    private static final int ERR_CODE = 200101003;
    private static final int ERR_WALLET = 300101001;
    private static final int[] WITHDRAW_STEPS = {30, 100, 500};
    private static final Map<String, Order> ORDERS = new LinkedHashMap<>();
    private static final Map<Long, RedPacket> PACKETS = new HashMap<>();
    /** Coupons got for exchange codes, by user id; each code's user. */
    private static final Map<String, List<JsonElement>> GRANTED = new HashMap<>();
    private static final Map<String, String> USED_CODES = new HashMap<>();
    private static long orderSeq;

    private PayRoutes() {
    }

    static void register(Map<String, Route> r) {
        r.put("order/add", PayRoutes::createOrder);
        r.put("order/status", PayRoutes::orderStatus);
        r.put("callback/sandboxnotify", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 0);
            m.put("message", "sandbox payments are not enabled; order " + c.p("orderid") + " stays unpaid");
            return Reply.ok(m, "sandbox notify refused");
        });
        r.put("coupon/list", PayRoutes::coupons);
        r.put("coupon/userrebate", PayRoutes::rebate);
        r.put("coupon/alipaymarketing", PayRoutes::marketing);
        r.put("coupon/exchange", PayRoutes::exchange);
        r.put("qrcode/create", PayRoutes::qrCode);
        r.put("redpacket/verify/isexist", UserRoutes.session((c, a) -> {
            Map<String, Object> m = icons(c);
            return Reply.ok(m, "red packet " + packet(a).id);
        }));
        r.put("redpacket/main", UserRoutes.session(PayRoutes::redPacketMain));
        r.put("redpacket/taskdetails", UserRoutes.session((c, a) -> {
            RedPacket p = packet(a);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : p.tasks) {
                if (c.p("typeid").isEmpty() || String.valueOf(t.get("typeId")).equals(c.p("typeid"))) {
                    list.add(t);
                }
            }
            return Reply.ok(list, list.size() + " tasks");
        }));
        r.put("redpacket/wallet/receive", UserRoutes.session(PayRoutes::receive));
        r.put("redpacket/wallet/record", UserRoutes.session((c, a) ->
                Reply.ok(packet(a).walletRecords, packet(a).walletRecords.size() + " wallet records")));
        r.put("redpacket/withdraw/record", UserRoutes.session((c, a) ->
                Reply.ok(packet(a).withdrawals, packet(a).withdrawals.size() + " withdrawals")));
        r.put("redpacket/withdraw/main", UserRoutes.session(PayRoutes::withdrawMain));
        r.put("redpacket/withdraw/template", UserRoutes.session((c, a) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int amount : WITHDRAW_STEPS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("amount", amount);
                m.put("isValidity", packet(a).wallet >= amount);
                list.add(m);
            }
            return Reply.ok(list, "wallet " + packet(a).wallet);
        }));
        r.put("redpacket/withdraw", UserRoutes.session(PayRoutes::withdraw));
        r.put("redpacket/bind/alipay", UserRoutes.session((c, a) -> bindPayout(c, a, true)));
        r.put("redpacket/bind/wechat", UserRoutes.session((c, a) -> bindPayout(c, a, false)));
    }

    // ---- orders ----

    private static Reply createOrder(Call c) {
        BigDecimal money;
        try {
            money = new BigDecimal(c.p("money").trim());
        } catch (NumberFormatException e) {
            money = BigDecimal.ZERO;
        }
        if (money.signum() <= 0) {
            return Reply.fail(ERR_ORDER, "the amount is not valid", "bad amount '" + c.p("money") + "'");
        }
        if (c.p("orderno").isEmpty()) {
            return Reply.fail(ERR_ORDER, "the game order number is missing", "no orderno");
        }
        Order o = new Order();
        o.id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++orderSeq % 10000);
        o.gameOrderNo = c.p("orderno");
        o.money = money.toPlainString();
        o.userId = c.p("userid");
        o.item = c.p("orderitem");
        o.payType = c.p("paytype");
        ORDERS.put(o.id, o);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("message", "order created, waiting for payment");
        m.put("orderid", o.id);
        m.put("url", "https://mpay." + c.domain() + "/pay?orderid=" + o.id + "&paytype=" + enc(o.payType) + "&money=" + o.money);
        String discount = "1".equals(c.p("discounttype")) ? ", coupon " + c.p("couponid") + " takes " + c.p("deductionamount")
                : "2".equals(c.p("discounttype")) ? ", balance takes " + c.p("deductionamount") : "";
        return Reply.ok(m, "order " + o.id + " for " + o.money + " (game order " + o.gameOrderNo + ")" + discount + " unpaid");
    }

    private static Order find(String no) {
        Order o = ORDERS.get(no);
        if (o != null) {
            return o;
        }
        for (Order each : ORDERS.values()) {
            if (each.gameOrderNo.equals(no)) {
                return each;
            }
        }
        return null;
    }

    /** 1 = paid; orders here never get paid, so the answer is 0. */
    private static Reply orderStatus(Call c) {
        Order o = find(c.p("orderno"));
        if (o == null) {
            return Reply.fail(ERR_NO_ORDER, "no such order", "order " + c.p("orderno") + " unknown");
        }
        return Reply.ok(o.status, "order " + o.id + " status " + o.status + " (unpaid)");
    }

    /** The pay page an order's url opens: it shows the order and takes no payment. */
    static Reply payPage(Call c) {
        Order o = find(c.p("orderid"));
        String text = o == null ? "No order given." : "Order " + o.id + " (" + esc(o.item) + "), amount " + o.money
                + ": unpaid. This stand-in takes no payment.";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Pay</title></head><body><p>"
                + text + "</p></body></html>";
        return Reply.raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8),
                o == null ? "pay page (no order)" : "pay page for order " + o.id + " (unpaid)");
    }

    /** A square picture of modules drawn from the content's digest (the content is not encoded). */
    private static Reply qrCode(Call c) throws Exception {
        String content = c.p("content");
        byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8));
        int n = 21;
        int scale = 8;
        BufferedImage img = new BufferedImage(n * scale, n * scale, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                int bit = y * n + x;
                boolean dark = ((digest[(bit / 8) % digest.length] >> (bit % 8)) & 1) == 1;
                for (int dy = 0; dy < scale; dy++) {
                    for (int dx = 0; dx < scale; dx++) {
                        img.setRGB(x * scale + dx, y * scale + dy, dark ? 0x000000 : 0xFFFFFF);
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Reply.raw(200, "image/png", out.toByteArray(), "code picture for " + content.length() + " chars");
    }

    // ---- coupons and balance (the settings' "coupons" section; amounts in hundredths) ----

    private static JsonObject couponSettings(Call c) {
        return AppRoutes.settings(c.domain()).getAsJsonObject("coupons");
    }

    /**
     * The settings' coupons and those the user got for exchange codes, each usable when the order
     * (money, in hundredths) reaches its minMoney.
     */
    private static Reply coupons(Call c) {
        long money = c.num("money", 0);
        List<JsonElement> held = new ArrayList<>();
        couponSettings(c).getAsJsonArray("list").forEach(held::add);
        held.addAll(GRANTED.getOrDefault(c.p("userid"), new ArrayList<>()));
        JsonArray list = new JsonArray();
        int usable = 0;
        for (JsonElement e : held) {
            JsonObject coupon = e.getAsJsonObject().deepCopy();
            boolean fits = money >= (coupon.has("minMoney") ? coupon.get("minMoney").getAsLong() : 0);
            coupon.addProperty("usable", fits ? 1 : 0);
            usable += fits ? 1 : 0;
            list.add(coupon);
        }
        return Reply.ok(list, list.size() + " coupons (" + usable + " usable on " + money + ") for user " + c.p("userid"));
    }

    /** The rebate balance; the part usable on an order of amount (hundredths) is at most the order. */
    private static Reply rebate(Call c) {
        JsonObject s = couponSettings(c);
        long balance = s.get("balance").getAsLong();
        long use = Math.max(0, Math.min(balance, c.num("amount", 0)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rebate", balance);
        m.put("ruleMsg", s.get("balanceRule").getAsString());
        List<Map<String, Object>> data = new ArrayList<>();
        if (use > 0) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("useRebate", use);
            data.add(d);
        }
        m.put("data", data);
        return Reply.ok(m, "rebate " + balance + ", " + use + " usable on " + c.num("amount", 0) + " for user " + c.p("userid"));
    }

    /** Alipay's marketing texts whose minMoney (hundredths) the amount (whole units) reaches. */
    private static Reply marketing(Call c) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.p("amount").trim()).movePointRight(2);
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        List<Map<String, Object>> operations = new ArrayList<>();
        for (JsonElement e : couponSettings(c).getAsJsonArray("alipayTips")) {
            JsonObject tip = e.getAsJsonObject();
            if (!tip.has("minMoney") || amount.compareTo(tip.get("minMoney").getAsBigDecimal()) >= 0) {
                Map<String, Object> view = new LinkedHashMap<>();
                view.put("operation_desc", tip.get("desc").getAsString());
                view.put("operation_tip", tip.get("tip").getAsString());
                Map<String, Object> op = new LinkedHashMap<>();
                op.put("view_data", view);
                operations.add(op);
            }
        }
        List<Map<String, Object>> channels = new ArrayList<>();
        if (!operations.isEmpty()) {
            Map<String, Object> channel = new LinkedHashMap<>();
            channel.put("operation_list", operations);
            channels.add(channel);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("channel_info_list", channels);
        return Reply.ok(m, operations.size() + " marketing texts for amount " + c.p("amount"));
    }

    /** A code of the settings grants its coupon to the user, once; code 1 in the answer = granted. */
    private static Reply exchange(Call c) {
        String code = c.p("code").trim();
        JsonObject codes = couponSettings(c).getAsJsonObject("codes");
        String known = null;
        for (String k : codes.keySet()) {
            if (k.equalsIgnoreCase(code)) {
                known = k;
            }
        }
        if (known == null) {
            return Reply.fail(ERR_CODE, "the exchange code is not valid", "code " + code + " unknown");
        }
        if (USED_CODES.containsKey(known)) {
            return Reply.fail(ERR_CODE, "the exchange code has been used", "code " + known + " already used by user " + USED_CODES.get(known));
        }
        if (c.p("userid").isEmpty()) {
            return Reply.fail(ERR_CODE, "no user", "code " + known + " without user");
        }
        JsonObject coupon = codes.getAsJsonObject(known);
        USED_CODES.put(known, c.p("userid"));
        GRANTED.computeIfAbsent(c.p("userid"), k -> new ArrayList<>()).add(coupon);
        Map<String, Object> m = Reply.envelope(0, "exchanged for " + coupon.get("couponName").getAsString(), null);
        m.put("code", 1);
        return Reply.json(200, m, "code " + known + " gives coupon " + coupon.get("couponID") + " to user " + c.p("userid"));
    }

    // ---- red packet ----

    private static RedPacket packet(Account a) {
        RedPacket p = PACKETS.get(a.id);
        if (p == null) {
            p = new RedPacket();
            p.id = 500000 + a.id;
            p.deadline = System.currentTimeMillis() / 1000 + 7 * 24 * 3600L;
            // One reward for the first login: finished and waiting to be received.
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("recordId", 1);
            t.put("typeId", 1);
            t.put("type", 0);
            t.put("mode", 1);
            t.put("status", 1);
            t.put("amount", 30);
            p.tasks.add(t);
            PACKETS.put(a.id, p);
        }
        return p;
    }

    private static Map<String, Object> icons(Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        String base = "https://kefu." + c.domain() + "/sdk_hongbao/icon/";
        m.put("iconExpand", base + "expand.png");
        m.put("iconCollapse", base + "collapse.png");
        m.put("iconBanner", base + "banner.png");
        return m;
    }

    private static Reply redPacketMain(Call c, Account a) {
        RedPacket p = packet(a);
        Map<String, Object> m = icons(c);
        m.put("redpacketid", p.id);
        m.put("deadLineTime", p.deadline);
        m.put("virtualWalletAmount", p.wallet);
        m.put("prizePool", 0);
        m.put("isHomePage", 1);
        m.put("floatBtnPercentage", 50);
        m.put("describeUrl", "https://kefu." + c.domain() + "/sdk_hongbao/describe.html");
        m.put("redPacketExchangeH5Url", "https://kefu." + c.domain() + "/sdk_hongbao/shipping/index.html");
        m.put("alipayAppId", "");
        m.put("weixinAppId", "");
        m.put("homePageTaskDetail", p.tasks);
        List<Map<String, Object>> types = new ArrayList<>();
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("typeId", 1);
        type.put("mode", 1);
        types.add(type);
        m.put("redPacketTasks", types);
        return Reply.ok(m, "red packet " + p.id + ", wallet " + p.wallet);
    }

    /** Moves the finished rewards named by recordids into the wallet. */
    private static Reply receive(Call c, Account a) {
        RedPacket p = packet(a);
        String ids = c.p("recordids");
        int got = 0;
        for (Map<String, Object> t : p.tasks) {
            String id = String.valueOf(t.get("recordId"));
            if (ids.matches(".*(^|[^0-9])" + id + "([^0-9]|$).*") && Integer.valueOf(1).equals(t.get("status"))) {
                t.put("status", 2);
                int amount = (Integer) t.get("amount");
                p.wallet += amount;
                got += amount;
                Map<String, Object> rec = new LinkedHashMap<>();
                rec.put("title", "reward " + id);
                rec.put("amount", amount);
                rec.put("createTime", now());
                p.walletRecords.add(rec);
            }
        }
        if (got == 0) {
            return Reply.fail(ERR_WALLET, "nothing to receive", "nothing received");
        }
        return Reply.ok(String.valueOf(p.wallet), "received " + got + ", wallet " + p.wallet);
    }

    private static Reply withdrawMain(Call c, Account a) {
        RedPacket p = packet(a);
        Map<String, Object> m = new LinkedHashMap<>();
        List<Map<String, Object>> types = new ArrayList<>();
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("typeId", 1);
        t.put("amount", p.wallet);
        types.add(t);
        m.put("typeList", types);
        m.put("withdrawAlipay", account(p.alipay));
        m.put("withdrawWeChat", account(p.wechat));
        return Reply.ok(m, "wallet " + p.wallet);
    }

    private static Map<String, Object> account(String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("account", name);
        return m;
    }

    /** type 1 pays out to Alipay, 2 to WeChat; the account must be bound and the wallet must cover it. */
    private static Reply withdraw(Call c, Account a) {
        RedPacket p = packet(a);
        int amount = (int) c.num("amount", 0);
        String to = c.num("type", 1) == 2 ? p.wechat : p.alipay;
        if (to.isEmpty()) {
            return Reply.fail(ERR_WALLET, "bind a payout account first", "no payout account");
        }
        if (amount <= 0 || amount > p.wallet) {
            return Reply.fail(ERR_WALLET, "the wallet does not cover this amount", "wallet " + p.wallet + " < " + amount);
        }
        p.wallet -= amount;
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("title", "withdrawal to " + to);
        rec.put("amount", amount);
        rec.put("status", 0);
        rec.put("createTime", now());
        p.withdrawals.add(rec);
        return Reply.ok(p.wallet, "withdrawal of " + amount + " pending, wallet " + p.wallet);
    }

    private static Reply bindPayout(Call c, Account a, boolean alipay) {
        String code = c.p("code");
        if (code.isEmpty()) {
            return Reply.fail(ERR_WALLET, "no authorisation code", "bind without code");
        }
        // Alipay's and WeChat's OAuth flows trade an authorisation code with the provider for the
        // user's account; here the code is never sent anywhere, and the bound name is only a
        // digest prefix of the code, so the same code always binds the same name.
        String name = (alipay ? "alipay-" : "wechat-") + Keys.sha256(code).substring(0, 8);
        if (alipay) {
            packet(a).alipay = name;
        } else {
            packet(a).wechat = name;
        }
        return Reply.ok(name, "payout account " + name + " bound");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
