/*
 * Declares no members, and its private constructor prevents instances from being created outside
 * the class.
 */
package com.landalix.features.pay;

public final class PayResources {

    private PayResources() {
        // 禁止实例化
    }
}
