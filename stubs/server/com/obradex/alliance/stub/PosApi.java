// Part of the server stand-in: the POS dashboard, alliance figures, machines, allotments, merchants and handovers.
package com.obradex.alliance.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * state.pos holds machines (sn_no, owner = a CustomerNo, "activated" once activated), payments on them (sn,
 * day, amount, reward for the owner), merchants (id, name, no, owner, day), allot records, handover records
 * and the loan/credit-card/realty figures by CustomerNo. A user's allies are the users whose refereeNo is
 * the user's CustomerNo; the team is the user and every ally below. A date given as a number is that many
 * days before today. "Direct" machine figures are the user's own machines.
 */
class PosApi {
    static void register(StubServer server) {
        server.route("/pos/summary", req -> {
            String no = no(req.user);
            List<JsonObject> team = owned(server, team(server, no));
            Set<String> teamSns = sns(team);
            JsonArray pay = new JsonArray(), act = new JsonArray();
            for (int d = 0; d < 7; d++) {
                String day = LocalDate.now().minusDays(d).toString();
                pay.add(point(day, "amount", paid(server, teamSns, day, "amount").toPlainString()));
                act.add(point(day, "count", String.valueOf(dated(team, "activated", day))));
            }
            JsonObject out = new JsonObject();
            out.add("dailyPayAmount", pay);
            out.add("dailyMachineinfoally", act);
            out.addProperty("monthOfPayRewardAmount", paid(server, sns(owned(server, one(no))), month(), "reward"));
            out.addProperty("payAmount", paid(server, teamSns, month(), "amount"));
            out.addProperty("newCustomerCount", dated(team, "activated", month()));
            return out;
        });
        server.route("/alliance/summary", req -> {
            String no = no(req.user);
            JsonObject out = new JsonObject();
            out.addProperty("teamAmount", paid(server, sns(owned(server, team(server, no))), month(), "amount"));
            out.addProperty("directSubordinatesAmount", paid(server, sns(owned(server, one(no))), month(), "amount"));
            return out;
        });
        server.route("/alliance/item", req -> {
            String no = no(req.user), type = req.get("type");
            JsonObject out = new JsonObject();
            String yesterday = LocalDate.now().minusDays(1).toString();
            if ("allay".equals(type)) {
                List<JsonObject> below = new ArrayList<>(), direct = allies(server, no);
                for (String member : team(server, no)) {
                    if (!member.equals(no)) below.add(byNo(server, member));
                }
                out.addProperty("teamCount", below.size());
                out.addProperty("directSubordinatesCount", direct.size());
                out.addProperty("teamAddAllyCount", dated(below, "joined", month()));
                out.addProperty("directSubordinatesAddAllyCount", dated(direct, "joined", month()));
                out.addProperty("yesterdayAddAllayCount", dated(below, "joined", yesterday));
            } else if ("pay".equals(type)) {
                Set<String> team = team(server, no);
                List<JsonObject> teamMachines = owned(server, team), own = owned(server, one(no));
                out.addProperty("teamPaymentAmount", paid(server, sns(teamMachines), month(), "amount"));
                out.addProperty("directSubordinatesPaymentAmount", paid(server, sns(own), month(), "amount"));
                out.addProperty("teamAddMachineCount", dated(teamMachines, "activated", month()));
                out.addProperty("teamCumulativeActivationMachine", dated(teamMachines, "activated", ""));
                out.addProperty("directSubordinatesAddMachineCount", dated(own, "activated", month()));
                out.addProperty("personalCumulativeActivationMachine", dated(own, "activated", ""));
                out.addProperty("sqbTeamMerchantNumOfMonth", dated(merchants(server, team), "day", month()));
                out.addProperty("totalSqbTeamMerchantNum", merchants(server, team).size());
                out.addProperty("sqbMerchantNumOfMonth", dated(merchants(server, one(no)), "day", month()));
                out.addProperty("totalSqbMerchantNum", merchants(server, one(no)).size());
                out.addProperty("yesterdayPayProfit", paid(server, sns(own), yesterday, "reward"));
            } else if (pos(server).getAsJsonObject("figures").has(no)) {
                JsonElement line = pos(server).getAsJsonObject("figures").getAsJsonObject(no).get(type);
                if (line != null) out = line.getAsJsonObject();
            }
            return out;
        });
        server.route("/alliance/myAllies", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject ally : allies(server, no(req.user))) {
                JsonObject row = new JsonObject();
                row.add("customerName", ally.get("CustomerName"));
                row.add("phone", ally.get("Phone"));
                row.addProperty("createTime", date(ally.get("joined")));
                out.add(row);
            }
            return out;
        });
        server.route("/machine/list", req -> {
            String status = req.get("status"), from = req.get("startSn"), to = req.get("endSn");
            JsonArray out = new JsonArray();
            for (JsonObject m : owned(server, one(no(req.user)))) {
                String sn = m.get("sn_no").getAsString();
                if ((status == null || m.has("activated") == "1".equals(status))
                        && (empty(from) || sn.compareTo(from) >= 0) && (empty(to) || sn.compareTo(to) <= 0)) {
                    out.add(machine(server, m));
                }
            }
            return out;
        });
        server.route("/machine/allocated", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject record : list(server, "allotRecords")) {
                if (no(req.user).equals(record.get("CustomerNo").getAsString()) && record.get("type").getAsString().isEmpty()) {
                    for (String sn : record.get("SnNos").getAsString().split(",")) {
                        JsonObject m = machineBySn(server, sn), row = new JsonObject();
                        row.addProperty("sn号", sn);
                        row.addProperty("激活状态", m.has("activated") ? "已激活" : "未激活");
                        row.add("machinePicUrl", m.get("machinePicUrl"));
                        out.add(row);
                    }
                }
            }
            return out;
        });
        server.route("/machine/allies", req -> {
            String keyword = req.get("keyword");
            JsonArray out = new JsonArray();
            for (JsonObject ally : allies(server, no(req.user))) {
                if (empty(keyword) || ally.get("CustomerName").getAsString().contains(keyword)
                        || keyword.equals(no(ally)) || keyword.equals(ally.get("ActivationCode").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.add("customerName", ally.get("CustomerName"));
                    row.add("customerNo", ally.get("CustomerNo"));
                    out.add(row);
                }
            }
            return out;
        });
        server.route("/machine/allot", req -> {
            String no = no(req.user), type = empty(req.get("type")) ? "" : req.get("type");
            JsonObject to = ally(server, no, req.get("customerNo"));
            String[] sns = req.get("snNos").split(",");
            if (sns.length != Integer.parseInt(req.get("number"))) {
                throw new StubServer.Refusal("机具数量不符");
            }
            for (String sn : sns) {
                JsonObject m = machineBySn(server, sn);
                if (m == null || !no.equals(m.get("owner").getAsString())) {
                    throw new StubServer.Refusal("机具" + sn + "不属于你");
                }
                if (!type.isEmpty() && m.has("activated")) {
                    throw new StubServer.Refusal("机具" + sn + "已激活，不能转卖");
                }
            }
            for (String sn : sns) {
                machineBySn(server, sn).addProperty("owner", no(to));
            }
            JsonArray records = pos(server).getAsJsonArray("allotRecords");
            JsonObject record = new JsonObject();
            record.addProperty("id", "A" + (records.size() + 1));
            record.addProperty("type", type);
            record.addProperty("from", no);
            record.add("Refree", req.user.get("CustomerName"));
            record.add("CustomerNo", to.get("CustomerNo"));
            record.addProperty("MachineNo", String.valueOf(sns.length));
            record.addProperty("SnNos", req.get("snNos"));
            record.addProperty("CreateTime", now());
            records.add(record);
            return new JsonObject();
        });
        server.route("/machine/allotRecords", req -> {
            String no = no(req.user), type = empty(req.get("type")) ? "" : req.get("type");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject record : list(server, "allotRecords")) {
                String time = record.get("CreateTime").getAsString();
                if (no.equals(record.get("out".equals(req.get("direction")) ? "from" : "CustomerNo").getAsString())
                        && type.equals(record.get("type").getAsString())
                        && time.compareTo(req.get("startTime")) >= 0 && time.compareTo(req.get("endTime")) <= 0) {
                    JsonObject row = record.deepCopy();
                    int active = 0;
                    for (String sn : record.get("SnNos").getAsString().split(",")) {
                        if (machineBySn(server, sn).has("activated")) active++;
                    }
                    row.addProperty("activateSnCount", active);
                    found.add(0, row);
                }
            }
            return found;
        });
        server.route("/machine/allotMachines", req -> {
            String no = no(req.user);
            for (JsonObject record : list(server, "allotRecords")) {
                if (record.get("id").getAsString().equals(req.get("recordId"))
                        && (no.equals(record.get("from").getAsString()) || no.equals(record.get("CustomerNo").getAsString()))) {
                    JsonArray out = new JsonArray();
                    for (String sn : record.get("SnNos").getAsString().split(",")) {
                        out.add(machine(server, machineBySn(server, sn)));
                    }
                    return out;
                }
            }
            throw new StubServer.Refusal("记录不存在");
        });
        server.route("/merchant/list", req -> {
            String keyword = req.get("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : merchants(server, one(no(req.user)))) {
                if (empty(keyword) || m.get("name").getAsString().contains(keyword) || m.get("no").getAsString().contains(keyword)) {
                    JsonObject row = new JsonObject();
                    row.add("id", m.get("id"));
                    row.add("name", m.get("name"));
                    row.add("no", m.get("no"));
                    found.add(row);
                }
            }
            return page(found, req.get("offset"), req.get("pageSize"));
        });
        server.route("/merchant/turn", req -> {
            String no = no(req.user);
            JsonObject merchant = null;
            for (JsonObject m : merchants(server, one(no))) {
                if (m.get("id").getAsString().equals(req.get("posId"))) merchant = m;
            }
            if (merchant == null) {
                throw new StubServer.Refusal("商户不存在");
            }
            JsonObject to = ally(server, no, req.get("customerNo"));
            merchant.add("owner", to.get("CustomerNo"));
            JsonObject record = new JsonObject();
            record.addProperty("from", no);
            record.add("to", to.get("CustomerNo"));
            record.add("oriRealName", req.user.get("CustomerName"));
            record.add("desRealName", to.get("CustomerName"));
            record.add("merchantName", merchant.get("name"));
            record.add("merchantNo", merchant.get("no"));
            record.addProperty("createTime", now());
            pos(server).getAsJsonArray("turnRecords").add(record);
            return null;
        });
        server.route("/merchant/turnRecords", req -> {
            String no = no(req.user);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject record : list(server, "turnRecords")) {
                JsonObject row = record.deepCopy();
                row.addProperty("createTime", date(record.get("createTime")));
                if (no.equals(record.get("to_other".equals(req.get("type")) ? "from" : "to").getAsString())
                        && row.get("createTime").getAsString().startsWith(req.get("month"))) {
                    found.add(0, row);
                }
            }
            return page(found, req.get("offset"), req.get("pageSize"));
        });
    }

    private static JsonObject pos(StubServer server) {
        return server.state.getAsJsonObject("pos");
    }

    private static List<JsonObject> list(StubServer server, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : pos(server).getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private static String no(JsonObject user) {
        return user.get("CustomerNo").getAsString();
    }

    private static Set<String> one(String no) {
        return Collections.singleton(no);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String month() {
        return LocalDate.now().toString().substring(0, 7);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A date as stored: a number is that many days before today (yyyy-MM-dd), else the text itself. */
    private static String date(JsonElement e) {
        if (e == null) return "";
        return e.getAsJsonPrimitive().isNumber() ? LocalDate.now().minusDays(e.getAsInt()).toString() : e.getAsString();
    }

    /** How many items have a date under the field that starts with prefix (a day, a month or "" for any). */
    private static int dated(List<JsonObject> items, String field, String prefix) {
        int n = 0;
        for (JsonObject item : items) {
            if (item.has(field) && date(item.get(field)).startsWith(prefix)) n++;
        }
        return n;
    }

    private static JsonObject byNo(StubServer server, String no) {
        for (String phone : server.state.getAsJsonObject("users").keySet()) {
            JsonObject user = server.user(phone);
            if (user.has("CustomerNo") && no.equals(no(user))) return user;
        }
        return null;
    }

    private static List<JsonObject> allies(StubServer server, String no) {
        List<JsonObject> out = new ArrayList<>();
        for (String phone : server.state.getAsJsonObject("users").keySet()) {
            JsonObject user = server.user(phone);
            if (user.has("refereeNo") && no.equals(user.get("refereeNo").getAsString())) out.add(user);
        }
        return out;
    }

    /** The user's ally with this CustomerNo, else a refusal. */
    private static JsonObject ally(StubServer server, String no, String allyNo) {
        for (JsonObject ally : allies(server, no)) {
            if (no(ally).equals(allyNo)) return ally;
        }
        throw new StubServer.Refusal("盟友不存在");
    }

    private static Set<String> team(StubServer server, String no) {
        Set<String> team = new HashSet<>(one(no));
        for (JsonObject ally : allies(server, no)) team.addAll(team(server, no(ally)));
        return team;
    }

    private static List<JsonObject> owned(StubServer server, Set<String> owners) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list(server, "machines")) {
            if (owners.contains(m.get("owner").getAsString())) out.add(m);
        }
        return out;
    }

    private static List<JsonObject> merchants(StubServer server, Set<String> owners) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list(server, "merchants")) {
            if (owners.contains(m.get("owner").getAsString())) out.add(m);
        }
        return out;
    }

    private static Set<String> sns(List<JsonObject> machines) {
        Set<String> out = new HashSet<>();
        for (JsonObject m : machines) out.add(m.get("sn_no").getAsString());
        return out;
    }

    private static JsonObject machineBySn(StubServer server, String sn) {
        for (JsonObject m : list(server, "machines")) {
            if (m.get("sn_no").getAsString().equals(sn)) return m;
        }
        return null;
    }

    /** What the app sees of a machine: its record with the activation day and this month's payments. */
    private static JsonObject machine(StubServer server, JsonObject m) {
        JsonObject out = m.deepCopy();
        out.remove("owner");
        out.remove("activated");
        if (m.has("activated")) out.addProperty("qpos_activate_time", date(m.get("activated")));
        out.addProperty("monthPayAmount", paid(server, one(m.get("sn_no").getAsString()), month(), "amount").toPlainString());
        return out;
    }

    /** The sum of field over the payments on these machines on days starting with prefix. */
    private static BigDecimal paid(StubServer server, Set<String> sns, String prefix, String field) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject p : list(server, "payments")) {
            if (sns.contains(p.get("sn").getAsString()) && date(p.get("day")).startsWith(prefix)) {
                sum = sum.add(p.get(field).getAsBigDecimal());
            }
        }
        return sum;
    }

    private static JsonObject point(String day, String field, String value) {
        JsonObject point = new JsonObject();
        point.addProperty("day", day);
        point.addProperty(field, value);
        return point;
    }

    private static List<JsonObject> page(List<JsonObject> all, String offset, String size) {
        int from = Math.min(all.size(), Integer.parseInt(offset));
        return all.subList(from, Math.min(all.size(), from + Integer.parseInt(size)));
    }
}
