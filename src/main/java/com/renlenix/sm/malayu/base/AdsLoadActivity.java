/*
 * Gives every screen the same start: its layout is set, then initializeControls, then
 * attachListeners, so views exist when a subclass looks them up. The full-screen ad is created
 * only if shouldLoadFullScreen is set in time, and the remove-ads purchase state only after
 * initializeInApp. The share, rate, mail and website helpers each start a system intent.
 */
package com.renlenix.sm.malayu.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.renlenix.sm.malayu.R;

import ads.InterstitialAd;
import billing.BillingClient;

/**
 * Base of every screen: shows getLayoutResourceId(), then calls initializeControls() and
 * attachListeners(). Holds the full-screen ad, the remove-ads purchase and the drawer's actions.
 */
public abstract class AdsLoadActivity extends AppCompatActivity {

    /**
     * Product id used both to buy and to check the purchase.
     */
    private static final String REMOVE_ADS = "remove_ads";

    /** Set by a subclass before super.initializeControls() to load the full-screen ad. */
    protected boolean shouldLoadFullScreen;

    private InterstitialAd interstitialAd;
    private BillingClient billingClient;
    private boolean isAdsRemoved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResourceId());
        initializeControls();
        attachListeners();
    }

    protected abstract int getLayoutResourceId();

    protected void initializeControls() {
        // If a subclass sets the flag after this runs, interstitialAd stays null and
        // showFullScreenAd never shows anything.
        if (shouldLoadFullScreen) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.loadAd();
        }
    }

    protected abstract void attachListeners();

    protected void setToolBarWithTitle(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
    }

    /**
     * Must run before startSingleCategoryInApp, which uses billingClient, and before
     * showFullScreenAd if a bought product is to suppress the ad, since isAdsRemoved is false
     * until set here.
     */
    protected void initializeInApp() {
        billingClient = new BillingClient();
        isAdsRemoved = billingClient.isPurchased(REMOVE_ADS);
    }

    protected void showFullScreenAd() {
        // Shows the ad only when it was created, has loaded and remove_ads is not recorded as
        // bought.
        if (interstitialAd != null && interstitialAd.isLoaded() && !isAdsRemoved) {
            interstitialAd.show();
        }
    }

    protected void startSingleCategoryInApp() {
        billingClient.purchase(this, REMOVE_ADS);
        // Reads the purchase state again at once, so the ad stops showing only if the store
        // already reports the product as bought.
        isAdsRemoved = billingClient.isPurchased(REMOVE_ADS);
    }

    protected void openRateUs(Context context) {
        // Builds the store page link from this app's package name and opens it.
        openWebsite(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    protected void shareTextUrl(Context context, String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        // Wraps the send intent in a chooser, so the user picks the app each time.
        context.startActivity(Intent.createChooser(share, getString(R.string.share)));
    }

    protected void sendEmail(Context context, String email) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    protected void openWebsite(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
