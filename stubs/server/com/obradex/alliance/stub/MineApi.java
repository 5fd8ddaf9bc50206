// Part of the server stand-in: the mine tab and settings: super login, avatar, nickname, point tasks.
package com.obradex.alliance.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.UUID;

class MineApi {
    static void register(StubServer server) {
        server.route("/user/superList", req -> {
            JsonObject dic = new JsonObject();
            StringBuilder info = new StringBuilder();
            for (JsonElement no : mine(server).getAsJsonArray("superUsers")) {
                info.append(info.length() == 0 ? "" : ",").append(no.getAsString());
            }
            dic.addProperty("info", info.toString());
            return dic;
        });
        server.route("/user/superLogin", req -> {
            if (!mine(server).getAsJsonArray("superUsers").contains(req.user.get("CustomerNo"))) {
                throw new StubServer.Refusal("无超级登录权限");
            }
            if (!mine(server).get("adminPassword").getAsString().equals(req.get("adminPassword"))) {
                throw new StubServer.Refusal("管理员密码错误");
            }
            for (String phone : server.state.getAsJsonObject("users").keySet()) {
                JsonObject user = server.user(phone);
                if (user.get("CustomerNo").getAsString().equals(req.get("inviteCode"))) {
                    String key = UUID.randomUUID().toString();
                    server.state.getAsJsonObject("sessions").addProperty(key, phone);
                    JsonObject answer = AccountApi.profile(user);
                    answer.addProperty("ukey", key);
                    return answer;
                }
            }
            throw new StubServer.Refusal("邀请码不存在");
        });
        server.route("/user/header", req -> {
            if (req.get("headImg") == null || req.get("headImg").isEmpty()) {
                throw new StubServer.Refusal("请选择头像");
            }
            mine(server).getAsJsonObject("avatars").addProperty(req.user.get("CustomerNo").getAsString(), req.get("headImg"));
            return null;
        });
        server.route("/user/updateName", req -> {
            if (req.get("nickName") == null || req.get("nickName").trim().isEmpty()) {
                throw new StubServer.Refusal("昵称不能为空");
            }
            req.user.addProperty("CustomerName", req.get("nickName").trim());
            return null;
        });
        server.route("/pointTaskRecord/add", req -> {
            JsonElement points = mine(server).getAsJsonObject("pointTasks").get(String.valueOf(req.get("alias")));
            if (points == null) {
                throw new StubServer.Refusal("任务不存在");
            }
            String today = LocalDate.now().toString();
            for (JsonElement done : mine(server).getAsJsonArray("pointRecords")) {
                JsonObject record = done.getAsJsonObject();
                if (record.get("customerNo").equals(req.user.get("CustomerNo"))
                        && record.get("alias").getAsString().equals(req.get("alias"))
                        && record.get("date").getAsString().equals(today)) {
                    throw new StubServer.Refusal("今日该任务已完成");
                }
            }
            JsonObject record = new JsonObject();
            record.add("customerNo", req.user.get("CustomerNo"));
            record.addProperty("alias", req.get("alias"));
            record.addProperty("date", today);
            record.add("points", points);
            mine(server).getAsJsonArray("pointRecords").add(record);
            int had = req.user.has("points") ? req.user.get("points").getAsInt() : 0;
            req.user.addProperty("points", had + points.getAsInt());
            return record;
        });
    }

    private static JsonObject mine(StubServer server) {
        return server.state.getAsJsonObject("mine");
    }
}
