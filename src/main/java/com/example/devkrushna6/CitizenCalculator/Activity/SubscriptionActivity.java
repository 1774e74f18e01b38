/*
 * Shows a paywall with three subscription plans and runs the billing purchase cycle for them.
 * onCreate builds a billing client and connects it. On a successful connection, queryProducts
 * fetches the weekly, monthly and yearly product details and fills the price labels. Once all
 * three arrive, it stores them in productDetailsList in that order, so a card's position (0, 1 or
 * 2) indexes straight into it. The continue button launches the billing flow for the selected
 * plan; results come back through purchasesUpdatedListener, and onResume re-checks owned
 * subscriptions, with both routes handing purchases to handlePurchase.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.utils.Security;
import com.google.common.collect.ImmutableList;
import com.ralrirex.googlead.GoogleNativeAdManager;
import com.ralrirex.googlead.PremiumPref;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SubscriptionActivity extends AppCompatActivity {

    private BillingClient billingClient;
    /**
     * Set by queryProducts when the matching product id comes back, and reset to null at the start
     * of every query so a stale entry cannot pass the all-three check.
     */
    public ProductDetails weeklyDetails;
    public ProductDetails monthlyDetails;
    public ProductDetails yearlyDetails;
    private TextView weeklyPrice;
    private TextView monthlyPrice;
    private TextView yearlyPrice;
    private TextView manageSub;
    private TextView privacyPolicy;
    private RelativeLayout weekGradient,monthGradient,subContinue,yearGradient;
    private ImageView closeActivity;
    private TextView plan1Text, plan2Text, plan3Text;
    /**
     * Index of the chosen plan card: 0 weekly, 1 monthly, 2 yearly, matching the order
     * queryProducts adds to productDetailsList; it stays -1 until a card is tapped, and then
     * continue shows a prompt instead of buying.
     */
    private int position = -1;
    /**
     * elapsedRealtime of the last accepted close tap, in milliseconds, used to ignore repeat taps
     * within one second.
     */
    private long mLastClickTime = 0;
    /**
     * Holds either nothing or exactly the weekly, monthly and yearly details in that order; the
     * continue button treats any size other than 3 as not ready.
     */
    private ArrayList<ProductDetails> productDetailsList;
    private PremiumPref premiumPref;

    private void findIds() {
        weeklyPrice = findViewById(R.id.weeklyPrice);
        monthlyPrice = findViewById(R.id.monthlyPrice);
        yearlyPrice = findViewById(R.id.yearlyPrice);
        manageSub = findViewById(R.id.manageSub);
        privacyPolicy = findViewById(R.id.privacyPolicy);
        weekGradient = findViewById(R.id.weekGradient);
        monthGradient = findViewById(R.id.monthGradient);
        yearGradient = findViewById(R.id.yearGradient);
        subContinue = findViewById(R.id.subContinue);
        closeActivity = findViewById(R.id.closeActivity);
        plan1Text = findViewById(R.id.plan1Text);
        plan2Text = findViewById(R.id.plan2Text);
        plan3Text = findViewById(R.id.plan3Text);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation with a slide-down; it is called after super so it
        // applies to the closing transition.
        overridePendingTransition(0, R.anim.slide_down);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        findIds();

        productDetailsList = new ArrayList<>();

        hideStatusBar();
        premiumPref = new PremiumPref(this);

        // Results of every flow started by launchPurchaseFlow are delivered to
        // purchasesUpdatedListener; enablePendingPurchases lets purchases in the PENDING state be
        // reported, which handlePurchase shows as a toast.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        // Prices and titles appear only after this connection succeeds and queryProducts returns;
        // until then the labels keep their layout text.
        connectBilling();

        manageSub.setOnClickListener(view -> {
            // Opens the Play Store subscription management page in whatever app handles the link.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
            startActivity(browserIntent);
        });

        privacyPolicy.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.policy_url)));
            startActivity(browserIntent);
        });

        // Each of the three cards highlights itself with the gradient, resets the other two to the
        // plain card color and records its index in position.
        weekGradient.setOnClickListener(view -> {
            weekGradient.setBackground(ContextCompat.getDrawable(this, R.drawable.gradient_subscription));
            monthGradient.setBackgroundColor(getResources().getColor(R.color.sub_card_color));
            yearGradient.setBackgroundColor(getResources().getColor(R.color.sub_card_color));
            position = 0;
        });

        monthGradient.setOnClickListener(view -> {
            monthGradient.setBackground(ContextCompat.getDrawable(this, R.drawable.gradient_subscription));
            weekGradient.setBackgroundColor(getResources().getColor(R.color.sub_card_color));
            yearGradient.setBackgroundColor(getResources().getColor(R.color.sub_card_color));
            position = 1;
        });

        yearGradient.setOnClickListener(view -> {
            yearGradient.setBackground(ContextCompat.getDrawable(this, R.drawable.gradient_subscription));
            monthGradient.setBackgroundColor(getResources().getColor(R.color.sub_card_color));
            weekGradient.setBackgroundColor(getResources().getColor(R.color.sub_card_color));
            position = 2;
        });

        closeActivity.setOnClickListener(view -> {
            // Taps within 1000 ms of the last accepted one are ignored, so a double tap cannot
            // finish twice or replay the animation.
            if (SystemClock.elapsedRealtime() - mLastClickTime > 1000) {
                mLastClickTime = SystemClock.elapsedRealtime();
                finish();
                overridePendingTransition(0, R.anim.slide_down);
            }
        });

        subContinue.setOnClickListener(view -> {
            // Product details may not be loaded yet (connection pending or a product missing from
            // the response), so this tap retries the query instead of buying and the user must tap
            // again once prices appear.
            if (productDetailsList.size() != 3) {
                queryProducts();
            } else {
                if (position == -1) {
                    Toast.makeText(this, "First select plan", Toast.LENGTH_SHORT).show();
                } else {
                    // position is 0 to 2 here and the list holds weekly, monthly, yearly in that
                    // order, so for example position 2 buys the yearly plan.
                    ProductDetails productDetails = productDetailsList.get(position);
                    if (productDetails != null)
                        launchPurchaseFlow(productDetails);
                }
            }
        });

    }

    /**
     * Enters full screen and re-applies the hiding flags whenever the system reveals the bars
     * again.
     */
    private void hideStatusBar() {
        hideSystemUI();
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            // A cleared FULLSCREEN bit means the status bar came back, so the flags are set once
            // more.
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                hideSystemUI();
            }
        });
        // Cutout mode exists only from API 28; SHORT_EDGES lets the content draw into the display
        // cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    /**
     * IMMERSIVE_STICKY lets bars reappear only briefly after an edge swipe, while LAYOUT_STABLE
     * and LAYOUT_HIDE_NAVIGATION keep the content size fixed as bars show or hide.
     */
    @SuppressLint("InlinedApi")
    private static final int UI_OPTIONS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LOW_PROFILE;

    public void hideSystemUI() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();
        getWindow().getDecorView().setSystemUiVisibility(UI_OPTIONS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the billing connection opened by connectBilling so it does not outlive the
        // activity.
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen resumes, owned subscriptions are fetched and any that are purchased
        // but not yet acknowledged go through handlePurchase, which covers purchases that
        // completed while the activity was in the background.
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                (billingResult, purchases) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        for (Purchase purchase : purchases) {
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED &&
                                    !purchase.isAcknowledged()) {
                                handlePurchase(purchase);
                            }
                        }
                    }
                });
    }

    /**
     * Runs when the acknowledgement request finishes; on OK it sets the premium flag, returns
     * RESULT_OK to the caller and destroys native ads, and on any other code it shows a failure
     * toast.
     */
    public AcknowledgePurchaseResponseListener acknowledgeListener = billingResult1 -> {
        if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            premiumPref.setPremiumUser(true);
            setResult(RESULT_OK);
            GoogleNativeAdManager.getInstacenative().destroyAds(true);
            Toast.makeText(this, "Subscribe successfully", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Subscribe failed", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Receives the outcome of each billing flow; with OK every returned purchase is handled,
     * ITEM_ALREADY_OWNED only shows a toast, and any other code, such as a user cancel, is
     * ignored.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Toast.makeText(this, "this item is already purchase", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The consume request is sent first for every purchase state; a PURCHASED purchase must then
     * pass the signature check before it is acknowledged and the premium flag set, while PENDING
     * and UNSPECIFIED_STATE only show a toast.
     */
    public void handlePurchase(Purchase purchase) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            }
        };

        billingClient.consumeAsync(consumeParams, listener);
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // A failed check returns before acknowledging, so the purchase stays unacknowledged
            // and onResume passes it to this method again on the next resume.
            if (!verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                Toast.makeText(this, "Error : invalid Purchase", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only an unacknowledged purchase is acknowledged; an acknowledged one just shows a
            // toast and leaves the premium flag untouched.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                // The premium flag and result below are set right after sending the request,
                // without waiting for acknowledgeListener's answer.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
                premiumPref.setPremiumUser(true);
                setResult(RESULT_OK);
                GoogleNativeAdManager.getInstacenative().destroyAds(true);
                Toast.makeText(this, "Subscribe successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Already subscribed", Toast.LENGTH_SHORT).show();
            }
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            Toast.makeText(this, "pending", Toast.LENGTH_SHORT).show();
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
            Toast.makeText(this, "unspecific", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Buys the product's first subscription offer; the outcome arrives later in
     * purchasesUpdatedListener, not from this call.
     */
    public void launchPurchaseFlow(ProductDetails productDetails) {

        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                                .build()
                );
        BillingFlowParams billingFlowParams =
                BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build();
        billingClient.launchBillingFlow(this, billingFlowParams);

    }

    @SuppressLint("SetTextI18n")
    public void queryProducts() {

        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("calculator_weekly_sub")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("calculator_monthly_sub")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("calculator_yearly_sub")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
        );

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();
        // Emptying the list and nulling the three fields before the request keeps continue in the
        // not-ready state until this query's callback adds a full set.
        if (!productDetailsList.isEmpty())
            productDetailsList.clear();
        weeklyDetails = null;
        monthlyDetails = null;
        yearlyDetails = null;
        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams, (billingResult, productDetailsList1) -> {
                    // Each entry is matched by product id, so the order of the returned list does
                    // not matter.
                    for (ProductDetails productDetails : productDetailsList1) {
                        if (productDetails.getProductId().equals("calculator_weekly_sub")) {
                            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
                            String title = productDetails.getName();
                            plan1Text.setText(title);
                            // The label shows the formatted price of the first pricing phase of
                            // the first offer.
                            String formattedPrice = subscriptionOfferDetails.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                            weeklyPrice.setText(formattedPrice);
                            weeklyDetails = productDetails;
                        }
                        if (productDetails.getProductId().equals("calculator_monthly_sub")) {
                            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
                            String title = productDetails.getName();
                            plan2Text.setText(title);
                            String formattedPrice = subscriptionOfferDetails.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                            monthlyPrice.setText(formattedPrice);
                            monthlyDetails = productDetails;
                        }
                        if (productDetails.getProductId().equals("calculator_yearly_sub")) {
                            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
                            String title = productDetails.getName();
                            plan3Text.setText(title);
                            String formattedPrice = subscriptionOfferDetails.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                            yearlyPrice.setText(formattedPrice);
                            yearlyDetails = productDetails;
                        }
                    }
                    // Only a complete set is published; if any of the three ids is absent, the
                    // list stays empty and the next continue tap queries again.
                    if (weeklyDetails != null && monthlyDetails != null && yearlyDetails != null) {
                        productDetailsList.add(weeklyDetails);
                        productDetailsList.add(monthlyDetails);
                        productDetailsList.add(yearlyDetails);
                    }
                });
    }

    /**
     * An IOException during verification counts as an invalid signature, so handlePurchase rejects
     * the purchase.
     */
    private boolean verifyValidSignature(String originalJson, String signature) {
        try {
            return Security.verifyPurchase(
                    "YOUR_LICENSE_PUBLIC_KEY",
                    originalJson,
                    signature);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Starts the billing connection; on OK it loads product details, and on disconnect it calls
     * itself again, which re-runs queryProducts once setup succeeds.
     */
    public void connectBilling() {

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryProducts();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                connectBilling();
            }
        });

    }

}
