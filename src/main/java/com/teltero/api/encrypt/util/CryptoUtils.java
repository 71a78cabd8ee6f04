/*
 * Provides the primitives the API layer builds on: AES-CBC with PKCS7 padding, RSA with OAEP using
 * SHA-256 and MGF1, SHA256withRSA signatures, HMAC-SHA256, random key generation and Base64
 * conversion. Keys, IVs and ciphertexts cross the public methods mostly as Base64 text, and
 * strings are read and written as UTF-8. Each operation decodes its inputs, builds a fresh Cipher,
 * Mac, Signature or KeyFactory, and re-encodes the result. Checked failures are printed and
 * rethrown as RuntimeException, so callers only see unchecked errors. A static initializer
 * registers Bouncy Castle when the class loads, so the PKCS7Padding transformation name can be
 * resolved on JVMs whose built-in providers lack it.
 */
package com.teltero.api.encrypt.util;

import com.teltero.api.encrypt.base64.Base64;
import com.teltero.api.encrypt.base64.Hex;

import digest.HashUtils;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * String use UTF-8 charset
 */
public class CryptoUtils {
    /**
     * aes算法名称
     */
    private static final String AES_ALGORITHM = "AES";
    /**
     * aes/cbc模式/填充方式
     */
    private static final String AES_MODE = "AES/CBC/PKCS7Padding";
    /**
     * rsa算法名称
     */
    private static final String RSA_ALGORITHM = "RSA";

    /**
     * rsa加密模式
     */
    private static final String RSA_TYPE = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";

    /**
     * 签名
     */
    private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

    /**
     * HmacSHA256
     */
    private static final String HMAC_SHA256_ALGORITHM = "HmacSHA256";


    private static final String TAG = "CryptoUtils";

    static {
        // addProvider appends at the lowest priority and does nothing if a provider with that name
        // is already installed; providers already present still win for algorithms they support.
        Security.addProvider(new BouncyCastleProvider());
    }

    private CryptoUtils() {
    }

    public static byte[] decodeBase64(String base64String) {
        // A null string throws NullPointerException at getBytes, before any decoding.
        return Base64.decodeBase64(base64String.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] decodeBase64(byte[] base64Data) {
        return Base64.decodeBase64(base64Data);
    }

    /**
     * AES解密
     */
    public static byte[] decryptAes(byte[] encryptedData, byte[] aesKey, byte[] aesIv) {
        try {
            // A new Cipher per call, since Cipher objects hold state between init and doFinal and
            // cannot be shared across threads.
            Cipher cipher = Cipher.getInstance(AES_MODE);
            // Key length selects AES-128, 192 or 256 (16, 24 or 32 bytes); any other key length,
            // or an IV other than 16 bytes, makes init throw.
            cipher.init(
                    Cipher.DECRYPT_MODE,
                    new SecretKeySpec(aesKey, AES_ALGORITHM),
                    new IvParameterSpec(aesIv)
            );
            // doFinal checks and strips the PKCS7 padding; a wrong key or IV typically fails here
            // with a padding error, rethrown unchecked.
            return cipher.doFinal(encryptedData);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * AES解密
     *
     * @param encryptedDataBase64
     *         加密并进行Base64 encode的字符串 (需要进行decodeBase64)
     * @param aesKeyBase64
     *         keyBase64
     * @param aesIvBase64
     *         ivBase64
     * @return 解码后字符串
     */
    public static String decryptAesBase64(String encryptedDataBase64, String aesKeyBase64, String aesIvBase64) {
        // All three Base64 inputs are decoded before decryption starts.
        byte[] decryptedData = decryptAes(
                decodeBase64(encryptedDataBase64),
                decodeBase64(aesKeyBase64),
                decodeBase64(aesIvBase64)
        );
        //去除aes冗余填充
        String str = new String(decryptedData, StandardCharsets.UTF_8);
        // Beyond the PKCS7 bytes the cipher already removed, trailing U+0000 characters are cut,
        // e.g. "ok\0\0" becomes "ok".
        return removeAesRedundantPadding(str);
    }

    /**
     * RSA解密
     */
    private static String decryptRsa(String encryptedDataBase64, Key rsaKey) throws Exception {
        // The OAEP settings must match the encrypting side, or doFinal rejects the ciphertext.
        Cipher decryptCipher = Cipher.getInstance(RSA_TYPE);
        decryptCipher.init(Cipher.DECRYPT_MODE, rsaKey);
        byte[] decryptedData = decryptCipher.doFinal(decodeBase64(encryptedDataBase64));
        return new String(decryptedData, StandardCharsets.UTF_8);
    }

    /**
     * RSA解密
     */
    public static String decryptRsaWithPrivateKey(String encryptedDataBase64, String rsaKeyBase64) {
        try {
            // A RuntimeException already thrown by getPrivateKey is caught here and wrapped a
            // second time.
            return decryptRsa(encryptedDataBase64, getPrivateKey(rsaKeyBase64));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * RSA解密
     */
    public static String decryptRsaWithPublicKey(String encryptedDataBase64, String rsaKeyBase64) {
        try {
            return decryptRsa(encryptedDataBase64, getPublicKey(rsaKeyBase64));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * base64编码
     *
     * @param inputString 需要编码的字符串
     * @return 编码后的字符串
     */
    public static String encodeBase64String(String inputString) {
        return Base64.encodeBase64String(inputString.getBytes(StandardCharsets.UTF_8));
    }

    public static String encodeBase64String(byte[] data) {
        return Base64.encodeBase64String(data);
    }

    public static String encodeBase64URLSafeString(byte[] data) {
        // The URL-safe alphabet uses '-' and '_' in place of '+' and '/'.
        return Base64.encodeBase64URLSafeString(data);
    }

    public static String encodeBase64URLSafeString(String inputString) {
        return Base64.encodeBase64URLSafeString(inputString.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * AES加密
     *
     * @param srcData    需要加密的字符串
     * @param aesKey     AES密钥
     * @param aesIv      AES iv
     * @return 返回加密后的byte[]
     */
    public static byte[] encryptAes(String srcData, byte[] aesKey, byte[] aesIv) {
        try {
            Cipher cipher = Cipher.getInstance(AES_MODE);
            cipher.init(
                    Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(aesKey, AES_ALGORITHM),
                    new IvParameterSpec(aesIv)
            );
            // Ciphertext length is the UTF-8 byte count rounded up to the next multiple of 16,
            // with a whole extra block when already aligned: 20 bytes gives 32, 16 gives 32, 0
            // gives 16.
            return cipher.doFinal(srcData.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * AES加密，返回值Base64编码
     *
     * @param srcData     需要加密的字符串
     * @param aesKeyBase64
     *         AES密钥
     * @param aesIvBase64
     *         AES iv
     * @return 加密后被Base64编码后的字符串
     */
    public static String encryptAesBase64(String srcData, String aesKeyBase64, String aesIvBase64) {
        return encodeBase64String(
                encryptAes(
                        srcData,
                        decodeBase64(aesKeyBase64),
                        decodeBase64(aesIvBase64)
                )
        );
    }

    /**
     * AES加密，返回值URL安全的Base64编码
     *
     * @param srcData
     *         需要加密的字符串
     * @param aesKeyBase64
     *         AES密钥
     * @param aesIvBase64
     *         AES iv
     * @return 加密后被Base64编码后的字符串
     */
    public static String encryptAesBase64URLSafe(String srcData, String aesKeyBase64, String aesIvBase64) {
        // Differs from encryptAesBase64 only in the output alphabet.
        return encodeBase64URLSafeString(
                encryptAes(
                        srcData,
                        decodeBase64(aesKeyBase64),
                        decodeBase64(aesIvBase64)
                )
        );
    }

    /**
     * RSA加密
     *
     * @return 加密base64编码后的结果
     */
    public static String encryptRsaWithPrivateKey(String srcData, String rsaKeyBase64) {
        // The key is parsed before the try, so a bad key throws getPrivateKey's RuntimeException
        // without a second wrap.
        PrivateKey rsaKey = getPrivateKey(rsaKeyBase64);
        try {
            Cipher cipher = Cipher.getInstance(RSA_TYPE);
            cipher.init(Cipher.ENCRYPT_MODE, rsaKey);
            return encodeBase64String(cipher.doFinal(srcData.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * RSA加密
     *
     * @return 加密base64编码后的结果
     */
    public static String encryptRsaWithPublicKey(String srcData, String rsaKeyBase64) {
        PublicKey rsaKey = getPublicKey(rsaKeyBase64);
        try {
            Cipher cipher = Cipher.getInstance(RSA_TYPE);
            cipher.init(Cipher.ENCRYPT_MODE, rsaKey);
            // OAEP with SHA-256 caps the plaintext at the modulus length in bytes minus 66, e.g.
            // 190 bytes for a 2048-bit key; longer UTF-8 input makes doFinal throw.
            return encodeBase64String(cipher.doFinal(srcData.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * 根据私钥base64生成私钥
     */
    private static PrivateKey getPrivateKey(String rsaKeyBase64) {
        // Expects Base64 of a DER PKCS#8 private key encoding.
        byte[] pkcs8EncodedKey = Base64.decodeBase64(rsaKeyBase64);
        PKCS8EncodedKeySpec keySpecification = new PKCS8EncodedKeySpec(pkcs8EncodedKey);
        try {
            return KeyFactory.getInstance(RSA_ALGORITHM).generatePrivate(keySpecification);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * 根据公钥base64生成公钥
     */
    public static PublicKey getPublicKey(String rsaKeyBase64) {
        // Expects Base64 of a DER X.509 SubjectPublicKeyInfo encoding.
        byte[] x509EncodedKey = Base64.decodeBase64(rsaKeyBase64);
        X509EncodedKeySpec keySpecification = new X509EncodedKeySpec(x509EncodedKey);
        try {
            return KeyFactory.getInstance(RSA_ALGORITHM).generatePublic(keySpecification);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * sha256 hex String
     */
    public static String sha256Hex(String input) {
        return HashUtils.sha256Hex(input);
    }

    /**
     * HmacSHA256 hex String
     */
    public static String hmacSha256Hex(String srcData, String keyBase64) {
        try {
            final Mac sha256Hmac = Mac.getInstance(HMAC_SHA256_ALGORITHM);
            // The key bytes are the UTF-8 of the text as given; the Base64 is not decoded, so a
            // 24-character key string yields a 24-byte HMAC key. Both sides must treat it the same
            // way.
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBase64.getBytes(StandardCharsets.UTF_8), HMAC_SHA256_ALGORITHM);
            sha256Hmac.init(secretKeySpec);
            // The 32-byte digest becomes 64 hex characters.
            return Hex.encodeHexString(sha256Hmac.doFinal(srcData.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * 随机生成16字节的key, Base64 encoded
     */
    public static String randomGen16BitKeyBase64() {
        // Draws 16 bytes (128 bits), giving 24 Base64 characters.
        return randomGenKeyBase64(16);
    }

    /**
     * 随机生成AES 128位密钥，返回值进行Base64 encoded
     */
    public static String randomGenAesKeyBase64() {
        // 128 bits are 16 bytes, or 24 Base64 characters, matching AES_KEY_LENGTH in
        // APICryptoUtils.
        return randomGenAesKeyBase64(128);
    }

    /**
     * 随机生成AES 密钥，返回值进行Base64 encoded
     */
    public static String randomGenAesKeyBase64(int keySize) {
        String keyBase64;
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(AES_ALGORITHM);
            // AES accepts 128, 192 or 256; other sizes throw InvalidParameterException, which the
            // catch also wraps.
            keyGenerator.init(keySize);
            SecretKey secretKey = keyGenerator.generateKey();
            byte[] encoded = secretKey.getEncoded();
            keyBase64 = encodeBase64String(encoded);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return keyBase64;
    }

    /**
     * 随机生成密钥, Base64 encoded
     *
     * @param lengthBytes 密钥byte数量
     * @return Base64编码后的密钥
     */
    public static String randomGenKeyBase64(int lengthBytes) {
        byte[] keyBytes = new byte[lengthBytes];
        // A new SecureRandom per call, self-seeded; no explicit seed is set.
        SecureRandom keySecureRandom = new SecureRandom();
        keySecureRandom.nextBytes(keyBytes);
        return encodeBase64String(keyBytes);
    }

    /**
     * 去除aes冗余填充(末尾的'\0'字符)
     *
     * @return 去除填充后的内容
     */
    public static String removeAesRedundantPadding(String aesSrc) {
        int posNullValue = -1;
        char[] charArray = aesSrc.toCharArray();
        int charArrayLen = charArray.length;
        // 反向遍历, 检查是否是等于0的字符, 记录起始位置
        for (int i = (charArrayLen - 1); (i >= 0 && charArray[i] == 0); i--) {
            posNullValue = i;
        }
        if (posNullValue != -1) {
            // length - (length - pos) equals pos, so characters 0 to pos-1 are kept: "ab\0\0"
            // becomes "ab", an all-'\0' string becomes empty, and text without a trailing '\0' is
            // returned unchanged.
            aesSrc = aesSrc.substring(0, (charArrayLen - (charArrayLen - posNullValue)));
        }
        return aesSrc;
    }


    /**
     * 生成签名
     *
     * @param inputString 加签字符串
     * @param keyBase64   base64秘钥
     * @return base64签名
     */
    public static String rsaSign(String inputString, String keyBase64) {
        // The key is parsed outside the try, so a malformed key throws getPrivateKey's
        // RuntimeException directly.
        PrivateKey privateKey = getPrivateKey(keyBase64);
        try {
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(privateKey);
            signature.update(inputString.getBytes(StandardCharsets.UTF_8));
            // SHA256withRSA uses PKCS#1 v1.5 signatures, which are deterministic: the same input
            // and key always give the same Base64 signature.
            byte[] signatureBytes = signature.sign();
            return encodeBase64String(signatureBytes);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * 校验签名
     *
     * @param inputString   加签字符串
     * @param signatureBase64  base64签名
     * @param privateKeyBase64 base64公钥
     * @return 校验结果
     */
    public static boolean verifyRsaSign(String inputString, String signatureBase64, String privateKeyBase64) {
        // privateKeyBase64 is parsed as an X.509 public key.
        PublicKey publicKey = getPublicKey(privateKeyBase64);
        try {
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initVerify(publicKey);

            signature.update(inputString.getBytes(StandardCharsets.UTF_8));
            byte[] decodeBase64 = Base64.decodeBase64(signatureBase64);
            // A well-formed signature that doesn't match returns false; a malformed one can throw
            // SignatureException instead, which surfaces as RuntimeException.
            return signature.verify(decodeBase64);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

}
