/*
 * Wraps CryptoUtils into the encryption scheme for API requests and responses. An outgoing request
 * object is serialized to key-sorted JSON by GsonUtils and AES-encrypted with a caller-supplied
 * Base64 key and IV. The key material is RSA-encrypted under a Base64 public key, the timestamp is
 * AES-encrypted, and an HMAC-SHA256 is taken over the string ParamUtils builds. Responses are
 * undone with decryptResponseData and decryptHttpHeader. The class keeps no mutable state; its
 * fields are constants for key lengths and the two embedded RSA public keys.
 */
package com.teltero.api.encrypt.util;

import android.text.TextUtils;

import com.teltero.api.encrypt.model.EncryptedParam;

/**
 * API交互加解密的工具类
 */
public class APICryptoUtils {
    /**
     * AES密钥的长度(Base64 encoded): 24 chars
     */
    private static final int AES_KEY_LENGTH = 24;
    /**
     * AES iv的长度(Base64 encoded): 24 chars
     */
    private static final int AES_IV_LENGTH = 24;

    /**
     * 测试环境秘钥
     */
    public static final String RSA_PUBLIC_KEY_DEV = "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAuOdhxJnJ59OW9OByd+gpBvkxakSJiLa01tB6P2nO4GKEwyRhh3ZBxrIFM28NnmO4FKU74cJcLFx0gyU88sK3NkqBb790wvt83gjX9Mhw3LbmvapURcf7O6sxZLLwTspTAtC7qw843tDnR25eevIjkH+tidoNGwBuENbs7Q3/YWzxsBa1EUbEl1lw7WbgJtF98E7rQafv1AVfR0eR6iLKYnbrz/qB29xS4TE0PUrtpSs/JLbsTLdUQTmFPo0+1T1TIsOh3iF59gzpIuNVioXQkSwz8v2JiweqN0oRw3AJmLGrdHYWTCpZUFnVf3xUaVVLHejJegG1Y2FDFz9/sLhylpl+dEn7DSF88x7UrtiuMHzRHWUwR9YBJBpdrDiKjMvKUrcHKJMPjL09nCm9S6EJ3ar16GW7Qlo9PdEFu45O6/O1485Se2Ax3WGw4R7sRJgBdcsVoPlVP3W3nFpRPIbh82D96y6ho5KYQurBfoarRRwZ/cb/2tOBtJbq/av0GSwxcnrlQ/izUpY71Ia1gGWiGShwzhxDQg2mKtaswAGsPDvhy/fl/9riaBQxwjN2K4W+YJ2F/OwiGq2RGLdGSWJkC1xvYory1SfGB7G6dMIVmGGnLWHiQT2FK/lPePQQF29vIQU7lPZuHKWq0hT3qM/nWWWDGPqVY39wKhzF7K4LpwsCAwEAAQ==";
    /**
     * 生产环境秘钥
     */
    public static final String RSA_PUBLIC_KEY_PRO = "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAxgHfO/gzT+Mb5v7y7Joo0yeWt53SeQswhGPKU8PphEvyA3UxLwu9j9Mij1v1UERJKfs+IED5q7L8a5zqt6faTaQu/UJ6XEQW3/p7r4nqam2zSZ2+JDSRTUJ1B5IIzjElhG10aItwsaS6kZan0NurnG4VdNdpCipUGLDKar3bY/2taAIQ2byCk3fWFi9eQ7BTD3Xyw3dLzifZMNACMKF/xtT49f/RxBi3oxGzKmG1+GI0JKEDBlgafoOBYME/iU2lUDVvVX5h4FXF4EKLTL0SuJ4JX+qIVXBWKULlGLmlkxyLgWpPnUjlXaYaQMF2LTn0R7/IhSHhz+PuH2X6RMWRMHSNqKAA24AEw/y5TMElts7z3VG0Q9jwGHtpwGP8+2LjaBfn5L+iUM+FdkiV/cNbE8yc3yqxLosPTgmsJhRy0DmguAoFoBqCwVgMt81f1NH0x35UaU3XfsW+18MNw9ri9VJL9II/GQ0xIHMMjrzRrrIyPvkCwZRqrc0FwM+Xp0DXQBEJBZCrdLMXtE6rhaQo4NoXZlefTDaanZfbs77JFANtyhftEgKWsGexI79l0FWXYEce0cfaO0R6Ls+ZI5d0CK/T5I85EyX5y8jaRModiIu3mk/WA00HwM1hia0wNWbvL/d10hwPyd+JSHl0qwNobbYYmsIpgy03SXxSV+CmEnUCAwEAAQ==";


    /**
     * Only static methods are offered, so instances are blocked.
     */
    private APICryptoUtils() {
    }

    /**
     * 解密返回数据http请求头
     *
     * @param encodeValue 编码后的值
     * @param rsaKey      RSA key
     * @return 解密后的值
     */
    public static String decryptHttpHeader(String encodeValue, String rsaKey) {
        // RSA/OAEP decryption with the text parsed as an X.509 public key; any parse or cipher
        // failure surfaces as a RuntimeException from CryptoUtils.
        return CryptoUtils.decryptRsaWithPublicKey(encodeValue, rsaKey);
    }

    /**
     * 解密响应数据(解密后去除末尾冗余的0)
     * @param srcValue    源数据
     * @param aesKey      AES key
     * @param aesIv       AES iv
     * @return 解码后值
     */
    public static String decryptResponseData(String srcValue, String aesKey, String aesIv) {
        // Key and IV are Base64 text decoded inside CryptoUtils; trailing '\0' characters of the
        // decrypted UTF-8 text are cut before returning.
        return CryptoUtils.decryptAesBase64(srcValue, aesKey, aesIv);
    }

    /**
     * 加密请求http请求头的data字段, 或者其他关键字段
     *
     * @param valueData  值
     * @param rsaKey     RSA key
     * @return 加密后的值
     */
    public static String encryptHttpHeader(String valueData, String rsaKey) {
        // Returns Base64 of OAEP ciphertext; OAEP adds fresh randomness, so encrypting the same
        // value twice gives different strings.
        return CryptoUtils.encryptRsaWithPublicKey(valueData, rsaKey);
    }

    /**
     * 加密请求数据
     *
     * @param data       数据object, 函数内部将该数据toJson
     * @param jwt        jwt(若有,否则null)
     * @param rsaKey     RSA key base64
     * @param aesKey     AES key
     * @param aesIv      AES iv
     * @return 加密封装后的值
     */
    public static String encryptRequestData(Object data, String jwt, String rsaKey, final String aesKey, final String aesIv) {
        // A fresh 16-byte key per request, kept as its 24-character Base64 text; that text, not
        // its decoded bytes, is both RSA-encrypted below and used as the HMAC key.
        final String hmacKey = CryptoUtils.randomGen16BitKeyBase64();
        // Serialized once and reused for both the ciphertext and the signed string; GsonUtils
        // sorts object keys, so field declaration order affects neither.
        String dataJson = GsonUtils.toJson(data);

        EncryptedParam encryptedParam = new EncryptedParam();
        encryptedParam.setEncryptedData(CryptoUtils.encryptAesBase64(dataJson, aesKey, aesIv));
        // Three 24-character Base64 strings joined give 72 characters; a receiver can split them
        // at offsets 0, 24 and 48, the layout parseAesKey and parseAesIv read for the first two.
        encryptedParam.setEncryptedKey(CryptoUtils.encryptRsaWithPublicKey(aesKey + aesIv + hmacKey, rsaKey));

        // The same ts must feed both the encrypted timestamp and the signature, since the
        // signature covers the plain number.
        long ts = System.currentTimeMillis();
        encryptedParam.setEncryptedTimestamp(CryptoUtils.encryptAesBase64(String.valueOf(ts), aesKey, aesIv));

        // An empty jwt is passed as null, which ParamUtils appends as the text null, so "" and
        // null produce the same signed string.
        String sign = ParamUtils.genJsonParamSign(
                dataJson,
                aesKey,
                aesIv,
                hmacKey,
                TextUtils.isEmpty(jwt) ? null : jwt,
                ts,
                rsaKey
        );
        // HMAC-SHA256 of the joined string under the per-request key, hex encoded.
        encryptedParam.setSign(CryptoUtils.hmacSha256Hex(sign, hmacKey));

        return encryptedParam.getEncryptedBody();
    }

    /**
     * Demo: generates a 128-bit key and a 16-byte IV, both 24 characters, and prints them beside
     * what the two parsers split back out of their concatenation.
     */
    public static void main(String[] args) {
        String keyBase64 = CryptoUtils.randomGenAesKeyBase64();
        String ivBase64 = CryptoUtils.randomGen16BitKeyBase64();
        System.out.println("keyBase64: " + keyBase64 + ", ivBase64: " + ivBase64);
        String aesKeyIv = keyBase64 + ivBase64;
        String splitAesKey = parseAesKey(aesKeyIv);
        String splitIvKey = parseAesIv(aesKeyIv);
        System.out.println("splitAesKey: " + splitAesKey + ", splitIvKey: " + splitIvKey);
    }

    /**
     * 对aesKeyIv字符串解析出keyBase64字符串, Base64 encoded
     */
    private static String parseAesKey(String aesKeyIv) {
        // Input shorter than 24 characters makes substring throw StringIndexOutOfBoundsException.
        return aesKeyIv.substring(0, AES_KEY_LENGTH);
    }

    /**
     * 对aesKeyIv字符串解析出ivBase64字符串, Base64 encoded
     */
    private static String parseAesIv(String aesKeyIv) {
        // Takes characters 24 to 47; input shorter than 48 throws StringIndexOutOfBoundsException,
        // and anything after position 48, such as an HMAC key, is ignored.
        return aesKeyIv.substring(AES_KEY_LENGTH, AES_KEY_LENGTH + AES_IV_LENGTH);
    }

    /**
     * 获取RSA公钥(生产环境)
     */
    public static String getRsaPublicKey() {
        // Returns the production key in every case; RSA_PUBLIC_KEY_DEV is not chosen here.
        return RSA_PUBLIC_KEY_PRO;
    }


}
