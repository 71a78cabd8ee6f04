/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the digest as hexadecimal text.
 */
package digest;

import com.teltero.api.encrypt.base64.Hex;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Message digests as hexadecimal text.
 */
public class HashUtils {
    public static String sha256Hex(String input) {
        try {
            return Hex.encodeHexString(MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is rethrown unchecked and callers
            // need no catch.
            throw new IllegalStateException(e);
        }
    }
}
