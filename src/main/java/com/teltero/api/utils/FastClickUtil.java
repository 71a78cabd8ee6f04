/*
 * Throttles clicks with one shared timestamp: isFastClick returns true and records the time only
 * once the delay has passed since the last accepted click, and reset clears it.
 */
package com.teltero.api.utils;

/**
 * 快速点击的处理方法
 */
public class FastClickUtil {



    private static long lastClickTime;
    private static int MIN_CLICK_DELAY_TIME = 400;

    public static synchronized boolean isFastClick() {
        boolean flag;
        long curClickTime = System.currentTimeMillis();
        // Example: last accepted click at 1000 and now 1300 gives 300 < 400, so false and
        // lastClickTime stays at 1000.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
            lastClickTime = curClickTime;
        } else {
            flag = false;
        }
        return flag;
    }

    public static void reset() {
        lastClickTime = 0;
    }

    public static void setMinClickDelayTime(int delayTime) {
        MIN_CLICK_DELAY_TIME = delayTime;
    }
}
