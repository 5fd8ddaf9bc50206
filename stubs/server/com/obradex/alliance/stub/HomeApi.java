// Part of the server stand-in: the home tab, hot lists, credit-card and loan figures, notices and push messages.
package com.obradex.alliance.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;

class HomeApi {
    static void register(StubServer server) {
        server.route("/home/profit", req -> {
            JsonObject profit = figures(server, req, "profit");
            if (!profit.has("monthOfRewardAmount")) {
                profit.addProperty("month0fRongbiAmount", 0);
                profit.addProperty("monthOfRewardAmount", 0);
            }
            return profit;
        });
        server.route("/home/loans", req -> home(server).get("loans"));
        server.route("/home/creditCards", req -> home(server).get("creditCards"));
        server.route("/home/houses", req -> home(server).get("houses"));
        server.route("/loan/summary", req -> month(figures(server, req, "loanSummary")));
        server.route("/credit/summary", req -> month(figures(server, req, "creditSummary")));
        server.route("/notice/unreadCount", req -> {
            int unread = 0;
            for (JsonElement push : push(server, req)) {
                if ("notRead".equals(push.getAsJsonObject().get("readStatus").getAsString())) unread++;
            }
            return unread;
        });
        server.route("/notice/list", req -> page(home(server).getAsJsonArray("notices"), req));
        server.route("/notice/pushList", req -> page(push(server, req), req));
        server.route("/notice/pushReadAll", req -> {
            int marked = 0;
            for (JsonElement push : push(server, req)) {
                if ("notRead".equals(push.getAsJsonObject().get("readStatus").getAsString())) {
                    push.getAsJsonObject().addProperty("readStatus", "read");
                    marked++;
                }
            }
            return marked;
        });
        server.route("/notice/detail", req -> {
            for (JsonElement notice : home(server).getAsJsonArray("notices")) {
                if (notice.getAsJsonObject().get("id").getAsString().equals(req.get("id"))) return notice;
            }
            for (JsonElement push : push(server, req)) {
                JsonObject message = push.getAsJsonObject();
                if (message.get("id").getAsString().equals(req.get("id"))) {
                    message.addProperty("readStatus", "read");
                    JsonObject notice = message.deepCopy();
                    notice.add("centent", message.get("text"));
                    return notice;
                }
            }
            throw new StubServer.Refusal("消息不存在");
        });
    }

    private static JsonObject home(StubServer server) {
        return server.state.getAsJsonObject("home");
    }

    /** The user's own entry (figures and push messages), made empty for a user the seed doesn't know. */
    private static JsonObject mine(StubServer server, StubServer.Req req) {
        JsonObject byCustomer = home(server).getAsJsonObject("byCustomer");
        String customerNo = req.user.get("CustomerNo").getAsString();
        if (!byCustomer.has(customerNo)) byCustomer.add(customerNo, new JsonObject());
        return byCustomer.getAsJsonObject(customerNo);
    }

    /** The user's figures of one kind; a user with none has all of them at zero. */
    private static JsonObject figures(StubServer server, StubServer.Req req, String kind) {
        JsonObject mine = mine(server, req);
        if (!mine.has(kind)) mine.add(kind, new JsonObject());
        return mine.getAsJsonObject(kind);
    }

    private static JsonArray push(StubServer server, StubServer.Req req) {
        JsonObject mine = mine(server, req);
        if (!mine.has("push")) mine.add("push", new JsonArray());
        return mine.getAsJsonArray("push");
    }

    /** Figures of this month: payMonth is the month now, approvalMonth the month before. */
    private static JsonObject month(JsonObject figures) {
        JsonObject answer = figures.deepCopy();
        Calendar now = Calendar.getInstance();
        answer.addProperty("payMonth", now.get(Calendar.MONTH) + 1);
        now.add(Calendar.MONTH, -1);
        answer.addProperty("approvalMonth", now.get(Calendar.MONTH) + 1);
        return answer;
    }

    /** One page (1-based "page", "pageSize" items) of a list. */
    private static JsonArray page(JsonArray all, StubServer.Req req) {
        int size = Integer.parseInt(req.get("pageSize"));
        int from = (Integer.parseInt(req.get("page")) - 1) * size;
        JsonArray answer = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) answer.add(all.get(i));
        return answer;
    }
}
