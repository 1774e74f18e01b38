/*
 * Application class that keeps a static reference to itself, owns the shared Preference and
 * PremiumPref, and at start-up asks Play Billing whether the user holds a subscription. onCreate
 * builds the BillingClient and connects. Once setup succeeds, a background executor queries
 * subscription purchases and stores the premium flag through PremiumPref, also destroying native
 * ads when the user is premium. The ad helpers load native ads and create or refresh the
 * interstitial manager on demand.
 */
package com.example.devkrushna6.CitizenCalculator.Application;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;
import com.example.devkrushna6.CitizenCalculator.utils.Security;
import com.ralrirex.googlead.GoogleNativeAdManager;
import com.ralrirex.googlead.InterstitialAdManager;
import com.ralrirex.googlead.PremiumPref;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CalApplication extends Application {

    private InterstitialAdManager interstitialAdManager;
    /**
     * Set in attachBaseContext, which runs before onCreate, so getContext can reach the
     * application from static code.
     */
    private static CalApplication application;
    private BillingClient billingClient;
    public Preference preference;
    private PremiumPref premiumPref;
    private final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {

    };


    private void fetchIsPremium() {
        billingClient = BillingClient
                .newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        query_purchase();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        application = this;

    }

    /**
     * Creates the manager on the first call. Each later call asks the existing one to fetch a new
     * ad, so callers share one instance.
     */
    public InterstitialAdManager getInterstitialAdManager() {
        if (interstitialAdManager==null){
            interstitialAdManager = new InterstitialAdManager(this);
        }else {
            interstitialAdManager.fetchAd();
        }
        return interstitialAdManager;
    }
    public void loadAd() {
        GoogleNativeAdManager.getInstacenative().loadAd(this);
        getInterstitialAdManager();
    }


    /**
     * premiumPref must exist before fetchIsPremium, because the billing callbacks write to it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        preference=new Preference(this);
        premiumPref = new PremiumPref(this);
        fetchIsPremium();
    }

    /**
     * These static helpers just read the fields or call the method of the instance passed in.
     */
    public static BillingClient getBillingClient(CalApplication application) {
        return application.billingClient;
    }
    public static PremiumPref getPremiumPref(CalApplication application) {
        return application.premiumPref;
    }
    public static boolean isValidSignature(CalApplication application, String signedData, String signature) {
        return application.verifyValidSignature(signedData, signature);
    }

    public static Context getContext(){
        return application.getApplicationContext();
    }

    private void query_purchase() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // On any other setup result nothing is written, so the stored premium flag keeps
                // its earlier value.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Executor executor = Executors.newSingleThreadExecutor();
                    executor.execute(() -> {
                        try {
                            getBillingClient(CalApplication.this).queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), (billingResult1, purchases) -> {
                                if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    boolean premium = false;
                                    for (Purchase purchase : purchases) {
                                        int purchaseState = purchase.getPurchaseState();
                                        // The user counts as premium if at least one subscription
                                        // is purchased, acknowledged and correctly signed. A
                                        // pending or unacknowledged purchase alone leaves premium
                                        // false.
                                        if (purchaseState == Purchase.PurchaseState.PURCHASED
                                                && purchase.isAcknowledged()
                                                && isValidSignature(CalApplication.this,purchase.getOriginalJson(), purchase.getSignature())) {
                                            premium = true;
                                        }
                                    }
                                    if (premium)
                                    {
                                        getPremiumPref(CalApplication.this).setPremiumUser(true);
                                        GoogleNativeAdManager.getInstacenative().destroyAds(true);
                                    }
                                    else {
                                        getPremiumPref(CalApplication.this).setPremiumUser(false);
                                    }


                                }else {

                                    // A failed purchase query clears the premium flag.
                                    getPremiumPref(CalApplication.this).setPremiumUser(false);
                                }
                            });
                        }catch (Exception e){
                            // An exception while starting the query also clears the flag.
                            getPremiumPref(CalApplication.this).setPremiumUser(false);
                            e.printStackTrace();
                        }


                    });
                }
            }

            // A disconnect is ignored and no reconnection is started here.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * An IOException from Security.verifyPurchase counts as an invalid signature, so that purchase
     * cannot grant premium.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            final String base64Key = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
            return Security.verifyPurchase(base64Key, signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }
    public Preference getPreference() {
        return preference;
    }

}
