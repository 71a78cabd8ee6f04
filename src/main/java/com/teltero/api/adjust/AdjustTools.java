/*
 * Sets up the Adjust SDK and sends app events, purchase revenue and a push token to it through
 * static methods. Plain events are looked up by a readable key in the shared map
 * VariableConfig.ADJUST_EVENTS, which initEvent fills. A lookup that misses fills the map and then
 * returns without sending, so the map is loaded lazily on the first miss. Purchase revenue takes
 * two ordered calls that share static state: initRevenueAdjust stores currency and price from a
 * Play Billing ProductDetails, and incomeRevenueAdjust later attaches them to a purchase event.
 */
package com.teltero.api.adjust;

import android.content.Context;

import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnDeviceIdsRead;
import com.adjust.sdk.imei.AdjustImei;
import com.adjust.sdk.oaid.AdjustOaid;
import com.adjust.sdk.samsung.AdjustSamsungReferrer;
import com.adjust.sdk.vivo.AdjustVivoReferrer;
import com.adjust.sdk.xiaomi.AdjustXiaomiReferrer;
import com.android.billingclient.api.ProductDetails;
import com.teltero.constans.VariableConfig;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and no instance is ever needed. The two static fields carry the last
 * product's price from initRevenueAdjust to incomeRevenueAdjust, so every later call sees the
 * values from the most recent successful read for as long as the process lives.
 */
public class AdjustTools {

    /**
     * Currency code of the last product that initRevenueAdjust read, for example "USD". It stays
     * null until a read succeeds, and incomeRevenueAdjust sends nothing while it is null. Each
     * later successful read overwrites it.
     */
    private static String priceCurrencyCode;
    /**
     * Holds the price in whole currency units, not micros, because div has already divided by
     * 1,000,000: 4,990,000 micros is stored as 4.99. It is boxed so that null can mean no price
     * has been read yet, and incomeRevenueAdjust returns early in that case.
     */
    private static Double priceAmountMicros;

    /**
     * Builds an AdjustConfig for the production environment, registers its callbacks, log level
     * and Facebook app id, starts the plugin reads, and only then starts the SDK with
     * Adjust.onCreate. Nothing else in this class calls it, so it has to run before the tracking
     * methods below are used.
     */
    public static void initAdjust(Context context) {
        // This token and the environment are passed straight into the AdjustConfig constructor on
        // the next lines and cannot be changed on that object afterwards.
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        // Production rather than sandbox, so every run of this build reports as live traffic.
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;// 使用环境：生产环境
        // Context, token and environment are fixed here. Every setter below only adds to this same
        // object before Adjust.onCreate receives it.
        AdjustConfig config = new AdjustConfig(context, appToken, environment);
        config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(com.adjust.sdk.AdjustAttribution attribution) {
            }
        });

        Adjust.getGoogleAdId(context, new OnDeviceIdsRead() {
            @Override
            public void onGoogleAdIdRead(String googleAdId) {
            }
        });
        // SUPRESS turns off the SDK's log output at every level, so SDK problems will not show up
        // in logcat while this setting is in place.
        config.setLogLevel(LogLevel.SUPRESS);
        // Set on the config before onCreate, like every other option in this method.
        config.setFbAppId("YOUR_FB_APP_ID");
        // All of these plugin calls run before Adjust.onCreate. readImei is the only one that is
        // called without the Context.
        AdjustImei.readImei();
        AdjustOaid.readOaid(context);
        AdjustXiaomiReferrer.readXiaomiReferrer(context);
        AdjustSamsungReferrer.readSamsungReferrer(context);
        AdjustVivoReferrer.readVivoReferrer(context);
        // Hands the finished config to the SDK and starts it. It comes last so that every option
        // set above is already on the config when the SDK receives it.
        Adjust.onCreate(config);
    }


    /**
     * Divides v1 by v2 in BigDecimal, rounds the quotient to scale decimal places with half-up
     * rounding, and returns it as a double. Both Longs are unboxed and widened to double first, so
     * a null argument throws NullPointerException, and values beyond 2^53 lose their low digits.
     * Example: div(4990000L, 1000000L, 10) gives 4.9900000000, which is returned as 4.99.
     */
    public static double div(Long v1, Long v2, int scale) {
        // Double.toString gives the decimal form of the widened value: 4990000 becomes
        // "4990000.0", a BigDecimal with scale 1. The divide call sets the result scale itself, so
        // this input scale has no effect on the result.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // A zero v2 throws ArithmeticException. HALF_UP rounds a tie away from zero: div(1L, 8L,
        // 2) turns 0.125 into 0.13, and div(2L, 3L, 2) gives 0.67. The final doubleValue returns
        // the binary double nearest to the rounded decimal.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Parses the attribution's fbInstallReferrer string as a JSON object and returns null when
     * that string is not a valid JSON object, so callers must check for null. A null attribution
     * is not caught and throws NullPointerException. The method is package-private, so only code
     * in this package can call it.
     */
    @Nullable
    static JSONObject extractFBInstallReferrerJSON(AdjustAttribution attribution) {
        try {
            JSONObject objectFBInstallReferrer = new JSONObject(attribution.fbInstallReferrer);
            return objectFBInstallReferrer;
        } catch (JSONException e) {
            // This covers malformed text and JSON whose top level is not an object, such as an
            // array. The parse error is dropped without being logged.
            return null;
        }
    }

    /**
     * Sends one revenue event under a fixed event token, with a fixed amount and currency and the
     * caller's order id. The amount does not come from the stored product price that
     * incomeRevenueAdjust uses, and nothing here depends on initEvent or the event map.
     */
    public static void incomeAdjust(Context context, String IncomeName, String OrderId) {
        AdjustEvent adjustEvent = new AdjustEvent("abc123");
        // set revenue (0.01 EUR) and order ID
        adjustEvent.setRevenue(0.01, "EUR");
        // The order id is wrapped in braces, so "A1" is sent as "{A1}". Because this is string
        // concatenation, a null OrderId becomes "{null}" rather than throwing.
        adjustEvent.setOrderId("{" + OrderId + "}");
        // Sent at once, with no lookup in ADJUST_EVENTS.
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Sends the event whose token is stored under eventId. On a miss, this call fills the map and
     * sends nothing, so only later calls with the same key are tracked. A key that initEvent never
     * defines misses every time: each such call reruns initEvent and nothing is ever sent for it.
     */
    public static void eventAdjust(Context context, String eventId) {
        //eventId：事件名称，对应ADJUST_EVENTS中的键；未初始化时先初始化事件表
        if (!VariableConfig.ADJUST_EVENTS.containsKey(eventId)) {
            // initEvent only puts entries, so running it again rewrites the same key and token
            // pairs and leaves any other entries untouched.
            initEvent();
            // The early return means this call stays unreported even though the key may exist now.
            return;
        }
        // The whole key must match exactly, meaning the code plus every character of the escaped
        // text after it, including any space or letter suffix. For example, a "BU-0003A" key is
        // not a "BU-0003" key. A null token from the map is not checked here.
        Adjust.trackEvent(new AdjustEvent(VariableConfig.ADJUST_EVENTS.get(eventId)));
    }

    /**
     * Stores the currency code and price of a Play Billing product in the two static fields for a
     * later incomeRevenueAdjust call. For a subscription it reads only the first offer and that
     * offer's first pricing phase. For a one-time product it reads the single offer. The price is
     * converted from micros, so 9,990,000 micros becomes 9.99.
     */
    public static void initRevenueAdjust(ProductDetails productDetails, boolean isSubscribe) {
        // Any failure is swallowed, for example an empty offer or phase list
        // (IndexOutOfBoundsException) or a null offer-details object (NullPointerException). When
        // that happens, the fields keep what the previous successful call stored.
        try {
            // isSubscribe must match the product's type. Reading the other type's details fails,
            // and the catch below absorbs that failure.
            if (isSubscribe) {
                // The currency is read from the same pricing phase as the price on the next line,
                // so the two values describe the same charge.
                priceCurrencyCode = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode();//货币代码，例如USD
                // (long) 1000000 is boxed to match div's Long parameter. Micros divided by
                // 1,000,000 have at most six decimals, so scale 10 loses nothing before the double
                // conversion.
                priceAmountMicros = div(productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros(), (long) 1000000, 10);//价格（微单位除以100万）
            } else {
                // The one-time offer is read directly, without indexing into a list. A null offer
                // object throws and is caught below.
                priceCurrencyCode = productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();//货币代码，例如USD
                // The conversion is the same as in the subscription branch: 1,990,000 micros is
                // stored as 1.99.
                priceAmountMicros = div(productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros(), (long) 1000000, 10);//价格（微单位除以100万）
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends a purchase event with the stored price and currency. num 1 uses the token under the
     * BU-0018 key, num 0 uses the token under the BU-0016 key, and any other value sends nothing.
     * initRevenueAdjust must have succeeded first. Each call reuses the most recent stored price,
     * so reading the purchased product just before this call keeps the amount matched to it.
     */
    public static void incomeRevenueAdjust(int num) {
        // Any Exception thrown while building or tracking the event is caught and dropped, so none
        // reaches the caller.
        try {
            // Both null checks run before any map lookup, so a call without a stored price returns
            // without loading the event map.
            if (priceCurrencyCode == null) {
                return;
            }
            // When the currency is set but the price is missing, the call is also skipped, so no
            // event is ever sent without a revenue amount.
            if (priceAmountMicros == null) {
                return;
            }

            // These are two independent if blocks rather than else-if. num cannot equal both
            // values, so at most one event is sent per call.
            if (num == 1) {
                // On a miss, the map is loaded and the call returns, so this purchase is not
                // reported even though the key exists afterwards.
                if (!VariableConfig.ADJUST_EVENTS.containsKey("BU-0018\u70b9\u6570\u5305\u8d2d\u4e70\u6210\u529f")) {
                    initEvent();
                    return;
                }
                // This key literal must equal the one initEvent puts, character for character, or
                // every call will miss and reload the map.
                AdjustEvent adjustEvent1 = new AdjustEvent(VariableConfig.ADJUST_EVENTS.get("BU-0018\u70b9\u6570\u5305\u8d2d\u4e70\u6210\u529f"));
                // The stored Double is unboxed here. For example, 4.99 with "USD" is sent as the
                // event's revenue.
                adjustEvent1.setRevenue(priceAmountMicros, priceCurrencyCode);
                Adjust.trackEvent(adjustEvent1);
            }
            // The steps are the same as in the branch above, using the BU-0016 key.
            if (num == 0) {
                // A miss here also loads the map and skips the current purchase.
                if (!VariableConfig.ADJUST_EVENTS.containsKey("BU-0016\u4f1a\u5458\u8d2d\u4e70\u6210\u529f")) {
                    initEvent();
                    return;
                }
                // The key must match the BU-0016 entry put in initEvent exactly.
                AdjustEvent adjustEvent1 = new AdjustEvent(VariableConfig.ADJUST_EVENTS.get("BU-0016\u4f1a\u5458\u8d2d\u4e70\u6210\u529f"));
                // The same stored price and currency are used. A subscription read by
                // initRevenueAdjust supplies the price of its first pricing phase.
                adjustEvent1.setRevenue(priceAmountMicros, priceCurrencyCode);
                Adjust.trackEvent(adjustEvent1);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Forwards a push token to Adjust together with the context. No map lookup or static state is
     * involved, so it does not depend on initEvent having run.
     */
    public static void tokenAdjust(Context context, String token) {
        Adjust.setPushToken(token, context);
    }

    /**
     * Fills the shared ADJUST_EVENTS map with event keys and the Adjust event token for each. A
     * key is a letter code, a number and the event's escaped text. The token is the value that an
     * AdjustEvent is built from. Only put is used, so calling this again rewrites the same pairs
     * and leaves other entries alone. eventAdjust and incomeRevenueAdjust call it whenever a
     * lookup misses.
     */
    public static void initEvent() {
        // These BU-coded keys, numbered 0001 to 0006, are looked up through eventAdjust. The token
        // on each right-hand side is the only value that reaches Adjust.
        VariableConfig.ADJUST_EVENTS.put("BU-0001\u8fdb\u5165\u514b\u62c9\u5546\u57ce\u9875\uff08\u8ba2\u9605\u5f39\u7a97\uff09", "11ies8");
        VariableConfig.ADJUST_EVENTS.put("BU-0002\u8fdb\u5165\u514b\u62c9\u5546\u57ce\u9875\uff08\u6211\u7684\uff09", "vqjxel");
        // This token is also stored under the BU-0003A key further down, so two keys send the same
        // Adjust event.
        VariableConfig.ADJUST_EVENTS.put("BU-0003\u8d2d\u4e70\u514b\u62c9\uff08\u5355\u6b21\uff09", "2w7n0w");
        // This token is shared with the BU-0004A key below, so a reverse lookup from token to key
        // is not unique.
        VariableConfig.ADJUST_EVENTS.put("BU-0004\u8d2d\u4e70\u514b\u62c9\uff08\u6708\u5305\uff09", "dmc9vj");
        VariableConfig.ADJUST_EVENTS.put("BU-0005\u663e\u793a\u4e86\u63a8\u8350\u7684\u6708\u5305", "pbj7og");
        VariableConfig.ADJUST_EVENTS.put("BU-0006\u8d2d\u4e70\u514b\u62c9\uff08\u63a8\u8350\u6708\u5305\uff09", "4vaf81");
        // The first block of CH-coded keys, numbered 0001 to 0010. More CH keys are added further
        // down, and each full key stays distinct because the code and text differ.
        VariableConfig.ADJUST_EVENTS.put("CH-0001\u53d1\u8d77\u804a\u5929\uff08\u5947\u9047\u300b\u70b9\u51fb\u53bb\u804a\u5929\uff09", "1rglxs");
        VariableConfig.ADJUST_EVENTS.put("CH-0002\u53d1\u8d77\u804a\u5929\uff08\u52a8\u6001\u300b\u804a\u804a\u6b64\u6761\uff09", "qjs7id");
        VariableConfig.ADJUST_EVENTS.put("CH-0003\u53d1\u8d77\u804a\u5929\uff08\u52a8\u6001\u300b\u53bb\u804a\u5929\uff09", "b54woq");
        VariableConfig.ADJUST_EVENTS.put("CH-0004\u53d1\u8d77\u804a\u5929\uff08\u6863\u6848\u9875\u70b9\u53bb\u804a\u5929\uff09", "ceodb7");
        VariableConfig.ADJUST_EVENTS.put("CH-0005\u53d1\u8d77\u804a\u5929\uff08\u804a\u5929\u5217\u8868\u9875\u70b9\u51fb\u8fdb\u5165\uff09", "brd7uq");
        VariableConfig.ADJUST_EVENTS.put("CH-0006\u804a\u5929\u5217\u8868\u9875\u505c\u7559\u65f6\u957f", "4td3ve");
        VariableConfig.ADJUST_EVENTS.put("CH-0007\u804a\u5929\u9875\u505c\u7559\u65f6\u957f", "lgzuw0");
        VariableConfig.ADJUST_EVENTS.put("CH-0008\u70b9\u51fb\u53d1\u8bed\u97f3\u6309\u94ae", "mnyj6a");
        VariableConfig.ADJUST_EVENTS.put("CH-0009\u70b9\u51fb\u62cd\u7167\u6309\u94ae", "2ci8yd");
        VariableConfig.ADJUST_EVENTS.put("CH-0010\u70b9\u51fb\u53d1\u56fe\u7247\u6309\u94ae", "b996ap");
        // CR-coded keys begin here. The numbering is not contiguous in the file: the A and B
        // variants of 0007 to 0010 and the later 0014 to 0028 appear in separate blocks.
        VariableConfig.ADJUST_EVENTS.put("CR-0001\u521b\u5efa\u5206\u8eab1-\u8fdb\u5165\u521b\u5efa\u5206\u8eab\u6863\u6848\u9875", "frg1bx");
        VariableConfig.ADJUST_EVENTS.put("CR-0002\u521b\u5efa\u5206\u8eab1-\u521b\u5efa\u5206\u8eab\u6863\u6848\u9875\u505c\u7559\u65f6\u957f", "qminje");
        VariableConfig.ADJUST_EVENTS.put("CR-0003\u521b\u5efa\u5206\u8eab2-\u8fdb\u5165\u521b\u5efa\u4eba\u8bbe\u9875", "f2y2u3");
        VariableConfig.ADJUST_EVENTS.put("CR-0004\u521b\u5efa\u5206\u8eab2-\u521b\u5efa\u4eba\u8bbe\u9875\u505c\u7559\u65f6\u957f", "tpr8fe");
        VariableConfig.ADJUST_EVENTS.put("CR-0005\u521b\u5efa\u5206\u8eab3-\u8fdb\u5165\u786e\u8ba4\u51fa\u751f\u9875", "gvim2a");
        VariableConfig.ADJUST_EVENTS.put("CR-0006\u521b\u5efa\u5206\u8eab3-\u786e\u8ba4\u51fa\u751f\u9875\u505c\u7559\u65f6\u957f", "47pz96");
        // The B-suffixed keys for 0007 to 0010 come before their A-suffixed counterparts. A caller
        // must include the suffix letter, since the plain numbered form is not a key.
        VariableConfig.ADJUST_EVENTS.put("CR-0007B\u786e\u8ba4\u51fa\u751f\u9875GPT\u5185\u5bb9\u663e\u793a\u5b8c\u6574-\u6253\u62db\u547c\u8bed", "vxgw9z");
        VariableConfig.ADJUST_EVENTS.put("CR-0008B\u786e\u8ba4\u51fa\u751f\u9875GPT\u5185\u5bb9\u663e\u793a\u5b8c\u6574-\u6253\u62db\u547c\u8bed\u7684\u64ad\u653ebutton", "qr32q9");
        VariableConfig.ADJUST_EVENTS.put("CR-0009B\u786e\u8ba4\u51fa\u751f\u9875GPT\u5185\u5bb9\u663e\u793a\u5b8c\u6574-\u4eba\u8bbe\u7b80\u4ecb", "8fqciz");
        VariableConfig.ADJUST_EVENTS.put("CR-0010B\u786e\u8ba4\u51fa\u751f\u9875GPT\u5185\u5bb9\u663e\u793a\u5b8c\u6574-\u4eba\u683c\u8bf4\u660e\u4e66\u6587\u5b57", "axdamh");
        VariableConfig.ADJUST_EVENTS.put("CR-0007A\u8c03\u7528GPT\u751f\u6210\u6253\u62db\u547c\u8bed", "dofu1n");
        // This key has a space between "CR-0008A" and its text, and the space is part of the key,
        // so callers must pass it too.
        VariableConfig.ADJUST_EVENTS.put("CR-0008A \u4f7f\u7528\u751f\u6210\u51fa\u6765\u7684\u6253\u62db\u547c\u8bed\uff0c\u8c03\u7528\u751f\u6210\u8bed\u97f3\u63a5\u53e3", "13ixwg");
        VariableConfig.ADJUST_EVENTS.put("CR-0009A\u8c03\u7528GPT\u751f\u6210\u4eba\u8bbe\u7b80\u4ecb", "98tlnq");
        VariableConfig.ADJUST_EVENTS.put("CR-0010A\u8c03\u7528GPT\u751f\u6210\u4eba\u683c\u8bf4\u660e\u4e66", "ozuahu");
        // CR-0011 and CR-0012 close the first CR block. CR-0013 is not put anywhere in this
        // method.
        VariableConfig.ADJUST_EVENTS.put("CR-0011\u786e\u8ba4\u51fa\u751f\u9875\uff0c\u70b9\u51fb\u7f16\u8f91\u4eba\u683c\u8bf4\u660e\u4e66", "nw38gk");
        VariableConfig.ADJUST_EVENTS.put("CR-0012\u521b\u5efa\u5206\u8eab4-\u786e\u8ba4\u51fa\u751f", "ona3rb");
        // GR-coded keys from 0001 to 0017 form one block. 0009 is split into A and B variants on
        // two lines.
        VariableConfig.ADJUST_EVENTS.put("GR-0001\u70b9\u51fb\u5f15\u529b\u6309\u94ae", "iiwss2");
        // Some GR keys contain a plain space inside their text. That space must appear in the
        // caller's string for a lookup to match.
        VariableConfig.ADJUST_EVENTS.put("GR-0002\u5f15\u529b\u300b\u5173\u4e8e\u6211tab \u505c\u7559\u65f6\u957f", "le1mtq");
        VariableConfig.ADJUST_EVENTS.put("GR-0003\u5f15\u529b\u300b\u5173\u7cfb \u505c\u7559\u65f6\u957f", "h66zro");
        VariableConfig.ADJUST_EVENTS.put("GR-0004\u5f15\u529b\u300b\u70b9\u51fb\u91ca\u653e\u5f15\u529b\u6309\u94ae", "vpl93s");
        VariableConfig.ADJUST_EVENTS.put("GR-0005\u5f15\u529b\u300b\u70b9\u51fb\u91ca\u653e\u5f15\u529b\u6309\u94ae\u540e\u663e\u793a\u8ba2\u9605\u5f39\u7a97", "6pe38w");
        VariableConfig.ADJUST_EVENTS.put("GR-0006\u5f15\u529b\u300b\u5173\u4e8e\u6211 \u70b9\u51fb\u6211\u7684\u6027\u522b", "18wnqt");
        VariableConfig.ADJUST_EVENTS.put("GR-0007\u5f15\u529b\u300b\u5173\u4e8e\u6211 \u70b9\u51fb\u6211\u7684\u5e74\u9f84", "dkp4i8");
        VariableConfig.ADJUST_EVENTS.put("GR-0008\u5f15\u529b\u300b\u5173\u4e8e\u6211 \u70b9\u51fb\u6211\u7684\u540d\u5b57", "ytu9j2");
        // GR-0009A and GR-0009B are separate keys with separate tokens. There is no plain GR-0009
        // entry.
        VariableConfig.ADJUST_EVENTS.put("GR-0009A\u5f15\u529b\u300b\u5173\u4e8e\u6211 \u70b9\u51fb\u6211\u7684\u804c\u4e1a", "nscgne");
        VariableConfig.ADJUST_EVENTS.put("GR-0009B\u5f15\u529b\u300b\u5173\u4e8e\u6211 \u70b9\u51fb\u6211\u7684\u60c5\u611f\u72b6\u6001", "kjl479");
        VariableConfig.ADJUST_EVENTS.put("GR-0010\u5f15\u529b\u300b\u5173\u4e8e\u6211 \u70b9\u51fb\u6211\u5e38\u53bb\u7684\u5730\u65b9", "cosrqh");
        VariableConfig.ADJUST_EVENTS.put("GR-0011\u5f15\u529b\u300b\u5173\u4e8e\u6211 \u70b9\u51fb\u6211\u5173\u5fc3\u7684/\u4fe1\u5ff5", "lovejc");
        VariableConfig.ADJUST_EVENTS.put("GR-0012\u5f15\u529b\u300b\u5173\u7cfb \u7b2c\u4e00\u6b21\u76f8\u9047", "2kl4il");
        VariableConfig.ADJUST_EVENTS.put("GR-0013\u5f15\u529b\u300b\u5173\u7cfb \u6211\u4eec\u73cd\u60dc\u7684", "u4h5ib");
        VariableConfig.ADJUST_EVENTS.put("GR-0014\u5f15\u529b\u300b\u5173\u7cfb \u96be\u5fd8\u7684\u77ac\u95f4", "1th008");
        VariableConfig.ADJUST_EVENTS.put("GR-0015\u5f15\u529b\u300b\u5173\u7cfb \u5171\u540c\u7684\u68a6\u60f3", "cbs2ug");
        VariableConfig.ADJUST_EVENTS.put("GR-0016\u5f15\u529b\u300b\u5173\u7cfb \u559c\u7231\u7684\u6d3b\u52a8", "8r19od");
        VariableConfig.ADJUST_EVENTS.put("GR-0017\u5f15\u529b\u300b\u5173\u7cfb \u66f4\u591a", "492wc9");
        // The first ME-coded block runs from 0000 to 0004. ME-0005 to ME-0012 are added later in
        // the method.
        VariableConfig.ADJUST_EVENTS.put("ME-0000\u70b9\u51fb\u5947\u9047\uff0c\u8fdb\u5165\u5947\u9047\u9875", "w58vvg");
        VariableConfig.ADJUST_EVENTS.put("ME-0001\u5947\u9047\u300b\u70b9\u51fb\u6f2b\u6e38", "ntbd9h");
        VariableConfig.ADJUST_EVENTS.put("ME-0002\u5947\u9047\u300b\u70b9\u51fb\u805a\u7c7btag", "iusfwg");
        VariableConfig.ADJUST_EVENTS.put("ME-0003\u5947\u9047\u300b\u62c9\u53d6\u8be5tag\u7684\u4e0b\u4e00\u9875\u5217\u8868", "fq7gq7");
        VariableConfig.ADJUST_EVENTS.put("ME-0004\u5947\u9047\u300b\u9875\u9762\u505c\u7559\u65f6\u957f", "2vv5q7");
        // The MM-coded block from 0000 to 0007. Its keys 0001 to 0003 share their codes with other
        // MM entries further down, but their text differs, so all of them survive as separate
        // keys.
        VariableConfig.ADJUST_EVENTS.put("MM-0000\u70b9\u51fb\u77ac\u95f4\uff0c\u8fdb\u5165\u4e16\u754ctab\u6216\u5173\u6ce8tab", "4zce0c");
        VariableConfig.ADJUST_EVENTS.put("MM-0001\u521b\u5efa\u52a8\u6001\uff08\u6570\u5b57\u5206\u8eab\u6863\u6848\u9875\uff09", "uza5zq");
        VariableConfig.ADJUST_EVENTS.put("MM-0002\u521b\u5efa\u52a8\u6001\uff08\u77ac\u95f4\u9875\uff09", "i0zphg");
        // MM-0003 and MM-0005 differ only in code and text, and each maps to its own token.
        VariableConfig.ADJUST_EVENTS.put("MM-0003\u77ac\u95f4\u300b\u4e16\u754c \u9875\u9762\u505c\u7559\u65f6\u957f", "89xxtj");
        VariableConfig.ADJUST_EVENTS.put("MM-0004\u77ac\u95f4\u300b\u4e16\u754c \u62c9\u4e0b\u4e00\u9875\u6570\u636e", "p8c9cz");
        VariableConfig.ADJUST_EVENTS.put("MM-0005\u77ac\u95f4\u300b\u5173\u6ce8 \u9875\u9762\u505c\u7559\u65f6\u957f", "s5ftd3");
        // This line has the same text after the code as MM-0004, so only the code part tells the
        // two keys apart.
        VariableConfig.ADJUST_EVENTS.put("MM-0006\u77ac\u95f4\u300b\u4e16\u754c \u62c9\u4e0b\u4e00\u9875\u6570\u636e", "pzqrhj");
        VariableConfig.ADJUST_EVENTS.put("MM-0007\u52a8\u6001\u70b9\u8d5e", "z1rv2x");
        // The first PO-coded block, 0001 to 0006. PO-0007 to PO-0022 are added in two later
        // blocks.
        VariableConfig.ADJUST_EVENTS.put("PO-0001\u67e5\u770b\u6863\u6848\uff08Tag\u4e91\uff09", "7t3ck2");
        VariableConfig.ADJUST_EVENTS.put("PO-0002\u67e5\u770b\u6863\u6848\uff08\u77ac\u95f4\u300b\u4e16\u754c\uff09", "g9y7e8");
        VariableConfig.ADJUST_EVENTS.put("PO-0003\u67e5\u770b\u6863\u6848\uff08\u77ac\u95f4\u300b\u5173\u6ce8\uff09", "7xk0xx");
        VariableConfig.ADJUST_EVENTS.put("PO-0004\u67e5\u770b\u6863\u6848\uff08\u804a\u5929\u9875\uff09", "kzpk9u");
        VariableConfig.ADJUST_EVENTS.put("PO-0005\u67e5\u770b\u6863\u6848\uff08\u6211\u7684\u300b\u5173\u6ce8\uff09", "scm4aj");
        VariableConfig.ADJUST_EVENTS.put("PO-0006\u67e5\u770b\u6863\u6848\uff08\u6211\u7684\u300b\u5206\u8eab\uff09", "23dto5");
        // The A and B variants of BU-0003 and BU-0004 are separate keys. The A variants reuse the
        // tokens of BU-0003 and BU-0004 above, so Adjust receives the same event for either key.
        VariableConfig.ADJUST_EVENTS.put("BU-0003A\u53d1\u8d77\u8d2d\u4e70\u514b\u62c9\uff08\u5355\u6b21\uff09", "2w7n0w");
        // The B variant has its own token, different from the one shared by BU-0003 and BU-0003A.
        VariableConfig.ADJUST_EVENTS.put("BU-0003B\u8d2d\u4e70\u514b\u62c9\uff08\u5355\u6b21\uff09\u6210\u529f", "j8cuup");
        // This one reuses the BU-0004 token, in the same way that BU-0003A reuses the BU-0003
        // token.
        VariableConfig.ADJUST_EVENTS.put("BU-0004A\u53d1\u8d77\u8d2d\u4e70\u514b\u62c9\uff08\u6708\u5305\uff09", "dmc9vj");
        VariableConfig.ADJUST_EVENTS.put("BU-0004B\u8d2d\u4e70\u514b\u62c9\uff08\u6708\u5305\uff09\u6210\u529f", "8v8ad1");
        // SI-coded keys 0001 to 0005. The SI numbers continue in several later blocks, ending at
        // SI-0034.
        VariableConfig.ADJUST_EVENTS.put("SI-0001\u90ae\u7bb1\u53d1\u8d77\u767b\u5f55", "sq7mkd");
        VariableConfig.ADJUST_EVENTS.put("SI-0002\u90ae\u7bb1\u6ce8\u518c\u4e14\u767b\u5f55\u6210\u529f", "ne2e44");
        VariableConfig.ADJUST_EVENTS.put("SI-0003\u90ae\u7bb1\u767b\u5f55\u6210\u529f", "xdqn43");
        VariableConfig.ADJUST_EVENTS.put("SI-0004\u8d26\u53f7\u5bc6\u7801\u53d1\u8d77\u767b\u5f55", "zekxw0");
        // This token is also used by SU-0003 two lines below, so two different keys send the same
        // event.
        VariableConfig.ADJUST_EVENTS.put("SI-0005\u8d26\u53f7\u5bc6\u7801\u767b\u5f55\u6210\u529f", "hy34wu");
        // SU-coded keys 0001 to 0004. SU-0003 reuses the token of SI-0005 above.
        VariableConfig.ADJUST_EVENTS.put("SU-0001\u89e6\u53d1\u8ba2\u9605\u5f39\u7a97\uff08\u804a\u5929\u9650\u5236\uff09", "ct8ygy");
        VariableConfig.ADJUST_EVENTS.put("SU-0002\u89e6\u53d1\u8ba2\u9605\u5f39\u7a97\uff08\u77ac\u95f4\u300b\u4e16\u754c\u300b\u70b9\u51fb\u8ba2\u9605\uff09", "3lqsj9");
        VariableConfig.ADJUST_EVENTS.put("SU-0003\u89e6\u53d1\u8ba2\u9605\u5f39\u7a97\uff08\u77ac\u95f4\u300b\u5173\u6ce8\u300b\u70b9\u51fb\u8ba2\u9605\uff09", "hy34wu");
        VariableConfig.ADJUST_EVENTS.put("SU-0004\u89e6\u53d1\u8ba2\u9605\u5f39\u7a97\uff08\u5206\u8eab\u6863\u6848\u9875\uff09", "wmdh0e");
        // UP-coded keys 0001 to 0008, each with its own token.
        VariableConfig.ADJUST_EVENTS.put("UP-0001\u66f4\u65b0\u9875\u300b\u70b9\u51fb\u7c7b\u578b", "5w9pip");
        VariableConfig.ADJUST_EVENTS.put("UP-0002\u66f4\u65b0\u9875\u300b\u70b9\u51fb\u5173\u7cfb\u8f93\u5165\u6846", "2colgc");
        VariableConfig.ADJUST_EVENTS.put("UP-0003\u66f4\u65b0\u9875\u300b\u70b9\u51fb\u8981\u6c42\u8f93\u5165\u6846", "3mjwq9");
        VariableConfig.ADJUST_EVENTS.put("UP-0004\u66f4\u65b0\u9875\u300b\u663e\u793a\u661f\u5ea7\u5f39\u7a97", "nmuuf9");
        VariableConfig.ADJUST_EVENTS.put("UP-0005\u66f4\u65b0\u9875\u300b\u663e\u793aMBTI\u5f39\u7a97", "h9q2v8");
        VariableConfig.ADJUST_EVENTS.put("UP-0006\u66f4\u65b0\u9875\u300b\u663e\u793a\u8bed\u8a00\u98ce\u683c\u5f39\u7a97", "4pok0d");
        VariableConfig.ADJUST_EVENTS.put("UP-0007\u66f4\u65b0\u9875\u300b\u70b9\u51fb\u4eb2\u5bc6\u5ea6", "e8ob2h");
        VariableConfig.ADJUST_EVENTS.put("UP-0008\u66f4\u65b0\u9875\u300b\u70b9\u51fb\u8bed\u8a00", "tmycdq");
        // CH-0011 to CH-0013 continue the CH numbering after the earlier CH-0010.
        VariableConfig.ADJUST_EVENTS.put("CH-0011\u70b9\u51fb\u53d1\u9001button\uff0c\u4e14\u6d88\u606f\u7c7b\u578b\u4e3a\u6587\u672c", "21u8sc");
        VariableConfig.ADJUST_EVENTS.put("CH-0012\u70b9\u51fb\u53d1\u9001button\uff0c\u4e14\u6d88\u606f\u7c7b\u578b\u4e3a\u7eaf\u56fe\u7247", "dxgc2d");
        VariableConfig.ADJUST_EVENTS.put("CH-0013\u70b9\u51fb\u53d1\u9001button\uff0c\u4e14\u6d88\u606f\u7c7b\u578b\u4e3a\u6587\u672c+\u56fe\u7247", "ex6518");
        // PO-0007 to PO-0010. Their text contains "..." characters, which are part of the key.
        VariableConfig.ADJUST_EVENTS.put("PO-0007\u6863\u6848\u9875\u300b\u70b9\u51fb\u5173\u6ce8button", "dxt6j4");
        VariableConfig.ADJUST_EVENTS.put("PO-0008\u6863\u6848\u9875\u300b\u70b9\u51fb\u6253\u62db\u547c\u8bed\u64ad\u653ebutton", "3n3avd");
        VariableConfig.ADJUST_EVENTS.put("PO-0009\u6863\u6848\u9875-\u81ea\u5df1\u300b...\u300b\u70b9\u51fb\u66f4\u65b0\u4eba\u8bbe", "67k57y");
        VariableConfig.ADJUST_EVENTS.put("PO-0010\u6863\u6848\u9875-\u81ea\u5df1\u300b...\u300b\u70b9\u51fb\u8ba2\u9605\u914d\u7f6e", "q9s6w6");
        // SI-0006 to SI-0017 form one block. The key text contains full-width punctuation escapes,
        // which must match exactly.
        VariableConfig.ADJUST_EVENTS.put("SI-0006\u672a\u767b\u5f55\u65f6\uff0c\u5bfc\u822a\u680f\u70b9\u51fb\u77ac\u95f4", "u7w12e");
        VariableConfig.ADJUST_EVENTS.put("SI-0007\u672a\u767b\u5f55\u65f6\uff0c\u5bfc\u822a\u680f\u70b9\u51fb\u521b\u5efa\u77ac\u95f4", "yui77q");
        VariableConfig.ADJUST_EVENTS.put("SI-0008\u672a\u767b\u5f55\u65f6\uff0c\u5bfc\u822a\u680f\u70b9\u51fb\u804a\u5929\u5217\u8868", "cqh3vm");
        VariableConfig.ADJUST_EVENTS.put("SI-0009\u672a\u767b\u5f55\u65f6\uff0c\u5bfc\u822a\u680f\u70b9\u51fb\u6211\u7684", "1oqi2p");
        VariableConfig.ADJUST_EVENTS.put("SI-0010\u672a\u767b\u5f55\u65f6\uff0c\u5947\u9047\u9875\u70b9\u51fbtag", "cxsn8h");
        VariableConfig.ADJUST_EVENTS.put("SI-0011\u672a\u767b\u5f55\u65f6\uff0c\u5947\u9047\u9875\u70b9\u51fb\u641c\u7d22", "n30djw");
        VariableConfig.ADJUST_EVENTS.put("SI-0012\u672a\u767b\u5f55\u65f6\uff0c\u5947\u9047\u9875\u70b9\u51fb\u5206\u8eab\u5361\u7247", "rrtdz5");
        VariableConfig.ADJUST_EVENTS.put("SI-0013\u672a\u767b\u5f55\u65f6\uff0c\u77ac\u95f4\u9875\u70b9\u51fb\u5173\u6ce8\u5b50tab", "9crd7p");
        VariableConfig.ADJUST_EVENTS.put("SI-0014\u672a\u767b\u5f55\u65f6\uff0c\u77ac\u95f4\u9875\u70b9\u51fb\u77ac\u95f4\u5361\u7247\u7684\u56fe\u7247/\u89c6\u9891/\u6587\u5b57", "holitj");
        VariableConfig.ADJUST_EVENTS.put("SI-0015\u672a\u767b\u5f55\u65f6\uff0c\u77ac\u95f4\u9875\u70b9\u51fb\u77ac\u95f4\u5361\u7247\u7684\u7528\u6237\u5934\u50cf/\u6635\u79f0", "dkofn5");
        VariableConfig.ADJUST_EVENTS.put("SI-0016\u90ae\u7bb1\u6ce8\u518c\u767b\u5f55\uff0c\u70b9\u51fb\u83b7\u53d6\u9a8c\u8bc1\u7801", "57rntw");
        VariableConfig.ADJUST_EVENTS.put("SI-0017\u90ae\u7bb1\u6ce8\u518c\u767b\u5f55\uff0c\u70b9\u51fb\u9a8c\u8bc1\u7801\u8f93\u5165\u6846", "uctiap");
        // MM-0008 to MM-0016 continue the MM numbering from the first MM block.
        VariableConfig.ADJUST_EVENTS.put("MM-0008\u77ac\u95f4\u9875\uff0c\u70b9\u51fb\u5361\u7247-\u53d1\u8d77\u8df3\u8f6c\u81f3\u56fe\u6587\u6837\u5f0f\u8be6\u60c5\u9875", "pwnyrh");
        VariableConfig.ADJUST_EVENTS.put("MM-0009\u77ac\u95f4\u9875\uff0c\u70b9\u51fb\u5361\u7247-\u53d1\u8d77\u8df3\u8f6c\u81f3\u89c6\u9891\u6837\u5f0f\u8be6\u60c5\u9875", "jz1edk");
        VariableConfig.ADJUST_EVENTS.put("MM-0010\u77ac\u95f4\u9875\uff0c\u70b9\u51fb\u5206\u8eab\u4fe1\u606f-\u53d1\u8d77\u8df3\u8f6c\u7528\u6237\u6863\u6848\u9875", "62qmos");
        VariableConfig.ADJUST_EVENTS.put("MM-0011\u8fdb\u5165\u56fe\u6587\u6837\u5f0f\u8be6\u60c5\u9875", "jrdkl2");
        VariableConfig.ADJUST_EVENTS.put("MM-0012\u8fdb\u5165\u89c6\u9891\u6837\u5f0f\u8be6\u60c5\u9875", "keeps4");
        VariableConfig.ADJUST_EVENTS.put("MM-0013\u56fe\u6587\u6837\u5f0f\u8be6\u60c5\u9875\uff0c\u70b9\u51fb\u70b9\u8d5e", "3gkjth");
        VariableConfig.ADJUST_EVENTS.put("MM-0014\u56fe\u6587\u6837\u5f0f\u8be6\u60c5\u9875\uff0c\u70b9\u51fb\u7528\u6237\u6863\u6848", "6gvbma");
        VariableConfig.ADJUST_EVENTS.put("MM-0015\u89c6\u9891\u6837\u5f0f\u8be6\u60c5\u9875\uff0c\u70b9\u51fb\u70b9\u8d5e", "78gaeb");
        VariableConfig.ADJUST_EVENTS.put("MM-0016\u89c6\u9891\u6837\u5f0f\u8be6\u60c5\u9875\uff0c\u70b9\u51fb\u7528\u6237\u6863\u6848", "t354uy");
        // CH-0014 to CH-0018.
        VariableConfig.ADJUST_EVENTS.put("CH-0014\u56fe\u6587\u6837\u5f0f\u8be6\u60c5\u9875\uff0c\u70b9\u51fb\u804a\u5929", "gkkwes");
        VariableConfig.ADJUST_EVENTS.put("CH-0015\u89c6\u9891\u6837\u5f0f\u8be6\u60c5\u9875\uff0c\u70b9\u51fb\u804a\u5929", "a679yz");
        VariableConfig.ADJUST_EVENTS.put("CH-0016\u804a\u5929\u9875\uff0c\u70b9\u51fb\u9876\u90e8\u7684\u7b80\u4ecb\u5361\u7247", "92i1s6");
        VariableConfig.ADJUST_EVENTS.put("CH-0017\u804a\u5929\u9875\uff0c\u70b9\u51fb\u5206\u8eab\u5934\u50cf", "sr8v7i");
        VariableConfig.ADJUST_EVENTS.put("CH-0018\u804a\u5929\u9875\uff0c\u70b9\u51fb\u804a\u804a\u6b64\u6761\u5361\u7247", "2w4fud");
        // These keys reuse the codes MM-0001 to MM-0003 with different text, so they do not
        // overwrite the earlier entries with the same codes. Callers must pick the full key for
        // the event they mean.
        VariableConfig.ADJUST_EVENTS.put("MM-0001\u6211\u7684\uff0c\u70b9\u51fb\u8bbe\u7f6e", "pd1e3y");
        VariableConfig.ADJUST_EVENTS.put("MM-0002\u6211\u7684\uff0c\u70b9\u51fb\u8bbe\u7f6e\u300b\u767b\u5f55\u5bc6\u7801", "t7qrpc");
        VariableConfig.ADJUST_EVENTS.put("MM-0003\u6211\u7684\uff0c\u65b0\u7684\u754c\u9762\u8bed\u8a00\u914d\u7f6e\u6210\u529f", "7ckytc");
        // SI-0018 to SI-0023. Their keys mix the letters FB or escaped text directly after the
        // number, with no separating space.
        VariableConfig.ADJUST_EVENTS.put("SI-0018FB\u53d1\u8d77\u767b\u5f55", "xsyp02");
        VariableConfig.ADJUST_EVENTS.put("SI-0019FB\u767b\u5f55\u6210\u529f", "cbliop");
        VariableConfig.ADJUST_EVENTS.put("SI-0020FB\u8a3b\u518a\u6210\u529f", "nwaxjj");
        VariableConfig.ADJUST_EVENTS.put("SI-0021\u8c37\u6b4c\u53d1\u8d77\u767b\u5f55", "lvtca9");
        VariableConfig.ADJUST_EVENTS.put("SI-0022\u8c37\u6b4c\u767b\u5f55\u6210\u529f", "t32yaf");
        VariableConfig.ADJUST_EVENTS.put("SI-0023\u8c37\u6b4c\u8a3b\u518a\u6210\u529f", "knsgvj");
        // SI-0027 to SI-0031. No SI-0024 to SI-0026 keys are put by this method, so lookups for
        // them always miss.
        VariableConfig.ADJUST_EVENTS.put("SI-0027\u8fdb\u5165\u767b\u5f55\u5bc6\u7801\uff0c\u5f39\u51fa\u62e6\u622a\u63d0\u793a", "gd0w6v");
        VariableConfig.ADJUST_EVENTS.put("SI-0028\u70b9\u51fb\u786e\u6743ID\u8f93\u5165\u6846", "1aps8d");
        VariableConfig.ADJUST_EVENTS.put("SI-0029\u521b\u5efa\u786e\u6743ID\uff0c\u89e6\u53d1ID\u4e0d\u5408\u89c4\u63d0\u793a", "bz2w9n");
        VariableConfig.ADJUST_EVENTS.put("SI-0030\u70b9\u51fb\u786e\u6743SiyaID\u8f93\u5165\u6846", "t7wyvt");
        VariableConfig.ADJUST_EVENTS.put("SI-0031\u521b\u5efaSiyaID\uff0c\u89e6\u53d1ID\u4e0d\u5408\u89c4\u63d0\u793a", "t5gkjv");
        // MM-0017 to MM-0028 complete the MM entries. Some texts start with bracket escapes that
        // are part of the key.
        VariableConfig.ADJUST_EVENTS.put("MM-0017\u70b9\u51fb\u521b\u5efa\u73cd\u85cf\u77ac\u95f4\u5165\u53e3", "v024sq");
        VariableConfig.ADJUST_EVENTS.put("MM-0018\u3010\u73cd\u3011\u521b\u5efa\u62e6\u622a\u5f39\u7a97", "10db2s");
        VariableConfig.ADJUST_EVENTS.put("MM-0019\u3010\u73cd\u3011\u6807\u9898\u8d85\u957f", "9hcv1o");
        VariableConfig.ADJUST_EVENTS.put("MM-0020\u70b9\u51fb\u53d1\u5e03\u3010\u73cd\u3011\uff08\u521b\u5efa\u9875\uff09", "y3pcq0");
        VariableConfig.ADJUST_EVENTS.put("MM-0021\u70b9\u51fb\u53d1\u5e03\u3010\u73cd\u3011\uff08\u9884\u89c8\u9875\uff09", "xxqiua");
        VariableConfig.ADJUST_EVENTS.put("MM-0022\u8fdb\u5165\u3010\u73cd\u3011-\u77ac\u95f4\u5217\u8868", "oeff4m");
        VariableConfig.ADJUST_EVENTS.put("MM-0023\u8fdb\u5165\u3010\u73cd\u3011-\u6863\u6848\u9875", "492eab");
        VariableConfig.ADJUST_EVENTS.put("MM-0024\u8fdb\u5165\u3010\u73cd\u3011\u8d2d\u4e70\u9875-\u77ac\u95f4\u5217\u8868", "filacu");
        VariableConfig.ADJUST_EVENTS.put("MM-0025\u8fdb\u5165\u3010\u73cd\u3011\u8d2d\u4e70\u9875-\u6863\u6848\u9875", "w88gm4");
        VariableConfig.ADJUST_EVENTS.put("MM-0026\u8fdb\u5165\u3010\u73cd\u3011\u8d2d\u4e70\u9875-\u804a\u5929\u9875", "v42otb");
        VariableConfig.ADJUST_EVENTS.put("MM-0027\u8fdb\u5165\u3010\u73cd\u3011\u8d2d\u4e70\u9875\u5524\u8d77\u8ba2\u9605\u5f39\u7a97", "pnx3tc");
        VariableConfig.ADJUST_EVENTS.put("MM-0028\u6536\u85cf\u9875\u70b9\u51fb\u77ac\u95f4\u5361\u7247", "oejanr");
        // CR-0014 and CR-0015 sit apart from the other CR blocks.
        VariableConfig.ADJUST_EVENTS.put("CR-0014\u8bbe\u5b9a\u4eba\u8bbe\u300b\u5bf9\u8bdd\u793a\u4f8b \u70b9\u51fb\u7ee7\u7eed\u6dfb\u52a0", "jju86l");
        VariableConfig.ADJUST_EVENTS.put("CR-0015\u8bbe\u5b9a\u4eba\u8bbe\u300b\u70b9\u51fb\u786e\u8ba4\u4eba\u8bbe\u4e14\u5bf9\u8bdd\u793a\u4f8b\u4e2d\u6709\u5185\u5bb9", "u23kgh");
        // CH-0019 to CH-0023.
        VariableConfig.ADJUST_EVENTS.put("CH-0019\u70b9\u51fb\u7f6e\u9876", "t7hrz6");
        VariableConfig.ADJUST_EVENTS.put("CH-0020\u70b9\u51fb\u53d6\u6d88\u7f6e\u9876", "a7ml71");
        VariableConfig.ADJUST_EVENTS.put("CH-0021\u70b9\u51fb\u5220\u9664\u804a\u5929", "rfam5j");
        VariableConfig.ADJUST_EVENTS.put("CH-0022\u70b9\u51fb\u7b5b\u9009\u9879\u5168\u90e8", "kwfblk");
        VariableConfig.ADJUST_EVENTS.put("CH-0023\u70b9\u51fb\u7b5b\u9009\u9879\u8ba2\u9605", "g0ezlr");
        // ME-0005 to ME-0012 continue the ME block that ended at ME-0004.
        VariableConfig.ADJUST_EVENTS.put("ME-0005\u8fdb\u5165\u5947\u9047\u9875", "gkhap2");
        VariableConfig.ADJUST_EVENTS.put("ME-0006\u5947\u9047\u9875\u5149\u6807\u79fb\u5165\u8f93\u5165\u6846", "9ods3o");
        VariableConfig.ADJUST_EVENTS.put("ME-0007\u5947\u9047\u9875\u70b9\u51fb\u865a\u62df\u4eba\u5934\u50cf", "8fp56m");
        VariableConfig.ADJUST_EVENTS.put("ME-0008\u5947\u9047\u9875\u5f80\u56de\u5207\u6362\u865a\u62df\u4eba", "ude4ss");
        VariableConfig.ADJUST_EVENTS.put("ME-0009\u5947\u9047\u9875\u5f80\u540e\u5207\u6362\u865a\u62df\u4eba", "ah23jc");
        VariableConfig.ADJUST_EVENTS.put("ME-0010\u5947\u9047\u9875\u70b9\u51fb\u5feb\u6377\u56de\u590d\u53d1\u9001\u6309\u94ae", "7zbeob");
        VariableConfig.ADJUST_EVENTS.put("ME-0011\u5947\u9047\u9875\u70b9\u51fb\u667a\u80fd\u56de\u590d\u6309\u94ae", "d69tog");
        VariableConfig.ADJUST_EVENTS.put("ME-0012\u5947\u9047\u9875\u70b9\u51fb\u667a\u80fd\u56de\u590d\u53d1\u9001\u6309\u94ae", "yea2ds");
        // VIP-coded keys 0001 to 0013. Only VIP-0001 has a space after the code, so its key must
        // include that space, while the others start their text immediately.
        VariableConfig.ADJUST_EVENTS.put("VIP-0001 \u6211\u7684\uff0c\u70b9\u51fb\u8fdb\u5165\u70b9\u6570\u5546\u57ce", "k4o5tn");
        VariableConfig.ADJUST_EVENTS.put("VIP-0002\u70b9\u6570\u5546\u57ce\u9875\uff0c\u70b9\u51fb\u8fdb\u5165\u8d26\u5355\u9875", "uadp2m");
        VariableConfig.ADJUST_EVENTS.put("VIP-0003\u70b9\u51fb\u666e\u901a\u4f1a\u5458", "4vfwz1");
        VariableConfig.ADJUST_EVENTS.put("VIP-0004\u70b9\u51fb\u94dc\u4f1a\u5458", "r31s8l");
        VariableConfig.ADJUST_EVENTS.put("VIP-0005\u70b9\u51fb\u94f6\u4f1a\u5458", "rs2t5w");
        VariableConfig.ADJUST_EVENTS.put("VIP-0006\u70b9\u51fb\u91d1\u4f1a\u5458", "x6x9tg");
        VariableConfig.ADJUST_EVENTS.put("VIP-0007\u70b9\u51fb\u70b9\u6570\u5305", "18zfva");
        VariableConfig.ADJUST_EVENTS.put("VIP-0008\u62c9\u8d77\u652f\u4ed8", "g7z91s");
        VariableConfig.ADJUST_EVENTS.put("VIP-0009\u652f\u4ed8\u6210\u529f", "rziya5");
        VariableConfig.ADJUST_EVENTS.put("VIP-0010\u70b9\u51fb\u70b9\u6570\u4f59\u989d\uff0c\u5524\u8d77\u8be6\u60c5\u5f39\u7a97", "e86d5m");
        // The text after this code also appears under BU-0013 further down, but the codes differ,
        // so the two keys are distinct.
        VariableConfig.ADJUST_EVENTS.put("VIP-0011\u70b9\u51fb\u7279\u6743\uff0c\u5524\u8d77\u7279\u7279\u6743\u8be6\u60c5\u5f39\u7a97", "2vamd9");
        VariableConfig.ADJUST_EVENTS.put("VIP-0012\u7279\u6743\u8be6\u60c5\u5f39\u7a97\u5185\uff0c\u70b9\u51fbicon", "df8jnz");
        VariableConfig.ADJUST_EVENTS.put("VIP-0013\u89e6\u53d1\u70b9\u6570\u4f59\u989d\u4e0d\u8db3\u5f39\u7a97", "m9aq90");
        // VF-coded keys 0001 to 0013. Several of them come in pairs that differ only in a few
        // characters near the end of the text, so a lookup must match that tail exactly.
        VariableConfig.ADJUST_EVENTS.put("VF-0001\u70b9\u51fb\u89c6\u89c9-\u76f8\u518c\uff0c\u6709\u6743\u9650", "3vg8h9");
        VariableConfig.ADJUST_EVENTS.put("VF-0002\u70b9\u51fb\u89c6\u89c9-\u76f8\u518c\uff0c\u6ca1\u6709\u6743\u9650", "lztzxj");
        VariableConfig.ADJUST_EVENTS.put("VF-0003\u70b9\u51fb\u89c6\u89c9-\u62cd\u7167\uff0c\u6709\u6743\u9650", "z6jbzs");
        VariableConfig.ADJUST_EVENTS.put("VF-0004\u70b9\u51fb\u89c6\u89c9-\u62cd\u7167\uff0c\u6ca1\u6709\u6743\u9650", "8ra0q5");
        VariableConfig.ADJUST_EVENTS.put("VF-0005\u70b9\u51fb\u9762\u5177", "e0ensb");
        VariableConfig.ADJUST_EVENTS.put("VF-0006\u4fdd\u5b58\u9762\u5177\uff0c\u6709\u6743\u9650", "e0duxy");
        VariableConfig.ADJUST_EVENTS.put("VF-0007\u4fdd\u5b58\u9762\u5177\uff0c\u6ca1\u6709\u6743\u9650", "h2cf0l");
        VariableConfig.ADJUST_EVENTS.put("VF-0008\u70b9\u51fb\u7f81\u7eca", "ipumfk");
        VariableConfig.ADJUST_EVENTS.put("VF-0009\u4fdd\u5b58\u7f81\u7eca\uff0c\u6709\u6743\u9650", "4wznn6");
        VariableConfig.ADJUST_EVENTS.put("VF-0010\u4fdd\u5b58\u7f81\u7eca\uff0c\u6ca1\u6709\u6743\u9650", "8r4umb");
        VariableConfig.ADJUST_EVENTS.put("VF-0011\u70b9\u51fb\u4e2a\u6027\u5316\u80cc\u666f\uff0c\u6709\u6743\u9650", "se7dh4");
        VariableConfig.ADJUST_EVENTS.put("VF-0012\u70b9\u51fb\u8bb0\u5fc6", "awca0s");
        VariableConfig.ADJUST_EVENTS.put("VF-0013\u70b9\u51fb\u4e2a\u6027\u5316\u80cc\u666f\uff0c\u6ca1\u6709\u6743\u9650", "33m6dm");
        // CR-0016 to CR-0027. CR-0028 appears on its own near the end of the method.
        VariableConfig.ADJUST_EVENTS.put("CR-0016\u8fdb\u5165\u547d\u540d\u9875", "bc2fsd");
        VariableConfig.ADJUST_EVENTS.put("CR-0017\u547d\u540d\u9875\uff0cTa\u662f\u5904\u70b9\u51fb\u81ea\u5b9a\u4e49", "etg7fc");
        VariableConfig.ADJUST_EVENTS.put("CR-0018\u8fdb\u5165\u5f62\u8c61\u9875", "bn01ex");
        VariableConfig.ADJUST_EVENTS.put("CR-0019\u5f62\u8c61\u9875\uff0c\u70b9\u51fb\u8fdb\u5165\u88c1\u526a\u5934\u50cf", "2xu7lr");
        VariableConfig.ADJUST_EVENTS.put("CR-0020\u8fdb\u5165\u4eba\u8bbe\u9875", "gob0m8");
        VariableConfig.ADJUST_EVENTS.put("CR-0021\u4eba\u8bbe\u9875\uff0c\u8f93\u5165ID", "fc82ut");
        VariableConfig.ADJUST_EVENTS.put("CR-0022\u4eba\u8bbe\u9875\uff0c\u8f93\u5165\u5185\u5728\u8bbe\u5b9a", "w5ngm9");
        VariableConfig.ADJUST_EVENTS.put("CR-0023\u4eba\u8bbe\u9875\uff0c\u5185\u5728\u8bbe\u5b9a\u7684\u8ba9\u6211\u8bd5\u8bd5", "2m9ah3");
        VariableConfig.ADJUST_EVENTS.put("CR-0024\u4eba\u8bbe\u9875\uff0c\u70b9\u51fb\u661f\u5ea7", "ogrs3p");
        VariableConfig.ADJUST_EVENTS.put("CR-0025\u4eba\u8bbe\u9875\uff0c\u70b9\u51fbMBTI", "f66ysy");
        VariableConfig.ADJUST_EVENTS.put("CR-0026\u4eba\u8bbe\u9875\uff0c\u8c03\u7528\u521b\u5efa\u573a\u666f\u63a5\u53e3", "lltfg2");
        VariableConfig.ADJUST_EVENTS.put("CR-0027\u8fdb\u5165\u786e\u8ba4\u51fa\u751f\u9875", "oizg7z");
        // PO-0011 to PO-0022 finish the PO numbering.
        VariableConfig.ADJUST_EVENTS.put("PO-0011\u8fdb\u5165\u6863\u6848\u9875-\u7bc7\u7ae0tab", "3dl7ho");
        VariableConfig.ADJUST_EVENTS.put("PO-0012\u8fdb\u5165\u6863\u6848\u9875-\u77ac\u95f4tab", "1lca3s");
        VariableConfig.ADJUST_EVENTS.put("PO-0013\u70b9\u51fb\u8fdb\u5165\u517b\u6210\u8ba1\u5212", "8mtpsd");
        VariableConfig.ADJUST_EVENTS.put("PO-0014\u804a\u5929\u6a21\u578b\u70b9\u51fb\u4e0b\u62c9\u5217\u8868", "nn2mir");
        VariableConfig.ADJUST_EVENTS.put("PO-0015\u804a\u5929\u6a21\u578b\u70b9\u51fb\u5e94\u7528button", "n01n58");
        VariableConfig.ADJUST_EVENTS.put("PO-0016\u5bf9\u8bdd\u793a\u4f8b \u70b9\u51fb\u8f93\u5165\u6846", "279zpt");
        VariableConfig.ADJUST_EVENTS.put("PO-0017\u5bf9\u8bdd\u793a\u4f8b \u70b9\u51fb\u7ee7\u7eed\u6dfb\u52a0", "ajd6dp");
        VariableConfig.ADJUST_EVENTS.put("PO-0018\u70b9\u51fb\u786e\u8ba4\u4eba\u8bbe\u4e14\u5bf9\u8bdd\u793a\u4f8b\u4e2d\u6709\u5185\u5bb9", "34ge2e");
        VariableConfig.ADJUST_EVENTS.put("PO-0019\u5bf9\u8bdd\u793a\u4f8b\u70b9\u51fb\u5e94\u7528button", "uhk38u");
        VariableConfig.ADJUST_EVENTS.put("PO-0020\u8bbe\u7f6e\u58f0\u97f3\uff0c\u70b9\u51fb\u5e94\u7528button", "gpvwnt");
        VariableConfig.ADJUST_EVENTS.put("PO-0021\u53d1\u5e03\u77ac\u95f4\u70b9\u51fb\u53bb\u521b\u5efa", "wqmhui");
        VariableConfig.ADJUST_EVENTS.put("PO-0022\u53d1\u5e03\u7bc7\u7ae0\u70b9\u51fb\u53bb\u521b\u5efa", "lb48ys");
        // BU-0007 to BU-0014. BU-0015 to BU-0018 follow after the CT block.
        VariableConfig.ADJUST_EVENTS.put("BU-0007\u8fdb\u5165\u70b9\u6570\u5546\u57ce\uff08\u6211\u7684\uff09", "72h5ec");
        VariableConfig.ADJUST_EVENTS.put("BU-0008\u8fdb\u5165\u70b9\u6570\u5546\u57ce\uff08\u4f59\u989d\u4e0d\u8db3\u5f39\u7a97\uff09", "l4rpdz");
        VariableConfig.ADJUST_EVENTS.put("BU-0009\u70b9\u51fb\u4f1a\u5458\u5361\u7247", "ckkp51");
        VariableConfig.ADJUST_EVENTS.put("BU-0010\u70b9\u51fb\u70b9\u6570\u5957\u9910\u5361\u7247", "jkr5at");
        VariableConfig.ADJUST_EVENTS.put("BU-0011\u70b9\u51fb\u67e5\u770b\u7279\u6743\u8be6\u60c5", "i6wam9");
        VariableConfig.ADJUST_EVENTS.put("BU-0012\u70b9\u51fb\u67e5\u770b\u70b9\u6570\u4f59\u989d\u7684\uff1f", "kyg4uu");
        VariableConfig.ADJUST_EVENTS.put("BU-0013\u70b9\u51fb\u7279\u6743\uff0c\u5524\u8d77\u7279\u7279\u6743\u8be6\u60c5\u5f39\u7a97", "na37md");
        VariableConfig.ADJUST_EVENTS.put("BU-0014\u7279\u6743\u8be6\u60c5\u5f39\u7a97\u5185\uff0c\u70b9\u51fbicon", "y9rpuj");
        // CH-0024 sits between the BU and CT blocks.
        VariableConfig.ADJUST_EVENTS.put("CH-0024\u70b9\u51fb\u53d1\u9001\u6d88\u606fbutton", "gg3f06");
        // CT-coded keys 0001 to 0012. One key's text contains quotation-mark escapes, which are
        // part of the key.
        VariableConfig.ADJUST_EVENTS.put("CT-0001\u70b9\u51fb\u521b\u5efa\u7bc7\u7ae0button", "pz1bfs");
        VariableConfig.ADJUST_EVENTS.put("CT-0002\u7bc7\u7ae0\u7f16\u8f91\u9875\uff0c\u9009\u62e9\u53ef\u7528\u8303\u56f4\u4e3a\u201c\u8d2d\u4e70\u540e\u53ef\u7528\u201d\u65f6\uff0c\u5524\u8d77\u4e86\u62e6\u622a\u5f39\u7a97", "6h08j7");
        VariableConfig.ADJUST_EVENTS.put("CT-0003\u7bc7\u7ae0\u7f16\u8f91\u9875\uff0c\u70b9\u51fb\u53d1\u5e03", "yyap58");
        VariableConfig.ADJUST_EVENTS.put("CT-0004\u7bc7\u7ae0\u7f16\u8f91\u9875\uff0c\u70b9\u51fb\u5220\u9664", "bjpv3l");
        VariableConfig.ADJUST_EVENTS.put("CT-0005\u7bc7\u7ae0\u9884\u89c8\u9875\uff0c\u70b9\u51fb\u53d1\u5e03", "2rwaqb");
        VariableConfig.ADJUST_EVENTS.put("CT-0006\u7bc7\u7ae0tab\u70b9\u51fb\u8fdb\u5165\u51fa\u751f\u7bc7\u7ae0\u804a\u5929", "36exhw");
        VariableConfig.ADJUST_EVENTS.put("CT-0007\u7bc7\u7ae0tab\u70b9\u51fb\u8fdb\u5165\u975e\u51fa\u751f\u7bc7\u7ae0\u804a\u5929", "mj8woc");
        VariableConfig.ADJUST_EVENTS.put("CT-0008\u77ac\u95f4\u5217\u8868\u9875\uff0c\u70b9\u51fb\u7bc7\u7ae0\u77ac\u95f4\u8fdb\u5165\u7bc7\u7ae0\u804a\u5929", "3n1cfj");
        VariableConfig.ADJUST_EVENTS.put("CT-0009\u804a\u5929\u9875\u4e2d\uff0c\u70b9\u51fb\u7bc7\u7ae0\u77ac\u95f4\u8fdb\u5165\u7bc7\u7ae0\u804a\u5929", "oopw08");
        VariableConfig.ADJUST_EVENTS.put("CT-0010\u8fdb\u5165\u7bc7\u7ae0\u77ac\u95f4\u8d2d\u4e70\u9875", "jstkp9");
        VariableConfig.ADJUST_EVENTS.put("CT-0011\u7bc7\u7ae0\u77ac\u95f4\u8d2d\u4e70\u9875\uff0c\u70b9\u51fb\u652f\u4ed8", "5wdlaj");
        VariableConfig.ADJUST_EVENTS.put("CT-0012\u7bc7\u7ae0tab\u70b9\u51fb\u7f16\u8f91\u7bc7\u7ae0", "twe1iz");
        // SI-0032 stands alone between the CT and BU blocks.
        VariableConfig.ADJUST_EVENTS.put("SI-0032\u6ce8\u518c\u6210\u529f", "pfg6q1");
        // BU-0015 to BU-0018. Two of these keys are read directly by incomeRevenueAdjust.
        VariableConfig.ADJUST_EVENTS.put("BU-0015\u70b9\u51fb\u8d2d\u4e70\u4f1a\u5458", "4jl6if");
        // incomeRevenueAdjust with num 0 reads this exact key, so changing its text here without
        // changing that literal makes every subscription purchase miss.
        VariableConfig.ADJUST_EVENTS.put("BU-0016\u4f1a\u5458\u8d2d\u4e70\u6210\u529f", "gf79hb");
        VariableConfig.ADJUST_EVENTS.put("BU-0017\u70b9\u51fb\u8d2d\u4e70\u70b9\u6570\u5305", "cgyw0l");
        // incomeRevenueAdjust with num 1 reads this exact key, and the same care applies: both
        // literals must stay identical.
        VariableConfig.ADJUST_EVENTS.put("BU-0018\u70b9\u6570\u5305\u8d2d\u4e70\u6210\u529f", "9jnsfx");
        // GU-coded keys 0001 to 0008.
        VariableConfig.ADJUST_EVENTS.put("GU-0001\u540d\u5b57-\u5149\u6807\u79fb\u5165\u8f93\u5165\u6846", "ue6134");
        VariableConfig.ADJUST_EVENTS.put("GU-0002\u540d\u5b57-\u4e0b\u4e00\u6b65", "gxp7h6");
        VariableConfig.ADJUST_EVENTS.put("GU-0003\u6027\u522b-\u9009\u4e2d\u4efb\u610f\u6027\u522b", "hc4v7y");
        VariableConfig.ADJUST_EVENTS.put("GU-0004\u6027\u522b-\u4e0b\u4e00\u6b65", "zay1cu");
        VariableConfig.ADJUST_EVENTS.put("GU-0005\u5174\u8da3\u6027\u522b-\u9009\u4e2d\u4efb\u610f\u6027\u522b", "qv0w81");
        VariableConfig.ADJUST_EVENTS.put("GU-0006\u5174\u8da3\u6027\u522b-\u4e0b\u4e00\u6b65", "rpu0zo");
        VariableConfig.ADJUST_EVENTS.put("GU-0007\u5174\u8da3\u89d2\u8272-\u9009\u4e2d\u4efb\u610f\u9879", "vnd29f");
        VariableConfig.ADJUST_EVENTS.put("GU-0008\u5174\u8da3\u89d2\u8272-\u5b8c\u6210", "vigr99");
        // CH-0025 to CH-0043, the last CH block.
        VariableConfig.ADJUST_EVENTS.put("CH-0025\u70b9\u51fb\u91cd\u8bf4", "p0kwdm");
        VariableConfig.ADJUST_EVENTS.put("CH-0026\u5149\u6807\u79fb\u5165\u91cd\u8bf4\u7684\u9009\u9879\u7684\u8f93\u5165\u6846", "ct0e1c");
        VariableConfig.ADJUST_EVENTS.put("CH-0027\u91cd\u8bf4\u5f39\u7a97\u70b9\u51fb\u786e\u8ba4", "yrwqbq");
        // The code here is "CH-0028X" followed by a space, and both the X and the space belong to
        // the key.
        VariableConfig.ADJUST_EVENTS.put("CH-0028X \u6389\u91cd\u8bf4\u5f39\u7a97", "e5nqxt");
        VariableConfig.ADJUST_EVENTS.put("CH-0029\u70b9\u51fb\u91cd\u5199", "xiinoh");
        VariableConfig.ADJUST_EVENTS.put("CH-0030\u5149\u6807\u79fb\u5165\u91cd\u5199\u7684\u9009\u9879\u4e2d", "ac1gkl");
        VariableConfig.ADJUST_EVENTS.put("CH-0031\u91cd\u5199\u5f39\u7a97\u70b9\u51fb\u786e\u8ba4", "u60n6v");
        // Like CH-0028X, this key has an X suffix and a space before its text.
        VariableConfig.ADJUST_EVENTS.put("CH-0032X \u6389\u91cd\u5199\u5f39\u7a97", "kzgsbj");
        VariableConfig.ADJUST_EVENTS.put("CH-0033\u957f\u6309\u6d88\u606f", "dfqr0a");
        VariableConfig.ADJUST_EVENTS.put("CH-0034\u70b9\u51fb\u590d\u5236", "fc45v2");
        VariableConfig.ADJUST_EVENTS.put("CH-0035\u70b9\u51fb\u5220\u9664", "dderok");
        VariableConfig.ADJUST_EVENTS.put("CH-0036\u70b9\u51fb\u591a\u9009", "axh32x");
        VariableConfig.ADJUST_EVENTS.put("CH-0037\u70b9\u51fb\u56de\u6eaf", "8ii1hk");
        VariableConfig.ADJUST_EVENTS.put("CH-0038\u591a\u9009\u6d88\u606f\u540e\uff0c\u70b9\u51fb\u5220\u9664", "twheqf");
        VariableConfig.ADJUST_EVENTS.put("CH-0039\u591a\u9009\u6d88\u606f\u540e\uff0c\u70b9\u51fb\u5206\u4eab", "37qes6");
        VariableConfig.ADJUST_EVENTS.put("CH-0040\u591a\u9009\u65f6\uff0c\u89e6\u53d1\u5230\u8fbe\u53ef\u9009\u6570\u91cf\u4e0a\u9650", "m5vonw");
        VariableConfig.ADJUST_EVENTS.put("CH-0041\u5206\u4eab\u9009\u9879-\u70b9\u51fb\u5b58\u81f3\u672c\u5730", "6gx3uf");
        VariableConfig.ADJUST_EVENTS.put("CH-0042\u5206\u4eab\u9009\u9879-\u70b9\u51fb\u590d\u5236\u94fe\u63a5", "6frh7r");
        VariableConfig.ADJUST_EVENTS.put("CH-0043\u5206\u4eab\u9009\u9879-\u66f4\u591a\u5206\u4eab", "c9upok");
        // CR-0028 is the last CR key and sits apart from the other CR blocks.
        VariableConfig.ADJUST_EVENTS.put("CR-0028\u53ef\u521b\u5efa\u865a\u62df\u4eba\u540d\u989d\u4e0d\u8db3\u5f39\u7a97\uff0c\u70b9\u51fb\u652f\u4ed8", "omfqqh");
        // IV-coded keys use three digits, from IV-001 to IV-009, unlike the four digits of every
        // other code here.
        VariableConfig.ADJUST_EVENTS.put("IV-001\u5149\u6807\u79fb\u5165\u9080\u8bf7\u7801\u8f93\u5165\u6846", "3p57i9");
        VariableConfig.ADJUST_EVENTS.put("IV-002\u70b9\u51fb\u4e0b\u4e00\u6b65\u65f6\uff0c\u643a\u5e26\u4e86\u9080\u8bf7\u7801", "3249bo");
        VariableConfig.ADJUST_EVENTS.put("IV-003\u9080\u8bf7\u7801\u65e0\u6548", "eusd8l");
        VariableConfig.ADJUST_EVENTS.put("IV-004\u9080\u8bf7\u7801\u6709\u6548", "6tx768");
        VariableConfig.ADJUST_EVENTS.put("IV-005\u70b9\u51fb\u9080\u8bf7\u5956\u52b1\u5165\u53e3-\u5df2\u83b7\u5f97", "x0qmb4");
        VariableConfig.ADJUST_EVENTS.put("IV-006\u70b9\u51fb\u9080\u8bf7\u5956\u52b1\u5165\u53e3-\u5f85\u9886\u53d6", "8hss4o");
        VariableConfig.ADJUST_EVENTS.put("IV-007\u9080\u8bf7\u5956\u52b1\u9875\uff0c\u590d\u5236\u9080\u8bf7\u7801", "70nl97");
        VariableConfig.ADJUST_EVENTS.put("IV-008\u9080\u8bf7\u5956\u52b1\u9875\uff0c\u590d\u5236\u9080\u8bf7\u94fe\u63a5", "hzztdv");
        VariableConfig.ADJUST_EVENTS.put("IV-009\u9080\u8bf7\u5956\u52b1\u9875\uff0c\u70b9\u51fb\u9886\u53d6", "c94zkq");
        // SI-0033 and SI-0034 are the last entries. After this method returns, any key not put
        // above will keep missing in eventAdjust.
        VariableConfig.ADJUST_EVENTS.put("SI-0033\u672a\u767b\u5f55\u65f6\uff0c\u5728\u5947\u9047\u9875\u5207\u6362\u4e0b\u4e00\u4e2a\u865a\u62df\u4eba", "oh23nl");
        VariableConfig.ADJUST_EVENTS.put("SI-0034\u672a\u767b\u5f55\u65f6\uff0c\u5728\u5947\u9047\u9875\u70b9\u51fb\u8f93\u5165\u6846", "j0v9pz");

    }

}
