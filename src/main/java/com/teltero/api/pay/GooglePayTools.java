/*
 * Wraps a single Play Billing client for two jobs: loading product catalogs and running one
 * purchase at a time. initBillingClient must run first, because every other method uses
 * billingClient. For the catalog job, the list-based initGooglePay overloads connect, query in-app
 * or subscription details, map them to ProductItem lists, and post them as JSON events on
 * EventBus. For the purchase job, the five-argument initGooglePay stores isRenew and the callback
 * in the singleton, connects, queries one product, and launches the billing flow on the UI thread.
 * Play then calls purchasesUpdatedListener, which consumes or acknowledges each purchase before
 * payResult fires. Because that state lives on the one shared instance, a new purchase call
 * changes how any earlier purchase still in progress is finished.
 */
package com.teltero.api.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.event.EventProductDetail;
import com.teltero.been.event.EventSubProductDetail;
import com.teltero.been.subscription.SubscriptionDotPackageEntity;
import com.teltero.been.subscription.SubscriptionPackageEntity;
import com.teltero.been.tools.ProductItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GooglePayTools {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static GooglePayTools googlePayTools;
    /**
     * Stays null until initBillingClient runs. Calling any query or connect method before that
     * throws NullPointerException.
     */
    private BillingClient billingClient;
    private final String TAG = "GooglePayTools";

    /**
     * Set by the five-argument initGooglePay. Read later, asynchronously, by
     * purchasesUpdatedListener to choose consume (true) or acknowledge (false), and passed back
     * through payResult.
     */
    private boolean isRenew;
    /**
     * Receives the purchase-flow events. It is replaced on every five-argument initGooglePay call,
     * so only the latest caller is notified.
     */
    private IPayCallBack iPayCallBack;

    private Context context;
    private String purchaseToken;

    /**
     * The method is synchronized, so two threads racing on the first call still share one
     * instance.
     */
    public static synchronized GooglePayTools getInstance() {
        if (googlePayTools == null)
            googlePayTools = new GooglePayTools();
        return googlePayTools;
    }

    /**
     * Every method has an empty default, so callers override only the events they care about.
     */
    public interface IPayCallBack {

        default void onBillingSetupFinished(String json) {
        }

        default void onBillingServiceDisconnected() {
        }

        default void onPurchasesUpdated(String json) {
        }

        /**
         * Called only after a consume or acknowledge succeeds with a non-empty token. isRenew is
         * the value stored at the time of the call, not at purchase time.
         */
        default void payResult(String purchaseToken, boolean isRenew) {
        }

        /**
         * Fires once per successful flow result, before any consume or acknowledge finishes, so
         * payResult (if it comes) always follows it.
         */
        default void payResulting() {
        }

        default void payResultError(String message) {

        }

        default void payResultCancel() {

        }
    }

    /**
     * Registered on the client in initBillingClient, so it receives the result of every billing
     * flow launched through this class. Success needs both an OK code and a non-null list.
     * Otherwise the code chooses cancel versus error.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            // Forwards the raw result as JSON before branching, so the callback sees every
            // outcome, including cancels and errors.
            iPayCallBack.onPurchasesUpdated(GsonTools.getInstance().toJson(billingResult));
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                //拉起支付成功
                if (iPayCallBack != null) {
                    iPayCallBack.payResulting();
                }
                // Each purchase is finished on its own, so a result with several purchases can
                // trigger several payResult calls.
                for (Purchase purchase : purchases) {
                    if (isRenew) {
                        handlePurchase(purchase);
                    } else {
                        handleUnPurchase(purchase);
                    }

                }
            } else {
                // For example, response code 6 with an empty debug message gives "ResponseCode: 6
                // DebugMessage: " to payResultError.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    // Handle an error caused by a user cancelling the purchase flow.
                    iPayCallBack.payResultCancel();
                } else {
                    // Handle any other error codes.
                    iPayCallBack.payResultError("ResponseCode: " + billingResult.getResponseCode() + " DebugMessage: " + billingResult.getDebugMessage());
                }
            }
        }
    };

    /**
     * Used when isRenew is true. Consuming the purchase lets the same one-time product be bought
     * again. The consume result arrives asynchronously on the listener below.
     */
    void handlePurchase(Purchase purchase) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                GsonTools.getInstance().toJson(billingResult);
                // Reports success only for an OK code with a non-empty token. Otherwise no
                // callback is made.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !TextUtils.isEmpty(purchaseToken)) {
                    // Handle the success of the consume operation.
                    if (iPayCallBack != null) {
                        iPayCallBack.payResult(purchaseToken, isRenew);
                    }
                    GsonTools.getInstance().toJson(billingResult);
                }
            }
        };
        billingClient.consumeAsync(consumeParams, consumeResponseListener);
    }

    /**
     * Used when isRenew is false. Purchases that are pending, or already acknowledged, skip the
     * block, so they produce no payResult from this path.
     */
    void handleUnPurchase(Purchase purchase) {
        // Acknowledge the purchase if it hasn't already been acknowledged.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                    GsonTools.getInstance().toJson(billingResult);
                    // The token checked is the purchase's own token, captured from the enclosing
                    // parameter, not a value from the response.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !TextUtils.isEmpty(purchase.getPurchaseToken())) {
                        // Handle the success of the acknowledge operation.
                        if (iPayCallBack != null) {
                            iPayCallBack.payResult(purchase.getPurchaseToken(), isRenew);
                        }
                        GsonTools.getInstance().toJson(billingResult);
                    }
                }
            });
        }
    }


    /**
     * Must be called once, before any other method, with the application context. Pending
     * purchases are enabled, and the shared purchasesUpdatedListener is attached here.
     */
    public void initBillingClient(ApiApplication context) {
        billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
    }

    /**
     * Catalog loading for one screen: after a successful connection it queries the additional list
     * as in-app products and the member list as subscriptions. Results reach subscribers only as
     * EventProductDetail and EventSubProductDetail. A failed setup or a disconnect does nothing
     * and is not retried.
     */
    public void initGooglePay(List<SubscriptionDotPackageEntity.AdditionalListDTO> inAppSkus, List<SubscriptionDotPackageEntity.MemberListDTO> list) {

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    queryInAppSkuInfo(inAppSkus);
                    queryInAppSubSkuInfo(list);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Catalog loading for the renew list only. Its products are queried as one-time (INAPP) items,
     * so results arrive as EventProductDetail, the same event the additional list uses.
     */
    public void initGooglePay(List<SubscriptionPackageEntity.RenewListDTO> inAppSkus2) {

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                GsonTools.getInstance().toJson(billingResult);
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    queryInAppSkuInfo2(inAppSkus2);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * context must be an Activity, because the callback casts it before the try block. Only the
     * first returned product is launched, with isSub false, so no offer token is read from the
     * product.
     */
    public void queryProductDetailsAsyncINAPP(Context context, String productId, String offerToken) {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();

        productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(ImmutableList.copyOf(productList))
                        .build();
        // The details callback can arrive off the main thread. The launch is posted to the
        // Activity's UI thread.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult,
                                                 List<ProductDetails> productDetailsList) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty details list ends quietly. Any exception from launching
                        // is swallowed, so the caller gets no pay callback in those cases.
                        try {
                            if (productDetailsList == null) {
                                return;
                            }
                            if (productDetailsList.size() == 0) {
                                return;
                            }
                            // From the five-argument initGooglePay, offerToken is always null
                            // here, so the flow is a plain purchase with no update parameters.
                            launchBillingFlow((Activity) context, productDetailsList.get(0), false, offerToken);
                        } catch (Exception e) {
                            //nothing
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds one INAPP product per entry and skips entries with an empty or null Google product
     * ID. For example, IDs "a", "", "b" give two products. If no products remain, no query is sent
     * and no event is posted.
     */
    public void queryInAppSkuInfo(List<SubscriptionDotPackageEntity.AdditionalListDTO> inAppSkus) {
        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        if (null != inAppSkus && inAppSkus.size() > 0) {
            for (int i = 0; i < inAppSkus.size(); i++) {
                String product_id = inAppSkus.get(i).getGoogleProductId();
                if (!TextUtils.isEmpty(product_id))
                    productList.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(product_id)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build());
            }
        }
        if (productList.size() > 0) {
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, productDetailsResponseListener);
        }
    }

    /**
     * Same filtering as queryInAppSkuInfo, for RenewListDTO entries. It shares
     * productDetailsResponseListener, so both post the same event type.
     */
    public void queryInAppSkuInfo2(List<SubscriptionPackageEntity.RenewListDTO> inAppSkus) {
        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        if (null != inAppSkus && inAppSkus.size() > 0) {
            for (int i = 0; i < inAppSkus.size(); i++) {
                String product_id = inAppSkus.get(i).getGoogleProductId();
                if (!TextUtils.isEmpty(product_id))
                    productList.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(product_id)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build());
            }
        }
        if (productList.size() > 0) {
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, productDetailsResponseListener);
        }
    }

    /**
     * Same filtering, but the products are typed SUBS and handled by
     * subProductDetailsResponseListener, which reads subscription offer pricing instead of
     * one-time pricing.
     */
    public void queryInAppSubSkuInfo(List<SubscriptionDotPackageEntity.MemberListDTO> subSkus) {
        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        if (null != subSkus && subSkus.size() > 0) {
            for (int i = 0; i < subSkus.size(); i++) {
                String product_id = subSkus.get(i).getGoogleProductId();
                if (!TextUtils.isEmpty(product_id))
                    productList.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(product_id)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build());
            }
        }
        if (productList.size() > 0) {
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, subProductDetailsResponseListener);
        }
    }

    /**
     * Subscription counterpart of queryProductDetailsAsyncINAPP. Here offerToken carries the
     * previous purchase token, so a non-empty value turns the flow into a subscription
     * replacement.
     */
    public void queryProductDetailsAsync(Context context, String productId, String offerToken) {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build());
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(ImmutableList.copyOf(productList))
                        .build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult,
                                                 List<ProductDetails> productDetailsList) {
                GsonTools.getInstance().toJson(billingResult);
                GsonTools.getInstance().toJson(productDetailsList);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (productDetailsList == null) {
                                return;
                            }
                            if (productDetailsList.size() == 0) {
                                return;
                            }
                            // isSub is true, so launchBillingFlow reads the offer token from the
                            // product's first subscription offer.
                            launchBillingFlow((Activity) context, productDetailsList.get(0), true, offerToken);
                        } catch (Exception e) {
                            //nothing
                        }
                    }
                });
            }
        });
    }

    /**
     * For subscriptions, the first element of getSubscriptionOfferDetails() supplies the extra parameter. An
     * empty list throws, and both callers catch that.
     */
    public void launchBillingFlow(Activity activity, ProductDetails productDetails, boolean isSub, String offerToken) {
        // The list always holds exactly one entry.
        ImmutableList productDetailsParamsList =
                ImmutableList.of(
                        isSub ? BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                                .build() :

                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                        .setProductDetails(productDetails)
                                        .build()
                );

        // Which builder runs depends only on offerToken, not on isSub. A non-empty token adds
        // update parameters even for an in-app product.
        BillingFlowParams billingFlowParams = null;

        // A null or empty token starts a new purchase. Otherwise the old token and replacement
        // mode 5 are set on the update parameters.
        if (TextUtils.isEmpty(offerToken)) {
            billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();
        } else {
            // offerToken is the token of the purchase being replaced
            billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(offerToken)
                            .setSubscriptionReplacementMode(5)
                            .build()
                    )
                    .build();
        }


        // Runs before the flow is launched, so it happens whether or not the user completes the
        // purchase.
        AdjustTools.initRevenueAdjust(productDetails, isSub);

        // Launch the billing flow
        billingClient.launchBillingFlow(activity, billingFlowParams);
    }

    /**
     * Maps in-app product details to ProductItem. It reads getOneTimePurchaseOfferDetails()
     * without a null check or try block, so one product without one-time details stops the loop
     * and nothing is posted.
     */
    ProductDetailsResponseListener productDetailsResponseListener = new ProductDetailsResponseListener() {
        @Override
        public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
            new StringBuilder().append("queryInAppSkuInfo: billingResult: ").append(GsonTools.getInstance().toJson(billingResult)).append(" productDetailsList: ").append(productDetailsList.size());

            // An empty result posts no event, so subscribers keep whatever they had before.
            if (productDetailsList.size() > 0) {
                List<ProductItem> productItems = new ArrayList<>();
                for (int i = 0; i < productDetailsList.size(); i++) {
                    ProductDetails productDetails = productDetailsList.get(i);
                    ProductItem productItem = new ProductItem();
                    productItem.setName(productDetails.getName());
                    productItem.setProductId(productDetails.getProductId());
                    productItem.setPriceCurrencyCode(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
                    String formattedPrice = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                    productItem.setFormattedPrice(formattedPrice);
                    productItems.add(productItem);
                }
                // The list is posted as a JSON string, not as objects, so subscribers must
                // deserialize it into ProductItem.
                EventBus.getDefault().post(new EventProductDetail(GsonTools.getInstance().toJson(productItems)));
            }
        }
    };
    /**
     * Maps subscription details to ProductItem. Currency and price come from the first pricing
     * phase of the first subscription offer.
     */
    ProductDetailsResponseListener subProductDetailsResponseListener = new ProductDetailsResponseListener() {
        @Override
        public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
            if (productDetailsList == null || productDetailsList.size() <= 0) {
                return;
            }

            if (productDetailsList.size() > 0) {
                List<ProductItem> productItems = new ArrayList<>();
                for (int i = 0; i < productDetailsList.size(); i++) {
                    // The try sits inside the loop, so a product that has no offers or phases is
                    // dropped while the rest are still mapped.
                    try {
                        ProductDetails productDetails = productDetailsList.get(i);
                        ProductItem productItem = new ProductItem();
                        productItem.setName(productDetails.getName());
                        productItem.setProductId(productDetails.getProductId());
                        productItem.setPriceCurrencyCode(productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode());
                        String formattedPrice = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                        productItem.setFormattedPrice(formattedPrice);
                        productItems.add(productItem);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                // Posts even if every product was dropped, in which case the payload is an empty
                // JSON array.
                EventBus.getDefault().post(new EventSubProductDetail(GsonTools.getInstance().toJson(productItems)));
            }
        }
    };

    /**
     * Starts one purchase. It stores isRenew and the callback on the singleton for
     * purchasesUpdatedListener, then connects. If isRenew is true, the product is queried as INAPP
     * with no old token and later consumed. If false, it is queried as SUBS with purchaseToken as
     * the old token and later acknowledged.
     */
    public void initGooglePay(Context context, boolean isRenew, String googleProductId, String purchaseToken, IPayCallBack iPayCallBack) {
        this.isRenew = isRenew;
        this.context = context;
        this.iPayCallBack = iPayCallBack;
        this.purchaseToken = purchaseToken;
        TextUtils.isEmpty(purchaseToken);
        new StringBuilder().append(isRenew).append("");
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                GsonTools.getInstance().toJson(billingResult);
                // The callback gets the setup result as JSON whatever the response code. Only OK
                // goes on to query the product.
                iPayCallBack.onBillingSetupFinished(GsonTools.getInstance().toJson(billingResult));
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.

                    if (isRenew) {
                        queryProductDetailsAsyncINAPP(context, googleProductId, null);
                    } else {
                        queryProductDetailsAsync(context, googleProductId, purchaseToken);
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only forwarded to the callback. The client is not reconnected here.
                iPayCallBack.onBillingServiceDisconnected();
            }
        });
    }
}
