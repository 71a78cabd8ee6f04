/*
 * Builds each page address by appending a language segment and page path to one shared base, and
 * keeps a support mail address; the six mutable statics hold the set in use and stay null until
 * some caller assigns them from the constants.
 */
package com.teltero.constans;

/**
 * Web pages the app opens (policy, privacy, subscription and order help), per region; BaseActivity
 * picks the current set by language.
 */
public class WebUrl {
    private static final String WEB = "https://www.chatapp.example";

    /**
     * Read these rather than the constants so the chosen language applies; reading one before it
     * is assigned gives null.
     */
    public static String TELTERO_POLICY_URL;
    public static String TELTERO_PRIVATE_URL;
    public static String TELTERO_SUBSCRIPTION_URL;
    public static String TELTERO_CANCEL_ORDER_URL;
    public static String TELTERO_PAYMENT_ORDER_URL;
    public static String TELTERO_CANCEL_IOS_ORDER_URL;

    /**
     * Policy, privacy, subscription and iOS cancel pages have two language variants each,
     * cancel-order four and payment-order six, so not every language has a page of every kind.
     */
    public static final String TELTERO_POLICY_URL_CHINA = WEB + "/zh/policy";
    public static final String TELTERO_POLICY_URL_INS = WEB + "/en/policy";
    public static final String TELTERO_PRIVATE_URL_CHINA = WEB + "/zh/privacy";
    public static final String TELTERO_PRIVATE_URL_INS = WEB + "/en/privacy";
    public static final String TELTERO_SUBSCRIPTION_URL_CN = WEB + "/zh/subscription";
    public static final String TELTERO_SUBSCRIPTION_URL_EN = WEB + "/en/subscription";
    public static final String TELTERO_CANCEL_ORDER_URL_CN = WEB + "/zh/cancel-order";
    public static final String TELTERO_CANCEL_ORDER_URL_EN = WEB + "/en/cancel-order";
    public static final String TELTERO_CANCEL_ORDER_URL_JP = WEB + "/ja/cancel-order";
    public static final String TELTERO_CANCEL_ORDER_URL_KO = WEB + "/ko/cancel-order";
    public static final String TELTERO_CANCEL_IOS_ORDER_URL_CN = WEB + "/zh/cancel-ios-order";
    public static final String TELTERO_CANCEL_IOS_ORDER_URL_EN = WEB + "/en/cancel-ios-order";
    public static final String TELTERO_PAYMENT_ORDER_URL_CN = WEB + "/zh/payment-order";
    public static final String TELTERO_PAYMENT_ORDER_URL_EN = WEB + "/en/payment-order";
    public static final String TELTERO_PAYMENT_ORDER_URL_JP = WEB + "/ja/payment-order";
    public static final String TELTERO_PAYMENT_ORDER_URL_KO = WEB + "/ko/payment-order";
    public static final String TELTERO_PAYMENT_ORDER_URL_TH = WEB + "/th/payment-order";
    public static final String TELTERO_PAYMENT_ORDER_URL_ID = WEB + "/id/payment-order";
    /**
     * Unlike the rest, a full mail address, not built from the shared base.
     */
    public static final String TELTERO_EMAIL_CHINA = "support@chatapp.example";
}
