// Part of the server stand-in: goods, cart, orders and payment, coupons, points mall.
package com.obradex.alliance.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The catalogue, pay types and coupon rules live in state.shop; a user's cart lines, vouchers, exchange coupons,
 * orders and points-mall orders under state.carts / vouchers / exchangeCoupons / orders / pointOrders [phone].
 * Income spent on an order becomes a payment in state.profit[phone], which the profit stand-in takes off the balance.
 */
class ShopApi {
    private static final Gson gson = new Gson();
    private static final String[] STATES = {null, "unused", "used", "expired"};

    static void register(StubServer server) {
        server.route("/goods/list", req -> {
            JsonArray goods = new JsonArray();
            for (JsonElement each : shop(server).getAsJsonArray("goods")) {
                JsonObject item = each.getAsJsonObject().deepCopy();
                if ("1".equals(item.get("status").getAsString())) {
                    item.add("expressFree", shop(server).getAsJsonObject("express").get("fee"));
                    item.add("expressFreeAmount", shop(server).getAsJsonObject("express").get("freeAmount"));
                    goods.add(item);
                }
            }
            // the user's exchange coupons by the goods type they buy
            JsonObject conf = new JsonObject();
            for (JsonObject coupon : coupons(server, req, "exchangeCoupons", "expireTime", "unused")) {
                String dictId = coupon.get("dictId").getAsString();
                if (!conf.has(dictId)) {
                    conf.add(dictId, new JsonArray());
                }
                JsonObject check = new JsonObject();
                check.add("id", coupon.get("id"));
                conf.getAsJsonArray(dictId).add(check);
            }
            JsonObject answer = new JsonObject();
            answer.add("goods", goods);
            answer.add("couponConf", conf);
            return answer;
        });

        server.route("/cart/add", req -> {
            JsonObject goods = goods(server, Integer.parseInt(req.get("goodsId")));
            JsonArray cart = mine(server, "carts", req);
            JsonObject line = null;
            for (JsonElement each : cart) {
                if (each.getAsJsonObject().get("goodsId").getAsInt() == goods.get("id").getAsInt()) {
                    line = each.getAsJsonObject();
                }
            }
            int count = Integer.parseInt(req.get("count")) + (line == null ? 0 : line.get("count").getAsInt());
            checkCount(goods, count);
            if (line == null) {
                line = new JsonObject();
                line.addProperty("id", nextSeq(server));
                line.add("goodsId", goods.get("id"));
                line.addProperty("selectFlag", true);
                cart.add(line);
            }
            line.addProperty("count", count);
            return null;
        });
        server.route("/cart/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement each : mine(server, "carts", req)) {
                JsonObject line = each.getAsJsonObject();
                JsonObject item = item(goods(server, line.get("goodsId").getAsInt()), line.get("count").getAsInt());
                item.add("id", line.get("id"));
                item.add("selectFlag", line.get("selectFlag"));
                list.add(item);
            }
            return list;
        });
        server.route("/cart/update", req -> {
            JsonObject line = byId(mine(server, "carts", req), "id", req.get("id"), "购物车中没有该商品");
            JsonObject goods = goods(server, line.get("goodsId").getAsInt());
            int count = Integer.parseInt(req.get("count"));
            checkCount(goods, count);
            line.addProperty("count", count);
            return price(goods, count);
        });
        server.route("/cart/select", req -> {
            JsonArray ids = JsonParser.parseString(req.get("ids")).getAsJsonArray();
            for (JsonElement each : mine(server, "carts", req)) {
                if (ids.contains(each.getAsJsonObject().get("id"))) {
                    each.getAsJsonObject().addProperty("selectFlag", Boolean.parseBoolean(req.get("select")));
                }
            }
            return null;
        });
        server.route("/cart/delete", req -> {
            JsonArray ids = JsonParser.parseString(req.get("ids")).getAsJsonArray();
            if (ids.size() == 0) {
                throw new StubServer.Refusal("请选择要删除的商品");
            }
            removeIf(mine(server, "carts", req), line -> ids.contains(line.get("id")));
            return null;
        });

        server.route("/order/goods", req -> {
            JsonArray lines = lines(server, req.get("goods"));
            JsonObject answer = new JsonObject();
            answer.addProperty("totalAmount", total(lines));
            answer.add("goodsList", lines);
            return answer;
        });
        server.route("/order/payAmount", req -> new BigDecimal(req.get("goodsAmount"))
                .subtract(new BigDecimal(req.get("couponAmount"))).subtract(new BigDecimal(req.get("profitAmount"))).max(BigDecimal.ZERO));
        server.route("/order/expressFee", req -> fee(server, new BigDecimal(req.get("goodsAmount"))));
        server.route("/order/payTypes", req -> shop(server).get("payTypes"));
        server.route("/order/transferBank", req -> shop(server).get("transferBank"));
        server.route("/coupon/forOrder", req -> {
            JsonArray lines = lines(server, req.get("goods"));
            JsonArray usable = new JsonArray();
            for (JsonObject voucher : coupons(server, req, "vouchers", "temp1", "unused")) {
                usable.add(voucher);
            }
            JsonObject rules = shop(server).getAsJsonObject("voucherRules").deepCopy();
            JsonObject conf = new JsonObject();
            for (String source : rules.keySet()) {
                for (String face : rules.getAsJsonObject(source).keySet()) {
                    JsonObject rule = rules.getAsJsonObject(source).getAsJsonObject(face);
                    rule.addProperty("count", allowed(rule, lines));
                }
                JsonObject item = new JsonObject();
                item.add("item", rules.get(source));
                conf.add(source, item);
            }
            JsonObject answer = new JsonObject();
            answer.add("dataList", usable);
            answer.add("voucherConfMap", conf);
            return answer;
        });
        server.route("/coupon/list", req -> {
            JsonObject answer = counts(server, req, "vouchers", "temp1", "allCashCouponMapCount", "notUsedMapCount", "usedMapCount", "expiredMapCount");
            JsonArray items = new JsonArray();
            for (JsonObject voucher : page(coupons(server, req, "vouchers", "temp1", STATES[Integer.parseInt(req.get("status"))]), req)) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"orderNo", "temp1", "payamt", "scope"}) {
                    item.add(field, voucher.get(field));
                }
                String state = state(voucher, "temp1");
                item.addProperty("rewardType", "unused".equals(state) ? "1" : "expired".equals(state) ? "2" : "3");
                items.add(item);
            }
            answer.add("items", items);
            return answer;
        });
        server.route("/coupon/exchangeList", req -> {
            JsonObject answer = counts(server, req, "exchangeCoupons", "expireTime", "allCount", "unUsedCount", "usedCount", "expiredCount");
            String status = req.get("status");
            JsonArray list = new JsonArray();
            for (JsonObject coupon : page(coupons(server, req, "exchangeCoupons", "expireTime", status.isEmpty() ? null : status), req)) {
                JsonObject item = coupon.deepCopy();
                item.addProperty("status", state(coupon, "expireTime"));
                list.add(item);
            }
            answer.add("dataList", list);
            return answer;
        });

        server.route("/order/create", req -> {
            JsonArray lines = lines(server, req.get("goods"));
            BigDecimal goodsAmount = total(lines);
            BigDecimal fee = "快递".equals(req.get("expressType")) ? fee(server, goodsAmount) : BigDecimal.ZERO;
            List<JsonObject> vouchers = new ArrayList<>();
            BigDecimal couponAmount = BigDecimal.ZERO;
            for (JsonElement id : JsonParser.parseString(req.get("couponIds")).getAsJsonArray()) {
                JsonObject voucher = byId(mine(server, "vouchers", req), "id", id.getAsString(), "代金券不可用");
                vouchers.add(voucher);
                couponAmount = couponAmount.add(voucher.get("payamt").getAsBigDecimal());
                JsonObject rule = rule(server, voucher);
                long sameFace = vouchers.stream().filter(v -> rule(server, v) == rule).count();
                if (!"unused".equals(state(voucher, "temp1")) || rule == null || sameFace > allowed(rule, lines)) {
                    throw new StubServer.Refusal("代金券不可用");
                }
            }
            BigDecimal profit = new BigDecimal(req.get("profitAmount"));
            if (profit.signum() > 0) {
                AccountApi.checkPayPassword(req.user, req.get("payPassword"));
                if (profit.compareTo(ProfitApi.balance(ProfitApi.mine(server, req))) > 0) {
                    throw new StubServer.Refusal("可用收益不足");
                }
            }
            BigDecimal due = goodsAmount.add(fee).subtract(couponAmount).subtract(profit).max(BigDecimal.ZERO);
            String key = req.get("payType") == null ? "" : req.get("payType");
            JsonObject payType = key.isEmpty() ? null : byId(shop(server).getAsJsonArray("payTypes"), "order_key", key, "不支持该付款方式");
            if (due.signum() > 0 && payType == null) {
                throw new StubServer.Refusal("请选择付款方式");
            }
            JsonObject order = order(server, req, lines, goodsAmount);
            order.addProperty("orderStatus", due.signum() > 0 ? "1" : "2");
            order.addProperty("payType", due.signum() > 0 ? payType.get("order_key").getAsString() : "");
            order.addProperty("payTypeName", due.signum() > 0 ? payType.get("order_name").getAsString() : "代金券/收益抵扣");
            order.addProperty("expressAmount", fee);
            order.addProperty("voucherAmount", couponAmount);
            order.addProperty("profitAmount", profit);
            order.addProperty("realityAmount", due);
            if (due.signum() > 0 && !order.get("payType").getAsString().matches("SDK_PAY|ALI_PAY")) {
                JsonObject bank = shop(server).getAsJsonObject("transferBank");
                order.add("bankName", bank.get("bankName"));
                order.add("bankAccountName", bank.get("accountName"));
                order.add("bankAccountNo", bank.get("accountNo"));
            }
            for (JsonObject voucher : vouchers) {
                voucher.addProperty("status", "used");
                voucher.add("usedBy", order.get("orderNo"));
            }
            if (profit.signum() > 0) {
                JsonObject payment = new JsonObject();
                payment.addProperty("title", "购买商品 订单" + order.get("orderNo").getAsString());
                payment.addProperty("amount", profit);
                payment.add("createTime", order.get("createTime"));
                payment.add("orderNo", order.get("orderNo"));
                ProfitApi.mine(server, req).getAsJsonArray("payments").add(payment);
            }
            if ("true".equals(req.get("fromCart"))) {
                JsonArray cartIds = JsonParser.parseString(req.get("cartIds")).getAsJsonArray();
                removeIf(mine(server, "carts", req), line -> cartIds.contains(line.get("id")));
            }
            return due.signum() > 0 ? payment(server, order) : null;
        });
        server.route("/order/exchange", req -> {
            JsonArray lines = lines(server, req.get("goods"));
            JsonArray ids = JsonParser.parseString(req.get("couponIds")).getAsJsonArray();
            if (ids.size() != Integer.parseInt(req.get("goodsCount"))) {
                throw new StubServer.Refusal("兑换券数量与商品数量不符");
            }
            List<JsonObject> coupons = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject coupon = byId(mine(server, "exchangeCoupons", req), "id", id.getAsString(), "兑换券不可用");
                if (!"unused".equals(state(coupon, "expireTime")) || coupons.contains(coupon)
                        || !coupon.get("dictId").equals(lines.get(0).getAsJsonObject().get("dictId"))) {
                    throw new StubServer.Refusal("兑换券不可用");
                }
                coupons.add(coupon);
            }
            JsonObject order = order(server, req, lines, total(lines));
            order.addProperty("orderStatus", "2");
            order.addProperty("payType", "");
            order.addProperty("payTypeName", "兑换券兑换");
            for (String field : new String[]{"expressAmount", "voucherAmount", "profitAmount", "realityAmount"}) {
                order.addProperty(field, 0);
            }
            for (JsonObject coupon : coupons) {
                coupon.addProperty("status", "used");
                coupon.add("usedBy", order.get("orderNo"));
            }
            return null;
        });
        server.route("/order/list", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement each : mine(server, "orders", req)) {
                if (req.get("status") == null || req.get("status").equals(each.getAsJsonObject().get("orderStatus").getAsString())) {
                    found.add(each.getAsJsonObject());
                }
            }
            int size = Integer.parseInt(req.get("pageSize"));
            int from = Math.min(found.size(), (Integer.parseInt(req.get("page")) - 1) * size);
            return found.subList(from, Math.min(found.size(), from + size));
        });
        server.route("/order/detail", req -> byId(mine(server, "orders", req), "orderNo", req.get("orderno"), "订单不存在"));
        server.route("/order/continuePay", req -> {
            JsonObject order = unpaid(server, req);
            return order.get("realityAmount").getAsBigDecimal().signum() > 0 ? payment(server, order) : null;
        });
        server.route("/order/cancel", req -> {
            JsonObject order = unpaid(server, req);
            order.addProperty("orderStatus", "5");
            for (JsonElement each : mine(server, "vouchers", req)) {
                if (order.get("orderNo").equals(each.getAsJsonObject().get("usedBy"))) {
                    each.getAsJsonObject().addProperty("status", "unused");
                    each.getAsJsonObject().remove("usedBy");
                }
            }
            removeIf(ProfitApi.mine(server, req).getAsJsonArray("payments"), payment -> order.get("orderNo").equals(payment.get("orderNo")));
            return null;
        });

        server.route("/point/task", req -> byId(shop(server).getAsJsonArray("tasks"), "id", req.get("id"), "商品不存在"));
        server.route("/point/order", req -> {
            AccountApi.checkPayPassword(req.user, req.get("payPassword"));
            JsonObject task = byId(shop(server).getAsJsonArray("tasks"), "id", req.get("id"), "商品不存在");
            int count = Integer.parseInt(req.get("count"));
            if (count < 1) {
                throw new StubServer.Refusal("请选择兑换数量");
            }
            if (req.get("takeAddress") == null) {
                throw new StubServer.Refusal("请选择收货地址");
            }
            BigDecimal points = task.get("points").getAsBigDecimal().multiply(new BigDecimal(count));
            BigDecimal have = req.user.has("points") ? req.user.get("points").getAsBigDecimal() : BigDecimal.ZERO;
            if (points.compareTo(have) > 0) {
                throw new StubServer.Refusal("积分不足");
            }
            req.user.addProperty("points", have.subtract(points));
            JsonObject order = new JsonObject();
            order.addProperty("id", nextSeq(server));
            order.add("taskId", task.get("id"));
            order.addProperty("count", count);
            order.addProperty("points", points);
            order.addProperty("reward", task.get("reward").getAsBigDecimal().multiply(new BigDecimal(count)));
            for (String field : new String[]{"takeOperator", "takePhone", "takeAddress", "takeCity"}) {
                order.addProperty(field, req.get(field));
            }
            mine(server, "pointOrders", req).add(order);
            return order.get("id");
        });
    }

    private static JsonObject shop(StubServer server) {
        return server.state.getAsJsonObject("shop");
    }

    /** The user's records under state[kind][phone], made on first use. */
    private static JsonArray mine(StubServer server, String kind, StubServer.Req req) {
        if (!server.state.has(kind)) {
            server.state.add(kind, new JsonObject());
        }
        JsonObject all = server.state.getAsJsonObject(kind);
        String phone = req.user.get("Phone").getAsString();
        if (!all.has(phone)) {
            all.add(phone, new JsonArray());
        }
        return all.getAsJsonArray(phone);
    }

    /** The record whose field has this value, else the refusal. */
    private static JsonObject byId(JsonArray records, String field, String value, String refusal) {
        for (JsonElement each : records) {
            if (each.getAsJsonObject().get(field).getAsString().equals(value)) {
                return each.getAsJsonObject();
            }
        }
        throw new StubServer.Refusal(refusal);
    }

    private static void removeIf(JsonArray records, java.util.function.Predicate<JsonObject> test) {
        for (int i = records.size() - 1; i >= 0; i--) {
            if (test.test(records.get(i).getAsJsonObject())) {
                records.remove(i);
            }
        }
    }

    private static int nextSeq(StubServer server) {
        int seq = shop(server).get("orderSeq").getAsInt() + 1;
        shop(server).addProperty("orderSeq", seq);
        return seq;
    }

    private static JsonObject goods(StubServer server, int id) {
        return byId(shop(server).getAsJsonArray("goods"), "id", String.valueOf(id), "商品不存在");
    }

    /** A count must be on sale, within the goods' minimum and maximum and a whole number of its steps. */
    private static void checkCount(JsonObject goods, int count) {
        int step = goods.get("temp5").getAsInt();
        if (!"1".equals(goods.get("status").getAsString())) {
            throw new StubServer.Refusal(goods.get("info").getAsString() + "已下架");
        } else if (count < goods.get("astrictMinno").getAsInt()) {
            throw new StubServer.Refusal("不能小于最小购买数量");
        } else if (count > goods.get("astrictMaxno").getAsInt()) {
            throw new StubServer.Refusal("不能大于最大购买数量");
        } else if (count % step != 0) {
            throw new StubServer.Refusal("数量应是" + step + "的整数倍！");
        }
    }

    /** The unit price for a count: the list price, or the price of the largest tier the count reaches. */
    private static BigDecimal price(JsonObject goods, int count) {
        BigDecimal price = goods.get("temp2").getAsBigDecimal();
        if (goods.has("tiers")) {
            for (JsonElement tier : goods.getAsJsonArray("tiers")) {
                if (count >= tier.getAsJsonObject().get("count").getAsInt()) {
                    price = tier.getAsJsonObject().get("price").getAsBigDecimal();
                }
            }
        }
        return price;
    }

    /** A goods line as the app's ShopGoods reads it. */
    private static JsonObject item(JsonObject goods, int count) {
        JsonObject item = new JsonObject();
        item.add("goodsId", goods.get("id"));
        item.add("dictId", goods.get("dictId"));
        item.add("machineType", goods.get("dictId"));
        item.add("type", goods.get("type"));
        item.add("goodsType", goods.get("type"));
        item.add("source", goods.get("source"));
        item.add("info", goods.get("info"));
        item.add("imgurl", goods.get("Imgurl"));
        item.add("imgUrl", goods.get("Imgurl"));
        item.add("temp5", goods.get("temp5"));
        item.add("goodsStatus", goods.get("status"));
        item.add("maxNo", goods.get("astrictMaxno"));
        item.add("minNo", goods.get("astrictMinno"));
        item.addProperty("count", count);
        item.addProperty("unitPrice", price(goods, count));
        item.addProperty("amount", price(goods, count).multiply(new BigDecimal(count)));
        return item;
    }

    /** The ordered lines (JSON PayGoods) priced from the catalogue. */
    private static JsonArray lines(StubServer server, String json) {
        JsonArray lines = new JsonArray();
        for (JsonElement each : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject sent = each.getAsJsonObject();
            JsonObject goods = goods(server, sent.get("goodsId").getAsInt());
            checkCount(goods, sent.get("count").getAsInt());
            JsonObject line = item(goods, sent.get("count").getAsInt());
            line.add("id", sent.get("id"));
            lines.add(line);
        }
        if (lines.size() == 0) {
            throw new StubServer.Refusal("没有商品");
        }
        return lines;
    }

    private static BigDecimal total(JsonArray lines) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement line : lines) {
            total = total.add(line.getAsJsonObject().get("amount").getAsBigDecimal());
        }
        return total;
    }

    private static BigDecimal fee(StubServer server, BigDecimal goodsAmount) {
        JsonObject express = shop(server).getAsJsonObject("express");
        return goodsAmount.compareTo(express.get("freeAmount").getAsBigDecimal()) >= 0 ? BigDecimal.ZERO : express.get("fee").getAsBigDecimal();
    }

    /** "used", "expired" (past its day) or "unused". */
    private static String state(JsonObject coupon, String expiry) {
        if ("used".equals(coupon.get("status").getAsString())) {
            return "used";
        }
        return coupon.get(expiry).getAsString().compareTo(LocalDate.now().toString()) < 0 ? "expired" : "unused";
    }

    /** The user's coupons of a kind in one state (null: all). */
    private static List<JsonObject> coupons(StubServer server, StubServer.Req req, String kind, String expiry, String state) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement each : mine(server, kind, req)) {
            if (state == null || state.equals(state(each.getAsJsonObject(), expiry))) {
                found.add(each.getAsJsonObject());
            }
        }
        return found;
    }

    /** The counts of the user's coupons of a kind: all, unused, used, expired, under these names. */
    private static JsonObject counts(StubServer server, StubServer.Req req, String kind, String expiry, String... names) {
        JsonObject counts = new JsonObject();
        for (int i = 0; i < names.length; i++) {
            counts.addProperty(names[i], coupons(server, req, kind, expiry, STATES[i]).size());
        }
        return counts;
    }

    private static List<JsonObject> page(List<JsonObject> found, StubServer.Req req) {
        int from = Math.min(found.size(), Integer.parseInt(req.get("offset")));
        return found.subList(from, Math.min(found.size(), from + Integer.parseInt(req.get("pageSize"))));
    }

    private static JsonObject rule(StubServer server, JsonObject voucher) {
        JsonObject rules = shop(server).getAsJsonObject("voucherRules").getAsJsonObject(voucher.get("source").getAsString());
        return rules == null ? null : rules.getAsJsonObject(voucher.get("payamt").getAsBigDecimal().toString());
    }

    /** How many vouchers of a rule an order may use: one per full rule amount of the goods of its sources and types. */
    private static int allowed(JsonObject rule, JsonArray lines) {
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement each : lines) {
            JsonObject line = each.getAsJsonObject();
            if (rule.getAsJsonObject("type").get("value").getAsString().contains(line.get("source").getAsString())
                    && rule.getAsJsonObject("goodsType").get("value").getAsString().contains(line.get("type").getAsString())) {
                amount = amount.add(line.get("amount").getAsBigDecimal());
            }
        }
        return amount.divide(rule.getAsJsonObject("amount").get("value").getAsBigDecimal(), 0, RoundingMode.DOWN).intValue();
    }

    /** A new order of these lines to the address given, kept newest first. */
    private static JsonObject order(StubServer server, StubServer.Req req, JsonArray lines, BigDecimal amount) {
        if (!"自提".equals(req.get("expressType")) && !"快递".equals(req.get("expressType"))) {
            throw new StubServer.Refusal("请选择配送方式");
        }
        if (req.get("takeAddress") == null) {
            throw new StubServer.Refusal("请选择收货地址");
        }
        JsonObject order = new JsonObject();
        LocalDateTime now = LocalDateTime.now();
        order.addProperty("orderNo", "SO" + now.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", nextSeq(server)));
        order.addProperty("createTime", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        for (String field : new String[]{"takeOperator", "takePhone", "takeAddress", "expressType"}) {
            order.addProperty(field, req.get(field));
        }
        int count = 0;
        JsonArray details = new JsonArray();
        for (JsonElement each : lines) {
            JsonObject line = each.getAsJsonObject(), detail = new JsonObject();
            detail.add("goodsId", line.get("goodsId"));
            detail.add("info", line.get("info"));
            detail.add("url", line.get("imgurl"));
            detail.add("unitPrice", line.get("unitPrice"));
            detail.add("count", line.get("count"));
            details.add(detail);
            count += line.get("count").getAsInt();
        }
        order.addProperty("machineNo", String.valueOf(count));
        order.addProperty("amount", amount);
        order.add("orderDetailList", details);
        JsonArray orders = mine(server, "orders", req);
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(order);
        newestFirst.addAll(orders);
        server.state.getAsJsonObject("orders").add(req.user.get("Phone").getAsString(), newestFirst);
        return order;
    }

    private static JsonObject unpaid(StubServer server, StubServer.Req req) {
        JsonObject order = byId(mine(server, "orders", req), "orderNo", req.get("orderno"), "订单不存在");
        if (!"1".equals(order.get("orderStatus").getAsString())) {
            throw new StubServer.Refusal("订单不是待付款状态");
        }
        return order;
    }

    /** What the app needs to pay an order by its pay type: WeChat's signed request, Alipay's order string, else the transfer account. */
    private static JsonObject payment(StubServer server, JsonObject order) {
        String no = order.get("orderNo").getAsString();
        BigDecimal due = order.get("realityAmount").getAsBigDecimal();
        JsonObject answer = new JsonObject();
        answer.addProperty("orderno", no);
        String type = order.get("payType").getAsString();
        if ("SDK_PAY".equals(type)) {
            JsonObject wechat = shop(server).getAsJsonObject("wechat");
            answer.add("appid", wechat.get("appid"));
            answer.add("partnerid", wechat.get("partnerid"));
            answer.addProperty("prepayid", "wx" + no + due.movePointRight(2).setScale(0, RoundingMode.HALF_UP));
            answer.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            String signed = "appid=" + answer.get("appid").getAsString() + "&noncestr=" + answer.get("noncestr").getAsString()
                    + "&package=Sign=WXPay&partnerid=" + answer.get("partnerid").getAsString() + "&prepayid=" + answer.get("prepayid").getAsString()
                    + "&timestamp=" + answer.get("timestamp").getAsString() + "&key=" + wechat.get("key").getAsString();
            try {
                byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes("UTF-8"));
                answer.addProperty("sign", String.format("%032X", new BigInteger(1, md5)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        } else if ("ALI_PAY".equals(type)) {
            answer.addProperty("result", "out_trade_no=" + no + "&total_amount=" + due.toPlainString() + "&subject=" + order.get("orderDetailList")
                    .getAsJsonArray().get(0).getAsJsonObject().get("info").getAsString());
        } else {
            answer.addProperty("amount", due.toPlainString());
            answer.add("accountName", order.get("bankAccountName"));
            answer.add("bankName", order.get("bankName"));
            answer.add("accountNo", order.get("bankAccountNo"));
        }
        return answer;
    }
}
