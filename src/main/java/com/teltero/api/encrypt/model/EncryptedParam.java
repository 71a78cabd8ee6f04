/*
 * Holds the parts of an encrypted message body and converts between the single-string form and
 * separate fields. parseEncryptedBody splits a body on spaces into data, key, sign and timestamp,
 * and getEncryptedBody joins the fields back in that same order. Sign and timestamp are optional
 * on both sides.
 */
package com.teltero.api.encrypt.model;

public class EncryptedParam {
    private String encryptedData;
    private String encryptedKey;
    private String sign;
    private String encryptedTimestamp;
    public static EncryptedParam parseEncryptedBody(String body) {
        // The split is on a single space, so "d k s t" gives four parts, while two spaces in a row
        // yield an empty element that shifts every later part.
        String[] split = body.split(" ");
        // Body without sign and timestamp
        if (split.length <= 2) {
            EncryptedParam encryptedParam = new EncryptedParam();
            encryptedParam.setEncryptedData(split[0]);
            // A body with no space, such as "abc", sets only the data and leaves the key null.
            if (split.length > 1) {
                encryptedParam.setEncryptedKey(split[1]);
            }
            return encryptedParam;
        } else {
            // This branch reads indexes 0 to 3 in the order data, key, sign, timestamp, matching
            // the order getEncryptedBody writes.
            EncryptedParam encryptedParam = new EncryptedParam();
            encryptedParam.setEncryptedData(split[0]);
            encryptedParam.setEncryptedKey(split[1]);
            encryptedParam.setSign(split[2]);
            encryptedParam.setEncryptedTimestamp(split[3]);
            return encryptedParam;
        }
    }
    public String getEncryptedBody() {
        // The key is always written after the data, while sign and timestamp are added only when
        // non-null. A fully set object therefore gives "d k s t", and parsing that back restores
        // the same four fields.
        StringBuilder encryptedBody = new StringBuilder();
        encryptedBody.append(encryptedData).append(" ")
                .append(encryptedKey);
        if (sign != null) {
            encryptedBody.append(" ").append(sign);
        }
        if (encryptedTimestamp != null) {
            encryptedBody.append(" ").append(encryptedTimestamp);
        }
        return encryptedBody.toString();
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public String getEncryptedKey() {
        return encryptedKey;
    }

    public String getEncryptedTimestamp() {
        return encryptedTimestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public void setEncryptedKey(String encryptedKey) {
        this.encryptedKey = encryptedKey;
    }

    public void setEncryptedTimestamp(String encryptedTimestamp) {
        this.encryptedTimestamp = encryptedTimestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        return "EncryptedParam{" +
                "encryptedData='" + encryptedData + '\'' +
                ", encryptedKey='" + encryptedKey + '\'' +
                ", sign='" + sign + '\'' +
                ", encryptedTimestamp='" + encryptedTimestamp + '\'' +
                '}';
    }
}
