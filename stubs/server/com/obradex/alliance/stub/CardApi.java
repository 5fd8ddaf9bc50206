// Part of the server stand-in: bank cards, addresses, real-name checks and face compare.
package com.obradex.alliance.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

class CardApi {
    static void register(StubServer server) {
        server.route("/bank/list", req -> list(server, "bankCards", req));
        server.route("/bank/default", req -> {
            for (JsonElement card : list(server, "bankCards", req)) {
                if ("1".equals(card.getAsJsonObject().get("flag").getAsString())) {
                    return card;
                }
            }
            return JsonNull.INSTANCE;
        });
        server.route("/address/list", req -> list(server, "addresses", req));
        server.route("/bank/names", req -> server.state.get("banks"));
        server.route("/bank/add", req -> {
            JsonObject user = req.user;
            if (!req.get("idCardNo").equals(string(user, "Idcardno")) || !req.get("realName").equals(string(user, "ReadName"))) {
                throw new StubServer.Refusal("姓名或身份证号与实名信息不一致");
            }
            checkPhone(req.get("bankPhone"));
            JsonObject bank = null;
            for (JsonElement each : server.state.getAsJsonArray("banks")) {
                if (each.getAsJsonObject().get("bankCode").getAsString().equals(req.get("bankCode"))) {
                    bank = each.getAsJsonObject();
                }
            }
            if (bank == null) {
                throw new StubServer.Refusal("不支持该银行");
            }
            JsonArray cards = list(server, "bankCards", req);
            for (JsonElement card : cards) {
                if (card.getAsJsonObject().get("bankCardno").getAsString().equals(req.get("bankCardno"))) {
                    throw new StubServer.Refusal("该银行卡已绑定");
                }
            }
            JsonObject card = new JsonObject();
            int id = nextId(cards);
            card.addProperty("id", String.valueOf(id));
            card.addProperty("bankCardno", req.get("bankCardno"));
            card.add("bankName", bank.get("bankName"));
            card.addProperty("bankCode", req.get("bankCode"));
            card.addProperty("bankPhone", req.get("bankPhone"));
            card.addProperty("readName", req.get("realName"));
            card.add("customerNo", user.get("CustomerNo"));
            card.addProperty("flag", cards.size() == 0 ? "1" : "0");
            cards.add(card);
            if (!"4".equals(string(user, "IdCardStatus"))) {
                user.addProperty("IdCardStatus", "1");
            }
            return id;
        });
        server.route("/bank/setDefault", req -> makeDefault(list(server, "bankCards", req), req.get("id")));
        server.route("/bank/delete", req -> remove(list(server, "bankCards", req), req.get("id")));
        server.route("/bank/updatePhone", req -> {
            JsonObject card = find(list(server, "bankCards", req), req.get("id"));
            if (!card.get("bankCardno").getAsString().equals(req.get("bankCardno"))) {
                throw new StubServer.Refusal("银行卡号不符");
            }
            checkPhone(req.get("bankPhone"));
            card.addProperty("bankPhone", req.get("bankPhone"));
            return null;
        });
        server.route("/address/add", req -> {
            JsonArray addresses = list(server, "addresses", req);
            checkPhone(req.get("takePhone"));
            JsonObject address = new JsonObject();
            String id = String.valueOf(nextId(addresses));
            address.addProperty("id", id);
            address.addProperty("flag", addresses.size() == 0 ? "1" : "0");
            addresses.add(address);
            setAddress(address, req);
            profileAddress(req.user, addresses);
            return id;
        });
        server.route("/address/update", req -> {
            JsonArray addresses = list(server, "addresses", req);
            JsonObject address = find(addresses, req.get("id"));
            if (req.get("takePhone") != null) {
                checkPhone(req.get("takePhone"));
            }
            setAddress(address, req);
            if ("1".equals(req.get("status"))) {
                makeDefault(addresses, req.get("id"));
            }
            return profileAddress(req.user, addresses);
        });
        server.route("/address/delete", req -> {
            JsonArray addresses = list(server, "addresses", req);
            remove(addresses, req.get("id"));
            return profileAddress(req.user, addresses);
        });
        server.route("/user/auth/idCard", req -> {
            if ("1".equals(string(req.user, "IdCardStatus"))) {
                throw new StubServer.Refusal("已完成实名认证");
            }
            checkIdCard(req);
            req.user.addProperty("ReadName", req.get("realName"));
            req.user.addProperty("Idcardno", req.get("idCardNo"));
            if ("0".equals(req.get("bankCardSwitch"))) {
                req.user.addProperty("IdCardStatus", "1");
            }
            return null;
        });
        server.route("/user/auth/idCardAgain", req -> {
            checkIdCard(req);
            if (!"4".equals(string(req.user, "IdCardStatus")) || !req.get("idCardNo").equals(string(req.user, "Idcardno"))) {
                throw new StubServer.Refusal("身份证与账户实名信息不一致");
            }
            req.user.addProperty("ReadName", req.get("realName"));
            req.user.addProperty("IdCardStatus", "1");
            return null;
        });
        server.route("/face/compare", req -> {
            JsonObject result = new JsonObject(), score = new JsonObject();
            // Any two images that decode get a score, whether or not they show faces.
            score.addProperty("score", similarity(image(req.get("image1")), image(req.get("image2"))));
            result.add("result", score);
            return result;
        });
    }

    /** The user's records under state[kind][phone], made on first use. */
    static JsonArray list(StubServer server, String kind, StubServer.Req req) {
        JsonObject all = server.state.getAsJsonObject(kind);
        String phone = req.user.get("Phone").getAsString();
        if (!all.has(phone)) {
            all.add(phone, new JsonArray());
        }
        return all.getAsJsonArray(phone);
    }

    private static String string(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsString() : null;
    }

    private static int nextId(JsonArray records) {
        int id = 0;
        for (JsonElement record : records) {
            id = Math.max(id, record.getAsJsonObject().get("id").getAsInt());
        }
        return id + 1;
    }

    private static JsonObject find(JsonArray records, String id) {
        for (JsonElement record : records) {
            if (record.getAsJsonObject().get("id").getAsString().equals(id)) {
                return record.getAsJsonObject();
            }
        }
        throw new StubServer.Refusal("记录不存在");
    }

    /** Makes the record the one default ("flag" "1") among its list. */
    private static Object makeDefault(JsonArray records, String id) {
        JsonObject record = find(records, id);
        for (JsonElement each : records) {
            each.getAsJsonObject().addProperty("flag", each == record ? "1" : "0");
        }
        return null;
    }

    private static Object remove(JsonArray records, String id) {
        JsonObject record = find(records, id);
        records.remove(record);
        if ("1".equals(record.get("flag").getAsString()) && records.size() > 0) {
            records.get(0).getAsJsonObject().addProperty("flag", "1");
        }
        return null;
    }

    /** The default address as the user's profile tells it (addressflag "1", takeAddress, ...), or none. */
    private static Object profileAddress(JsonObject user, JsonArray addresses) {
        user.remove("addressflag");
        for (JsonElement each : addresses) {
            JsonObject address = each.getAsJsonObject();
            if ("1".equals(address.get("flag").getAsString())) {
                user.addProperty("addressflag", "1");
                for (String key : new String[]{"takeAddress", "takeOperator", "takePhone"}) {
                    user.add(key, address.get(key));
                }
            }
        }
        return null;
    }

    private static void setAddress(JsonObject address, StubServer.Req req) {
        for (String[] field : new String[][]{{"takeOperator", "takeOperator"}, {"takePhone", "takePhone"}, {"takeAddress", "takeAddress"}, {"takeCity", "temp1"}}) {
            if (req.get(field[0]) != null) {
                address.addProperty(field[1], req.get(field[0]));
            }
        }
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.replace(" ", "").matches("1\\d{10}")) {
            throw new StubServer.Refusal("手机号格式不正确");
        }
    }

    private static void checkIdCard(StubServer.Req req) {
        if (req.get("idCardNo") == null || !req.get("idCardNo").matches("\\d{17}[\\dXx]")) {
            throw new StubServer.Refusal("身份证号格式不正确");
        }
        if (image(req.get("frontImg")) == null || image(req.get("backImg")) == null) {
            throw new StubServer.Refusal("身份证照片无法识别");
        }
    }

    private static BufferedImage image(String base64) {
        try {
            return base64 == null ? null : ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (Exception e) {
            return null;
        }
    }

    /** 0..100: how alike two pictures are, from their grey levels on an 8x8 grid. */
    private static double similarity(BufferedImage a, BufferedImage b) {
        if (a == null || b == null) {
            throw new StubServer.Refusal("图片无法识别");
        }
        double diff = 0;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                diff += Math.abs(grey(a, x, y) - grey(b, x, y));
            }
        }
        // The score is 100 minus the mean grey difference of the 64 sampled pixels, scaled from
        // 0..255 down to 0..100. For example, a mean difference of 25.5 gives 100 - 10 = 90.
        return Math.round(100 - diff / 64 / 2.55);
    }

    private static int grey(BufferedImage image, int x, int y) {
        int rgb = image.getRGB(x * image.getWidth() / 8, y * image.getHeight() / 8);
        return (((rgb >> 16) & 255) + ((rgb >> 8) & 255) + (rgb & 255)) / 3;
    }
}
