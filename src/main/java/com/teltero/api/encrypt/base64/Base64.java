package com.teltero.api.encrypt.base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 in the commons-codec manner: decoding accepts the standard and the URL-safe alphabet.
 */
public class Base64 {

    public static byte[] decodeBase64(byte[] base64Data) {
        return decodeBase64(new String(base64Data, StandardCharsets.UTF_8));
    }

    public static byte[] decodeBase64(String base64String) {
        String s = base64String.replaceAll("\\s", "").replace('-', '+').replace('_', '/');
        return java.util.Base64.getDecoder().decode(s);
    }

    public static String encodeBase64String(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    /** URL-safe alphabet, no padding. */
    public static String encodeBase64URLSafeString(byte[] data) {
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }
}
