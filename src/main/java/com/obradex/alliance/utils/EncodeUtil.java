package com.obradex.alliance.utils;

/** Hex text to bytes and back. */
public class EncodeUtil {

    /** "0aff" gives {0x0a, (byte) 0xff}. */
    public static byte[] hexStringToByte(String hex) {
        // An odd-length string drops its last digit. A pair that is not hex throws
        // NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** Lower-case hex of the bytes. */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff keeps negative bytes as two digits: -1 gives "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
