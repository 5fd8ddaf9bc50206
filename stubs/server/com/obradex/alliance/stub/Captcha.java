// Part of the server stand-in: the image captcha, a four-digit code kept per type and form token and drawn as a PNG.
package com.obradex.alliance.stub;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.security.SecureRandom;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class Captcha {
    /** Digits 0-9 in a 3x5 grid, one row of three bits per entry. */
    private static final int[][] FONT = {
            {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};
    private static final int SCALE = 6;
    private static final SecureRandom random = new SecureRandom();

    /** Makes a new code for this type and form token, keeps it, and draws it. */
    static byte[] png(StubServer server, String type, String formToken) throws Exception {
        String code = String.format("%04d", random.nextInt(10000));
        captchas(server).addProperty(type + ":" + formToken, code);
        int width = (code.length() * 4 + 1) * SCALE, height = 7 * SCALE;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                int cell = x / SCALE - 1, row = y / SCALE - 1, digit = cell / 4, col = cell % 4;
                boolean ink = cell >= 0 && digit < code.length() && col < 3 && row >= 0 && row < 5
                        && (FONT[code.charAt(digit) - '0'][row] >> (2 - col) & 1) == 1;
                raw.write(ink ? 0x20 : 0xF0);
                raw.write(ink ? 0x40 : 0xF0);
                raw.write(ink ? 0x90 : 0xF0);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(packed)) {
            deflater.write(raw.toByteArray());
        }
        chunk(png, "IDAT", packed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    /** Whether code is the one last drawn for this type and form token; a code is good once. */
    public static boolean check(StubServer server, String type, String formToken, String code) {
        String key = type + ":" + formToken;
        JsonObject captchas = captchas(server);
        boolean good = code != null && captchas.has(key) && captchas.get(key).getAsString().equals(code);
        captchas.remove(key);
        return good;
    }

    /** The code last drawn for this type and form token, as a person would read it off the image. */
    public static String shown(StubServer server, String type, String formToken) {
        String key = type + ":" + formToken;
        return captchas(server).has(key) ? captchas(server).get(key).getAsString() : null;
    }

    private static JsonObject captchas(StubServer server) {
        if (!server.state.has("captchas")) {
            server.state.add("captchas", new JsonObject());
        }
        return server.state.getAsJsonObject("captchas");
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] name = type.getBytes("US-ASCII");
        d.write(name);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
