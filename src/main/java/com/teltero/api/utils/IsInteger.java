/*
 * Checks whether a string is made only of the ASCII digits 0-9, through a lazily created shared
 * instance.
 */
package com.teltero.api.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 判断是否是数字
 */
public class IsInteger {
    public static IsInteger isInteger;

    public static synchronized IsInteger getInstance() {
        if (null == isInteger) {
            isInteger = new IsInteger();
        }
        return isInteger;
    }

    /**
     * Returns true for null, for empty input and for any character outside 0-9, because matches
     * needs the whole string to fit "[0-9]*". So "123" gives false, and both "-1" and "1.5" give
     * true.
     */
    public boolean isNotInteger(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (isNum.matches()) {
            return false;
        } else {
            return true;
        }
    }
}
