package com.teltero.api.encrypt.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * 签名参数拼接工具类
 */
public class ParamUtils {


    private ParamUtils() {
    }

    /**
     * Fields follow this fixed order and are not sorted. A null String is appended as "null": jwt
     * null with timestamp 123 gives "...&jwt=null&timestamp=123&...". Any change of order or
     * separator changes the signature.
     */
    public static String genJsonParamSign(
            String jsonData,
            String aesKey,
            String aesIv,
            String hmacSha256Key,
            String jwt,
            long timestamp,
            String rsaPublicKey) {
        StringBuilder sb = new StringBuilder();
        sb.append(jsonData);
        sb.append("&");
        sb.append("key").append("=").append(aesKey);
        sb.append("&");
        sb.append("iv").append("=").append(aesIv);
        sb.append("&");
        sb.append("hmacSha256Key").append("=").append(hmacSha256Key);
        sb.append("&");
        sb.append("jwt").append("=").append(jwt);
        sb.append("&");
        sb.append("timestamp").append("=").append(timestamp);
        sb.append("&");
        sb.append("rsaPublicKey").append("=").append(rsaPublicKey);
        return sb.toString();
    }


    /**
     * @param paramMap key->value
     * @param jwt      jwt
     */
    public static String genParamSign(Map<String, Object> paramMap, String aesKey, String jwt, long timeStamp) {
        //自然排序
        TreeMap<String, Object> treeMap = new TreeMap<>(paramMap);
        //拼接自然排序后的参数
        return genParamSignString(treeMap, aesKey, jwt, timeStamp);
    }

    /**
     * 拼接自然排序后的参数(跳过null值) 加上key与jwt timeStamp
     *
     * @param treeMap all param
     * @return String
     */
    private static String genParamSignString(Map<String, Object> treeMap, String aesKey, String jwt, long timeStamp) {
        // Entries with a null value are left out, key included; other values are written with
        // toString.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : treeMap.entrySet()) {
            if (null != entry.getValue()) {
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
                sb.append("&");
            }
        }
        // key, jwt and timestamp are always appended after the sorted params, even when null.
        sb.append("key").append("=").append(aesKey);
        sb.append("&");
        sb.append("jwt").append("=").append(jwt);
        sb.append("&");
        sb.append("timestamp").append("=").append(timeStamp);
        return sb.toString();
    }
}
