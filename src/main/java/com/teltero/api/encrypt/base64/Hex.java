/*
 * Encodes bytes as lower-case hex, two characters per byte.
 */
package com.teltero.api.encrypt.base64;

/**
 * Lower-case hexadecimal text of bytes.
 */
public class Hex {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String encodeHexString(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The 0xF mask removes sign extension: byte -1 gives index 15 twice, "ff".
            out[2 * i] = DIGITS[(data[i] >> 4) & 0xF];
            out[2 * i + 1] = DIGITS[data[i] & 0xF];
        }
        return new String(out);
    }
}
