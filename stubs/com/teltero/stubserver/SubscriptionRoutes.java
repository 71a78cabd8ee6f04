/*
 * Stand-in for the Views app's membership and dot (points) endpoints, part of the stand-in backend
 * ViewsStubServer: the package page (memberships, dot packages, the balance), Google Play top-up orders and their
 * verification, the recharge lists and the dots spent. A Google Play purchase is verified only when a test's own call registered
 * its purchase token (setPurchase): nothing is paid here otherwise. State is in memory.
 */
package com.teltero.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SubscriptionRoutes {
    /** Orders by number: productIdInternal, account, state ("created", "paid"). */
    static final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    /** Purchase tokens a test registered as paid, with their product. */
    static final Map<String, String> purchases = new ConcurrentHashMap<>();
    /** Dot balances by account. */
    static final Map<String, Integer> balances = new ConcurrentHashMap<>();
    /** Subscription price-change notices by id: email, notificationData. */
    static final Map<Integer, JsonObject> notices = new ConcurrentHashMap<>();
    /** Dots spent by account, oldest first: id, title, points, pointsStr, createTime. */
    static final Map<String, java.util.List<JsonObject>> spends = new ConcurrentHashMap<>();
    /** Kola records by account, newest last: amountStr, showTitle, transactionType (1 in, 0 out). */
    static final Map<String, java.util.List<JsonObject>> kolaFlows = new ConcurrentHashMap<>();

    /** The dot packages on sale: internal id, Play product id, dots, price. */
    private static final Object[][] DOT_PACKAGES = {
            {"dot_100", "teltero.dots.100", 100, "$0.99"},
            {"dot_600", "teltero.dots.600", 600, "$4.99"},
            {"dot_1400", "teltero.dots.1400", 1400, "$9.99"},
    };
    /** The memberships: internal id, Play product id, level, name, price. */
    private static final Object[][] MEMBERSHIPS = {
            {"vip_1", "teltero.vip.1", 1, "Member", "$4.99"},
            {"vip_2", "teltero.vip.2", 2, "Bronze", "$9.99"},
            {"vip_3", "teltero.vip.3", 3, "Silver", "$19.99"},
            {"vip_4", "teltero.vip.4", 4, "Gold", "$39.99"},
    };

    /** The kola packages: internal id, Play product id, kola, price, kind. */
    private static final Object[][] KOLA_PACKAGES = {
            {"kola_100", "teltero.kola.100", 100, "$0.99", "kola", null},
            {"kola_550", "teltero.kola.550", 550, "$4.99", "kola", null},
            {"kola_1200", "teltero.kola.1200", 1200, "$9.99", "kola", null},
    };

    private SubscriptionRoutes() {
    }

    public static void register() {
        ViewsStubServer.route("/siya/member/merchant/home", body -> ViewsStubServer.ok(home()));
        ViewsStubServer.route("/siya/order/topUp", SubscriptionRoutes::topUp);
        ViewsStubServer.route("/siya/payment/order/topup/google", SubscriptionRoutes::verify);
        ViewsStubServer.route("/siya/virtualcharacter/subscription/autoChargeDetail", body -> ViewsStubServer.ok(paidOrders(false)));
        ViewsStubServer.route("/siya/member/vip/info", body -> ViewsStubServer.ok(paidOrders(true)));
        ViewsStubServer.route("/siya/asset/point/flow/in/list", body -> ViewsStubServer.ok(dotEntries(body)));
        ViewsStubServer.route("/siya/asset/point/flow/out/list", body -> ViewsStubServer.ok(dailySpends(body)));
        ViewsStubServer.route("/siya/asset/point/flow/out/shortTerm/list", body -> ViewsStubServer.ok(recentSpends(body)));
        ViewsStubServer.route("/siya/asset/kola/flow/list", body -> ViewsStubServer.ok(kolaFlow(body)));
        ViewsStubServer.route("/siya/virtualcharacter/subscription/teltero/priceList", body -> ViewsStubServer.ok(kolaPackages()));
        ViewsStubServer.route("/siya/virtualcharacter/subscription/teltero/wallet/page", body -> ViewsStubServer.ok(wallet()));
        ViewsStubServer.route("/siya/order/stripe/payLink", SubscriptionRoutes::payLink);
        ViewsStubServer.route("/siya/notification/detail", SubscriptionRoutes::notice);
        ViewsStubServer.route("/siya/notification/operate", SubscriptionRoutes::operate);
    }

    /**
     * Tells {@code email} that a character's subscription price changes from {@code current} to {@code next} (what the
     * server sends when a character's owner changes the price); the notice waits for the user's choice. Returns its id.
     */
    public static int priceChange(String email, String character, int current, int next) {
        int id = (int) ViewsStubServer.nextId();
        JsonObject data = new JsonObject();
        data.addProperty("name", character);
        data.addProperty("siyaId", String.valueOf(id));
        data.addProperty("gender", 1);
        data.addProperty("avatarUrl", "");
        data.addProperty("currentSubPrice", current);
        data.addProperty("newSubPrice", next);
        data.addProperty("adjustmentTime", "2027-01-01");
        data.addProperty("expireTime", "2027-01-31");
        data.addProperty("nextDeductionTime", "2027-01-31");
        data.addProperty("operatingStatus", 0);
        JsonObject notice = new JsonObject();
        notice.addProperty("email", email);
        notice.add("notificationData", data);
        notices.put(id, notice);
        return id;
    }

    /** The choice made on a notice: 0 none yet, 1 the change accepted, 2 the subscription kept. */
    public static int choice(int noticeId) {
        return notices.get(noticeId).getAsJsonObject("notificationData").get("operatingStatus").getAsInt();
    }

    private static JsonObject ownNotice(JsonObject body) {
        JsonObject user = ViewsStubServer.requireUser();
        String id = ViewsStubServer.str(body, "notificationId");
        JsonObject notice = id == null ? null : notices.get(Integer.parseInt(id));
        if (notice == null || !notice.get("email").getAsString().equals(user.get("email").getAsString())) {
            throw new ViewsStubServer.StubError("NOTICE001", "no such notification");
        }
        return notice;
    }

    private static JsonObject notice(JsonObject body) {
        JsonObject notice = ownNotice(body);
        JsonObject data = new JsonObject();
        data.addProperty("notificationId", Integer.parseInt(ViewsStubServer.str(body, "notificationId")));
        data.addProperty("notificationType", 2);
        data.addProperty("readStatus", 1);
        data.add("notificationData", notice.getAsJsonObject("notificationData").deepCopy());
        return ViewsStubServer.ok(data);
    }

    private static JsonObject operate(JsonObject body) {
        JsonObject data = ownNotice(body).getAsJsonObject("notificationData");
        String choice = ViewsStubServer.str(body, "operatingStatus");
        if (data.get("operatingStatus").getAsInt() != 0) {
            throw new ViewsStubServer.StubError("NOTICE002", "already answered");
        }
        if (!"1".equals(choice) && !"2".equals(choice)) {
            throw new ViewsStubServer.StubError("NOTICE003", "no such choice");
        }
        data.addProperty("operatingStatus", Integer.parseInt(choice));
        data.addProperty("operatingTime", java.time.LocalDate.now().toString());
        return ViewsStubServer.ok(new JsonObject());
    }

    /** The kola packages on sale, paid by card or through Google Play. */
    private static JsonObject kolaPackages() {
        ViewsStubServer.requireUser();
        JsonArray list = new JsonArray();
        for (Object[] k : KOLA_PACKAGES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", list.size() + 1);
            o.addProperty("productIdInternal", (String) k[0]);
            o.addProperty("googleProductId", (String) k[1]);
            o.addProperty("legalName", k[2] + " Kola");
            o.addProperty("logoUrl", "");
            o.addProperty("chargeShowValueStr", String.valueOf(k[2]));
            o.addProperty("priceStr", (String) k[3]);
            o.addProperty("canSub", 1);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("normalList", list);
        data.addProperty("payTypeName", "Card");
        data.addProperty("payTypeLogo", "");
        return data;
    }

    /** The signed-in account's kola wallet: the balance (sum of its records). */
    private static JsonObject wallet() {
        JsonObject user = ViewsStubServer.requireUser();
        JsonObject data = new JsonObject();
        data.addProperty("balance", String.valueOf(kolaBalance(user.get("email").getAsString())));
        data.addProperty("aiAutoPurchasePoints", 0);
        data.add("aiPayAgentList", new JsonArray());
        return data;
    }

    public static int kolaBalance(String email) {
        int sum = 0;
        for (JsonObject row : kolaFlows.getOrDefault(email, java.util.List.of())) {
            sum += Integer.parseInt(row.get("amountStr").getAsString().replace("+", ""));
        }
        return sum;
    }

    /** Opens a card payment for a kola package: an order and its payment page (nothing is paid here). */
    private static JsonObject payLink(JsonObject body) {
        JsonObject opened = topUp(body);
        String number = opened.getAsJsonObject("data").get("orderNo").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("orderNumber", number);
        data.addProperty("paymentLinkUrl", System.getProperty(ViewsStubServer.BASE_URL_PROPERTY) + "pay/" + number);
        return ViewsStubServer.ok(data);
    }

    /** The signed-in account's kola records of the asked kind (transactionType), newest first, one page. */
    private static JsonObject kolaFlow(JsonObject body) {
        JsonObject user = ViewsStubServer.requireUser();
        String type = ViewsStubServer.str(body, "transactionType");
        int pageNum = body.has("pageNum") ? body.get("pageNum").getAsInt() : 1;
        int pageSize = body.has("pageSize") ? body.get("pageSize").getAsInt() : 20;
        java.util.List<JsonObject> all = new java.util.ArrayList<>(kolaFlows.getOrDefault(user.get("email").getAsString(), java.util.List.of()));
        java.util.Collections.reverse(all);
        JsonArray rows = new JsonArray();
        int seen = 0;
        for (JsonObject row : all) {
            if (type != null && !type.equals(row.get("transactionType").getAsString())) {
                continue;
            }
            if (seen++ >= (pageNum - 1) * pageSize && rows.size() < pageSize) {
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("flowVoList", rows);
        return data;
    }

    /** Adds kola to an account with the title its record shows (what a paid kola package or a gift does). */
    public static void creditKola(String email, int amount, String title) {
        JsonObject row = new JsonObject();
        row.addProperty("amountStr", "+" + amount);
        row.addProperty("showTitle", title);
        row.addProperty("transactionType", 1);
        kolaFlows.computeIfAbsent(email, e -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(row);
    }

    /** A record page with the signed-in account's balances for the plan header (dots are only bought here). */
    private static JsonObject withBalances(JsonObject data, JsonArray rows) {
        JsonObject user = ViewsStubServer.requireUser();
        int balance = balance(user.get("email").getAsString());
        data.addProperty("balance", balance);
        data.addProperty("balanceStr", String.valueOf(balance));
        data.addProperty("balanceVip", 0);
        data.addProperty("balanceVipStr", "0");
        data.addProperty("balanceAdditional", balance);
        data.addProperty("balanceAdditionalStr", String.valueOf(balance));
        data.add("rows", rows);
        data.addProperty("total", rows.size());
        return data;
    }

    /** The dots added to the signed-in account: one row per paid dot package order. */
    private static JsonObject dotEntries(JsonObject body) {
        JsonObject user = ViewsStubServer.requireUser();
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, JsonObject> e : orders.entrySet()) {
            JsonObject order = e.getValue();
            Object[] product = product(order.get("productIdInternal").getAsString());
            if (product.length == 4 && "paid".equals(order.get("state").getAsString())
                    && order.get("email").getAsString().equals(user.get("email").getAsString())) {
                JsonObject row = new JsonObject();
                row.addProperty("amountStr", "+" + product[2]);
                row.addProperty("showTitle", "Dot package");
                row.addProperty("transactionType", 1);
                rows.add(row);
            }
        }
        return withBalances(new JsonObject(), rows);
    }

    /** The signed-in account's paid memberships (or paid one-off orders), as recharge rows. */
    private static JsonArray paidOrders(boolean memberships) {
        JsonObject user = ViewsStubServer.requireUser();
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, JsonObject> e : orders.entrySet()) {
            JsonObject order = e.getValue();
            Object[] product = product(order.get("productIdInternal").getAsString());
            boolean membership = product.length == 5;
            if (!order.get("email").getAsString().equals(user.get("email").getAsString())
                    || !"paid".equals(order.get("state").getAsString()) || membership != memberships) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("chargeId", e.getKey());
            row.addProperty("payAmountStr", (String) product[product.length == 6 ? 3 : product.length - 1]);
            row.addProperty("paySource", 2);
            if (membership) {
                JsonObject vip = new JsonObject();
                vip.addProperty("vipLevel", (Integer) product[2]);
                vip.addProperty("vipStatus", 1);
                vip.add("chargeInfo", row);
                row = vip;
            }
            rows.add(row);
        }
        return rows;
    }

    /** Registers a Google Play purchase token as paid for {@code productId} (what Google Play would confirm). */
    public static void setPurchase(String purchaseToken, String productId) {
        purchases.put(purchaseToken, productId);
    }

    /** Leaves a paid order of {@code email} for {@code productIdInternal} (what a verified Google Play subscription leaves); its number. */
    public static String paidOrder(String email, String productIdInternal) {
        String number = "order-" + ViewsStubServer.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("productIdInternal", productIdInternal);
        order.addProperty("email", email);
        order.addProperty("state", "paid");
        orders.put(number, order);
        return number;
    }

    /** The orders opened so far, by number. */
    public static Map<String, JsonObject> orders() {
        return orders;
    }

    /** Adds dots to an account (what a verified dot package purchase does). */
    public static void credit(String email, int dots) {
        balances.merge(email, dots, Integer::sum);
    }

    /** Takes {@code dots} from an account for {@code title} (what a post's card costs), kept as a record of what was spent. */
    public static void spend(String email, int dots, String title) {
        balances.merge(email, -dots, Integer::sum);
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(ViewsStubServer.nextId()));
        row.addProperty("title", title);
        row.addProperty("points", dots);
        row.addProperty("pointsStr", "-" + dots);
        row.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        spends.computeIfAbsent(email, e -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(row);
    }

    /** The signed-in account's dots spent, newest first, one page after the record {@code lastId} (from the newest without it). */
    private static JsonObject recentSpends(JsonObject body) {
        JsonObject user = ViewsStubServer.requireUser();
        java.util.List<JsonObject> all = new java.util.ArrayList<>(spends.getOrDefault(user.get("email").getAsString(), java.util.List.of()));
        java.util.Collections.reverse(all);
        String lastId = ViewsStubServer.str(body, "lastId");
        int pageSize = body.has("pageSize") ? body.get("pageSize").getAsInt() : 10;
        int from = 0;
        for (int i = 0; lastId != null && i < all.size(); i++) {
            if (lastId.equals(all.get(i).get("id").getAsString())) {
                from = i + 1;
            }
        }
        JsonArray rows = new JsonArray();
        all.subList(from, Math.min(all.size(), from + pageSize)).forEach(rows::add);
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        data.addProperty("total", all.size());
        if (rows.size() > 0) {
            JsonObject last = rows.get(rows.size() - 1).getAsJsonObject();
            data.add("lastId", last.get("id"));
            data.addProperty("endDate", last.get("createTime").getAsString().substring(0, 10));
        }
        return data;
    }

    /** The signed-in account's dots spent a day, newest day first, each with what they went on; one page of days. */
    private static JsonObject dailySpends(JsonObject body) {
        JsonObject user = ViewsStubServer.requireUser();
        Map<String, Map<String, Integer>> days = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        for (JsonObject spent : spends.getOrDefault(user.get("email").getAsString(), java.util.List.of())) {
            days.computeIfAbsent(spent.get("createTime").getAsString().substring(0, 10), d -> new java.util.LinkedHashMap<>())
                    .merge(spent.get("title").getAsString(), spent.get("points").getAsInt(), Integer::sum);
        }
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        days.forEach((day, titles) -> {
            JsonArray services = new JsonArray();
            titles.forEach((title, points) -> {
                JsonObject service = new JsonObject();
                service.addProperty("service", title);
                service.addProperty("pointsStr", "-" + points);
                services.add(service);
            });
            JsonObject row = new JsonObject();
            row.addProperty("staticsDate", day);
            row.addProperty("totalPointsStr", "-" + titles.values().stream().mapToInt(Integer::intValue).sum());
            row.add("serviceVoList", services);
            rows.add(row);
        });
        JsonObject page = HumanRoutes.page(rows, body);
        JsonObject data = withBalances(new JsonObject(), page.getAsJsonArray("rows"));
        data.add("total", page.get("total"));
        return data;
    }

    public static int balance(String email) {
        return balances.getOrDefault(email, 0);
    }

    static void reset() {
        orders.clear();
        purchases.clear();
        balances.clear();
        spends.clear();
        kolaFlows.clear();
        notices.clear();
    }

    private static JsonObject home() {
        JsonObject user = ViewsStubServer.requireUser();
        String email = user.get("email").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("balance", String.valueOf(balance(email)));
        data.addProperty("balanceStr", String.valueOf(balance(email)));
        data.add("vipLevel", user.get("vipLevel"));
        data.addProperty("vipStatus", 0);
        JsonArray members = new JsonArray();
        for (Object[] m : MEMBERSHIPS) {
            JsonObject o = new JsonObject();
            o.addProperty("productIdInternal", (String) m[0]);
            o.addProperty("googleProductId", (String) m[1]);
            o.addProperty("subLevel", (Integer) m[2]);
            o.addProperty("levelName", (String) m[3]);
            o.addProperty("priceStr", (String) m[4]);
            o.addProperty("canSub", 1);
            members.add(o);
        }
        JsonArray dots = new JsonArray();
        for (Object[] d : DOT_PACKAGES) {
            JsonObject o = new JsonObject();
            o.addProperty("productIdInternal", (String) d[0]);
            o.addProperty("googleProductId", (String) d[1]);
            o.addProperty("pointValue", (Integer) d[2]);
            o.addProperty("priceStr", (String) d[3]);
            o.addProperty("canSub", 1);
            dots.add(o);
        }
        data.add("memberList", members);
        data.add("additionalList", dots);
        JsonObject permissions = new JsonObject();
        for (int level = 1; level <= 4; level++) {
            JsonArray list = new JsonArray();
            for (int i = 1; i <= level + 1; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("permissionName", "Benefit " + i);
                p.addProperty("enabled", true);
                list.add(p);
            }
            permissions.add(String.valueOf(level), list);
        }
        data.add("permissionsMap", permissions);
        return data;
    }

    private static Object[] product(String productIdInternal) {
        for (Object[] d : DOT_PACKAGES) {
            if (d[0].equals(productIdInternal)) {
                return d;
            }
        }
        for (Object[] m : MEMBERSHIPS) {
            if (m[0].equals(productIdInternal)) {
                return m;
            }
        }
        for (Object[] k : KOLA_PACKAGES) {
            if (k[0].equals(productIdInternal)) {
                return k;
            }
        }
        return null;
    }

    private static JsonObject topUp(JsonObject body) {
        JsonObject user = ViewsStubServer.requireUser();
        Object[] product = product(ViewsStubServer.str(body, "productIdInternal"));
        if (product == null) {
            throw new ViewsStubServer.StubError("ORDER001", "no such product");
        }
        String number = "order-" + ViewsStubServer.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("productIdInternal", (String) product[0]);
        order.addProperty("email", user.get("email").getAsString());
        order.addProperty("state", "created");
        orders.put(number, order);
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", number);
        data.addProperty("productId", (String) product[1]);
        return ViewsStubServer.ok(data);
    }

    private static JsonObject verify(JsonObject body) {
        JsonObject user = ViewsStubServer.requireUser();
        String number = ViewsStubServer.str(body, "orderNumber");
        JsonObject order = number == null ? null : orders.get(number);
        if (order == null || !order.get("email").getAsString().equals(user.get("email").getAsString())) {
            throw new ViewsStubServer.StubError("ORDER002", "no such order");
        }
        Object[] product = product(order.get("productIdInternal").getAsString());
        String token = ViewsStubServer.str(body, "purchaseToken");
        if (token == null || !product[1].equals(purchases.get(token))) {
            throw new ViewsStubServer.StubError("PAY001", "purchase not verified");
        }
        if (!"paid".equals(order.get("state").getAsString())) {
            purchases.remove(token);
            if (product.length == 4) {
                balances.merge(order.get("email").getAsString(), (Integer) product[2], Integer::sum);
            } else if (product.length == 5) {
                user.addProperty("vipLevel", (Integer) product[2]);
            } else if (product.length == 6) {
                creditKola(order.get("email").getAsString(), (Integer) product[2], product[2] + " Kola");
            }
            // marked paid only once credited, so that whoever sees the state also sees the balance
            order.addProperty("state", "paid");
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderNumber", number);
        data.addProperty("orderResult", 1);
        data.addProperty("orderStatus", 1);
        data.addProperty("balanceStr", String.valueOf(balance(order.get("email").getAsString())));
        // what was bought: a dot package adds its dots (charge type 1); a membership names its level
        data.addProperty("vipChargeType", 1);
        if (product.length != 5) {
            data.addProperty("vipChargedPoints", String.valueOf(product[2]));
        } else {
            data.addProperty("vipLevel", (Integer) product[2]);
            data.addProperty("vipName", (String) product[3]);
        }
        return ViewsStubServer.ok(data);
    }
}
