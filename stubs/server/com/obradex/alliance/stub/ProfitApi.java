// Part of the server stand-in: profit figures, income details, team figures, withdraw and its records.
package com.obradex.alliance.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A user's income lives in state.profit[phone]: rewards (category, RewardAmt, PayTime), withdrawals,
 * payments made with income and team figures. The balance is all rewards less withdrawals that did not
 * fail and payments. A seed record with "daysAgo" is dated that many days before the day it is first read.
 */
class ProfitApi {
    private static final Gson gson = new Gson();

    static void register(StubServer server) {
        server.route("/profit/balance", req -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("rewardavailablealllast", balance(mine(server, req)));
            return answer;
        });
        server.route("/profit/daily", req -> {
            JsonObject mine = mine(server, req);
            JsonArray days = new JsonArray();
            for (int i = 1; i <= 2 * Integer.parseInt(req.get("days")); i++) {
                String day = LocalDate.now().minusDays(i).toString();
                JsonObject point = new JsonObject();
                point.addProperty("dayno", day);
                point.addProperty("rewardamt", sum(rewards(mine, day + " 00:00:00", day + " 23:59:59", req.get("rewardType"))).toPlainString());
                days.add(point);
            }
            return days;
        });
        server.route("/profit/total", req -> {
            JsonObject mine = mine(server, req);
            String yesterday = LocalDate.now().minusDays(1).toString();
            JsonObject answer = new JsonObject();
            answer.addProperty("totalamt", sum(rewards(mine, LocalDate.now().withDayOfMonth(1) + " 00:00:00", LocalDate.now() + " 23:59:59", "all")));
            answer.addProperty("rewardamtlast", sum(rewards(mine, yesterday + " 00:00:00", yesterday + " 23:59:59", "all")));
            return answer;
        });
        server.route("/profit/detail", req -> {
            JsonObject byCategory = new JsonObject();
            for (JsonObject reward : rewards(mine(server, req), req.get("startTime"), req.get("endTime"), "all")) {
                String category = reward.get("category").getAsString();
                // type 1 (the POS dashboard's income): only the POS rewards
                if (!"1".equals(req.get("type")) || !category.matches(".*(loan|credit_card|realty).*")) {
                    add(byCategory, category, reward.get("RewardAmt").getAsBigDecimal());
                }
            }
            return byCategory;
        });
        StubServer.Handler page = req -> {
            List<JsonObject> found = rewards(mine(server, req), req.get("startTime"), req.get("endTime"), req.get("rewardType"));
            int from = Math.min(found.size(), (Integer.parseInt(req.get("page")) - 1) * 20);
            return found.subList(from, Math.min(found.size(), from + 20));
        };
        server.route("/profit/items", page);
        server.route("/profit/activityRewards", page);
        server.route("/profit/activityTypes", req -> server.state.get("activityTypes"));
        server.route("/profit/year", req -> {
            Map<String, JsonObject> months = new TreeMap<>(Comparator.reverseOrder());
            String year = req.get("year");
            List<JsonObject> found = rewards(mine(server, req), year + "-01-01 00:00:00", year + "-12-31 23:59:59", "all");
            for (JsonObject reward : found) {
                String month = reward.get("PayTime").getAsString().substring(0, 7);
                JsonObject row = months.computeIfAbsent(month, key -> new JsonObject());
                row.addProperty("month", month);
                add(row, reward.get("category").getAsString(), reward.get("RewardAmt").getAsBigDecimal());
                if (reward.has("voucher")) {
                    add(row, "count", reward.get("voucher").getAsBigDecimal());
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalRewardAmount", sum(found));
            answer.add("rongbiRewardMap", gson.toJsonTree(months.values()));
            return answer;
        });
        server.route("/team/currency", req -> team(server, req, "teamRongBiofMonth", "payAmount"));
        server.route("/team/machines", req -> team(server, req, "teamAddMachineOfMonth", "machines"));
        server.route("/profit/payDetails", req -> {
            JsonObject answer = new JsonObject();
            List<JsonObject> payments = newestFirst(mine(server, req).getAsJsonArray("payments"), "createTime");
            answer.addProperty("total", total(payments, "amount"));
            answer.add("list", gson.toJsonTree(payments));
            return answer;
        });
        server.route("/withdraw/apply", req -> {
            AccountApi.checkPayPassword(req.user, req.get("payPassword"));
            JsonObject mine = mine(server, req);
            BigDecimal amount = new BigDecimal(req.get("amount"));
            if (amount.compareTo(new BigDecimal(5)) < 0) {
                throw new StubServer.Refusal("最小提现金额为5元");
            }
            if (amount.compareTo(balance(mine)) > 0) {
                throw new StubServer.Refusal("提现金额大于剩余收益");
            }
            JsonObject card = null;
            for (JsonElement each : CardApi.list(server, "bankCards", req)) {
                if (each.getAsJsonObject().get("id").getAsString().equals(req.get("bankCardId"))) {
                    card = each.getAsJsonObject();
                }
            }
            if (card == null) {
                throw new StubServer.Refusal("请选择银行卡");
            }
            JsonObject record = new JsonObject();
            record.addProperty("Status", "WAIT");
            record.addProperty("WithdrawalAmount", amount.toPlainString());
            // the fee the withdraw screen states: 7.5% and 2 yuan
            record.addProperty("RemitAmount", amount.multiply(new BigDecimal("0.925")).subtract(new BigDecimal(2))
                    .setScale(2, RoundingMode.DOWN).toPlainString());
            record.addProperty("OpenBankName", card.get("bankName").getAsString());
            record.addProperty("BankAccountName", card.get("readName").getAsString());
            record.addProperty("BankAccountNo", card.get("bankCardno").getAsString());
            record.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            mine.getAsJsonArray("withdrawals").add(record);
            return JsonNull.INSTANCE;
        });
        server.route("/withdraw/records", req -> {
            List<JsonObject> records = newestFirst(mine(server, req).getAsJsonArray("withdrawals"), "CreateTime");
            String start = req.get("startTime"), end = req.get("endTime");
            if (start != null && !start.isEmpty()) {
                records.removeIf(record -> !within(record.get("CreateTime").getAsString(), start, end));
            }
            return records;
        });
    }

    /** The user's income record, made on first use; seed records given in days ago get their dates. */
    static JsonObject mine(StubServer server, StubServer.Req req) {
        JsonObject all = server.state.getAsJsonObject("profit");
        String phone = req.user.get("Phone").getAsString();
        if (!all.has(phone)) {
            all.add(phone, gson.fromJson("{rewards:[],withdrawals:[],payments:[],team:[]}", JsonObject.class));
        }
        JsonObject mine = all.getAsJsonObject(phone);
        for (String[] list : new String[][]{{"rewards", "PayTime"}, {"team", "date"}}) {
            for (JsonElement each : mine.getAsJsonArray(list[0])) {
                JsonObject record = each.getAsJsonObject();
                if (record.has("daysAgo")) {
                    String day = LocalDate.now().minusDays(record.remove("daysAgo").getAsLong()).toString();
                    record.addProperty(list[1], record.has(list[1]) ? day + " " + record.get(list[1]).getAsString() : day);
                }
            }
        }
        return mine;
    }

    /** Rewards of a category ("all": every one) paid from start to end ("yyyy-MM-dd HH:mm:ss"), newest first. */
    private static List<JsonObject> rewards(JsonObject mine, String start, String end, String category) {
        List<JsonObject> found = newestFirst(mine.getAsJsonArray("rewards"), "PayTime");
        found.removeIf(reward -> !within(reward.get("PayTime").getAsString(), start, end)
                || !"all".equals(category) && !category.equals(reward.get("category").getAsString()));
        return found;
    }

    private static boolean within(String time, String start, String end) {
        return time.compareTo(start) >= 0 && time.compareTo(end) <= 0;
    }

    private static List<JsonObject> newestFirst(JsonArray array, String time) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(each -> list.add(each.getAsJsonObject()));
        list.sort((a, b) -> b.get(time).getAsString().compareTo(a.get(time).getAsString()));
        return list;
    }

    private static BigDecimal sum(List<JsonObject> rewards) {
        return total(rewards, "RewardAmt");
    }

    private static BigDecimal total(List<JsonObject> records, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject record : records) {
            total = total.add(record.get(field).getAsBigDecimal());
        }
        return total;
    }

    private static void add(JsonObject into, String key, BigDecimal amount) {
        into.addProperty(key, into.has(key) ? into.get(key).getAsBigDecimal().add(amount) : amount);
    }

    static BigDecimal balance(JsonObject mine) {
        List<JsonObject> kept = newestFirst(mine.getAsJsonArray("withdrawals"), "CreateTime");
        kept.removeIf(record -> "FAIL".equals(record.get("Status").getAsString()));
        return sum(newestFirst(mine.getAsJsonArray("rewards"), "PayTime"))
                .subtract(total(kept, "WithdrawalAmount"))
                .subtract(total(newestFirst(mine.getAsJsonArray("payments"), "createTime"), "amount"));
    }

    /** A year of team figures by month, newest first: {key: {"yyyy-MM": sum of field}}. */
    private static JsonObject team(StubServer server, StubServer.Req req, String key, String field) {
        Map<String, BigDecimal> months = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject record : newestFirst(mine(server, req).getAsJsonArray("team"), "date")) {
            String date = record.get("date").getAsString();
            if (date.startsWith(req.get("year") + "-")) {
                months.merge(date.substring(0, 7), record.get(field).getAsBigDecimal(), BigDecimal::add);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add(key, gson.toJsonTree(months));
        return answer;
    }
}
