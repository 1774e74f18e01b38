/*
 * Stand-in for Play Billing's BillingClient: nothing is ever bought. Setup succeeds, no purchase
 * is owned, each asked product gets made-up details, and a billing flow ends as cancelled by the
 * user. Every callback is posted on the main Looper.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class BillingClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        // onBillingServiceDisconnected is never called.
        mainHandler.post(() -> listener.onBillingSetupFinished(ok()));
    }

    public void endConnection() {
        // Nothing to close.
    }

    /**
     * Params are ignored and the list is always empty.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        mainHandler.post(() -> listener.onQueryPurchasesResponse(ok(), new ArrayList<>()));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        // Each requested id gets details here, even an id that Play would leave out as unknown.
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(makeDetails(product.getProductId(), product.getProductType()));
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(ok(), details));
    }

    /**
     * No purchase screen opens: USER_CANCELED comes back at once and is also posted to the
     * listener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult cancelled = new BillingResult(BillingResponseCode.USER_CANCELED, "Nothing is sold here");
        if (purchasesUpdatedListener != null) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(cancelled, null));
        }
        return cancelled;
    }

    /**
     * Reports OK for any token, even one that was never bought, unlike Play.
     */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        mainHandler.post(() -> listener.onConsumeResponse(ok(), params.getPurchaseToken()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(ok()));
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static ProductDetails makeDetails(String productId, String productType) {
        List<ProductDetails.SubscriptionOfferDetails> offers = null;
        if (ProductType.SUBS.equals(productType)) {
            String price = NumberFormat.getCurrencyInstance(Locale.US)
                    .format(priceMicros(productId) / 1_000_000.0);
            ProductDetails.PricingPhases phases = new ProductDetails.PricingPhases(
                    Collections.singletonList(new ProductDetails.PricingPhase(price)));
            offers = Collections.singletonList(
                    new ProductDetails.SubscriptionOfferDetails("offer-token-" + productId, phases));
        }
        return new ProductDetails(productId, productType, readableName(productId), offers);
    }

    /** Made-up price, picked by a word in the product id. */
    private static long priceMicros(String productId) {
        String id = productId == null ? "" : productId.toLowerCase(Locale.US);
        // A made-up price: "pro_monthly" gives 2,990,000 micros, which makeDetails shows as $2.99.
        if (id.contains("weekly")) return 990_000L;
        if (id.contains("monthly")) return 2_990_000L;
        if (id.contains("yearly")) return 19_990_000L;
        return 1_990_000L;
    }

    /** "calculator_weekly_sub" becomes "Calculator Weekly Sub". */
    private static String readableName(String productId) {
        StringBuilder name = new StringBuilder();
        for (String word : String.valueOf(productId).split("[_.\\-]+")) {
            if (word.isEmpty()) continue;
            if (name.length() > 0) name.append(' ');
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.toString();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here; the real builder requires this call before build().
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
    }

    public @interface ProductType {
        String SUBS = "subs";
        String INAPP = "inapp";
    }
}
