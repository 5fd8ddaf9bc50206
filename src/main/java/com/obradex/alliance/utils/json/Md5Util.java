/*
 * Signs text with HmacMD5 and returns the tag as hex through EncodeUtil.
 */
package com.obradex.alliance.utils.json;

import com.obradex.alliance.utils.EncodeUtil;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Message signatures. */
public class Md5Util {

    /** HmacMD5 of data under key, as lower-case hex. */
    public static String hmacSign(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            // Key and data are both taken as UTF-8 bytes, so the other side must encode them the
            // same way for signatures to match.
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            return EncodeUtil.bytesToHexString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            // Rethrown unchecked, so callers need no catch.
            throw new IllegalArgumentException(e);
        }
    }
}
