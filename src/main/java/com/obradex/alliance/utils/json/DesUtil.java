package com.obradex.alliance.utils.json;

import com.obradex.alliance.utils.EncodeUtil;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/** DES/CBC without padding; data must be a multiple of 8 bytes. */
public class DesUtil {

    private static byte[] run(int mode, byte[] iv, byte[] data, byte[] key) {
        try {
            // With no padding, data whose length isn't a multiple of 8 fails in doFinal.
            Cipher cipher = Cipher.getInstance("DES/CBC/NoPadding");
            // The key needs at least 8 bytes and only its first 8 are used; the IV must be exactly
            // 8 bytes.
            cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                    new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            // Any crypto failure, including a bad key or bad length, reaches the caller as an
            // unchecked exception.
            throw new IllegalArgumentException(e);
        }
    }

    public static byte[] desEncrypt(byte[] iv, byte[] data, byte[] key) {
        return run(Cipher.ENCRYPT_MODE, iv, data, key);
    }

    /** Decrypts hex data with a hex key and a zero IV; answers the plain bytes as hex. */
    public static String desDecrypt(String key, String data) {
        // The key and data are hex strings, two characters per byte; 16 hex characters of data
        // make one 8-byte block.
        return EncodeUtil.bytesToHexString(run(Cipher.DECRYPT_MODE, new byte[8],
                EncodeUtil.hexStringToByte(data), EncodeUtil.hexStringToByte(key)));
    }
}
