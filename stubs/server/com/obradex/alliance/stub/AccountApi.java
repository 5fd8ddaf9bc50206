// Part of the server stand-in: log in, register, passwords, phone, update check, config, push device.
package com.obradex.alliance.stub;

import com.google.gson.JsonObject;

import java.util.UUID;

class AccountApi {
    static void register(StubServer server) {
        server.openRoute("/user/login", req -> {
            JsonObject user = server.user(req.get("phoneNo"));
            if (user == null || !user.get("password").getAsString().equals(req.get("password"))) {
                throw new StubServer.Refusal("手机号或密码错误");
            }
            String key = UUID.randomUUID().toString();
            server.state.getAsJsonObject("sessions").addProperty(key, req.get("phoneNo"));
            JsonObject answer = profile(user);
            answer.addProperty("ukey", key);
            return answer;
        });
        server.route("/user/info", req -> profile(req.user));
        server.openRoute("/common/config", req -> server.state.get("config"));
    }

    /** What the app may see of a user: the stored record without its passwords. */
    static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        profile.remove("payPassword");
        return profile;
    }
}
