// Part of the server stand-in: log in, register, passwords, phone, update check, config, push device.
package com.obradex.alliance.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class AccountApi {
    private static final SecureRandom random = new SecureRandom();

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

        server.openRoute("/common/version", req -> server.state.get("version"));
        server.openRoute("/common/apk", req -> apk(server.state.getAsJsonObject("version").get("newVersion").getAsString()));
        server.route("/push/addDevice", req -> {
            if (req.get("deviceToken") == null) {
                throw new StubServer.Refusal("设备号为空");
            }
            state(server, "devices").addProperty(req.get("deviceToken"), req.user.get("CustomerNo").getAsString());
            return null;
        });

        server.openRoute("/common/sendSms", req -> {
            if (!Captcha.check(server, req.get("type"), req.get("formToken"), req.get("imgCode"))) {
                throw new StubServer.Refusal("图形验证码错误");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            state(server, "sms").addProperty(req.get("type") + ":" + req.get("phoneNo"), code);
            // No message is sent; the code only goes to standard output, so a tester reads it from
            // there to pass checkSms or the routes that consume it.
            System.out.println("SMS to " + req.get("phoneNo") + ": " + code);
            JsonObject sent = new JsonObject();
            sent.addProperty("phoneNo", req.get("phoneNo"));
            sent.addProperty("randomCode", UUID.randomUUID().toString());
            return sent;
        });
        server.openRoute("/common/checkSms", req -> {
            sms(server, req.get("type"), req.get("phoneNo"), req.get("smsCode"), false);
            return null;
        });

        server.openRoute("/user/register", req -> {
            String phone = req.get("phoneNo");
            sms(server, "sms_qpos_register", phone, req.get("smsCode"), true);
            if (server.user(phone) != null) {
                throw new StubServer.Refusal("该手机号已注册");
            }
            JsonObject referee = null;
            int id = 0;
            for (String other : server.state.getAsJsonObject("users").keySet()) {
                JsonObject u = server.user(other);
                if (u.has("ActivationCode") && u.get("ActivationCode").getAsString().equals(req.get("refereeCode"))) {
                    referee = u;
                }
                id = Math.max(id, u.get("id").getAsInt() + 1);
            }
            if (referee == null) {
                throw new StubServer.Refusal("推荐人不存在");
            }
            JsonObject user = new JsonObject();
            user.addProperty("password", req.get("password"));
            user.addProperty("id", String.valueOf(id));
            user.addProperty("Phone", phone);
            user.addProperty("CustomerNo", "C" + id);
            user.addProperty("CustomerName", req.get("nickName"));
            user.addProperty("IdCardStatus", "0");
            user.addProperty("Grade", "1");
            user.addProperty("isSetPaymentPassword", "0");
            user.addProperty("ActivationCode", "INV" + id);
            user.addProperty("Refree", referee.get("Phone").getAsString());
            user.addProperty("RefreeName", referee.get("CustomerName").getAsString());
            user.add("ServicePhone", referee.get("ServicePhone"));
            server.state.getAsJsonObject("users").add(phone, user);
            return null;
        });
        server.openRoute("/user/resetPassword", req -> {
            sms(server, "sms_qpos_uppassword", req.get("phoneNo"), req.get("smsCode"), true);
            JsonObject user = server.user(req.get("phoneNo"));
            if (user == null) {
                throw new StubServer.Refusal("该手机号未注册");
            }
            user.addProperty("password", req.get("password"));
            return null;
        });
        server.route("/user/updatePassword", req -> {
            if (!req.user.get("password").getAsString().equals(req.get("oldPassword"))) {
                throw new StubServer.Refusal("原密码错误");
            }
            req.user.addProperty("password", req.get("newPassword"));
            return null;
        });
        server.route("/user/updatePhone", req -> {
            String old = req.user.get("Phone").getAsString(), phone = req.get("newPhoneNo");
            if (!old.equals(req.get("oldPhoneNo"))) {
                throw new StubServer.Refusal("原手机号不符");
            }
            sms(server, "sms_qpos_upphone", old, req.get("oldSmsCode"), true);
            sms(server, "sms_qpos_upphone", phone, req.get("newSmsCode"), true);
            if (server.user(phone) != null) {
                throw new StubServer.Refusal("该手机号已注册");
            }
            // the user and every record kept under the phone number move to the new one
            for (String kind : server.state.keySet()) {
                JsonElement byPhone = server.state.get(kind);
                if (byPhone.isJsonObject() && byPhone.getAsJsonObject().has(old)) {
                    byPhone.getAsJsonObject().add(phone, byPhone.getAsJsonObject().remove(old));
                }
            }
            req.user.addProperty("Phone", phone);
            server.state.getAsJsonObject("sessions").entrySet().removeIf(e -> e.getValue().getAsString().equals(old));
            return null;
        });

        server.route("/user/payPassword/set", req -> {
            if (!req.user.get("Phone").getAsString().equals(req.get("phoneNo"))) {
                throw new StubServer.Refusal("手机号不符");
            }
            sms(server, "sms_qpos_pay_password", req.get("phoneNo"), req.get("smsCode"), true);
            req.user.addProperty("payPassword", req.get("payPassword"));
            req.user.addProperty("isSetPaymentPassword", "1");
            return null;
        });
        server.route("/user/payPassword/update", req -> {
            checkPayPassword(req.user, req.get("oldPayPassword"));
            req.user.addProperty("payPassword", req.get("payPassword"));
            return null;
        });
        server.route("/user/payPassword/check", req -> {
            checkPayPassword(req.user, req.get("payPassword"));
            return null;
        });
    }

    /** What the app may see of a user: the stored record without its passwords. */
    static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        profile.remove("payPassword");
        return profile;
    }

    /** Refuses unless the user has a pay password and it is this one. */
    static void checkPayPassword(JsonObject user, String payPassword) {
        if (!user.has("payPassword") || !user.get("payPassword").getAsString().equals(payPassword)) {
            throw new StubServer.Refusal("支付密码错误");
        }
    }

    /** Refuses unless code is the SMS code last sent to this phone for this type; used up when consumed. */
    private static void sms(StubServer server, String type, String phone, String code, boolean consume) {
        JsonObject sent = state(server, "sms");
        String key = type + ":" + phone;
        if (code == null || !sent.has(key) || !sent.get(key).getAsString().equals(code)) {
            throw new StubServer.Refusal("短信验证码错误");
        }
        if (consume) {
            sent.remove(key);
        }
    }

    private static JsonObject state(StubServer server, String name) {
        if (!server.state.has(name)) {
            server.state.add(name, new JsonObject());
        }
        return server.state.getAsJsonObject(name);
    }

    /** The install package of a version: a zip whose manifest entry names that version. */
    private static byte[] apk(String version) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // The package holds this one plain-text manifest entry and nothing else, so it carries
            // the version for the update check but is not an installable Android package.
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.obradex.alliance\" android:versionName=\"" + version + "\"/>")
                    .getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
